package app.ui.listeners2;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaResponse;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import utils.ActivityNavigator;

/**
 * The comments of one episode in the comments dialog: the list, its count, the "no comments"
 * view, and the send button that posts a new comment and shows the list again.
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
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onSuccess(@NonNull MediaResponse response) {
        int count = response.getComments() == null ? 0 : response.getComments().size();
        SerieDetailsActivity activity = (SerieDetailsActivity) panel.context;
        panel.commentsAdapter.setComments(response.getComments(), activity, activity.screenState, activity.dataSource);
        list.setAdapter(panel.commentsAdapter);
        countView.setText(count + " " + panel.context.getString(R.string.comments_size));
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        sendButton.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            panel.episodeViewModel.apiService.addEpisodeComment(text, String.valueOf(episodeId))
                    .flatMap(sent -> panel.episodeViewModel.apiService.getEpisodeComments(episodeId, panel.settings.getSettings().apiKey))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
            input.setText("");
        });
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ActivityNavigator.showMessage(panel.context, panel.context.getString(R.string.error_message));
    }
}
