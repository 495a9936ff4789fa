// Stand-in for the Facebook Login SDK (a sign-in service, not rebuilt here): no account is ever signed
// in, so logging out has nothing to clear.
package com.facebook.login;

public class LoginManager {
    private static LoginManager instance;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
    }
}
