package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The download manager's settings, kept in the app's default SharedPreferences under the
 * pref_key_* names; pref and prefs are the same preferences.
 */
public class SettingsRepository {
    public final Context appContext;
    public final SharedPreferences pref;
    public final SharedPreferences prefs;

    public SettingsRepository(Context appContext, SharedPreferences prefs) {
        this.appContext = appContext;
        this.pref = prefs;
        this.prefs = prefs;
    }
}
