/*
 * Season spinner listener: a selection stores the position on the player, reads the chosen season
 * group, shows its name and rebuilds the horizontal episode list with a new EpisodesAdapter for
 * that season. The adapter receives the media item's id, the season's number, id and name, plus
 * the player's session, config, repository and data source. It is stored on the player before
 * being attached.
 */
package app.player.listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.EpisodesAdapter;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import groups.MediaGroup;
import app.model.MediaItem2;
import utils.ActivityNavigator;
import helpers.SpacingItemDecoration;

public final class SpinnerItemSelectedListener
    implements AdapterView.OnItemSelectedListener {
  public final PlayerSubscriber parentHolder;
  public final MediaItem2 item;

  public SpinnerItemSelectedListener(PlayerSubscriber parentHolder, MediaItem2 item) {
    this.parentHolder = parentHolder;
    this.item = item;
  }

  @Override
  public void onItemSelected(
      final AdapterView<?> parent, final View view, final int position, final long id) {
    final PlayerSubscriber holder = this.parentHolder;
    EasyPlexMainPlayer activity = holder.player;
    // The player keeps the picked index; the subscriber's initial setSelection(0) gives position 0
    // here.
    activity.seasonPosition = position;
    ActivityNavigator.updateSystemUi(activity, true, 5000);
    final MediaGroup season = (MediaGroup) parent.getItemAtPosition(position);
    final String newSeasonFileId = String.valueOf(season.getId());
    final String newSeasonName = season.getName();
    MediaItem2 item = this.item;
    final String animeId = String.valueOf(item.getId());
    // getSeasonNumber of the picked group is passed as the adapter's old season name.
    final String oldSeasonName = season.getSeasonNumber();
    final EasyPlexMainPlayer host = holder.player;
    host.binding.seasonNameText.setText(season.getName());
    host.binding.episodesRecycler.setHasFixedSize(true);
    host.binding.episodesRecycler.setNestedScrollingEnabled(false);
    final Context hostContext = host;
    host.binding.episodesRecycler.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
    // Three and 0 are passed to SpacingItemDecoration, the 0 going through
    // ActivityNavigator.spacing first.
    final int spanCount = 3;
    final int spacingDp = 0;
    // The decoration is added once; later selections keep it.
    if (host.binding.episodesRecycler.getItemDecorationCount() == 0) host.binding.episodesRecycler.addItemDecoration(
        new SpacingItemDecoration(spanCount, ActivityNavigator.spacing(hostContext, spacingDp)));
    // Keeps up to 8 off-screen episode views before they go back to the shared pool.
    host.binding.episodesRecycler.setItemViewCacheSize(8);
    // A new adapter replaces the player's previous one on every selection.
    host.episodesAdapter =
        new EpisodesAdapter(
            animeId,
            oldSeasonName,
            newSeasonFileId,
            newSeasonName,
            host.playerInstance,
            host.sessionManager,
            host.appConfig,
            host.repository,
            host.dataSource,
            host);
    // Episodes are assigned only when the item has at least one season; otherwise the new adapter
    // is attached without them being set here.
    if (item.getSeasons() != null && !item.getSeasons().isEmpty()) {
      EpisodesAdapter adapter = host.episodesAdapter;
      adapter.episodes = season.getItems();
      adapter.notifyDataSetChanged();
    }
    RecyclerView recyclerView = host.binding.episodesRecycler;
    EpisodesAdapter adapter = host.episodesAdapter;
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
