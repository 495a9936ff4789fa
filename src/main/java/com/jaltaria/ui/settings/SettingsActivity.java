/*
 * Wires the settings rows to their actions, shows the account buttons according to whether the
 * session holds an access token, and stores the Wi-Fi-only switch in shared preferences under
 * "wifi_check". For a signed-in user for whom f0_2.c(authManager) returns 1, it loads the account,
 * billing and expiry state and attaches their observers. MyList empties three local favourite
 * tables and then tells Room, so that observers reload.
 */
package com.jaltaria.ui.settings;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.f0_2;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.jaltaria.R;
import com.jaltaria.data.local.EasyPlexDatabase;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.profile.EditProfileActivity;
import com.jaltaria.ui.users.UserProfiles;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.jaltaria.ui.viewmodels.SettingsViewModel;

import javax.inject.Inject;

import account.CodeDialogController;
import account.SettingsObserver;
import app.listeners.ActivityClickListener;
import app.session.SessionStore;
import app.ui.callbacks2.ChangeHandler;
import app.ui.callbacks2.ClickHandler;
import app.ui.callbacks2.ResultObserver;
import app.ui.listeners.ObserverHandler;
import dagger.android.AndroidInjection;
import data.EpisodeRepository;
import managers.AccountProvider;

/**
 * The settings screen: the account (sign in, profile, profiles), playback preferences and My List.
 * A subscriber may cancel the subscription (callbacks2.ClickHandler kind 11); the screen asks the
 * server whether it still runs, and an ended one is cancelled and the app starts over (ChangeHandler
 * kind 6, ObserverHandler kind 6).
 */
public class SettingsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SessionStore sessionStore;
    @Inject
    public AccountProvider authManager;
    @Inject
    public EpisodeRepository episodeRepository;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public EasyPlexDatabase database;

    public LoginViewModel authViewModel;
    public CodeDialogController codeController;
    public final MyList myList = new MyList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that the factory, the session and the database
        // are set before any line below reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        codeController = new CodeDialogController(this, episodeRepository);
        authViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        SettingsViewModel settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        settingsViewModel.settings.observe(this, new SettingsObserver(this, 0));
        settingsViewModel.loadSettings();

        // Signed in means only that the access token is not null, so even an empty token counts;
        // getAuth must not return null.
        boolean signedIn = sessionStore.getAuth().getAccessToken() != null;
        TextView account = findViewById(R.id.account_text);
        account.setText(signedIn ? R.string.signed_in : R.string.signed_out);
        // The login button and the account buttons never show together: signed out shows only
        // login, signed in shows profile and profiles.
        findViewById(R.id.login_button).setVisibility(signedIn ? View.GONE : View.VISIBLE);
        findViewById(R.id.login_button).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        findViewById(R.id.edit_profile_button).setVisibility(signedIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.edit_profile_button).setOnClickListener(v -> startActivity(new Intent(this, EditProfileActivity.class)));
        findViewById(R.id.profiles_button).setVisibility(signedIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.profiles_button).setOnClickListener(v -> startActivity(new Intent(this, UserProfiles.class)));
        findViewById(R.id.subtitle_color_button).setOnClickListener(new ActivityClickListener(this, 8));
        SwitchCompat wifiOnly = findViewById(R.id.wifi_switch);
        // The switch reads false when the key was never written, and each toggle writes the new
        // value with apply, in the background.
        wifiOnly.setChecked(preferences.getBoolean("wifi_check", false));
        wifiOnly.setOnCheckedChangeListener((button, checked) -> preferences.edit().putBoolean("wifi_check", checked).apply());
        findViewById(R.id.clear_list_button).setOnClickListener(v -> confirmClearList());

        // Both conditions must hold; otherwise the cancel button stays hidden and none of the
        // account, billing or expiry loads start.
        if (signedIn && f0_2.c(authManager) == 1) {
            View cancelSubscription = findViewById(R.id.cancel_subscription_button);
            // The cancel button stays hidden until an account arrives, and each new account value
            // rebinds the click handler with that user.
            authViewModel.accountState.observe(this, user -> {
                cancelSubscription.setVisibility(View.VISIBLE);
                cancelSubscription.setOnClickListener(new ClickHandler(11, codeController, user));
            });
            authViewModel.loadAccount();
            codeController.result.observe(this, new ResultObserver(this, 6));
            authViewModel.authStatus.observe(this, new ChangeHandler(this, 6));
            authViewModel.loadBilling();
            authViewModel.expiryState.observe(this, new ObserverHandler(this, 6));
            authViewModel.checkExpired();
        }
    }

    private void confirmClearList() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_clear_list);
        // Confirming passes the dialog to ClickHandler kind 10, while cancel only dismisses it and
        // leaves the list untouched.
        dialog.findViewById(R.id.confirm_button).setOnClickListener(new ClickHandler(10, this, dialog));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The local favourites: movies and animes, series, and the live channels' watchlist.
     */
    public final class MyList {
        public void clear() {
            // Each statement empties one table on its own, with no surrounding transaction, so a
            // failure part way through leaves the earlier tables already empty.
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM favorites");
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM serie_favorites");
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM streaming_watchlist");
            // My List's tabs follow Room's tracker, which these plain statements do not tell.
            database.getInvalidationTracker().refreshVersionsAsync();
        }
    }
}
