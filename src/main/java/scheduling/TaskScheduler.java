package scheduling;

/**
 * Scheduled work.
 */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    /**
     * Marks the lambda groups run as scheduled work; nothing calls through this type.
     */
    public interface Task {
    }
}
