package com.jaltaria.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.base.BaseActivity;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void registerSignOutAndSignInAgainFromTheHomeScreen() {
        Host.server();
        Activity main = Host.launch();
        Steps.home(main).binding.accountButton.performClick();
        LoginActivity login = (LoginActivity) Host.follow(main);
        login.binding.registerButton.performClick();
        Activity register = Host.follow(login);
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.name_input, "Nadia Brook");
        type(register, R.id.email_input, "nadia@example.org");
        type(register, R.id.password_input, "orchard42");
        register.findViewById(R.id.register_button).performClick();
        main = Host.follow(register);
        signedIn(main, "nadia@example.org");

        Steps.home(main).binding.accountButton.performClick();
        main = Host.follow(main);
        assertTrue(main instanceof BaseActivity);
        assertEquals(main.getString(R.string.sign_in), Steps.home(main).binding.accountButton.getText().toString());

        Steps.home(main).binding.accountButton.performClick();
        LoginActivity again = (LoginActivity) Host.follow(main);
        again.binding.emailInput.setText("nadia@example.org");
        again.binding.loginButton.performClick();
        assertEquals(again.getString(R.string.login_fields_required), String.valueOf(again.binding.passwordInput.getError()));
        assertNull(again.binding.emailInput.getError());
        again.binding.passwordInput.setText("wrong-one");
        again.binding.loginButton.performClick();
        Host.waitFor(() -> again.binding.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.binding.loadingView.getVisibility());

        again.binding.passwordInput.setText("orchard42");
        again.binding.loginButton.performClick();
        signedIn(Host.follow(again), "nadia@example.org");
    }

    /** The home screen offers sign-out and holds the profile the server sent for the account. */
    private static void signedIn(Activity main, String email) {
        assertTrue(main instanceof BaseActivity);
        HomeFragment home = Steps.home(main);
        Host.waitFor(() -> home.profileManager.current() != null);
        assertEquals(email, home.profileManager.current().getEmail());
        assertEquals(main.getString(R.string.sign_out), home.binding.accountButton.getText().toString());
        assertEquals(View.GONE, home.stateViews.loadingView.getVisibility());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
