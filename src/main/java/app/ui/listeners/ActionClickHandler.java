package app.ui.listeners;

import android.view.View;

import com.jaltaria.ui.streaming.StreamingetailsActivity;

/**
 * The back button of the live channel screen (kind 6): leaves the screen as the system back does.
 */
public final class ActionClickHandler implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final int kind;

    public ActionClickHandler(StreamingetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
