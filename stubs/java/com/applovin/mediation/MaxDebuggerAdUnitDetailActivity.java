// Stand-in for AppLovin MAX: the mediation debugger's ad unit screen (not shown by the app).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
