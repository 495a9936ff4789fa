package callbacks;

/**
 * Marks the lambda groups that react to configuration; nothing calls through this type.
 */
public interface ConfigListener {
}
