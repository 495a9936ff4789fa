package sb;

/**
 * Runs background work for the screens.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    /**
     * Told when the work is done, on the thread that finished it.
     */
    public interface Callback {
        void onComplete();
    }
}
