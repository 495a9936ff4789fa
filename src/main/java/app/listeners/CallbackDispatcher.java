/*
 * Routes several unrelated callback interfaces through one object that holds three untyped values,
 * whose meaning depends on which callback fires. The Sentry transaction hook `a` works out
 * per-activity frame measurements. `dispatch` forwards a download error. `invoke` replays a video
 * format change to an analytics listener. `onMenuItemClick` adds a cast media item to the remote
 * queue. Only `onMenuItemClick` reads `kind`: 0 selects the details-presenter handler and any
 * other value selects the episode-dialog handler.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.jaltaria.R;
import com.jaltaria.ui.player.cast.ExpandedControlsActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import queue.QueueState;
import app.cast.util.QueueUtils;
import app.download.DownloadListener;
import app.download.DownloadManager;
import app.episodes.EpisodeDialogAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CallbackDispatcher implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, DownloadManager.ListenerAction, ListenerSet.Event, io.sentry.i3_2
{
	// Selects which menu handler runs in onMenuItemClick
	public final int kind;
	/**
	 * Holds the integration, the download UUID, the EventTime or the menu context holder,
	 * depending on which callback is used; a value of the wrong type fails with ClassCastException
	 * at that callback's cast.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	
	public CallbackDispatcher(int kind, Object first, Object second, Object third)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
	@Override
	public void a(io.sentry.f0_2 transaction)
	{
		io.sentry.android.core.c_2 integration = (io.sentry.android.core.c_2)this.first;
		WeakReference weakReference = (WeakReference)this.second;
		String activityName = (String)this.third;
		// The activity is held weakly, so it may already be gone; in that case only a warning is
		// logged, and only if the integration's options are set.
		Activity activity = (Activity)weakReference.get();
		
		if (activity != null) {
			io.sentry.android.core.b_2 framesTracker = integration.q;
			io.sentry.protocol.p_2 eventId = transaction.getEventId();
			
			// Locking the tracker makes removing this activity's snapshot from map d and reading
			// the current counts happen as one step.
			synchronized (framesTracker) {
				if (framesTracker.c()) {
					framesTracker.d(new w9.a_2(5, framesTracker, activity), null);
					
					// Subtracting the snapshot stored for this activity from the current counts
					// gives the frames drawn while it was tracked; for example, stored 100/5/1 and
					// current 160/8/1 give 60/3/0.
					io.sentry.android.core.b_2.a_2 frameCounts = (io.sentry.android.core.b_2.a_2)framesTracker.d.remove(activity);
					if (frameCounts != null) {
						io.sentry.android.core.b_2.a_2 currentFrames = framesTracker.b();
						
						if (currentFrames != null) {
							frameCounts = new io.sentry.android.core.b_2.a_2(currentFrames.a - frameCounts.a, currentFrames.b - frameCounts.b, currentFrames.c - frameCounts.c);
						} else {
							frameCounts = null;
						}
					} else {
						frameCounts = null;
					}
					
					// A delta of all zeros records nothing, so map c only gains an entry for this
					// event id when at least one count changed; the 60/3/0 example is stored.
					if (frameCounts != null
							&& (frameCounts.a != 0 || frameCounts.b != 0 || frameCounts.c != 0)) {
						io.sentry.protocol.g_2 totalFramesMeasurement = new io.sentry.protocol.g_2("none", frameCounts.a);
						io.sentry.protocol.g_2 slowFramesMeasurement = new io.sentry.protocol.g_2("none", frameCounts.b);
						io.sentry.protocol.g_2 frozenFramesMeasurement = new io.sentry.protocol.g_2("none", frameCounts.c);
						
						Map<String, io.sentry.protocol.g_2> measurements = new HashMap<>();
						measurements.put("frames_total", totalFramesMeasurement);
						measurements.put("frames_slow", slowFramesMeasurement);
						measurements.put("frames_frozen", frozenFramesMeasurement);
						framesTracker.c.put(eventId, measurements);
					}
				}
			}
		} else {
			io.sentry.o2_2 options = integration.f;
			if (options != null) {
				options.getLogger().c(io.sentry.n2_2.WARNING, "Unable to track activity frames as the Activity %s has been destroyed.", activityName);
			}
		}
	}
	
	@Override
	public void dispatch(DownloadListener downloadListener)
	{
		UUID uuid = (UUID)first;
		String fileName = (String)second;
		Throwable[] throwables = (Throwable[])third;
		
		// Only element 0 of the Throwable array is forwarded, so the array must hold at least one
		// element.
		downloadListener.onError(uuid, fileName, throwables[0]);
	}
	
	@Override
	public void invoke(Object arg)
	{
		AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime)first;
		Format format = (Format)second;
		AnalyticsListener analyticsListener = (AnalyticsListener)arg;
		
		// Both overloads get the same event, so a listener that overrides either the two-argument
		// or the three-argument form receives it.
		analyticsListener.onVideoInputFormatChanged(eventTime, format);
		analyticsListener.onVideoInputFormatChanged(eventTime, format, (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) third);
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem menuItem)
	{
		switch (kind) {
			case 0: {
				DetailsPresenter.DetailsContext detailsContext = (DetailsPresenter.DetailsContext)first;
				MediaInfo mediaInfo = (MediaInfo)second;
				RemoteMediaClient remoteMediaClient = (RemoteMediaClient)third;
				
				DetailsPresenter presenter = detailsContext.presenter;
				
				QueueState queueState = QueueState.getInstance(presenter.context);
				MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
						.setAutoplay(true)
						.setPreloadTime(2)
						.build();
				
				Context context = presenter.context;
				
				String message = null;
				// A detached queue that has stored items is reloaded whole with the new item after
				// them, and playback starts at index getCount(), one past the old items; for
				// example, 3 stored items start at index 3. Play-next is refused on this path.
				if (queueState.detached && queueState.getCount() > 0) {
					if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
						return false;
					}
					
					MediaQueueItem[] itemArray = QueueUtils.withAppendedItem(queueState.items, mediaQueueItem);
					
					remoteMediaClient.queueLoad(itemArray	, queueState.getCount(), 0, null);
				} else if (queueState.getCount() == 0) {
					remoteMediaClient.queueLoad(new MediaQueueItem[]{mediaQueueItem}, 0, 0, null);
				} else {
					// queueInsertAndPlayItem takes the current item id as the id to insert before.
					final int currentItemId = queueState.getCurrentItemId();
					
					// Play now inserts the item before the current item id and plays it at once.
					if (menuItem.getItemId() == R.id.action_play_now) {
						remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
					} else if (menuItem.getItemId() == R.id.action_play_next) {
						final int playingIndex = queueState.getPositionByItemId(currentItemId);
						
						// When the current item is the last one, the item is appended; otherwise
						// queueInsertItems receives the insert-before item id returned by
						// g_2.b(playingIndex, 1, queueState).
						if (playingIndex == queueState.getCount() - 1) {
							remoteMediaClient.queueAppendItem(mediaQueueItem, null);
						} else {
							MediaQueueItem[] items = new MediaQueueItem[] { mediaQueueItem };
							remoteMediaClient.queueInsertItems(items, android.support.v4.media.session.g_2.b(playingIndex, 1, queueState), null);
						}
						
						message = context.getString(R.string.queue_item_added_to_play_next);
					} else   if (menuItem.getItemId() == R.id.action_add_to_queue) {
						remoteMediaClient.queueAppendItem(mediaQueueItem, null);
						message = context.getString(R.string.queue_item_added_to_queue);
					} else {
						return false;
					}
				}
				
				// Play now opens ExpandedControlsActivity on all three paths, while a toast
				// appears only when play-next or add-to-queue ran on an attached, non-empty queue.
				if (menuItem.getItemId() == R.id.action_play_now) {
					Intent intent = new Intent(context, ExpandedControlsActivity.class);
					context.startActivity(intent);
				}
				
				if (!TextUtils.isEmpty(message))
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				
				return true;
			}
			// Runs the same queue logic as case 0, but takes its context from the episode dialog
			// adapter instead of the presenter, so a change to one branch must be mirrored in the
			// other.
			default: {
				EpisodeDialogAdapter.EpisodeDialogHolder episodeDialogHolder = (EpisodeDialogAdapter.EpisodeDialogHolder)first;
				MediaInfo mediaInfo = (MediaInfo)second;
				RemoteMediaClient remoteMediaClient = (RemoteMediaClient)third;
				
				EpisodeDialogAdapter episodeDialogAdapter = episodeDialogHolder.adapter;
				
				QueueState queueState = QueueState.getInstance(episodeDialogAdapter.context);
				MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo)
						.setAutoplay(true)
						.setPreloadTime(2)
						.build();
				
				String message = null;
				if (queueState.detached && queueState.getCount() > 0) {
					if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
						return false;
					}
					
					MediaQueueItem[] itemArray = QueueUtils.withAppendedItem(queueState.items, mediaQueueItem);
					
					remoteMediaClient.queueLoad(itemArray	, queueState.getCount(), 0, null);
				} else if (queueState.getCount() == 0) {
					remoteMediaClient.queueLoad(new MediaQueueItem[]{mediaQueueItem}, 0, 0, null);
				} else {
					final int currentItemId = queueState.getCurrentItemId();
					
					if (menuItem.getItemId() == R.id.action_play_now) {
						remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentItemId, null);
					} else if (menuItem.getItemId() == R.id.action_play_next) {
						final int playingIndex = queueState.getPositionByItemId(currentItemId);
						
						if (playingIndex == queueState.getCount() - 1) {
							remoteMediaClient.queueAppendItem(mediaQueueItem, null);
						} else {
							MediaQueueItem[] items = new MediaQueueItem[] { mediaQueueItem };
							remoteMediaClient.queueInsertItems(items, android.support.v4.media.session.g_2.b(playingIndex, 1, queueState), null);
						}
						
						message = episodeDialogAdapter.context.getString(R.string.queue_item_added_to_play_next);
					} else   if (menuItem.getItemId() == R.id.action_add_to_queue) {
						remoteMediaClient.queueAppendItem(mediaQueueItem, null);
						message = episodeDialogAdapter.context.getString(R.string.queue_item_added_to_queue);
					} else {
						return false;
					}
				}
				
				if (menuItem.getItemId() == R.id.action_play_now) {
					Intent intent = new Intent(episodeDialogAdapter.context, ExpandedControlsActivity.class);
					episodeDialogAdapter.context.startActivity(intent);
				}
				
				if (!TextUtils.isEmpty(message))
					Toast.makeText(episodeDialogAdapter.context, message, Toast.LENGTH_SHORT).show();
				
				return true;
			}
		}
	}
}
