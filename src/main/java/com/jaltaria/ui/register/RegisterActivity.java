/*
 * Validates the sign-up form when the register button is pressed, checking the name, then the
 * email, then the password, and stopping at the first failure with an error on that field. A valid
 * form disables the button, shows progress and calls the server off the main thread. On success
 * the session is saved and the task restarts at BaseActivity; on failure the button comes back and
 * a toast appears. Pending calls live in a CompositeDisposable that onDestroy disposes.
 */
package com.jaltaria.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltaria.R;
import com.jaltaria.ui.base.BaseActivity;

import javax.inject.Inject;

import app.network.ApiService;
import app.session.SessionStore;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Creates an account on the content server. The answer signs the user in: the session goes to the
 * SessionStore and the main screen opens.
 */
public class RegisterActivity extends AppCompatActivity {

    @Inject
    public ApiService apiService;
    @Inject
    public SessionStore sessionStore;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        EditText nameInput = findViewById(R.id.name_input);
        EditText emailInput = findViewById(R.id.email_input);
        EditText passwordInput = findViewById(R.id.password_input);
        View progress = findViewById(R.id.progress_bar);
        View registerButton = findViewById(R.id.register_button);
        registerButton.setOnClickListener(v -> {
            // Name and email are trimmed, but the password is taken as typed, so spaces count
            // toward its length.
            String name = nameInput.getText().toString().trim();
            String email = emailInput.getText().toString().trim();
            String password = passwordInput.getText().toString();
            // Each failing check returns at once, so only one field shows an error per press.
            if (name.isEmpty()) {
                nameInput.setError(getString(R.string.login_fields_required));
                return;
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailInput.setError(getString(R.string.invalid_email));
                return;
            }
            // Six characters is the minimum: "12345" is refused and "123456" goes on.
            if (password.length() < 6) {
                passwordInput.setError(getString(R.string.password_too_short));
                return;
            }
            // Disabling the button keeps a second press from sending another register request
            // while one is pending.
            registerButton.setEnabled(false);
            progress.setVisibility(View.VISIBLE);
            disposables.add(apiService.register(name, email, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(auth -> {
                        sessionStore.save(auth);
                        Intent intent = new Intent(this, BaseActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops this screen and everything under
                        // it, so pressing back on the main screen does not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }, error -> {
                        // Failure puts the form back as it was so the user can try again. Only a
                        // generic message is shown, not the error itself.
                        registerButton.setEnabled(true);
                        progress.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.register_failed, Toast.LENGTH_SHORT).show();
                    }));
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps an answer that arrives late from touching the views of a destroyed
        // activity.
        disposables.dispose();
        super.onDestroy();
    }
}
