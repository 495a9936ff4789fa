/*
 * Bundles up to three objects and an int kind so one instance can serve as a listener event, a
 * session callback, a popup menu handler or a reward handler. invoke and onUserEarnedReward pass
 * the stored objects straight on. a() reads a captured event to work out a crash state, an error
 * flag and a user agent before updating a session. onMenuItemClick turns a chosen menu entry into
 * a Cast queue change on a RemoteMediaClient, using the shared QueueState to choose between
 * loading, inserting and appending. The fields are final and set once in the constructor, so the
 * objects an instance carries never change afterwards.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import queue.QueueState;

import app.cast.util.QueueUtils;

import com.applovin.exoplayer2.h.j_2;
import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.player.cast.ExpandedControlsActivity;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import episodes.SettingsDialogController;

import io.sentry.g_2;
import io.sentry.j2_2;
import io.sentry.n2_2;
import io.sentry.protocol.h_2;
import io.sentry.protocol.o_2;
import io.sentry.t2_2;
import io.sentry.u2_2;
import io.sentry.util.c_2;
import io.sentry.v1_2;

import java.util.Iterator;
import java.util.Map;

/**
 * The kind field picks the branch in onMenuItemClick. The other entry points cast target, payload and extra
 * straight to fixed types. Each instance must therefore be built with objects that match the
 * callback it will serve.
 */
