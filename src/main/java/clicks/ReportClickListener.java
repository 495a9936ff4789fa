/*
 * Sends an episode problem report from a dialog. The typed text is checked and then posted to the
 * server with the episode title and the panel's API key. The panel supplies both the request
 * service and the context for the messages shown afterwards.
 */
package clicks;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.ui.listeners2.MoviePanel;

import com.jaltaria.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import utils.ActivityNavigator;

/**
 * The send button of an episode's report dialog (kind 4): posts the typed problem with the
 * episode's title, then closes the dialog.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final MoviePanel.MovieHolder holder;
    public final EditText input;
    public final String title;
    public final Dialog dialog;
    public final int kind;

    /**
     * The holder and dialog arrive as general types and are cast here, so passing any other kind
     * of object fails at construction with a ClassCastException, not on the click.
     */
    public ReportClickListener(Object holder, EditText input, String title, KeyEvent.Callback dialog, int kind) {
        this.holder = (MoviePanel.MovieHolder) holder;
        this.input = input;
        this.title = title;
        this.dialog = (Dialog) dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Trimming makes whitespace-only input count as empty: "   " becomes "", so the field
        // shows the hint error and nothing is sent.
        String message = input.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            input.setError(view.getContext().getString(R.string.report_hint));
            return;
        }
        MoviePanel panel = holder.panel;
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // dismissing the dialog and showing a message happen on the UI thread.
        panel.episodeViewModel.apiService.reportMedia(panel.settings.getSettings().apiKey, title, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The dialog closes only on success; after a failure it stays open with the
                    // typed text for another try.
                    dialog.dismiss();
                    ActivityNavigator.showMessage(panel.context, panel.context.getString(R.string.report_sent));
                }, error -> ActivityNavigator.showMessage(panel.context, panel.context.getString(R.string.error_message)));
    }
}
