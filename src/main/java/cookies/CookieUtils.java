package cookies;

/**
 * Cookie helpers of the in-app browser. The browser settings read CLASS_INIT only to have the
 * class loaded before they clear the cookie store.
 */
public final class CookieUtils {
    public static int CLASS_INIT;

    private CookieUtils() {
    }
}
