/*
 * Fills a player panel's RecyclerView with suggested titles as they arrive. onNext turns the value
 * into a title list, asks the subclass for the target list and its adapter, and shows the list;
 * errors are logged and toasted.
 */
package playerui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem2;
import app.model.MediaResponse;
import dd.AdLoader;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Shows the suggested titles of a player panel in that panel's list; the three panel subscribers
 * differ in the list they fill and, for animes, its adapter.
 */
abstract class SuggestionsSubscriber implements Observer<Object> {
    final EasyPlexMainPlayer player;

    SuggestionsSubscriber(EasyPlexMainPlayer player) {
        this.player = player;
    }

    /**
     * Each subclass names the panel list that onNext fills.
     */
    abstract RecyclerView list();

    /** The list's adapter: the suggested titles of an AdLoader. */
    RecyclerView.Adapter<?> adapter(List<MediaItem2> titles) {
        AdLoader adapter = new AdLoader(player);
        adapter.items = titles;
        return adapter;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object value) {
        RecyclerView list = list();
        // A new layout manager and adapter are set on each value, so a later emission replaces the
        // earlier titles rather than adding to them.
        list.setLayoutManager(new LinearLayoutManager(player));
        list.setAdapter(adapter(titles(value)));
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Throwable e) {
        Timber.e(e);
        Toast.makeText(player, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }

    /**
     * A MediaResponse with items yields those items, a List is cast unchecked, and anything else
     * becomes an empty list, so the panel shows empty instead of failing.
     */
    @SuppressWarnings("unchecked")
    static List<MediaItem2> titles(Object value) {
        if (value instanceof MediaResponse && ((MediaResponse) value).mediaItems() != null) {
            return ((MediaResponse) value).mediaItems();
        }
        if (value instanceof List) return (List<MediaItem2>) value;
        return new ArrayList<>();
    }
}
