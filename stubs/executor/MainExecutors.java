// Stand-in for androidx.core's ContextCompat.getMainExecutor: the executor of the main thread.
package executor;

import android.content.Context;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
