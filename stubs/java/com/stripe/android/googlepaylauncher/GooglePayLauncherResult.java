// Stand-in for the Stripe Android SDK: the outcome of a Google Pay launch.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncherResult {
}
