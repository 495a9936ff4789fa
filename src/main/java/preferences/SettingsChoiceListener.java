/*
 * Stores the colour picked in a settings dialog under the subtitle background preference and
 * closes the dialog.
 */
package preferences;

import android.content.DialogInterface;

import androidx.preference.PreferenceManager;

import com.jaltaria.ui.settings.SettingsActivity;

import java.util.List;

/**
 * The settings screen's choice dialogs. Kind 0: the picked colour name becomes the subtitle
 * background (preference "subs_background").
 */
public final class SettingsChoiceListener implements DialogInterface.OnClickListener {
    public static final String SUBTITLE_BACKGROUND = "subs_background";

    public final SettingsActivity activity;
    public final List<?> choices;
    public final int kind;

    public SettingsChoiceListener(SettingsActivity activity, List<?> choices, int kind) {
        this.activity = activity;
        this.choices = choices;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so choices must list the colours in the dialog's order;
        // the stored text is the choice's string form, and apply writes it asynchronously.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(SUBTITLE_BACKGROUND, String.valueOf(choices.get(which))).apply();
        dialog.dismiss();
    }
}
