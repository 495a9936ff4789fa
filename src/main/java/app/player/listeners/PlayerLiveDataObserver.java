/*
 * LiveData observer that fills one part of the player screen, chosen by the type given at
 * construction. Type 0 puts a category list into the category spinner, 1 puts an AdCreative's
 * comments into the comments list, and any other value puts episode items into the episode items
 * list. The two list branches build a fresh adapter on each change, store it on the player, and
 * then attach that stored adapter.
 */
package app.player.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import comments.CommentsAdapter;
import adapters.EpisodeItemsAdapter;
import app.model.Category;
import app.model.CategoryList;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import comments.Comment;
import config.AppConfig;
import app.model.AdCreative;
import app.model.EpisodeItem;

import java.util.List;

public final class PlayerLiveDataObserver
    implements Observer {
  public final int type;
  public final EasyPlexMainPlayer player;

  public PlayerLiveDataObserver(EasyPlexMainPlayer player, int type) {
    this.type = type;
    this.player = player;
  }

  @Override
  public final void onChanged(Object value) {
    switch (type) {
      case 0:
        final CategoryList categoryList = (CategoryList) value;
        final List<Category> categories = categoryList.getGenres();
        // An empty genre list leaves the spinner, its selection and its listener as they were.
        if (!categories.isEmpty()) {
          player.binding.categorySpinner.setItem(categories);
          player.binding.categorySpinner.setSelection(0);
          player.binding.categorySpinner.setOnItemSelectedListener(
              new com.jaltaria.ui.player.activities.CategoryItemSelectedListener(player));
        }
        break;
      case 1:
        final AdCreative video = (AdCreative) value;
        final List<Comment> commentList = video.getComments();
        player.binding.commentsRecycler.setLayoutManager(new LinearLayoutManager(player));
        player.binding.commentsRecycler.setHasFixedSize(true);
        final CommentsAdapter adapter = new CommentsAdapter();
        // The adapter is stored on the player first because setAdapter below reads it back from
        // that field.
        player.commentsAdapter = adapter;
        EasyPlexMainPlayer commentsContext = player.playerInstance;
        adapter.comments = commentList;
        // notifyDataSetChanged runs before the adapter is attached, so the list first draws its
        // rows when setAdapter is called.
        adapter.notifyDataSetChanged();
        adapter.context = commentsContext;
        adapter.player = player;
        player.binding.commentsRecycler.setAdapter(player.commentsAdapter);
        break;
      default:
        final EpisodeItem episodes = (EpisodeItem) value;
        final List<EpisodeItem> episodesList = episodes.getItems();
        player.binding.episodeItemsRecycler.setLayoutManager(new LinearLayoutManager(player));
        player.binding.episodeItemsRecycler.setHasFixedSize(true);
        final EpisodeItemsAdapter itemsAdapter = new EpisodeItemsAdapter();
        EasyPlexMainPlayer itemsContext = player.playerInstance;
        itemsAdapter.items = episodesList;
        itemsAdapter.player = player;
        final AppConfig appConfig = player.appConfig;
        itemsAdapter.appConfig = appConfig;
        itemsAdapter.notifyDataSetChanged();
        itemsAdapter.context = itemsContext;
        // As in the comments branch, the player field is set before setAdapter reads it.
        player.episodeItemsAdapter = itemsAdapter;
        player.binding.episodeItemsRecycler.setAdapter(player.episodeItemsAdapter);
        break;
    }
  }
}
