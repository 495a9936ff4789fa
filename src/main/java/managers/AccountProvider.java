package managers;

import app.model.AuthResponse;
import app.session.SessionStore;

/**
 * The signed-in account, as the server answered at login.
 */
public class AccountProvider {
    private final SessionStore sessionStore;

    public AccountProvider(SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }

    /**
     * Signed out, its id and access token are null.
     */
    public AuthResponse getUser() {
        return sessionStore.getAuth();
    }
}
