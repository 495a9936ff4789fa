package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session header: once signed in, the app's requests carry the bearer token, so the server
 * answers the signed-in home screen's profile request (GET user, 401 without it) and the home
 * content shows in place of the loading spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionHeaderTest {

    @Test
    public void afterRegisteringTheProfileRequestCarriesTheSessionToken() {
        Host.server();
        Activity home = Host.launch();
        home.findViewById(R.id.account_button).performClick();
        Activity login = Host.start(shadowOf(home).getNextStartedActivity());
        login.findViewById(R.id.register_button).performClick();
        Activity register = Host.start(shadowOf(login).getNextStartedActivity());
        ((EditText) register.findViewById(R.id.name_input)).setText("Ada");
        ((EditText) register.findViewById(R.id.email_input)).setText("ada.g6@example.com");
        ((EditText) register.findViewById(R.id.password_input)).setText("secret-6");
        register.findViewById(R.id.register_button).performClick();

        Activity main = Host.follow(register);
        assertTrue(main instanceof BaseActivity);
        assertEquals(main.getString(R.string.sign_out), ((Button) main.findViewById(R.id.account_button)).getText().toString());
        Host.waitFor(() -> main.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.content_view).getVisibility());
    }
}
