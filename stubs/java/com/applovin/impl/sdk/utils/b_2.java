// Stand-in for the AppLovin SDK (internal): an activity lifecycle helper; only its callback type is
// used.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
