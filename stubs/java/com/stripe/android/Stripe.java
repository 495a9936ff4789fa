// Stand-in for the Stripe Android SDK (billing, not rebuilt here). No payment is ever completed: a
// payment method is refused ("not completed") and a confirmation result comes back canceled. Only a
// test may let one payment through, with approveNextPayment(); answers are posted to the main looper.
// The payments let through are kept, so a merchant's server (the content server) can charge each once.
package com.stripe.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;

import java.util.HashSet;
import java.util.Set;

public class Stripe {
    public static final int PAYMENT_REQUEST_CODE = 50000;

    private static String approvedPaymentId;
    private static final Set<String> completed = new HashSet<>();

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** Test hook: the next payment succeeds, under this id. */
    public static synchronized void approveNextPayment(String paymentId) {
        approvedPaymentId = paymentId;
    }

    private static synchronized String takeApproval() {
        String id = approvedPaymentId;
        approvedPaymentId = null;
        if (id != null) {
            completed.add(id);
        }
        return id;
    }

    /** What the payment service tells a merchant's server: whether this payment went through; each is charged once. */
    public static synchronized boolean charge(String paymentId) {
        return completed.remove(paymentId);
    }

    public void createPaymentMethod(PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
        String approved = takeApproval();
        post(() -> {
            if (approved != null) {
                callback.onSuccess(new PaymentMethod(approved));
            } else {
                callback.onError(new Exception("The payment was not completed."));
            }
        });
    }

    /** Handles the result of a payment confirmation screen; false for any other request code. */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) {
            return false;
        }
        String approved = takeApproval();
        post(() -> callback.onSuccess(new PaymentIntentResult(approved != null
                ? new PaymentIntent(approved, StripeIntent.Status.Succeeded)
                : new PaymentIntent(null, StripeIntent.Status.Canceled))));
        return true;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
