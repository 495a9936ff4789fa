/*
 * Posts a comment for an anime and then reloads that anime's comments in one RxJava chain, running
 * on the io scheduler with results on the main thread. Clearing the form, the toast, the LiveData
 * update and the scroll happen only when both calls succeed. A failure in either call shows the
 * generic error toast and leaves the typed text in the field.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;

import app.network.ApiService;
import app.util.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The send button of an anime's comment form (kind 0): posts the typed comment, clears the form
 * and hands the anime's comments to the screen's comments observer (list and count), scrolled to
 * the newest. An empty form only asks for text.
 */
public final class CommentSubmitListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final EditText input;
    public final String animeId;
    public final RecyclerView list;
    public final int kind;

    public CommentSubmitListener(AnimeDetailsActivity activity, EditText input, String animeId, RecyclerView list, int kind) {
        this.activity = activity;
        this.input = input;
        this.animeId = animeId;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes whitespace-only input count as empty, so "   " becomes "" and only the
        // toast appears, with no request sent.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            AppUtils.showToast(activity, activity.getString(R.string.type_to_comment));
            return;
        }
        ApiService api = activity.mediaRepository.apiService;
        String code = activity.settingsManager.getSettings().apiKey;
        // flatMap drops the post's result and starts the reload only after the post succeeds; if
        // Integer.parseInt throws on a non-numeric id inside that mapper, RxJava routes it to the
        // error toast.
        api.addAnimeComment(text, animeId)
                .flatMap(sent -> api.getAnimeDetailComments(Integer.parseInt(animeId), code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    input.setText("");
                    AppUtils.showToast(activity, activity.getString(R.string.comment_added));
                    activity.animeViewModel.comments.setValue(response);
                    // Math.max keeps the target at 0 when the adapter is empty, so a count of 0
                    // scrolls to 0 instead of -1.
                    list.scrollToPosition(Math.max(0, activity.commentAdapter.getItemCount() - 1));
                }, error -> AppUtils.showToast(activity, activity.getString(R.string.error_message)));
    }
}
