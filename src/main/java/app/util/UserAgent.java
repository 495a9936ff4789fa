package app.util;

/**
 * The User-Agent the app sends with signed-in requests: the platform's HTTP agent.
 */
public final class UserAgent {

    private UserAgent() {
    }

    public static String get() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "Android";
    }
}
