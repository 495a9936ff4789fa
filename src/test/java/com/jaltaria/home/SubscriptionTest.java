/*
 * Registers a new account from the signed-out home screen, then checks the signed-in home
 * fragment's expiry check. Each screen is reached with Host.follow. The new home fragment is
 * looked up in R.id.fragment_container. Its loginViewModel.expiryState is awaited and must report
 * none, episodeViewModel.result must stay null, and the account button must offer sign-out.
 */
package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-in home screen asks the server whether the subscription ran out (J29). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Test
    public void aNewAccountWithoutAPaidPlanIsNotExpiredAndKeepsItsAccount() {
        HomeFragment home = Steps.home();
        home.binding.accountButton.performClick();
        Activity login = Host.follow(home.requireActivity());
        login.findViewById(R.id.register_button).performClick();
        Activity register = Host.follow(login);
        ((EditText) register.findViewById(R.id.name_input)).setText("Ines Varga");
        ((EditText) register.findViewById(R.id.email_input)).setText("ines@example.org");
        ((EditText) register.findViewById(R.id.password_input)).setText("lantern7");
        register.findViewById(R.id.register_button).performClick();
        Activity main = Host.follow(register);
        // The signed-in home is a new fragment inside a new activity, so the first home fragment
        // is not used for these checks.
        HomeFragment signedIn = (HomeFragment) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // The expiry state arrives asynchronously. The status none is expected for an account that
        // never had a paid plan.
        Host.waitFor(() -> signedIn.loginViewModel.expiryState.getValue() != null);
        assertEquals("none", signedIn.loginViewModel.expiryState.getValue().getStatus());
        assertNull(signedIn.episodeViewModel.result.getValue());
        assertEquals(main.getString(R.string.sign_out), signedIn.binding.accountButton.getText().toString());
    }
}
