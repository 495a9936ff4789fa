package account;

import androidx.lifecycle.Observer;

import app.model.SettingsResponse;

import com.jaltaria.ui.settings.SettingsActivity;

/**
 * Shows the server's settings on the settings screen (kind 0): the screen takes the app's name as
 * its title.
 */
public final class SettingsObserver implements Observer {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsObserver(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object settings) {
        if (settings instanceof SettingsResponse && ((SettingsResponse) settings).getAppName() != null) {
            activity.setTitle(((SettingsResponse) settings).getAppName());
        }
    }
}
