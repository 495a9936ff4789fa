package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

import androidx.lifecycle.MutableLiveData;

import com.jaltaria.R;

import app.agents.UserAgentProvider;

import java.util.ArrayList;
import java.util.List;

import useragents.UserAgentEntry;

/**
 * The user agents of the download manager's add-download dialog: the one the dialog uses now
 * (params), the device's own, and the one saved in the preferences.
 */
public final class StreamingRepository {
    public final StreamingSettings params;
    public final UserAgentProvider userAgentProvider;
    public final UserAgentPreferences preferences;
    /** The agents the dialog offers; ObserverHandler kind 0 adds the saved one when it is not among them. */
    public final MutableLiveData<List<UserAgentEntry>> userAgents = new MutableLiveData<>();

    public StreamingRepository(Context context, StreamingSettings params, SharedPreferences prefs) {
        this.params = params;
        this.userAgentProvider = new UserAgentProvider(context);
        this.preferences = new UserAgentPreferences(context, prefs);
        userAgents.setValue(offered());
    }

    /** Forgets a user agent the user added; the saved choice then falls back to the default. */
    public void deleteUserAgent(UserAgentEntry source) {
        if (source.value.equals(preferences.getUserAgent())) {
            preferences.prefs.edit().remove(preferences.key).apply();
        }
        userAgents.postValue(offered());
    }

    /** The device's own agent, read as DispatchingClickListener kind 3 reads it: its web view's, else http.agent. */
    private List<UserAgentEntry> offered() {
        String agent;
        try {
            agent = WebSettings.getDefaultUserAgent(userAgentProvider.context);
        } catch (UnsupportedOperationException unused) {
            agent = System.getProperty("http.agent");
        }
        List<UserAgentEntry> list = new ArrayList<>();
        list.add(new UserAgentEntry(agent != null ? agent : preferences.getUserAgent()));
        return list;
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