public final class h0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnUserEarnedRewardListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Only onMenuItemClick reads this; invoke, a and onUserEarnedReward ignore it.
     */
    public final int kind;
    /**
     * Each entry point casts this to a different type: the activity, context or click handler in
     * onMenuItemClick, the callback in a(), and the AnimeDetailsActivity in onUserEarnedReward.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    public h0_2(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object listener) {
        // The fields are cast in the order target, payload, extra. An instance built with other types throws
        // ClassCastException here.
        a_2.J((b_2.a_2) this.target, (j_2) this.payload, (com.applovin.exoplayer2.h.m_2) this.extra, (b_2) listener);
    }

    /**
     * A null session only logs at INFO level through the logger reached from target. Otherwise
     * three values are derived from the event in payload and passed to session.c, and session.b
     * may follow depending on that result and on extra.
     */
    public final void a(u2_2 session) {
        j2_2 event = (j2_2) this.payload;
        v1_2 callback = (v1_2) this.target;
        if (session != null) {
            // Throws NullPointerException if target is null, before any field of the event is
            // read.
            callback.getClass();
            t2_2 exceptions = event.v;
            u2_2.b_2 state = null;
            // An exception that was not handled marks the session as crashed
            if (exceptions != null) {
                Iterator it = exceptions.a.iterator();
                while (it.hasNext()) {
                    h_2 mechanism = ((o_2) it.next()).h;
                    if (mechanism != null) {
                        // A mechanism whose handled flag is null does not count as unhandled. Only
                        // an explicit false sets Crashed, and the loop stops at the first such
                        // exception.
                        Boolean handled = mechanism.f;
                        if (handled != null && !handled.booleanValue()) {
                            state = u2_2.b_2.Crashed;
                            break;
                        }
                    }
                }
            }
            // Worked case: two exceptions whose mechanisms say handled true and handled null leave
            // state null, but the list is non-empty, so hasErrors is true. An empty or null list
            // with no crash gives false.
            boolean hasErrors;
            if (u2_2.b_2.Crashed == state) {
                hasErrors = true;
            } else {
                hasErrors = exceptions != null && !exceptions.a.isEmpty();
            }
            io.sentry.protocol.k_2 request = event.f;
            String userAgent = null;
            if (request != null) {
                Map<String, String> headers = request.h;
                // The header is looked up by this exact lowercase key, so the map's own key
                // handling decides whether other spellings match. A missing request or header map
                // leaves userAgent null.
                String headerName = "user-agent";
                if (headers != null && headers.containsKey(headerName)) {
                    userAgent = event.f.h.get(headerName);
                }
            }
            // Because of the short-circuit &&, the second session call runs only when the first
            // returns true and the object from this.extra has the checked hint class.
            if (session.c(state, userAgent, hasErrors) && io.sentry.hints.c_2.class.isInstance(c_2.b((io.sentry.q_2) this.extra))) {
                session.b(g_2.a());
            }
        } else {
            callback.a.getLogger().c(n2_2.INFO, "Session is null on scope.withSession");
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Kinds 2 and 3 have their own cases. Every other kind, including 0 and 1, lands in
        // default and needs an EpisodeDetailsActivity in target.
        String message = null;
        switch (kind) {
            default:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                MediaInfo mediaInfo = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.extra;
                episodeDetailsActivity.getClass();
                // QueueState is fetched on each click, so the branches below see the queue as it
                // is when the menu entry is chosen.
                QueueState queue = QueueState.getInstance(episodeDetailsActivity);
                // Autoplay is on, and the preload time is 2.0 seconds, which is how long before
                // the previous item ends the receiver starts loading this one.
                MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
                MediaQueueItem[] mediaQueueItems = {queueItem};
                int addToQueueId = R.id.action_add_to_queue;
                int playNowId = R.id.action_play_now;
                // A detached queue is loaded again as a whole with the new item appended
                if (queue.detached && queue.getCount() > 0) {
                    if (menuItem.getItemId() == playNowId || menuItem.getItemId() == addToQueueId) {
                        // The start index is the old count. With the item appended at the end and
                        // 3 items already held, indices 0 to 2 are old and playback starts at
                        // index 3. Repeat mode 0 and null custom data are passed.
                        remoteMediaClient.queueLoad(QueueUtils.withAppendedItem(queue.items, queueItem), queue.getCount(), 0, null);
                    } else {
                        // Returning false leaves the click unhandled, so play next does nothing on
                        // a detached queue, and no activity or toast follows.
                        return false;
                    }
                } else if (queue.getCount() == 0) {
                    // An empty queue loads just the new item at index 0 for any menu entry, play
                    // next included. No toast appears because message stays null.
                    remoteMediaClient.queueLoad(mediaQueueItems, 0, 0, null);
                } else {
                    int itemId = menuItem.getItemId();
                    int playNextId = R.id.action_play_next;
                    int currentItemId = queue.getCurrentItemId();
                    if (itemId == playNowId) {
                        // The Cast call inserts the item before the current item id and starts
                        // playing it.
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == playNextId) {
                        int position = queue.getPositionByItemId(currentItemId);
                        // If the current item is last (for example position 4 of 5), appending
                        // already puts the new item next. Otherwise queueInsertItems needs the id
                        // of the item to insert before, which is the value g_2.b returns for this
                        // position and offset 1.
                        if (position == queue.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItems, android.support.v4.media.session.g_2.b(position, 1, queue), null);
                        }
                        message = episodeDetailsActivity.getString(R.string.queue_item_added_to_play_next);
                    } else if (menuItem.getItemId() == addToQueueId) {
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        message = episodeDetailsActivity.getString(R.string.queue_item_added_to_queue);
                    } else {
                        // Unknown menu ids return false before any activity start or toast.
                        return false;
                    }
                }
                // Play now also opens the expanded Cast controls in every queue branch that
                // reaches here, including the empty and detached loads.
                if (menuItem.getItemId() == playNowId) {
                    episodeDetailsActivity.startActivity(new Intent(episodeDetailsActivity, ExpandedControlsActivity.class));
                }
                // Only play next and add to queue on a non-empty attached queue set a message, so
                // every other path finishes without a toast.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(episodeDetailsActivity, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            // This is the same flow as default, with a Context in target. The queue item here has no
            // preload time.
            case 2:
                String addedMessage = null;
                Context context = (Context) target;
                MediaInfo mediaInfo2 = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient2 = (RemoteMediaClient) this.extra;
                QueueState queue2 = QueueState.getInstance(context);
                MediaQueueItem queueItem2 = new MediaQueueItem.Builder(mediaInfo2).setAutoplay(true).build();
                MediaQueueItem[] mediaQueueItems2 = {queueItem2};
                int addToQueueId2 = R.id.action_add_to_queue;
                int playNowId2 = R.id.action_play_now;
                // The test is the reverse of the other two flows: the attached or empty path comes
                // first and the detached non-empty path is the else-if, so the outcomes are the
                // same as in the default case.
                if (!queue2.detached || queue2.getCount() <= 0) {
                    if (queue2.getCount() == 0) {
                        remoteMediaClient2.queueLoad(mediaQueueItems2, 0, 0, null);
                    } else {
                        int currentItemId2 = queue2.getCurrentItemId();
                        if (menuItem.getItemId() == playNowId2) {
                            remoteMediaClient2.queueInsertAndPlayItem(queueItem2, currentItemId2, null);
                        } else if (menuItem.getItemId() == R.id.action_play_next) {
                            int position2 = queue2.getPositionByItemId(currentItemId2);
                            if (position2 == queue2.getCount() - 1) {
                                remoteMediaClient2.queueAppendItem(queueItem2, null);
                            } else {
                                remoteMediaClient2.queueInsertItems(mediaQueueItems2, android.support.v4.media.session.g_2.b(position2, 1, queue2), null);
                            }
                            addedMessage = context.getString(R.string.queue_item_added_to_play_next);
                        } else if (menuItem.getItemId() == addToQueueId2) {
                            remoteMediaClient2.queueAppendItem(queueItem2, null);
                            addedMessage = context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                } else if (menuItem.getItemId() == playNowId2 || menuItem.getItemId() == addToQueueId2) {
                    remoteMediaClient2.queueLoad(QueueUtils.withAppendedItem(queue2.items, queueItem2), queue2.getCount(), 0, null);
                } else {
                    return false;
                }
                if (menuItem.getItemId() == playNowId2) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(addedMessage)) {
                    Toast.makeText(context, addedMessage, Toast.LENGTH_SHORT).show();
                }
                return true;
            // This is the same flow as default. The context comes from the outer controller of the
            // handler in target.
            case 3:
                SettingsDialogController.SettingsDialogClickHandler settingsDialogClickHandler = (SettingsDialogController.SettingsDialogClickHandler) target;
                MediaInfo mediaInfo3 = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient3 = (RemoteMediaClient) this.extra;
                SettingsDialogController settingsDialogController = settingsDialogClickHandler.controller;
                // Queue lookup, strings, the activity start and the toast all use the context of
                // the controller that owns the click handler.
                QueueState queue3 = QueueState.getInstance(settingsDialogController.context);
                MediaQueueItem queueItem3 = new MediaQueueItem.Builder(mediaInfo3).setAutoplay(true).setPreloadTime(2.0).build();
                MediaQueueItem[] mediaQueueItems3 = {queueItem3};
                int addToQueueId3 = R.id.action_add_to_queue;
                int playNowId3 = R.id.action_play_now;
                if (queue3.detached && queue3.getCount() > 0) {
                    if (menuItem.getItemId() == playNowId3 || menuItem.getItemId() == addToQueueId3) {
                        remoteMediaClient3.queueLoad(QueueUtils.withAppendedItem(queue3.items, queueItem3), queue3.getCount(), 0, null);
                    } else {
                        return false;
                    }
                } else if (queue3.getCount() == 0) {
                    remoteMediaClient3.queueLoad(mediaQueueItems3, 0, 0, null);
                } else {
                    int itemId3 = menuItem.getItemId();
                    int playNextId3 = R.id.action_play_next;
                    int currentItemId3 = queue3.getCurrentItemId();
                    if (itemId3 == playNowId3) {
                        remoteMediaClient3.queueInsertAndPlayItem(queueItem3, currentItemId3, null);
                    } else if (menuItem.getItemId() == playNextId3) {
                        int position3 = queue3.getPositionByItemId(currentItemId3);
                        if (position3 == queue3.getCount() - 1) {
                            remoteMediaClient3.queueAppendItem(queueItem3, null);
                        } else {
                            remoteMediaClient3.queueInsertItems(mediaQueueItems3, android.support.v4.media.session.g_2.b(position3, 1, queue3), null);
                        }
                        message = settingsDialogController.context.getString(R.string.queue_item_added_to_play_next);
                    } else if (menuItem.getItemId() == addToQueueId3) {
                        remoteMediaClient3.queueAppendItem(queueItem3, null);
                        message = settingsDialogController.context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }
                if (menuItem.getItemId() == playNowId3) {
                    settingsDialogController.context.startActivity(new Intent(settingsDialogController.context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(settingsDialogController.context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Runs when the rewarded ad grants its reward and starts the stream for the source and
        // media item captured at construction. The RewardItem argument is not read.
        AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
        models.AnimeSource animeSource = (models.AnimeSource) this.payload;
        app.model.MediaItem2 mediaItem2 = (app.model.MediaItem2) this.extra;
        animeDetailsActivity.startStream(animeSource, mediaItem2);
    }
}
