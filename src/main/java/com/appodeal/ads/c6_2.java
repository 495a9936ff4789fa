package com.appodeal.ads;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaria.ui.payment.Payment;
import com.jaltaria.ui.payment.PaymentMethodCallback;
import com.jaltaria.ui.payment.PaymentStripe;
import com.jaltaria.ui.splash.SplashActivity;
import com.stripe.android.model.PaymentMethodCreateParams;

/**
 * Payment buttons. Kind 5: the close button of the payment-success dialog starts the app over from
 * the splash screen. Kind 6: the Stripe pay button turns the entered card into a payment method;
 * PaymentMethodCallback sends it to the server.
 */
public final class c6_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c6_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 5) {
            Payment payment = (Payment) target;
            payment.startActivity(new Intent(payment, SplashActivity.class));
            payment.finish();
            return;
        }
        PaymentStripe activity = (PaymentStripe) target;
        PaymentMethodCreateParams params = activity.binding.cardInputWidget.getPaymentMethodCreateParams();
        if (params == null || activity.stripe == null) {
            Toast.makeText(activity, "Payment failed", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.stripe.createPaymentMethod(params, new PaymentMethodCallback(activity));
    }
}
