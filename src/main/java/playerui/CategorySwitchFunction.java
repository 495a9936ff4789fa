/*
 * Turns a category pick into a LiveData of paged titles drawn from the player's
 * categoryPagesFactory, using fixed page settings. Each call to apply builds a new LiveData.
 */
package playerui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.model.MediaItem2;

/**
 * Kind 0: a picked category id becomes the paged list of that category's titles.
 */
public final class CategorySwitchFunction implements Function<String, LiveData<PagedList<MediaItem2>>> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public CategorySwitchFunction(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final LiveData<PagedList<MediaItem2>> apply(String categoryId) {
        // Pages hold 12 titles with no placeholders. The next page is requested once the list
        // comes within 12 items of its loaded end, and the first load asks for 12 rather than the
        // default of three pages.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(12)
                .setPrefetchDistance(12)
                .setInitialLoadSizeHint(12)
                .build();
        return new LivePagedListBuilder<>(player.categoryPagesFactory, config).build();
    }
}
