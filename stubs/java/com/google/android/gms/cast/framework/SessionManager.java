// Stand-in for Google Cast: the sessions of the app. No session exists until one is started; there is
// no device here, so only a test starts one (startSession(CastSession) is the stand-in's own entry).
package com.google.android.gms.cast.framework;

public class SessionManager {
    private CastSession current;

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    /** Connects the given session as if a receiver had been chosen (test hook). */
    public void startSession(CastSession session) {
        this.current = session;
    }

    public void endCurrentSession(boolean stopCasting) {
        if (current != null) {
            current.end();
            current = null;
        }
    }
}
