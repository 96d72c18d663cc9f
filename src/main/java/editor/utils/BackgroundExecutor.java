package editor.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs tasks on a thread pool and keeps them listed under their id until they complete, so a screen
 * can cancel its pending work by id.
 */
public final class BackgroundExecutor {
    /** The id of the task running on the current thread. */
    public static final ThreadLocal<String> currentTag = new ThreadLocal<>();
    public static final List<Task> tasks = new ArrayList<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized void execute(Task task) {
        tasks.add(task);
        task.submitted = true;
        task.future = executor.submit(() -> {
            currentTag.set(task.id);
            try {
                task.run();
            } finally {
                currentTag.remove();
                if (!task.handled.getAndSet(true)) {
                    task.complete();
                }
            }
        });
    }

    /**
     * A unit of background work. The delay and serial of the original API are accepted but the app
     * runs every task at once.
     */
    public abstract static class Task implements Runnable {
        public final String id;
        public Future<?> future;
        public boolean submitted;
        public final AtomicBoolean handled = new AtomicBoolean();

        public Task(String id, long delayMs, String serial) {
            this.id = id;
        }

        /** Drops the task from the list once it has run or been cancelled. */
        public void complete() {
            synchronized (BackgroundExecutor.class) {
                tasks.remove(this);
            }
        }
    }
}
