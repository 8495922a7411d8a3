package executor;

import java.util.concurrent.Executor;

/** Where tracker state changes are handed to their listeners. */
public interface TaskExecutor {
    /**
     * Listeners of tracker state are called through this executor.
     */
    Executor getMainThreadExecutor();
}
