/*
 * Lists watched titles as poster cards and deletes a title's stored history row through the
 * repository's history DAO. removeFromHistory wraps that delete in a Single so it runs when
 * subscribed, on the subscriber's thread, and remove then drops the title from the shown list.
 * Deleting and removing from the list are separate steps that the caller orders.
 */
package watchlists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;

import java.util.ArrayList;
import java.util.List;

import app.models.HistoryItem;
import app.model.MediaItem2;
import config.AppConfig;
import data.DataSource;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import managers.AccountProvider;
import utils.ActivityNavigator;

/**
 * The titles the user watched (ClickHandler kind 5 removes one). The app's server keeps no watch
 * history, so removing a title always removes the copy kept on this device.
 */
public final class HistoryMediaAdapter extends RecyclerView.Adapter<HistoryMediaAdapter.HistoryViewHolder> {
    public final Context context;
    public final AppConfig settingsManager;
    public final AccountProvider authManager;
    public final DataSource repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final List<MediaItem2> items = new ArrayList<>();

    public HistoryMediaAdapter(Context context, AppConfig settingsManager, AccountProvider authManager, DataSource repository) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
        this.repository = repository;
    }

    /** Deletes the title's history row; call it off the main thread. */
    public void deleteLocal(MediaItem2 media) {
        // The row is built from the title's id, which fills both id fields, together with its
        // title and its poster path.
        repository.historyDao.delete(new HistoryItem(media.getId(), media.getId(), media.getTitle(), media.getPosterPath()));
    }

    /** The removal of a synced title, answering the removed title. */
    public Single<MediaItem2> removeFromHistory(MediaItem2 media) {
        // fromCallable defers the delete until subscription, so nothing is deleted if the Single
        // is never subscribed; the scheduler given to subscribeOn decides the thread.
        return Single.fromCallable(() -> {
            deleteLocal(media);
            return media;
        });
    }

    /** Drops a removed title from the list. */
    public void remove(MediaItem2 media) {
        // indexOf compares by equals; a title that is absent leaves the list and the rows
        // untouched, and only the first equal entry is removed.
        int position = items.indexOf(media);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        MediaItem2 media = items.get(position);
        // A missing title falls back to the name; the poster loads center-cropped over the overlay
        // colour placeholder.
        holder.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        ActivityNavigator.loadImage(context, holder.poster, media.getPosterPath());
    }

    /**
     * One watched title.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only this card reach the adapter it belongs to.
         */
        public final HistoryMediaAdapter outer = HistoryMediaAdapter.this;
        final ImageView poster;
        final TextView title;

        HistoryViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.media_poster);
            title = view.findViewById(R.id.media_title);
        }
    }
}
