/*
 * Opens a PayPal checkout screen. After injection it reads the "payment" extra, configures the
 * PayPal SDK from app settings, and wires the payment button to order-creation and approval
 * handlers that receive this activity. It then clicks the button at once, so checkout starts
 * without waiting for the user. The close button gets its own listener.
 */
package com.jaltaria.ui.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jaltaria.R;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.config.Environment;
import com.paypal.checkout.config.PaymentButtonIntent;
import com.paypal.checkout.config.SettingsConfig;
import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.UserAction;

import billing.PaymentInfo;
import com.jaltaria.databinding.PaymentPaypalBinding;

import javax.inject.Inject;

import paymentflow.ApproveHandler;
import paymentflow.CreateOrderHandler;
import config.AppConfig;
import utils.ActivityNavigator;
import app.listeners.ActivityClickListener;
import dagger.android.AndroidInjection;

public class PaymentPaypal extends AppCompatActivity {

    public PaymentPaypalBinding binding;
    @Inject
    public AppConfig settingsManager;
    public PaymentInfo paymentInfo;
    public LoginViewModel loginViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.payment_paypal);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        paymentInfo = getIntent().getParcelableExtra("payment");
        // Configuration happens only when both the client id and the currency are non-null and
        // non-empty; otherwise setConfig is skipped entirely.
        if (settingsManager.getSettings().getPaypalClientId() != null && !settingsManager.getSettings().getPaypalClientId().isEmpty() && settingsManager.getSettings().getPaypalCurrency() !=null && !settingsManager.getSettings().getPaypalCurrency().isEmpty()) {
            PayPalCheckout.setConfig(new CheckoutConfig(
                    getApplication(),
                    settingsManager.getSettings().getPaypalClientId(),
                    Environment.SANDBOX,
                    CurrencyCode.valueOf(settingsManager.getSettings().getPaypalCurrency()),
                    UserAction.PAY_NOW,
                    PaymentButtonIntent.CAPTURE,
                    new SettingsConfig(true, false),
                    String.format("%s://paypalpay", "com.jaltaria")
            ));
        }
        ActivityNavigator.setupWindow(this, true, 0);
        ActivityNavigator.setupSystemUi(this);
        binding.paymentButtonContainer.setup(
                new CreateOrderHandler(this),
                new ApproveHandler(this)
        );
        binding.paymentButtonContainer.performClick();
        binding.closeButton.setOnClickListener(new ActivityClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the binding so the destroyed activity's views are not held.
        binding = null;
    }

}
