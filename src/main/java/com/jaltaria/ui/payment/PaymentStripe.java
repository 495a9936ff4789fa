/*
 * Runs a Stripe card payment for a plan. onCreate copies amount, currency, description and
 * reference from the "payment" extra into public fields, sets up Stripe with the publishable key
 * from settings and binds the pay button. When Stripe returns through onActivityResult,
 * StripeResultCallback checks the intent status. On success it registers the plan through
 * LoginViewModel and observes the result with PaymentResultObserver. PaymentMethodCallback reads
 * the same public fields for its own flow.
 */
package com.jaltaria.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.appodeal.ads.c6_2;
import com.jaltaria.R;
import com.jaltaria.ui.splash.SplashActivity;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import billing.PaymentInfo;
import com.jaltaria.databinding.PaymentStripeBinding;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import lifecycleobservers.PaymentResultObserver;

import org.jetbrains.annotations.NotNull;

import config.AppConfig;
import utils.ActivityNavigator;
import dagger.android.AndroidInjection;

public class PaymentStripe extends AppCompatActivity {

    public PaymentStripeBinding binding;
    public LoginViewModel loginViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppConfig settingsManager;
    public Stripe stripe;
    /**
     * Filled once in onCreate and read later by both callbacks, so they must be set before any
     * payment is submitted.
     */
    public String paymentReference, paymentAmount, paymentCurrency, paymentDescription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.payment_stripe);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // The activity expects a "payment" extra; without it the next line throws
        // NullPointerException.
        PaymentInfo paymentInfo =getIntent().getParcelableExtra("payment");
        paymentAmount = paymentInfo.getPaymentAmount();
        paymentCurrency = paymentInfo.getPaymentCurrency();
        paymentDescription = paymentInfo.getPaymentDescription();
        paymentReference = paymentInfo.getPaymentReference();
        ActivityNavigator.setupWindow(this, true, 0);
        ActivityNavigator.setupSystemUi(this);
        // Both the global Stripe configuration and the stripe client are created only when a
        // publishable key is set; with a null key stripe stays null.
        if (settingsManager.getSettings().getStripePublishableKey() != null)
            PaymentConfiguration.init(this,settingsManager.getSettings().getStripePublishableKey());
        if (settingsManager.getSettings().getStripePublishableKey() != null)
        this.stripe = new Stripe(
                this,
                settingsManager.getSettings().getStripePublishableKey()
        );
        binding.payButton.setOnClickListener(new c6_2(this, 6));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the returned data to the Stripe client, which reports through a fresh
        // StripeResultCallback.
        stripe.onPaymentResult(requestCode, data, new StripeResultCallback(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Going back always restarts at SplashActivity and closes this screen.
        startActivity(new Intent(PaymentStripe.this, SplashActivity.class));
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public final class StripeResultCallback implements ApiResultCallback<PaymentIntentResult> {

        public final WeakReference<PaymentStripe> activityRef;

        public StripeResultCallback(PaymentStripe activity) {

            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(@NotNull Exception e) {

        }

        @Override
        public void onSuccess(PaymentIntentResult result) {
            // If the referenced activity was already collected, the result is ignored.
            final PaymentStripe activity = activityRef.get();

            if (activity == null) {
                return;
            }

            PaymentIntent paymentIntent = result.getIntent();
            StripeIntent.Status status = paymentIntent.getStatus();
            // Only Succeeded registers the plan. RequiresPaymentMethod shows a failure toast, and
            // every other status, like anything passed to onError, gets no response.
            if (status == StripeIntent.Status.Succeeded) {
                Gson gson;
                GsonBuilder builder = new GsonBuilder();
                builder.setPrettyPrinting();
                gson = builder.create();

                // Here the whole PaymentIntent, pretty-printed as JSON, is sent as the token
                // argument, unlike PaymentMethodCallback, which sends just the payment method id.
                String json = gson.toJson(paymentIntent);
                loginViewModel.addPlanToUser(
                        json,
                        paymentAmount,
                        paymentCurrency,
                        paymentDescription,
                        paymentReference
                ).observe(PaymentStripe.this, new PaymentResultObserver(PaymentStripe.this, 5));

            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                Toast.makeText(activity, "Payment failed", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
