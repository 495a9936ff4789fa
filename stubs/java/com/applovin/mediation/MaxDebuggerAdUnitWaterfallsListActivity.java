// Stand-in for AppLovin MAX: the mediation debugger's waterfall screen (not shown by the app).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
}
