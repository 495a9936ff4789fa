/*
 * Receives the result of a Stripe payment-method request for a PaymentStripe screen. On failure it
 * shows the exception message in a short toast; on success it registers the plan for the user and
 * observes the outcome with PaymentResultObserver.
 */
package com.jaltaria.ui.payment;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.PaymentMethod;

import lifecycleobservers.PaymentResultObserver;

public final class PaymentMethodCallback implements ApiResultCallback<PaymentMethod> {
    public final PaymentStripe activity;

    public PaymentMethodCallback(PaymentStripe paymentStripe){
        activity = paymentStripe;
    }

        @Override
        public void onError(Exception e) {
            String error = "Error : " + e.getMessage();
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onSuccess(PaymentMethod result) {

            // The new payment method's id is sent as the token, together with the amount,
            // currency, description and reference that PaymentStripe copied from its intent.
            String stripeToken = result.id;
            activity.loginViewModel.addPlanToUser(
                    stripeToken,
                    activity.paymentAmount,
                    activity.paymentCurrency,
                    activity.paymentDescription,
                    activity.paymentReference
            ).observe(activity, new PaymentResultObserver(activity, 5));
        }
    }
