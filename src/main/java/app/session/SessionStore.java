package app.session;

import android.content.SharedPreferences;

import app.model.AuthResponse;

import com.google.gson.Gson;

/**
 * The signed-in user's session, kept in SharedPreferences as the login answer.
 */
public class SessionStore {
    private static final String AUTH = "auth";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SessionStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns the stored session; signed out, its access token is null.
     */
    public AuthResponse getAuth() {
        String json = preferences.getString(AUTH, null);
        return json == null ? new AuthResponse() : gson.fromJson(json, AuthResponse.class);
    }

    public void save(AuthResponse auth) {
        preferences.edit().putString(AUTH, gson.toJson(auth)).apply();
    }

    /**
     * Keeps the account's subscription flag as the server last reported it; signed out since it asked, there is none.
     */
    public void savePremium(int premium) {
        AuthResponse auth = getAuth();
        if (auth.getAccessToken() == null) {
            return;
        }
        auth.setPremium(premium);
        save(auth);
    }

    /**
     * Signs out: forgets the stored session.
     */
    public void clear() {
        preferences.edit().remove(AUTH).apply();
    }
}
