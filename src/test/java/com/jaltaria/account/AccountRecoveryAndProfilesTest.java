/*
 * Two end-to-end scenarios run against the test server from Host.server. The first signs up and
 * signs out, then asks for a password reset twice: once with an address that has no account and
 * once with the account's own address. It checks the toast and the server's password_reset
 * records. The second adds a named profile with an avatar, delivered as a gallery result, and
 * checks that the profile and its image are listed when the profiles screen is opened again.
 * Host.waitFor covers each step the app answers asynchronously.
 */
package com.jaltaria.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import app.ui.callbacks.HomeFragment;

import backend.ContentServer;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.login.PasswordForget;
import com.jaltaria.ui.users.UserProfiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password is mailed to a registered address; the account's profiles are created and listed. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryAndProfilesTest {

    @Test
    public void aForgottenPasswordIsSentOnlyToARegisteredAddress() {
        ContentServer server = Host.server();
        Activity main = Steps.signUp(Host.launch());
        HomeFragment home = Steps.tab(main);
        // The profile arrives from the server asynchronously; reading getEmail before it is set
        // would dereference a null current profile.
        Host.waitFor(() -> home.profileManager.current() != null);
        String email = home.profileManager.current().getEmail();
        // While signed in, the account button signs out, so the login screen below is reached from
        // a signed-out home screen.
        home.binding.accountButton.performClick();
        main = Host.follow(main);

        main.findViewById(R.id.account_button).performClick();
        Activity login = Host.follow(main);
        login.findViewById(R.id.forgot_password).performClick();
        PasswordForget forgot = (PasswordForget) Host.follow(login);
        EditText address = forgot.findViewById(R.id.email_input);
        // No account has this address, so the server refuses and the screen shows
        // password_reset_failed.
        address.setText("nobody@example.org");
        forgot.findViewById(R.id.send_button).performClick();
        // The toast comes only after the server answers; getLatestToast stays null until some
        // toast has been shown.
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(forgot.getString(R.string.password_reset_failed), ShadowToast.getTextOfLatestToast());

        address.setText(email);
        forgot.findViewById(R.id.send_button).performClick();
        // This waits for the exact success text, because the failure toast stays the latest toast
        // until the new one appears.
        Host.waitFor(() -> forgot.getString(R.string.password_reset_sent).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one record means the refused request left nothing in password_reset.
        assertEquals(1, server.records("password_reset").size());
        assertEquals(email, server.records("password_reset").get(0).get("email").getAsString());
    }

    @Test
    public void aProfileCreatedWithItsAvatarIsListedWhenTheScreenOpensAgain() throws IOException {
        Host.server();
        Activity settings = Steps.settings(Steps.signUp(Host.launch()));
        settings.findViewById(R.id.profiles_button).performClick();
        UserProfiles profiles = (UserProfiles) Host.follow(settings);
        profiles.findViewById(R.id.add_profile_button).performClick();
        profiles.binding.nameInputLayout.getEditText().setText("Kids");
        profiles.findViewById(R.id.avatar_button).performClick();
        // the gallery hands back the picture chosen
        Intent picker = Steps.next(profiles);
        File avatar = new File(profiles.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            // An 8x8 PNG written to the cache directory gives the result a real file URI to
            // decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profiles).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(avatar)));
        // Once the result is in, the first row shows only the name "Kids".
        assertEquals(List.of("Kids"), Host.visibleTexts(Steps.row(profiles.binding.profilesList, 0)));
        // the form opens empty for the next profile
        profiles.findViewById(R.id.add_profile_button).performClick();
        assertEquals("", profiles.binding.nameInputLayout.getEditText().getText().toString());

        settings.findViewById(R.id.profiles_button).performClick();
        UserProfiles again = (UserProfiles) Host.follow(settings);
        assertEquals(List.of("Kids"), Host.visibleTexts(Steps.row(again.binding.profilesList, 0)));
        // A count of one shows that reopening the screen did not add the profile a second time.
        assertEquals(1, again.binding.profilesList.getAdapter().getItemCount());
        // with the avatar the server kept for it
        ImageView kept = Steps.row(again.binding.profilesList, 0).findViewById(R.id.profile_avatar);
        // The avatar loads asynchronously, so the test waits until a BitmapDrawable has been set
        // on the row's image.
        Host.waitFor(() -> kept.getDrawable() instanceof BitmapDrawable);
    }
}
