// Stand-in for the PayPal auth SDK (internal): an event of the captcha screen.
package com.paypal.android.platform.authsdk.captcha.ui;

public class CaptchaEvent {
}
