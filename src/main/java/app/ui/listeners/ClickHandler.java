/*
 * Routes View clicks to one of several screens, chosen by the kind code fixed at construction.
 * Each branch casts target to the class it expects. Kind 0 opens the checksum clipboard dialog, 1
 * shows a new-folder name dialog, 2 and 3 start other activities, 4 validates and submits profile
 * edits after hashing any new password with BCrypt, and 5 leaves selection mode. Kinds 6 to 8, and
 * every other value, pass target and the clicked view to static methods of payment-library
 * classes. If target's class does not fit the kind, the first click throws ClassCastException.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.listeners.LiveDataObserver;

import com.jaltaria.R;
import com.jaltaria.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.payment.PaymentPaypal;
import com.jaltaria.ui.profile.EditProfileActivity;
import com.jaltaria.ui.register.RegisterActivity;
import com.jaltaria.ui.splash.SplashActivity;
import com.jaltaria.ui.users.UserProfiles;
import com.paypal.android.platform.authsdk.otplogin.ui.phone.OtpPhoneFragment;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton$initEvents$4;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.PaymentMethodsAdapter;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Objects;

import dialogs.BaseAlertDialog;

import at.favre.lib.crypto.bcrypt.BCrypt;
import at.favre.lib.crypto.bcrypt.LongPasswordStrategies;


import data.EpisodeRepository;
import repository.ResourceCallback;

import androidx.transition.TransitionManager;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Held for the listener's lifetime and cast in onClick, so its class must match the branch
     * that kind selects.
     */
    public final Object target;
    /**
     * Chooses the branch in onClick; any value outside 0 to 8, negative ones included, reaches the
     * default branch.
     */
    public final int kind;
    @Override public void onClick(View view) {
        switch (kind) {
            case 0:
            {
                StreamingPresenter presenter = (StreamingPresenter)target;
    presenter.showClipboardDialog("checksum_clipboard_dialog");
            }return;
            case 1:
            {
                FileManagerDialog fileManagerDialog = (FileManagerDialog)target;
    // Looking up the tag first means that tapping again while the dialog is open shows nothing
    // new, because the same tag is used when showing it.
    if (fileManagerDialog.getSupportFragmentManager().findFragmentByTag("input_name_dialog") == null) {
      fileManagerDialog.inputNameDialog = BaseAlertDialog.newInstance(fileManagerDialog.getString(R.string.dialog_new_folder_title), null, R.layout.dialog_text_input, fileManagerDialog.getString(R.string.ok), fileManagerDialog.getString(R.string.cancel), false);
      fileManagerDialog.inputNameDialog.show(fileManagerDialog.getSupportFragmentManager(), "input_name_dialog");
    }
            }return;
            case 2:
            {
                LoginActivity loginActivity = (LoginActivity)target;
    loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class));
    loginActivity.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }return;
            case 3:
            {
                PaymentPaypal paymentpaypal = (PaymentPaypal)target;
        paymentpaypal.startActivity(new Intent(paymentpaypal, SplashActivity.class));
        // Finishing the payment screen removes it from the back stack, so pressing back from the
        // splash screen cannot return to it.
        paymentpaypal.finish();
            }return;
            case 4:
            {
                EditProfileActivity editProfileActivity = (EditProfileActivity)target;
            // requireNonNull throws NullPointerException if the layout has no EditText; the
            // password line has no such guard, and calling getText() on a missing field would also
            // throw.
            final String name = Objects.requireNonNull(editProfileActivity.binding.nameLayout.getEditText()).getText().toString();
    final String email = Objects.requireNonNull(editProfileActivity.binding.emailLayout.getEditText()).getText().toString();
    final String password = editProfileActivity.binding.passwordLayout.getEditText().getText().toString();
    // Errors from the previous attempt are cleared before validating, so only failures from this
    // click are shown.
    editProfileActivity.binding.nameLayout.setError(null);
    editProfileActivity.binding.emailLayout.setError(null);
    editProfileActivity.binding.passwordLayout.setError(null);
    if (editProfileActivity.validator.validate()) {
      // The save button is swapped for the progress bar while the request runs. The button is not
      // made visible again anywhere in this method.
      TransitionManager.beginDelayedTransition(editProfileActivity.binding.rootLayout, null);
      editProfileActivity.binding.saveButton.setVisibility(View.GONE);
      editProfileActivity.binding.progressBar.setVisibility(View.VISIBLE);
      // An empty password field keeps the current password, so only the name and email are sent to
      // updateAccount.
      if (password.isEmpty()) {
        EpisodeRepository repository = editProfileActivity.viewModel.authRepository;
        MutableLiveData liveData = new MutableLiveData<>();
        repository.api.updateAccount(name, email).enqueue(new ResourceCallback(liveData));
        // ResourceCallback writes the network result into liveData, and LiveDataObserver receives
        // it only while the activity's lifecycle is active.
        liveData.observe(editProfileActivity, new LiveDataObserver(editProfileActivity, 7));
      } else {
        // The new password is hashed with a random 16-byte salt before it is sent
        Charset defaultCharset = java.nio.charset.StandardCharsets.UTF_8;
        BCrypt.Version version = BCrypt.Version.VERSION_2A;
        SecureRandom random = new SecureRandom();
        Objects.requireNonNull(version);
        // The strict strategy rejects passwords longer than the version's byte limit instead of
        // altering them, so a very long password throws here and no request is sent.
        at.favre.lib.crypto.bcrypt.LongPasswordStrategy lengthPolicy = LongPasswordStrategies.strict(version);
        BCrypt.Hasher hasher = BCrypt.with(version, random, lengthPolicy);
        char[] passwordChars = password.toCharArray();
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        if (passwordChars == null) {
          throw new IllegalArgumentException("provided password must not be null");
        } else {
          byte[] passwordBytes = null;

          byte[] hash;
          try {
            // The characters are encoded as UTF-8, so for example "é" takes 2 bytes and counts
            // twice toward the length limit.
            passwordBytes = at.favre.lib.bytes.Bytes.from(passwordChars, charset).array();
            byte[] salt = new byte[16];
            random.nextBytes(salt);
            // Cost 10 gives 2^10 = 1024 rounds of the bcrypt key setup. The 16 salt bytes come
            // from the same SecureRandom that the hasher was built with.
            hash = hasher.hash(10, at.favre.lib.bytes.Bytes.wrap(salt).array(), passwordBytes);
          }finally {
            // The finally block wipes the plaintext bytes even when hashing throws; wrapNullSafe
            // covers the case where the conversion failed before passwordBytes was assigned.
            at.favre.lib.bytes.Bytes.wrapNullSafe(passwordBytes).mutable().secureWipe();
          }
          // bcrypt output is ASCII in the form "$2a$10$" followed by 53 characters, 60 in all, so
          // decoding it as UTF-8 keeps every character.
          String newHash = new String(hash, charset);
          EpisodeRepository repository = editProfileActivity.viewModel.authRepository;
          MutableLiveData liveData = new MutableLiveData<>();
          repository.api.updateAccountWithPassword(name, email, newHash).enqueue(new ResourceCallback(liveData));
          liveData.observe(editProfileActivity, new LiveDataObserver(editProfileActivity, 7));
        }
      }
    }
            }return;
            case 5:
            {
                UserProfiles userProfiles = (UserProfiles)target;
          // Writing false to the LiveData ends selection mode for everything observing
          // selectionMode.
          userProfiles.viewModel.selectionMode.setValue(Boolean.valueOf(false));
            }return;
            case 6:
            {
                // This branch and the next two, plus the default branch, pass the target and the
                // clicked view unchanged to static methods on the target's class.
                OtpPhoneFragment.q((OtpPhoneFragment)target, view);
            }return;
            case 7:
            {
                PayPalContinueButton$initEvents$4.a((PayPalContinueButton)target, view);
            }return;
            case 8:
            {
                ChallengeFragment.r((ChallengeFragment)target, view);
            }return;
            
            default:
            {
                PaymentMethodsAdapter.c((PaymentMethodsAdapter)target, view);
            }
        }
    }

    /**
     * Neither argument is checked; a null target throws NullPointerException on the first click of
     * any branch.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
