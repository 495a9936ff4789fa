package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import app.ui.callbacks2.ClickHandler;

import com.jaltaria.R;

/**
 * The "open settings" prompt: its button (ClickHandler kind 8) opens the settings screen and
 * closes the prompt.
 */
public final class OpenSettingsDialog {
    public final Activity activity;

    public OpenSettingsDialog(Activity activity) {
        this.activity = activity;
    }

    public final Dialog show() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_open_settings);
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ClickHandler(8, new SettingsButton(), dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * The prompt's settings button, as ClickHandler kind 8 receives it.
     */
    public final class SettingsButton {
        public final OpenSettingsDialog outer = OpenSettingsDialog.this;
    }
}
