/*
 * Reads the typed email and password, rejects an empty field, and sends the pair to the server on
 * an IO thread. The answer is posted on the main thread to the loginResult LiveData, whose
 * observer is registered in onCreate. startLoading and openMain are public and are not called
 * within this class. Every subscription goes into one CompositeDisposable, which is disposed when
 * the activity is destroyed.
 */
package com.jaltaria.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.jaltaria.R;
import com.jaltaria.databinding.ActivityLoginBinding;
import com.jaltaria.ui.base.BaseActivity;

import javax.inject.Inject;

import app.listeners.ActivityClickListener;
import app.model.AuthResponse;
import app.network.ApiService;
import app.network.Resource;
import app.session.SessionStore;
import app.ui.callbacks2.ChangeHandler;
import app.ui.listeners.ClickHandler;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign-in with email and password against the content server. The answer goes to ChangeHandler
 * kind 3, which keeps the session in the SessionStore and opens the main screen, or shows the
 * login error.
 */
public class LoginActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    @Inject
    public ApiService apiService;
    @Inject
    public SessionStore sessionStore;

    public ActivityLoginBinding binding;

    private final MutableLiveData<Resource<AuthResponse>> loginResult = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so apiService and sessionStore are set before any
        // creation step can read them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The loading view stays hidden until login() starts a request.
        binding.loadingView.setVisibility(View.GONE);
        // The observer is bound to this activity's lifecycle, so a result that arrives while the
        // activity is stopped is delivered once it is started again.
        loginResult.observe(this, new ChangeHandler(this, 3));
        binding.loginButton.setOnClickListener(v -> login());
        binding.forgotPassword.setOnClickListener(new ActivityClickListener(this, 3));
        binding.registerButton.setOnClickListener(new ClickHandler(this, 2));
    }

    private void login() {
        String email = binding.emailInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString();
        // The email is trimmed but the password is taken exactly as typed, so a password of only
        // spaces passes this check. When both fields are empty, only the email field gets the
        // error.
        if (email.isEmpty() || password.isEmpty()) {
            (email.isEmpty() ? binding.emailInput : binding.passwordInput).setError(getString(R.string.login_fields_required));
            return;
        }
        // Any earlier error is hidden before the loading view appears for the new request.
        binding.errorView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        // An answer without an access token is posted as an error that still carries the response;
        // a network failure posts an error with null data. Both callbacks run on the main thread,
        // which setValue requires.
        disposables.add(apiService.login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(auth -> loginResult.setValue(auth.getAccessToken() == null ? Resource.error(auth) : Resource.success(auth)),
                        error -> loginResult.setValue(Resource.error(null))));
    }

    /**
     * Closes the keyboard while the answer is shown.
     */
    public final void startLoading() {
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for no special hiding behaviour, and the root view's window token names the
        // window whose keyboard is closed.
        keyboard.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    /**
     * Opens the main screen in a new task, so back does not return to the login form.
     */
    public final void openMain() {
        Intent intent = new Intent(this, BaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a login still in flight, so its callbacks no longer touch the views of
        // a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
