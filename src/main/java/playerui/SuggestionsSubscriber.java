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
import episodesplayer.PlayerEpisodeListAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Shows the suggested titles of a player panel in that panel's list; the three panel subscribers
 * differ only in the list they fill.
 */
abstract class SuggestionsSubscriber implements Observer<Object> {
    final EasyPlexMainPlayer player;

    SuggestionsSubscriber(EasyPlexMainPlayer player) {
        this.player = player;
    }

    abstract RecyclerView list();

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object value) {
        List<MediaItem2> items = titles(value);
        RecyclerView list = list();
        PlayerEpisodeListAdapter adapter = new PlayerEpisodeListAdapter(player, player.appConfig, player);
        adapter.items = items;
        list.setLayoutManager(new LinearLayoutManager(player));
        list.setAdapter(adapter);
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

    @SuppressWarnings("unchecked")
    static List<MediaItem2> titles(Object value) {
        if (value instanceof MediaResponse && ((MediaResponse) value).mediaItems() != null) {
            return ((MediaResponse) value).mediaItems();
        }
        if (value instanceof List) return (List<MediaItem2>) value;
        return new ArrayList<>();
    }
}
