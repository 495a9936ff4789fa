/*
 * Checks that the trimmed email is not empty, then sends the reset request with Retrofit's
 * asynchronous enqueue. The outcome is reported only as a short toast, and the screen stays open
 * afterwards.
 */
package com.jaltaria.ui.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jaltaria.R;

import javax.inject.Inject;

import app.listeners.ActivityClickListener;
import app.model.AuthResponse;
import app.network.ApiService;
import dagger.android.AndroidInjection;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the content server to mail a password reset link to the address typed in.
 */
public class PasswordForget extends AppCompatActivity {

    @Inject
    public ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that apiService is set before the click handler
        // can use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);
        EditText emailInput = findViewById(R.id.email_input);
        findViewById(R.id.back_to_login).setOnClickListener(new ActivityClickListener(this, 4));
        // Each tap sends its own request; a request already in flight is neither awaited nor
        // cancelled.
        findViewById(R.id.send_button).setOnClickListener(v -> {
            String email = emailInput.getText().toString().trim();
            if (email.isEmpty()) {
                emailInput.setError(getString(R.string.login_fields_required));
                return;
            }
            // Any HTTP answer reaches onResponse, where a 4xx or 5xx status makes isSuccessful
            // false and picks the failure text. onFailure runs only when no usable answer arrived
            // at all.
            apiService.requestPasswordReset(email).enqueue(new Callback<AuthResponse>() {
                @Override
                public void onResponse(@NonNull Call<AuthResponse> call, @NonNull Response<AuthResponse> response) {
                    Toast.makeText(PasswordForget.this, response.isSuccessful()
                            ? R.string.password_reset_sent : R.string.password_reset_failed, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(@NonNull Call<AuthResponse> call, @NonNull Throwable error) {
                    Toast.makeText(PasswordForget.this, R.string.connexion_error, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
