package mylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.model.MediaItem2;
import app.session.SessionStore;
import app.ui.callbacks2.ClickHandler;

import com.jaltaria.R;

import controllers.DownloadHandler;

import data.DataSource;

import entities.FavoriteItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import media.MediaTitleItem;

import model.WatchedMedia;

import search.MediaGridAdapter;

import timber.log.Timber;

/**
 * The rows of the user's list of one type: each title opens its details screen (ClickHandler kind 5, a live channel
 * the channel's screen); a live channel has a button that follows it online (ClickHandler kind 7), which shows
 * a channel the signed-in user follows on the server as followed.
 */
public final class ListAdapterHolder extends BaseAdapter {
    /** FavoriteItem, WatchedMedia or MediaTitleItem rows, as the type's store keeps them. */
    public List<?> items = new ArrayList<>();
    /** The ids of the channels followed from these rows. */
    public final Set<String> followed = new HashSet<>();
    /** The ids of the channels whose follow state the server was asked for. */
    private final Set<String> asked = new HashSet<>();
    public Context context;
    public final DataSource dataSource;
    public final SessionStore sessionStore;
    public final String type;

    public ListAdapterHolder(DataSource dataSource, SessionStore sessionStore, String type) {
        this.dataSource = dataSource;
        this.sessionStore = sessionStore;
        this.type = type;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_title, parent, false);
        Object row = items.get(position);
        Button follow = view.findViewById(R.id.list_follow);
        String id;
        if (row instanceof MediaTitleItem) {
            id = ((MediaTitleItem) row).getId();
            ((TextView) view.findViewById(R.id.list_title)).setText(((MediaTitleItem) row).getTitle());
            follow.setOnClickListener(new ClickHandler(7, new SubscriptionClickHandler(id), row));
            if (sessionStore.getAuth().getAccessToken() != null && asked.add(id)) {
                // A channel followed on an earlier visit shows followed, as the server holds it.
                dataSource.api.isStreamingFavorite(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(answer -> {
                            if ("1".equals(answer.getStatus()) && followed.add(id)) notifyDataSetChanged();
                        }, error -> Timber.w(error, "Follow state"));
            }
        } else if (row instanceof WatchedMedia) {
            id = ((WatchedMedia) row).getId();
            ((TextView) view.findViewById(R.id.list_title)).setText(((WatchedMedia) row).getTitle());
        } else {
            id = ((FavoriteItem) row).getId();
            ((TextView) view.findViewById(R.id.list_title)).setText(((FavoriteItem) row).getTitle());
        }
        follow.setText(followed.contains(id) ? R.string.following : R.string.follow);
        follow.setEnabled(!followed.contains(id));
        follow.setVisibility(row instanceof MediaTitleItem ? View.VISIBLE : View.GONE);
        MediaItem2 media = new MediaItem2(id, type);
        view.setOnClickListener("streaming".equals(type) ? v -> MediaGridAdapter.openDetails(context, media)
                : new ClickHandler(5, new DownloadHandler(context), media));
        return view;
    }

    /** The follow button of one row: the id of its channel. */
    public final class SubscriptionClickHandler {
        public final ListAdapterHolder outer = ListAdapterHolder.this;
        public final String id;

        public SubscriptionClickHandler(String id) {
            this.id = id;
        }
    }
}
