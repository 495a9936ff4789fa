package app.ui.callbacks2;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.jaltaria.R;
import com.jaltaria.ui.settings.SettingsActivity;
import com.jaltaria.ui.splash.SplashActivity;

/**
 * Observes the answer to cancelling a subscription from the settings screen (kind 6): the user is
 * told and the app starts over at the splash screen, once, however many observe it.
 */
public final class ResultObserver implements Observer {
    public final SettingsActivity activity;
    public final int kind;

    public ResultObserver(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object response) {
        if (response == null || activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, R.string.subscription_ended, Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
