// Stand-in for Google Cast (a device, not present here): a session with a cast receiver. Only a test
// creates one and hands it to SessionManager.startSession; its RemoteMediaClient keeps the receiver's
// queue.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }
}
