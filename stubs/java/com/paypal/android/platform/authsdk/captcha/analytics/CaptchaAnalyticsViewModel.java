// Stand-in for the PayPal auth SDK (internal): captcha analytics, whose observer body
// CaptchaAnalyticsViewModel.b the observer group forwards to; it does nothing.
package com.paypal.android.platform.authsdk.captcha.analytics;

import com.paypal.android.platform.authsdk.captcha.ui.CaptchaEvent;

public class CaptchaAnalyticsViewModel {
    public static void b(CaptchaAnalyticsViewModel viewModel, CaptchaEvent event) {
    }
}
