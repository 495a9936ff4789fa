/*
 * Handles cast popup-menu choices for an episode row, a movie row or the series details screen,
 * and forwards one listener event. For menus, kind picks how target is cast, payload is the
 * MediaInfo and extra is the RemoteMediaClient. All three branches build one autoplay queue item
 * and place it with the shared QueueState by the same rules. A detached queue is reloaded whole,
 * and an empty one is loaded with the new item alone. Otherwise the item plays now, goes after the
 * current item, or is appended.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.g_2;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.cast.util.QueueUtils;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;
import com.jaltaria.R;
import com.jaltaria.ui.player.cast.ExpandedControlsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.episodes.EpisodeAdapter;

import app.ui.listeners2.MoviePanel;

import queue.QueueState;

import utils.ActivityNavigator;

/**
 * Shared callback for the cast queue menus, selected by {@code kind}, acting on the captured objects {@code target}, {@code payload} and {@code extra}.
 */
public final class z_2 implements com.applovin.exoplayer2.l.p_2.a_2, PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;
    /**
     * In every menu branch this is the MediaInfo to queue.
     */
    public final Object payload;
    /**
     * Third captured value; the menu branches cast it to RemoteMediaClient.
     */
    public final Object extra;

    public z_2(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * This callback ignores kind.
     */
    @Override
    public final void invoke(Object listener) {
        a_2.F((b_2.a_2) this.target, (v_2) this.payload, (h_2) this.extra, (b_2) listener);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String message = null;
        boolean handled = false;
        // Kinds 1 and 2 differ from the default only in where the context comes from, and the
        // default shows its message through ActivityNavigator instead of a Toast; the queue rules
        // are the same.
        switch (kind) {
            case 1:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) target;
                MediaInfo mediaInfo = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) extra;
                EpisodeAdapter episodeAdapter = episodeViewHolder.adapter;
                QueueState queueState = QueueState.getInstance(episodeAdapter.context);
                // Autoplay starts the item without a tap, and the 2.0 second preload time lets the
                // receiver begin loading it before the previous item ends.
                MediaQueueItem build = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] mediaQueueItemArr = {build};
                boolean rebuild = queueState.detached;
                Context context = episodeAdapter.context;
                // For a detached, non-empty queue, only play now and add to queue are accepted.
                // The whole queue is reloaded with the item appended, starting at getCount() taken
                // before the append, so with 3 items playback starts at index 3, the new item.
                if (rebuild && queueState.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        // handled is still false here, so the menu receives false and nothing is
                        // queued.
                        return handled;
                    }
                    remoteMediaClient.queueLoad(QueueUtils.withAppendedItem(queueState.items, build), queueState.getCount(), 0, null);
                } else if (queueState.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    int currentId = queueState.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        // Inserts before the current item id and starts playing the new item.
                        remoteMediaClient.queueInsertAndPlayItem(build, currentId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int index = queueState.getPositionByItemId(currentId);
                        // When the current item is last there is nothing to insert before, so the
                        // item is appended, e.g. position 4 with 5 items.
                        if (index == queueState.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(build, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, g_2.b(index, 1, queueState), null);
                        }
                        message = context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            // Any other menu id returns false with no queue change.
                            return handled;
                        }
                        remoteMediaClient.queueAppendItem(build, null);
                        message = context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // Expanded controls open for play now in every queue state, including the detached
                // and empty paths.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                // message stays null for play now and for the detached and empty paths, so only
                // play next and add to queue show a toast.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            case 2:
                MoviePanel.MovieHolder movieHolder = (MoviePanel.MovieHolder) target;
                MediaInfo movieInfo = (MediaInfo) payload;
                RemoteMediaClient movieClient = (RemoteMediaClient) extra;
                MoviePanel moviePanel = movieHolder.panel;
                // Same rules as kind 1, with the context and queue state taken from the
                // MoviePanel.
                QueueState movieQueue = QueueState.getInstance(moviePanel.context);
                MediaQueueItem movieItem = new MediaQueueItem.Builder(movieInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] movieItems = {movieItem};
                boolean movieRebuild = movieQueue.detached;
                Context movieContext = moviePanel.context;
                if (movieRebuild && movieQueue.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return handled;
                    }
                    movieClient.queueLoad(QueueUtils.withAppendedItem(movieQueue.items, movieItem), movieQueue.getCount(), 0, null);
                } else if (movieQueue.getCount() == 0) {
                    movieClient.queueLoad(movieItems, 0, 0, null);
                } else {
                    int movieCurrentId = movieQueue.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        movieClient.queueInsertAndPlayItem(movieItem, movieCurrentId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int movieIndex = movieQueue.getPositionByItemId(movieCurrentId);
                        if (movieIndex == movieQueue.getCount() - 1) {
                            movieClient.queueAppendItem(movieItem, null);
                        } else {
                            movieClient.queueInsertItems(movieItems, g_2.b(movieIndex, 1, movieQueue), null);
                        }
                        message = movieContext.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return handled;
                        }
                        movieClient.queueAppendItem(movieItem, null);
                        message = movieContext.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    movieContext.startActivity(new Intent(movieContext, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(movieContext, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                // Every kind except 1 and 2 ends here; target must be a CastMenuHandler, whose
                // context supplies the queue state.
                SerieDetailsActivity.CastMenuHandler castMenuHandler = (SerieDetailsActivity.CastMenuHandler) target;
                MediaInfo serieInfo = (MediaInfo) payload;
                RemoteMediaClient serieClient = (RemoteMediaClient) extra;
                Context serieContext = castMenuHandler.context;
                QueueState serieQueue = QueueState.getInstance(serieContext);
                MediaQueueItem serieItem = new MediaQueueItem.Builder(serieInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] serieItems = {serieItem};
                if (serieQueue.detached && serieQueue.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        // Detached queue with a menu item other than play now or add to queue:
                        // false, and nothing is queued.
                        return handled;
                    }
                    serieClient.queueLoad(QueueUtils.withAppendedItem(serieQueue.items, serieItem), serieQueue.getCount(), 0, null);
                } else if (serieQueue.getCount() == 0) {
                    serieClient.queueLoad(serieItems, 0, 0, null);
                } else {
                    int serieCurrentId = serieQueue.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        serieClient.queueInsertAndPlayItem(serieItem, serieCurrentId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int serieIndex = serieQueue.getPositionByItemId(serieCurrentId);
                        if (serieIndex == serieQueue.getCount() - 1) {
                            serieClient.queueAppendItem(serieItem, null);
                        } else {
                            serieClient.queueInsertItems(serieItems, g_2.b(serieIndex, 1, serieQueue), null);
                        }
                        message = serieContext.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return handled;
                        }
                        serieClient.queueAppendItem(serieItem, null);
                        message = serieContext.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    serieContext.startActivity(new Intent(serieContext, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message)) {
                    // The message goes to ActivityNavigator.showMessage with the application
                    // context instead of a Toast.
                    ActivityNavigator.showMessage(serieContext.getApplicationContext(), message);
                }
                return true;
        }
    }
}
