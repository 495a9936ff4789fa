/*
 * Sends the text typed in input for mediaId through the activity's API on an IO thread and handles
 * the answer on the main thread. Text that is blank after trimming is refused with a prompt, and
 * nothing is sent. On success the input is cleared and the view model reloads reviews for the same
 * id. A failure shows the generic error message.
 */
package clicks;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import utils.ActivityNavigator;

/**
 * The send button of the series comments (kind 7): posts the typed comment, then loads the
 * comments again so it shows in the list.
 */
public final class AddCommentClickListener implements View.OnClickListener {
    public final SerieDetailsActivity activity;
    public final EditText input;
    public final String mediaId;
    public final RecyclerView list;
    public final int kind;

    public AddCommentClickListener(SerieDetailsActivity activity, EditText input, String mediaId, RecyclerView list, int kind) {
        this.activity = activity;
        this.input = input;
        this.mediaId = mediaId;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Trimming first makes input of only spaces count as empty. For example, "   " becomes ""
        // and is refused.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ActivityNavigator.showMessage(activity, activity.getString(R.string.type_to_comment));
            return;
        }
        activity.dataSource.api.addSeriesComment(text, mediaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    // This runs on the main thread because of observeOn, which is needed because
                    // it touches views.
                    input.setText("");
                    ActivityNavigator.showMessage(activity, activity.getString(R.string.comment_added));
                    activity.viewModel.reloadReviews(mediaId);
                }, error -> ActivityNavigator.showMessage(activity, activity.getString(R.string.error_message)));
    }
}
