/*
 * Takes an account through signing in and out on the home screen: registering, signing out and
 * back in, the login form's states for a missing field and a wrong password, a refused sign-up
 * with an email already in use, signing in with a password changed in Edit profile, and clearing
 * the watch history on sign-out. The account button's text shows whether the home screen is signed
 * in or out. signedIn checks the same conditions after each path that ends signed in.
 */
package com.jaltaria.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.ui.callbacks.HomeFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.base.BaseActivity;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

        // Clicking while signed in signs out; the next home screen's button reads sign_in.
        Steps.home(main).binding.accountButton.performClick();
        main = Host.follow(main);
        assertTrue(main instanceof BaseActivity);
        assertEquals(main.getString(R.string.sign_in), Steps.home(main).binding.accountButton.getText().toString());

        Steps.home(main).binding.accountButton.performClick();
        LoginActivity again = (LoginActivity) Host.follow(main);
        again.binding.emailInput.setText("nadia@example.org");
        again.binding.loginButton.performClick();
        // With only the email filled in, login_fields_required appears on the password field and
        // the email field has no error.
        assertEquals(again.getString(R.string.login_fields_required), String.valueOf(again.binding.passwordInput.getError()));
        assertNull(again.binding.emailInput.getError());
        again.binding.passwordInput.setText("wrong-one");
        again.binding.loginButton.performClick();
        // With a wrong password, the error view appears and the loading view is hidden again.
        Host.waitFor(() -> again.binding.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.binding.loadingView.getVisibility());

        again.binding.passwordInput.setText("orchard42");
        again.binding.loginButton.performClick();
        signedIn(Host.follow(again), "nadia@example.org");
    }

    /** A sign-up with an email already taken is refused and says so; the form, its button enabled, sends another. */
    @Test
    public void aSignUpWithATakenEmailIsRefusedAndTheFormSendsAgain() {
        Host.server();
        Activity main = Steps.signUp(Host.launch());
        HomeFragment home = Steps.home(main);
        Host.waitFor(() -> home.profileManager.current() != null);
        // The address of the account just created is the one the second sign-up tries to reuse.
        String taken = home.profileManager.current().getEmail();
        home.binding.accountButton.performClick();
        main = Host.follow(main);
        Steps.home(main).binding.accountButton.performClick();
        LoginActivity login = (LoginActivity) Host.follow(main);
        login.binding.registerButton.performClick();
        Activity register = Host.follow(login);
        type(register, R.id.name_input, "Rhea");
        type(register, R.id.email_input, taken);
        type(register, R.id.password_input, "meadow58");
        register.findViewById(R.id.register_button).performClick();
        Host.waitFor(() -> register.getString(R.string.register_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button is enabled again, so the same form can be sent once more.
        assertTrue(register.findViewById(R.id.register_button).isEnabled());

        // System.nanoTime gives an address not used by any earlier account on the server.
        type(register, R.id.email_input, "rhea" + System.nanoTime() + "@example.org");
        register.findViewById(R.id.register_button).performClick();
        assertTrue(Host.follow(register) instanceof BaseActivity);
    }

    /** A new password saved in Edit profile is the one the account signs in with once signed out. */
    @Test
    public void aNewPasswordSavedInEditProfileSignsIn() {
        Host.server();
        Activity main = Steps.signUp(Host.launch());
        HomeFragment home = Steps.home(main);
        Host.waitFor(() -> home.profileManager.current() != null);
        String email = home.profileManager.current().getEmail();
        Activity settings = Steps.settings(main);
        settings.findViewById(R.id.edit_profile_button).performClick();
        Activity edit = Host.follow(settings);
        // The email appearing shows the form has loaded, so the password typed next is not
        // replaced.
        Host.waitFor(() -> ((TextInputLayout) edit.findViewById(R.id.email_layout)).getEditText().length() > 0);
        ((TextInputLayout) edit.findViewById(R.id.password_layout)).getEditText().setText("harbor99");
        edit.findViewById(R.id.save_button).performClick();
        Host.follow(edit);

        // This fragment still belongs to main, and its button signs the account out.
        home.binding.accountButton.performClick();
        main = Host.follow(main);
        Steps.home(main).binding.accountButton.performClick();
        LoginActivity login = (LoginActivity) Host.follow(main);
        login.binding.emailInput.setText(email);
        login.binding.passwordInput.setText("harbor99");
        login.binding.loginButton.performClick();
        signedIn(Host.follow(login), email);
    }

    /** Signing out forgets what the app kept on the device for the account: the titles watched lately are gone. */
    @Test
    public void signingOutEmptiesTheTitlesWatchedLately() {
        Host.server();
        Activity main = Steps.signUp(Host.launch());
        HomeFragment home = Steps.home(main);
        // Playing the first episode adds one title to the history list; follow moves past the
        // screen that the play button opened.
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        Host.follow(main);
        Host.waitFor(() -> home.binding.historyList.getAdapter().getItemCount() == 1);

        home.binding.accountButton.performClick();
        HomeFragment signedOut = Steps.home(Host.follow(main));
        Host.follow(signedOut.requireActivity()); // time for the list to come
        // After sign-out, the history list is empty.
        assertEquals(0, signedOut.binding.historyList.getAdapter().getItemCount());
    }

    /** The home screen offers sign-out and holds the profile the server sent for the account. */
    private static void signedIn(Activity main, String email) {
        assertTrue(main instanceof BaseActivity);
        HomeFragment home = Steps.home(main);
        Host.waitFor(() -> home.profileManager.current() != null);
        assertEquals(email, home.profileManager.current().getEmail());
        assertEquals(main.getString(R.string.sign_out), home.binding.accountButton.getText().toString());
        // The loading view is hidden once the signed-in home screen has its profile.
        assertEquals(View.GONE, home.stateViews.loadingView.getVisibility());
    }

    /**
     * Looks fields up by the EditText id directly, unlike the TextInputLayout lookups used for
     * Edit profile.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
