package tasks;

/**
 * Marks the lambda groups that report a finished task; nothing calls through this type.
 */
public interface CompletionCallback {
}
