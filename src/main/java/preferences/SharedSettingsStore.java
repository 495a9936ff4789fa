/*
 * Reads the notification sound from the default SharedPreferences.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The notification settings in the app's default SharedPreferences.
 */
public class SharedSettingsStore implements SettingsStore {
    private static final String RINGTONE = "notify_sound";

    private final SharedPreferences preferences;

    public SharedSettingsStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getRingtoneUri() {
        // The null default means an unset preference reads as null, which the interface takes as
        // the system default sound.
        return preferences.getString(RINGTONE, null);
    }
}
