package requests;

/**
 * Callbacks of web requests.
 */
public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    /**
     * Marks the lambda groups answering a request; nothing calls through this type.
     */
    public interface Listener {
    }
}
