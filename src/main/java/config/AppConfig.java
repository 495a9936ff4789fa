package config;

import android.content.SharedPreferences;

import app.model.SettingsResponse;

import com.google.gson.Gson;

/**
 * The server's settings, kept in SharedPreferences as the JSON the server sent.
 */
public class AppConfig {
    private static final String SETTINGS = "settings";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AppConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns the stored settings; before the first fetch every field is empty.
     */
    public SettingsResponse getSettings() {
        String json = preferences.getString(SETTINGS, null);
        return json == null ? new SettingsResponse() : gson.fromJson(json, SettingsResponse.class);
    }

    public void saveSettings(SettingsResponse settings) {
        preferences.edit().putString(SETTINGS, gson.toJson(settings)).apply();
    }

    /**
     * Forgets the stored settings (sign-out); the launcher fetches them again.
     */
    public void clear() {
        preferences.edit().remove(SETTINGS).apply();
    }
}
