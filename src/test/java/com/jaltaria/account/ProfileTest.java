/*
 * Drives Edit profile through its Save outcomes and checks what each one shows: success goes back
 * to Settings and the server keeps the change, a trailing space in the email is trimmed, a lone
 * space as the new password is rejected, and a failed save leaves the form open. One test also
 * checks that a name typed before the server's answer is not overwritten. The helpers sign up
 * through the register screen, open Settings from the drawer, and open Edit profile only once the
 * account's email is shown, so every test starts from a loaded form.
 */
package com.jaltaria.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.profile.EditProfileActivity;
import com.jaltaria.ui.settings.SettingsActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Edit profile (J18): the answer to Save decides what the user sees next. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void savedChangesGoBackToSettingsAndTheServerKeepsThem() {
        // Each test signs up with its own email, so the account it checks belongs only to that
        // test.
        Activity edit = openEditProfile("ana@example.com");
        fill(edit, R.id.name_layout, "Ana Bell");
        fill(edit, R.id.email_layout, "ana.bell@example.com");
        edit.findViewById(R.id.save_button).performClick();
        Activity settings = Host.follow(edit);
        assertTrue(settings instanceof SettingsActivity);
        assertTrue(edit.isFinishing());
        // The toast text ends with a space and must match exactly.
        assertEquals("Your profile has been updated successfully ! ", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.edit_profile_button).performClick();
        Activity again = Host.follow(settings);
        // Reopening the form and waiting for the new email shows that the server, not just the
        // screen, kept the change.
        Host.waitFor(() -> field(again, R.id.email_layout).getText().toString().equals("ana.bell@example.com"));
    }

    @Test
    public void anEmailTypedWithATrailingSpaceIsSaved() {
        Activity edit = openEditProfile("di@example.com");
        fill(edit, R.id.name_layout, "Di");
        fill(edit, R.id.email_layout, "di.new@example.com ");
        edit.findViewById(R.id.save_button).performClick();
        assertTrue(Host.follow(edit) instanceof SettingsActivity);
        // The trailing space is stripped before saving: the server finds the account under the
        // trimmed address, and its email has no space.
        assertEquals("di.new@example.com", Host.server().account("di.new@example.com").email);
    }

    /** A space typed in the new-password field is a password too short, not a new password the old one no longer opens. */
    @Test
    public void aSpaceAloneInTheNewPasswordIsRefusedAsTooShort() {
        Activity edit = openEditProfile("el@example.com");
        // A single space counts as one character, below the six required, so the error appears on
        // the password field and the screen stays open.
        fill(edit, R.id.password_layout, " ");
        edit.findViewById(R.id.save_button).performClick();
        assertEquals("The password needs at least 6 characters.",
                String.valueOf(((TextInputLayout) edit.findViewById(R.id.password_layout)).getError()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theFormOpensWithTheAccountsNameUnlessOneIsTypedBeforeItComes() {
        Activity settings = openSettings("cy@example.com");
        Activity edit = openEditProfile(settings, "cy@example.com");
        // "Ana" is the name openSettings registered, filled in from the server's answer.
        assertEquals("Ana", field(edit, R.id.name_layout).getText().toString());

        // opened again, the user types a name before the server has answered: the name typed stays
        List<Runnable> requests = new ArrayList<>();
        // The IO scheduler is replaced with one that only collects tasks, holding back the profile
        // request until the name has been typed.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        settings.findViewById(R.id.edit_profile_button).performClick();
        Activity again = Host.follow(settings);
        fill(again, R.id.name_layout, "Cy");
        // The scheduler is reset before the held tasks run, so any work they start goes to the
        // normal IO scheduler.
        RxJavaPlugins.reset();
        requests.forEach(Runnable::run);
        Host.waitFor(() -> field(again, R.id.email_layout).getText().toString().equals("cy@example.com"));
        // The late answer filled in the email but left the typed name alone.
        assertEquals("Cy", field(again, R.id.name_layout).getText().toString());
    }

    @Test
    public void aSaveTheServerDoesNotAnswerLeavesTheScreenOpenAndSaysSo() {
        Activity edit = openEditProfile("bo@example.com");
        fill(edit, R.id.name_layout, "Bo");
        // With the server stopped, Save cannot get an answer; the failure toast text has a double
        // space and must match exactly.
        Host.server().stop();
        edit.findViewById(R.id.save_button).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your profile is not  updated ! ", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // the form is back, with its save button, to be sent again
        assertEquals(View.VISIBLE, edit.findViewById(R.id.form).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.save_button).getVisibility());
    }

    /** Signs up from the home screen, opens Settings from the drawer and Edit profile there; waits for the email. */
    private static Activity openEditProfile(String email) {
        // Combines the two steps below for tests that need only the edit screen.
        return openEditProfile(openSettings(email), email);
    }

    /** Signs up from the home screen with email and opens Settings from the drawer. */
    private static Activity openSettings(String email) {
        Host.server();
        Activity main = Host.launch();
        main.findViewById(R.id.account_button).performClick();
        Activity login = Host.follow(main);
        // From the login screen, the register button opens registration.
        login.findViewById(R.id.register_button).performClick();
        Activity register = Host.follow(login);
        ((EditText) register.findViewById(R.id.name_input)).setText("Ana");
        ((EditText) register.findViewById(R.id.email_input)).setText(email);
        ((EditText) register.findViewById(R.id.password_input)).setText("secret1");
        register.findViewById(R.id.register_button).performClick();
        main = Host.follow(register);
        Steps.openDrawer(main);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        return Host.follow(main);
    }

    /** Opens Edit profile from Settings; waits for the email. */
    private static Activity openEditProfile(Activity settings, String email) {
        settings.findViewById(R.id.edit_profile_button).performClick();
        Activity edit = Host.follow(settings);
        assertTrue(edit instanceof EditProfileActivity);
        // Waiting for the email means the server's data is in the form before a test types into
        // it.
        Host.waitFor(() -> field(edit, R.id.email_layout).getText().toString().equals(email));
        return edit;
    }

    private static EditText field(Activity activity, int layout) {
        // Each form field is a TextInputLayout; this returns the EditText inside it.
        return ((TextInputLayout) activity.findViewById(layout)).getEditText();
    }

    private static void fill(Activity activity, int layout, String text) {
        field(activity, layout).setText(text);
    }
}
