/*
 * Builds a new report dialog on every tap. The dialog shows the title and poster and wires the
 * close and send buttons. On send, it trims the user's text and refuses an empty message with an
 * inline error; otherwise it posts the title and text through the activity's API, with the API key
 * from the stored settings. The request runs on the io scheduler, and its outcome is handled on
 * the main thread.
 */
package actions;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.MediaItem2;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import utils.ActivityNavigator;

/**
 * The report button of the series screen (kind 12): a dialog where the user describes the
 * problem; sending posts it to the server with the series' title.
 */
public final class MediaActionListener implements View.OnClickListener {
    public final int kind;
    public final SerieDetailsActivity activity;
    public final MediaItem2 media;

    public MediaActionListener(int kind, SerieDetailsActivity activity, MediaItem2 media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        // The send lambda captures this field, so the text is read when send is pressed, not when
        // the dialog is built.
        EditText message = dialog.findViewById(R.id.et_post);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getTitle());
        ActivityNavigator.loadImage(activity, (ImageView) dialog.findViewById(R.id.image_movie_poster), media.getPosterPath());
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.view_report).setOnClickListener(v -> {
            String text = message.getText().toString().trim();
            // Trimming first makes text of only spaces count as empty. For example, "   " becomes
            // "", and the hint is shown as an error on the field instead of sending.
            if (TextUtils.isEmpty(text)) {
                message.setError(activity.getString(R.string.report_hint));
                return;
            }
            activity.dataSource.api.reportMedia(activity.sessionStore.getSettings().apiKey, media.getTitle(), text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The dialog closes only on success. On failure it stays open with the
                        // text kept, so the user can send again.
                        dialog.dismiss();
                        ActivityNavigator.showMessage(activity, activity.getString(R.string.report_sent));
                    }, error -> ActivityNavigator.showMessage(activity, activity.getString(R.string.error_message)));
        });
        dialog.show();
    }
}
