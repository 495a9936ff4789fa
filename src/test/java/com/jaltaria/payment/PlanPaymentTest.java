/*
 * Checks where a plan tapped in the home plans dialog leads: signed out, to the login screen;
 * signed in, to the PayPal or Stripe screen named by the account's payment method on the server.
 * Each account is registered first, its paymentMethod is then set directly on ContentServer, and
 * the app is launched again so the home screen loads that account before the plan is tapped. The
 * payment screen's amount, currency, description and reference are joined with spaces and compared
 * as one string.
 */
package com.jaltaria.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import app.ui.callbacks.HomeFragment;

import backend.ContentServer;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.payment.PaymentPaypal;
import com.jaltaria.ui.payment.PaymentStripe;
import com.jaltaria.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A plan tapped in the home screen's plans dialog opens the payment screen of the account's payment method (J27, J28). */
@RunWith(RobolectricTestRunner.class)
public class PlanPaymentTest {

    @Test
    public void aSignedOutTapAsksForSignInThenPaypalCheckoutIsCancelledAndCloseGoesToTheSplash() {
        ContentServer server = Host.server();
        HomeFragment home = Steps.home(Host.launch());
        Steps.tapPlan(home, "Yearly");
        Activity login = Host.follow(home.requireActivity());
        assertTrue(login instanceof LoginActivity);
        ((LoginActivity) login).binding.registerButton.performClick();
        Steps.register(Host.follow(login), "Lior Amsel", "lior@example.org");
        // Set on the server's own record after registering, so the next launch picks it up.
        server.account("lior@example.org").paymentMethod = "paypal";

        HomeFragment signedIn = Steps.home(Host.launch());
        // Waits for the signed-in profile so the plan tap is made as a signed-in user.
        Host.waitFor(() -> signedIn.profileManager.current() != null);
        Dialog plans = Steps.tapPlan(signedIn, "Yearly");
        // The plans dialog is dismissed once a plan is chosen.
        assertFalse(plans.isShowing());
        PaymentPaypal paypal = (PaymentPaypal) Host.follow(signedIn.requireActivity());
        // Expected "39.99 USD Yearly 2": the Yearly plan's price, currency, name and a reference
        // of 2, against "4.99 USD Monthly 1" for the Monthly plan below.
        assertEquals("39.99 USD Yearly 2", paypal.paymentInfo.getPaymentAmount() + " " + paypal.paymentInfo.getPaymentCurrency()
                + " " + paypal.paymentInfo.getPaymentDescription() + " " + paypal.paymentInfo.getPaymentReference());
        // The checkout started on its own and the buyer cancelled it: no plan is recorded.
        assertNull(server.account("lior@example.org").plan);
        paypal.binding.closeButton.performClick();
        assertTrue(paypal.isFinishing());
        // Close both finishes the payment screen and starts SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(paypal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStripeAccountPaysByCardAndARefusedPaymentShowsAToast() {
        ContentServer server = Host.server();
        HomeFragment home = Steps.home(Host.launch());
        home.binding.accountButton.performClick();
        LoginActivity login = (LoginActivity) Host.follow(home.requireActivity());
        login.binding.registerButton.performClick();
        Steps.register(Host.follow(login), "Mira Solberg", "mira@example.org");
        server.account("mira@example.org").paymentMethod = "stripe";

        HomeFragment signedIn = Steps.home(Host.launch());
        Host.waitFor(() -> signedIn.profileManager.current() != null);
        Steps.tapPlan(signedIn, "Monthly");
        PaymentStripe stripe = (PaymentStripe) Host.follow(signedIn.requireActivity());
        assertEquals("4.99 USD Monthly 1", stripe.paymentAmount + " " + stripe.paymentCurrency + " " + stripe.paymentDescription
                + " " + stripe.paymentReference);
        // 4000000000000002 is Stripe's well-known test card that is always declined, so the
        // payment must fail.
        stripe.binding.cardInputWidget.setCardNumber("4000000000000002");
        stripe.binding.payButton.performClick();
        // The refusal arrives asynchronously, so the test waits for any toast before reading its
        // text.
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error : The payment was not completed.", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open and the server records no plan.
        assertFalse(stripe.isFinishing());
        assertNull(server.account("mira@example.org").plan);
    }
}
