package com.jaltaria.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ui.callbacks.HomeFragment;
import backend.ContentServer;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A signed-in user asks the home screen for a new confirmation mail (DialogClickListener, ResultObserver). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationMailTest {

    @Test
    public void theServerMailsTheAccountAndTheHomeScreenSaysWhere() {
        ContentServer server = Host.server();
        Activity main = Steps.signUp(Host.launch());
        HomeFragment home = Steps.home(main);
        Host.waitFor(() -> home.profileManager.current() != null);
        String email = home.profileManager.current().getEmail();

        main.findViewById(R.id.resend_mail_button).performClick();
        Dialog dialog = Steps.dialog();
        Host.waitFor(() -> dialog.findViewById(R.id.sending_layout).getVisibility() == View.GONE);
        assertEquals("A confirmation mail was sent to " + email, ShadowToast.getTextOfLatestToast());
        assertEquals(email, server.records("confirmation_mail").get(0).get("email").getAsString());

        dialog.findViewById(R.id.bt_close).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mail_requested_text).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.resend_mail_button).getVisibility());
    }
}
