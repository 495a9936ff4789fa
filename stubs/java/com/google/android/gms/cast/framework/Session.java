// Stand-in for Google Cast: a session with a receiver.
package com.google.android.gms.cast.framework;

public abstract class Session {
    private boolean connected = true;

    public boolean isConnected() {
        return connected;
    }

    void end() {
        connected = false;
    }
}
