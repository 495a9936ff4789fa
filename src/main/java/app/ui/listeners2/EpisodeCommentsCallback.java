/*
 * Takes one episode's comments from the server and shows them. It fills the panel's shared
 * commentsAdapter, attaches it to the list, sets the count label and the empty view, and gives the
 * send button a listener that carries a CommentBinder pointing back to this callback. After a
 * post, CommentObserver passes the new comments back to this same callback, so the same steps run
 * again.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AdDialogClickListener;
import app.model.MediaResponse;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import utils.ActivityNavigator;

/**
 * The comments of one episode in the comments dialog: the list, its count, the "no comments"
 * view, and the send button that posts a new comment (AdDialogClickListener kind 6) and shows the
 * list again. The count and the "no comments" view follow the list, also when a comment is deleted.
 */
public final class EpisodeCommentsCallback implements SingleObserver<MediaResponse> {
    public final MoviePanel panel;
    public final RecyclerView list;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton sendButton;
    public final EditText input;
    public final Integer episodeId;

    public EpisodeCommentsCallback(MoviePanel panel, RecyclerView list, LinearLayout emptyView, TextView countView,
                                   FloatingActionButton sendButton, EditText input, Integer episodeId) {
        this.panel = panel;
        this.list = list;
        this.emptyView = emptyView;
        this.countView = countView;
        this.sendButton = sendButton;
        this.input = input;
        this.episodeId = episodeId;
        // Each new callback adds one more observer to the panel's shared adapter. It updates the
        // count and the empty view only through onChanged, which RecyclerView calls on a full
        // data-set change and not on item-range notifications.
        panel.commentsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                int count = panel.commentsAdapter.getItemCount();
                // With 3 comments, for example, the label reads "3 " followed by the comments_size
                // string.
                countView.setText(count + " " + panel.context.getString(R.string.comments_size));
                emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onSuccess(@NonNull MediaResponse response) {
        // A null comment list counts as 0, so the empty view is shown. The null itself is still
        // passed on to setComments.
        int count = response.getComments() == null ? 0 : response.getComments().size();
        // The cast needs the panel's context to be a SerieDetailsActivity. Its screenState and
        // dataSource are handed to the adapter.
        SerieDetailsActivity activity = (SerieDetailsActivity) panel.context;
        panel.commentsAdapter.setComments(response.getComments(), activity, activity.screenState, activity.dataSource);
        list.setAdapter(panel.commentsAdapter);
        countView.setText(count + " " + panel.context.getString(R.string.comments_size));
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        // Each successful load puts a new listener on the button. A later post therefore always
        // goes to this episodeId and reports back to this callback through the CommentBinder.
        sendButton.setOnClickListener(new AdDialogClickListener(new CommentBinder(panel, this), input, episodeId, list, 6));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // On error the list, the count and the button keep their previous state; only a message
        // appears.
        ActivityNavigator.showMessage(panel.context, panel.context.getString(R.string.error_message));
    }
}
