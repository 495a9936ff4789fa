package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaltaria.R;

import app.agents.UserAgentProvider;
import useragents.StreamingSource;

/**
 * The user agents of the download manager's add-download dialog: the one the dialog uses now
 * (params), the device's own, and the one saved in the preferences.
 */
public final class StreamingRepository {
    public final StreamingSettings params;
    public final UserAgentProvider userAgentProvider;
    public final UserAgentPreferences preferences;

    public StreamingRepository(Context context, StreamingSettings params, SharedPreferences prefs) {
        this.params = params;
        this.userAgentProvider = new UserAgentProvider(context);
        this.preferences = new UserAgentPreferences(context, prefs);
    }

    /** Forgets a user agent the user added; the saved choice then falls back to the default. */
    public void deleteUserAgent(StreamingSource source) {
        if (source.value.equals(preferences.getUserAgent())) {
            preferences.prefs.edit().remove(preferences.key).apply();
        }
    }

    /**
     * The saved user agent; the system's http.agent while none is saved.
     */
    public static final class UserAgentPreferences {
        final SharedPreferences prefs;
        final String key;

        UserAgentPreferences(Context context, SharedPreferences prefs) {
            this.prefs = prefs;
            this.key = context.getString(R.string.pref_key_user_agent);
        }

        public String getUserAgent() {
            return prefs.getString(key, System.getProperty("http.agent"));
        }
    }
}
