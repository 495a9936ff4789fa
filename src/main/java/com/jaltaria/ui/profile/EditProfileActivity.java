/*
 * Builds the profile form, fills it from the server's current user, and hands checking to the
 * inner Validator, which puts each error on its TextInputLayout. The user fetch runs on the io
 * scheduler and is delivered on the main thread. Its subscription is held in the view model's
 * disposables rather than in this activity.
 */
package com.jaltaria.ui.profile;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.jaltaria.R;
import com.jaltaria.databinding.ActivityEditProfileBinding;
import com.jaltaria.ui.viewmodels.LoginViewModel;

import javax.inject.Inject;

import app.network.ApiService;
import app.ui.listeners.ClickHandler;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits the signed-in account's name, email and (optionally) password. Save (ClickHandler kind 4)
 * validates the form and sends it; the answer goes to LiveDataObserver kind 7.
 */
public class EditProfileActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ApiService apiService;

    public ActivityEditProfileBinding binding;
    public LoginViewModel viewModel;
    public final Validator validator = new Validator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that the factory and the service are set before
        // any line below reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        binding.loading.setVisibility(View.GONE);
        binding.saveButton.setOnClickListener(new ClickHandler(this, 4));
        viewModel.disposables.add(apiService.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // A field the user already typed in keeps what they typed.
                    EditText name = binding.nameLayout.getEditText();
                    // The null checks skip a layout that has no EditText and a user that has no
                    // name or email; in those cases the field stays as it is.
                    if (name != null && user.getName() != null && name.length() == 0) {
                        name.setText(user.getName());
                    }
                    EditText email = binding.emailLayout.getEditText();
                    if (email != null && user.getEmail() != null && email.length() == 0) {
                        email.setText(user.getEmail());
                    }
                }, error -> LoginViewModel.onError(viewModel, error)));
    }

    /**
     * Checks the form and shows the reason next to each field that fails.
     */
    public final class Validator {
        /**
         * Every check runs instead of stopping at the first failure, so all bad fields show their
         * errors after one press. Any single failure turns the result false.
         */
        public boolean validate() {
            boolean valid = true;
            // The name is trimmed first, so a name made only of spaces counts as empty.
            if (text(binding.nameLayout).isEmpty()) {
                binding.nameLayout.setError(getString(R.string.login_fields_required));
                valid = false;
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(text(binding.emailLayout)).matches()) {
                binding.emailLayout.setError(getString(R.string.invalid_email));
                valid = false;
            }
            // The password is read untrimmed, and an empty one passes. When one is given it needs
            // at least 6 characters: "abc12" (5) fails and "abc123" passes.
            String password = binding.passwordLayout.getEditText() == null ? "" : binding.passwordLayout.getEditText().getText().toString();
            if (!password.isEmpty() && password.length() < 6) {
                binding.passwordLayout.setError(getString(R.string.password_too_short));
                valid = false;
            }
            return valid;
        }

        private String text(TextInputLayout layout) {
            EditText field = layout.getEditText();
            // A layout without an EditText reads as "", which fails both the name and the email
            // checks.
            return field == null ? "" : field.getText().toString().trim();
        }
    }
}
