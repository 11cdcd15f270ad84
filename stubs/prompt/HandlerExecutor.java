// Stand-in for androidx's HandlerExecutor: an Executor that posts each task to a Handler.
package prompt;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        if (!handler.post(task)) throw new RejectedExecutionException();
    }
}
