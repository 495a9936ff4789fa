/*
 * A single scenario: a signed-up user changes the account email in Edit profile while the home
 * activity is stopped, returns to it, and asks for the confirmation mail again. The test checks
 * the toast, the last confirmation_mail record on the server, and which home views are shown
 * afterwards.
 */
package com.jaltaria.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import app.ui.callbacks.HomeFragment;
import backend.ContentServer;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A signed-in user asks the home screen for a new confirmation mail (DialogClickListener, ResultObserver). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationMailTest {

    /** The mail goes to the account's email as the server holds it, also after the email was changed in Settings. */
    @Test
    public void theServerMailsTheAccountAndTheHomeScreenSaysWhere() {
        ContentServer server = Host.server();
        Activity main = Steps.signUp(Host.launch());
        HomeFragment home = Steps.home(main);
        Host.waitFor(() -> home.profileManager.current() != null);
        Activity settings = Steps.settings(main);
        Instrumentation screens = InstrumentationRegistry.getInstrumentation();
        // Stopping main here and starting it again later mimics leaving the home screen and coming
        // back, which is when it picks up the changed email.
        screens.callActivityOnStop(main);
        settings.findViewById(R.id.edit_profile_button).performClick();
        Activity edit = Host.follow(settings);
        EditText email = ((TextInputLayout) edit.findViewById(R.id.email_layout)).getEditText();
        // Waiting for the loaded email keeps the server's later fill from overwriting the address
        // typed next.
        Host.waitFor(() -> email.length() > 0);
        email.setText("moved@example.org");
        edit.findViewById(R.id.save_button).performClick();
        Host.follow(edit);
        // back on the home screen
        screens.callActivityOnStart(main);
        Host.waitFor(() -> home.profileManager.current().getEmail().equals("moved@example.org"));

        main.findViewById(R.id.resend_mail_button).performClick();
        Dialog dialog = Steps.dialog();
        // The sending layout is hidden once the request has finished.
        Host.waitFor(() -> dialog.findViewById(R.id.sending_layout).getVisibility() == View.GONE);
        assertEquals("A confirmation mail was sent to moved@example.org", ShadowToast.getTextOfLatestToast());
        List<JsonObject> mails = server.records("confirmation_mail");
        // Reading the last record makes earlier mails for this account irrelevant.
        assertEquals("moved@example.org", mails.get(mails.size() - 1).get("email").getAsString());

        dialog.findViewById(R.id.bt_close).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mail_requested_text).getVisibility());
        // After the dialog closes, the "mail requested" text takes the place of the resend button.
        assertEquals(View.GONE, main.findViewById(R.id.resend_mail_button).getVisibility());
    }
}
