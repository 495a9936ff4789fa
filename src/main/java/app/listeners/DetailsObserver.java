package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.model.MediaResponse;

/**
 * The channel's related channels arrived (kind 8): they are listed, and the loading bar gives way
 * to the channel's content, which ObserverHandler kind 7 has bound.
 */
public final class DetailsObserver implements Observer<MediaResponse> {
    public final StreamingetailsActivity activity;
    public final int kind;

    public DetailsObserver(StreamingetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(MediaResponse response) {
        activity.relatedAdapter.items = response.mediaItems();
        activity.relatedAdapter.notifyDataSetChanged();
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
    }
}
