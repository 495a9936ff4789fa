package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's preferences and the context that resolves their keys.
 */
public class PrefsHelper {
    public final Context context;
    public final SharedPreferences sharedPreferences;

    public PrefsHelper(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }
}
