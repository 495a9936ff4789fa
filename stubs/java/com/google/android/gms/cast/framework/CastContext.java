// Stand-in for Google Cast (a device service, not rebuilt here): one context per process, holding the
// session manager. No session is connected by default.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext instance;

    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance() {
        if (instance == null) {
            instance = new CastContext();
        }
        return instance;
    }

    public static CastContext getSharedInstance(Context context) {
        return getSharedInstance();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
