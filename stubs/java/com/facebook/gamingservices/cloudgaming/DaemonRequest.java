// Stand-in for the Facebook SDK (gaming services): a cloud-gaming daemon request; only its callback
// type is used.
package com.facebook.gamingservices.cloudgaming;

import com.facebook.GraphResponse;

public class DaemonRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
