// Stand-in for the task executor the profile installer is handed: runs each task on the executor it wraps.
package concurrency;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final Executor target;

    public TaskExecutor(Executor target) {
        this.target = target;
    }

    @Override
    public void execute(Runnable task) {
        target.execute(task);
    }
}
