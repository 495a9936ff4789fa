package callbacks;

/**
 * Marks the lambda groups that report progress; nothing calls through this type.
 */
public interface ProgressListener {
}
