package functional;

/**
 * Marks the lambda groups that report a ready state; nothing calls through this type.
 */
public interface ReadyListener {
}
