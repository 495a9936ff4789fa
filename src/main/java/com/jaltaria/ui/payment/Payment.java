/*
 * Reads the card number from the form, has Stripe turn it into a payment method with the
 * publishable key from the app settings, then sends that method's id to
 * LoginViewModel.addPlanToUser. The amount, currency, description and reference sent with it come
 * from the PaymentInfo extra. The form is hidden behind the progress indicator while Stripe works,
 * and only a Stripe error brings it back.
 */
package com.jaltaria.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jaltaria.R;
import com.jaltaria.databinding.ActivityPaymentBinding;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import javax.inject.Inject;

import app.listeners.LiveDataObserver;
import billing.PaymentInfo;
import config.AppConfig;
import dagger.android.AndroidInjection;

/**
 * Pays for the plan the "payment" extra describes with a card. Stripe turns the card into a
 * payment method; only then is the plan sent to the server (addPlanToUser), whose answer
 * LiveDataObserver kind 5 shows. A card Stripe refuses leaves the user on this screen.
 */
public class Payment extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppConfig settingsManager;

    public ActivityPaymentBinding binding;

    private LoginViewModel loginViewModel;
    private PaymentInfo paymentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory and settingsManager are set
        // before anything below reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // The starting intent must carry a PaymentInfo under "payment"; the next lines read it
        // with no null check.
        paymentInfo = getIntent().getParcelableExtra("payment");
        binding.planName.setText(paymentInfo.getPaymentDescription());
        binding.planPrice.setText(paymentInfo.getPaymentAmount() + " " + paymentInfo.getPaymentCurrency());
        binding.progress.setVisibility(View.GONE);
        binding.payButton.setOnClickListener(v -> pay());
    }

    private void pay() {
        // Spaces are removed, so "4242 4242 4242 4242" is sent as "4242424242424242".
        String card = binding.cardNumber.getText().toString().replace(" ", "");
        // A blank field only shows the error on the input; nothing is shown as loading and Stripe
        // is not called.
        if (card.isEmpty()) {
            binding.cardNumber.setError(getString(R.string.card_required));
            return;
        }
        binding.progress.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        // A new Stripe client is built on each tap, so a changed publishable key in the settings
        // takes effect on the next payment.
        Stripe stripe = new Stripe(this, settingsManager.getSettings().getStripePublishableKey());
        stripe.createPaymentMethod(PaymentMethodCreateParams.createCard(card), new ApiResultCallback<PaymentMethod>() {
            @Override
            public void onSuccess(PaymentMethod method) {
                // The observer is tied to this activity's lifecycle, so the server's answer is not
                // delivered once the screen is destroyed.
                loginViewModel.addPlanToUser(method.id, paymentInfo.getPaymentAmount(), paymentInfo.getPaymentCurrency(),
                        paymentInfo.getPaymentDescription(), paymentInfo.getPaymentReference())
                        .observe(Payment.this, new LiveDataObserver(Payment.this, 5));
            }

            @Override
            public void onError(Exception e) {
                binding.progress.setVisibility(View.GONE);
                binding.content.setVisibility(View.VISIBLE);
                Toast.makeText(Payment.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
