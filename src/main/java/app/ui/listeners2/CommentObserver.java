/*
 * Handles the server's answer to posting an episode comment. On success it clears the input, shows
 * a confirmation toast and asks the server again for that episode's comments, handing the result
 * to the EpisodeCommentsCallback held by the binder. On failure it only shows the error toast.
 */
package app.ui.listeners2;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;

import app.model.CommentResponse;
import app.util.AppUtils;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A comment posted on an episode of a series' season panel: the form is cleared and the episode's
 * comments are fetched again into the form (EpisodeCommentsCallback).
 */
public final class CommentObserver implements SingleObserver<CommentResponse> {
    public final CommentBinder binder;
    public final EditText input;
    public final Integer episodeId;
    public final RecyclerView list;

    public CommentObserver(CommentBinder binder, EditText input, Integer episodeId, RecyclerView list) {
        this.binder = binder;
        this.input = input;
        this.episodeId = episodeId;
        this.list = list;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(CommentResponse response) {
        MoviePanel panel = binder.panel;
        // The input is cleared only on success; after an error the typed text stays, so the user
        // can send it again.
        input.setText("");
        AppUtils.showToast(panel.context, panel.context.getString(R.string.comment_added));
        // The comments are fetched again for the same episodeId, with the API key read from the
        // settings at this moment. The request runs on the io scheduler and the answer comes back
        // on the main thread, because EpisodeCommentsCallback updates views.
        panel.episodeViewModel.apiService.getEpisodeComments(episodeId, panel.settings.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(binder.comments);
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.showToast(binder.panel.context, binder.panel.context.getString(R.string.error_message));
    }
}
