/*
 * Routes each click to one of fourteen numbered actions or a fallback, chosen by an integer fixed
 * at construction, so one listener class can serve many screens. Each action casts the two stored
 * objects to the types it expects. It then opens a details screen, builds a full-screen bottom
 * dialog, starts background RxJava work, toggles a favorite or watchlist entry, or hands the click
 * to another listener. The only state is the three final fields, and no call order is required:
 * the constructor sets everything and onClick reads it on every click.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.settings.SettingsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;
import com.jaltaria.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.stripe.android.view.AddPaymentMethodListAdapter;

import app.actions.RemoveFromHistoryListener;
import app.agents.UserAgentProvider;
import app.callbacks.FavoriteAddCallback;
import app.callbacks.FavoriteRemoveCallback;
import io.reactivex.Completable;
import app.media.Episode;
import io.reactivex.disposables.Disposable;
import app.episodes.AdsWatchTask;
import app.episodes.EpisodeCallback;
import app.episodes.EpisodeDialogAdapter;
import app.episodes.EpisodeListAdapter;
import app.episodes.SerieCardAdapter;
import app.history.HistoryListAdapter;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.models.HistoryItem;
import app.model.MediaItem2;
import media.MediaTitleItem;
import io.reactivex.schedulers.Schedulers;
import data.DataSource;
import app.selection.EpisodeSelection;
import useragents.UserAgentEntry;
import app.ui.callbacks.WatchAdsListener;
import app.ui.callbacks2.FilmographyAdapter;
import app.ui.listeners.StreamingController;
import app.ui.listeners.StreamingPresenter;
import app.ui.listeners.StreamingRepository;
import app.ui.listeners.StreamingRequest;
import utils.ActivityNavigator;
import app.util.DialogUtils;
import app.utils.NetworkUtils;
import helpers.WindowUtils;

/**
 * All three fields are final, so a listener's action and objects never change after it is built.
 * Nothing here enforces that the kind matches the types of target and payload; each caller has to
 * keep that pairing.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    /** Selects which click action runs. */
    public final int kind;

    /** First object the selected action works on. */
    public final Object target;

    /** Second object the selected action works on. */
    public final Object payload;

    /**
     * Nothing is checked here. A kind paired with a target or payload of the wrong type only fails
     * later, when onClick casts it and throws ClassCastException.
     */
    public DispatchingClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        final int kind = this.kind;
        final Object target = this.target;
        final Object payload = this.payload;
        // Kinds 0 to 13 each select a case. Every other value, negative ones included, falls
        // through to the default branch.
        switch (kind) {
            // Kind 0: target is the anime details screen and payload its media item. The title and
            // poster path are read once, before the report dialog is built.
            case 0: {
                Dialog dialog;
                WindowManager.LayoutParams layoutParams;
                AnimeDetailsActivity activity = (AnimeDetailsActivity)
                        target;
                MediaItem2 media = (MediaItem2) payload;
                final String title = media.getTitle();
                final String posterPath = media.getPosterPath();
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                // Back presses and outside touches leave the dialog open, so the close button
                // wired below is the dismiss path offered here.
                dialog.setCancelable(false);
                layoutParams = android.support.v4.media.e_2.a(0, dialog.getWindow());
                WindowUtils.copyAttributes(dialog, layoutParams);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the window is anchored at the
                // bottom and fills the screen both ways. The same three settings recur in every
                // dialog this class builds.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                EditText reportText = (EditText) dialog.findViewById(R.id.et_post);
                TextView movieTitle = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView poster = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                movieTitle.setText(title);
                ActivityNavigator.loadImage(activity, poster, posterPath);
                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new DismissDialogClickListener2(dialog, 0));
                // The report area gets the edit field rather than its text, so whatever the user
                // has typed is read when that button is pressed.
                dialog.findViewById(R.id.view_report).setOnClickListener(
                        new AdDialogClickListener(activity, reportText, title, dialog, 0));
                (dialog).show();
                (dialog).getWindow().setAttributes(layoutParams);
                android.support.v4.media.session.g_2.j(dialog, 0, dialog.findViewById(R.id.bt_close), layoutParams);
                break;
            }
            // Kind 1: payload is the dialog currently showing, and it is dismissed right after the
            // settings screen is started.
            case 1: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                final Dialog dialog = (Dialog) payload;

                activity.startActivity(new Intent(activity, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 2: {
                FilmographyAdapter.FilmographyViewHolder viewHolder = (FilmographyAdapter.FilmographyViewHolder) target;
                MediaItem2 mediaItem = (MediaItem2) payload;
                // The type string decides the screen: "serie" opens series details, "anime" opens
                // anime details, and any other value opens movie details. equals is called on
                // getType(), so a null type throws NullPointerException.
                if (mediaItem.getType().equals("serie")) {
                    Intent intent = new Intent(viewHolder.adapter.context, SerieDetailsActivity.class);
                    // All three branches pass the item under the same "movie" extra key, whatever
                    // its type.
                    intent.putExtra("movie", mediaItem);
                    viewHolder.adapter.context.startActivity(intent);
                } else if (mediaItem.getType().equals("anime")) {
                    Intent intent = new Intent(viewHolder.adapter.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", mediaItem);
                    viewHolder.adapter.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(viewHolder.adapter.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", mediaItem);
                    viewHolder.adapter.context.startActivity(intent);
                }
                break;
            }
            // Kind 3: target is the streaming controller and payload the user-agent entry that was
            // picked. If no callbacks are attached, the click does nothing.
            case 3: {
                StreamingController streamingController = (StreamingController) target;
                UserAgentEntry entry = (UserAgentEntry) payload;
                StreamingController.StreamingCallbacks streamingCallbacks = streamingController.callbacks;
                if (streamingCallbacks != null) {
                    StreamingPresenter streamingPresenter = (StreamingPresenter) ((androidx.fragment.app.c1_2) streamingCallbacks).presenter;
                    StreamingRepository streamingRepository = streamingPresenter.repository;
                    // Picking the entry that is already in the request parameters resets the
                    // parameter to a default. That default is resolved in three steps: the WebView
                    // default, then the JVM http.agent property, then the stored preference. For
                    // example, if WebView throws and http.agent is unset, the preference value is
                    // used.
                    if (entry.value.equals(streamingRepository.params.userAgent)) {
                        UserAgentProvider userAgentProvider = streamingRepository.userAgentProvider;
                        String userAgent;
                        try {
                            // getDefaultUserAgent can throw UnsupportedOperationException. The
                            // catch turns that into the system-property fallback instead of a
                            // crash.
                            userAgent = WebSettings.getDefaultUserAgent(userAgentProvider.context);
                        } catch (UnsupportedOperationException unused) {
                            userAgent = System.getProperty("http.agent");
                        }
                        if (userAgent == null) {
                            userAgent = streamingRepository.preferences.getUserAgent();
                        }
                        streamingRepository.params.userAgent = userAgent;
                    }
                    // The request is built with the chosen entry whether or not the parameter was
                    // reset above. It runs on the io scheduler with no result handlers, and its
                    // Disposable joins the presenter's collection so the presenter can dispose of
                    // it.
                    StreamingRequest streamingRequest = new StreamingRequest(streamingRepository, entry);
                    Completable scheduled = Completable.fromCallable(streamingRequest)
                            .subscribeOn(Schedulers.io());
                    Disposable request = scheduled.subscribe();
                    streamingPresenter.disposables.add(request);
                }
                break;
            }
            // Kind 4: target is an episode row and payload its episode. The checks run in order,
            // and the first that matches decides between playing, an ad dialog, a subscribe dialog
            // or a notice.
            case 4: {
                EpisodeListAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeListAdapter.EpisodeViewHolder) target;
                Episode episode = (Episode) payload;
                // An episode with no videos only shows the no-stream notice.
                if (episode.getVideos().isEmpty()) {
                    DialogUtils.showNoStream(episodeViewHolder.adapter.context);
                } else if (episode.getPremium().intValue() == 1
                        && androidx.appcompat.app.f0_2.c(episodeViewHolder.adapter.preferences) == 1) {
                    // A premium episode where f0_2.c on the adapter's preferences returns 1
                    // notifies the premium listener and then plays at once, skipping the webview
                    // and ad checks.
                    episodeViewHolder.adapter.premiumListener.onPremiumEpisode();
                    episodeViewHolder.playEpisode(episode);
                } else {
                    Dialog dialog;
                    WindowManager.LayoutParams layoutParams;
                    // A webview player setting of 1 takes priority over the ad options for every
                    // remaining episode, premium or not.
                    if (episodeViewHolder.adapter.settingsManager.getSettings().getWebviewPlayer() == 1) {
                        dialog = new Dialog(episodeViewHolder.adapter.context);
                        layoutParams = android.support.v4.media.e_2.a(0,
                                androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.episode_webview, false));
                        WindowUtils.copyAttributes(dialog, layoutParams);
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        // The ad task starts before the dialog is shown. Its handle is stored on
                        // the adapter, where other code can reach it.
                        episodeViewHolder.adapter.adsTimer = new AdsWatchTask(episodeViewHolder, dialog, episode).start();
                        (dialog).show();
                        (dialog).getWindow().setAttributes(layoutParams);
                    } else if (episodeViewHolder.adapter.settingsManager.getSettings().getWatchAdsOption() != 1
                            || episode.getPremium().intValue() == 1
                            || androidx.appcompat.app.f0_2.c(episodeViewHolder.adapter.preferences) != 0) {
                        // Reached when the watch-ads option is not 1, the episode is premium, or
                        // f0_2.c is nonzero. Playback needs a non-premium episode plus either
                        // watch-ads option 0 or f0_2.c equal to 1. Any other mix, such as a
                        // premium episode with f0_2.c 0, shows the premium-required notice.
                        if (episodeViewHolder.adapter.settingsManager.getSettings().getWatchAdsOption() == 0
                                && episode.getPremium().intValue() == 0) {
                            episodeViewHolder.playEpisode(episode);
                        } else if (androidx.appcompat.app.f0_2.c(episodeViewHolder.adapter.preferences) == 1
                                && episode.getPremium().intValue() == 0) {
                            episodeViewHolder.playEpisode(episode);
                        } else {
                            DialogUtils.showPremiumRequired(episodeViewHolder.adapter.context);
                        }
                    } else {
                        // Reached only with watch-ads option 1, a non-premium episode and f0_2.c
                        // equal to 0. The subscribe dialog then offers watching ads, going pro or
                        // closing.
                        dialog = new Dialog(episodeViewHolder.adapter.context);
                        layoutParams = android.support.v4.media.e_2.a(0,
                                androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_subscribe, false));
                        WindowUtils.copyAttributes(dialog, layoutParams);
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        // Each of the three buttons gets a listener holding this dialog. The small
                        // integer passed to each listener selects that listener's own action.
                        dialog.findViewById(R.id.view_watch_ads_to_play)
                                .setOnClickListener(
                                        new WatchAdsListener(1, episodeViewHolder, episode, dialog));
                        dialog.findViewById(R.id.text_view_go_pro)
                                .setOnClickListener(
                                        new DialogActionClickListener(4, episodeViewHolder, dialog));
                        dialog.findViewById(R.id.bt_close)
                                .setOnClickListener(new DialogDismissClickListener(dialog, 5));
                        (dialog).show();
                        (dialog).getWindow().setAttributes(layoutParams);
                    }
                }
                break;
            }
            // Kind 5: the selected episode is fetched by its id, turned into a string. The fetch
            // is subscribed on the io scheduler, and EpisodeCallback receives the result along
            // with the holder of the row that was tapped.
            case 5: {
                EpisodeDialogAdapter.EpisodeDialogHolder episodeDialogHolder = (EpisodeDialogAdapter.EpisodeDialogHolder) target;
                EpisodeSelection episodeSelection = (EpisodeSelection) payload;
                com.ralrero.protobuf.a_2.i(episodeDialogHolder.adapter.mediaRepository.fetchEpisode(
                                String.valueOf(episodeSelection.getEpisodeId()))
                        .subscribeOn(Schedulers.io())).subscribe(new EpisodeCallback(episodeDialogHolder));
                break;
            }
            case 6: {
                // Kind 6: always opens series details, with no type check, unlike kind 2.
                SerieCardAdapter.ViewHolder viewHolder = (SerieCardAdapter.ViewHolder) target;
                MediaItem2 mediaItem = (MediaItem2) payload;
                Intent intent = new Intent(viewHolder.adapter.context, SerieDetailsActivity.class);
                intent.putExtra("movie", mediaItem);
                viewHolder.adapter.context.startActivity(intent);
                break;
            }
            // Kind 7: plays the trailer of the payload's media from the movie details screen.
            case 7: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                final MediaItem2 media = (MediaItem2) payload;

                // A null trailer URL shows the not-found message and stops. The URL is read again
                // in the other branch.
                if (media.getTrailerUrl() == null) {
                    ActivityNavigator.showMessage(activity.getApplicationContext(), activity.getString(R.string.trailer_not_found));
                } else {
                    String trailerUrl = media.getTrailerUrl();
                    String title = media.getName();
                    String videoId = media.getVideoId();
                    String subtitle = media.getSubtitle();
                    // When wifi_check is on (false if never set) and the connection is mobile, a
                    // warning is shown instead of playing. Otherwise the trailer plays with the
                    // activity's own media object, while the other strings come from the payload.
                    if (activity.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileConnection(activity)) {
                        DialogUtils.showWifiWarning(activity);
                    } else {
                        ActivityNavigator.playTrailer(activity, trailerUrl, title, videoId, activity.media, subtitle);
                    }
                }
                break;
            }
            // Kind 8: the snackbar is dismissed, then login is opened and the movie screen
            // finished, so pressing back does not return to it.
            case 8: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                Snackbar snackbar = (Snackbar) payload;
                snackbar.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            }
            // Kind 9: target is a history row and payload its entry. Shows a bottom confirmation
            // dialog before removing that entry from history.
            case 9: {
                Dialog dialog;
                WindowManager.LayoutParams layoutParams;
                HistoryListAdapter.HistoryViewHolder historyViewHolder = (HistoryListAdapter.HistoryViewHolder) target;
                HistoryItem historyItem = (HistoryItem) payload;
                dialog = new Dialog(historyViewHolder.adapter.context);
                layoutParams = android.support.v4.media.e_2.a(0,
                        androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                WindowUtils.copyAttributes(dialog, layoutParams);
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                TextView movieTitle = (TextView) dialog.findViewById(R.id.movietitle);
                TextView overview = (TextView) dialog.findViewById(R.id.text_overview_label);
                movieTitle.setText(historyItem.getTitle());
                // The message joins the prompt, a space, the title and the suffix string, with no
                // space added before the suffix. For a title X the text reads prompt, space, X,
                // then the suffix exactly as stored.
                overview.setText(historyViewHolder.adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + historyItem.getTitle() + historyViewHolder.adapter.context.getString(R.string.from_your_history));
                dialog.findViewById(R.id.view_delete_from_history)
                        .setOnClickListener(
                                new RemoveFromHistoryListener(2, historyViewHolder, historyItem, dialog));
                dialog.findViewById(R.id.text_view_cancel)
                        .setOnClickListener(
                                new DialogDismissClickListener(dialog, 9));
                (dialog).show();
                (dialog).getWindow().setAttributes(layoutParams);
                // The close button gets its own listener, which also holds the dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CategoryController(dialog, 9));
                (dialog).show();
                (dialog).getWindow().setAttributes(layoutParams);
                break;
            }
            // Kind 10: toggles the payload's media in favorites or in the local watchlist from the
            // streaming details screen, and updates the icon to match.
            case 10: {
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                MediaItem2 media = (MediaItem2) payload;
                // Online favorites are used only when the setting is 1 and the user has an access
                // token; otherwise the local watchlist is used. getUser() is dereferenced, so it
                // must not return null here.
                if (activity.settingsManager.getSettings().getFavoriteOnline() == 1 && activity.authManager.getUser().getAccessToken() != null) {
                    if (activity.inFavorites) {
                        activity.mediaRepository.apiService.removeStreamingFromFavorites(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteRemoveCallback(activity));
                        // The flag and icon flip as soon as the request is subscribed, before the
                        // server answers. The callback receives the activity, so it can act on the
                        // reply on the main thread.
                        activity.inFavorites = false;
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        activity.mediaRepository.apiService.addStreamingToFavorites(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteAddCallback(activity, media));
                        activity.inFavorites = true;
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    MediaTitleItem item = activity.mediaTitle;
                    DataSource dataSource = activity.dataSource;
                    // The id must parse as an int. A non-numeric id throws NumberFormatException
                    // before anything changes.
                    int id = Integer.parseInt(media.getId());
                    // Whether the dao holds the id decides the direction: present means remove,
                    // absent means add. For example, if id 42 is stored, it is removed and the
                    // icon becomes add_from_queue.
                    if (dataSource.dao.contains(id)) {
                        Timber.d("Removed From Watchlist");
                        StreamingDetailViewModel viewModel = activity.viewModel;
                        Timber.d("Serie Removed From Watchlist");
                        com.applovin.exoplayer2.a.d0_2 serieFromWatchlist = new com.applovin.exoplayer2.a.d0_2(5, viewModel, item);

                        // The removal runs on io without being awaited. The icon and toast change
                        // at once, and the handle joins the view model's disposables.
                        Disposable handle = Completable.fromAction(serieFromWatchlist).subscribeOn(Schedulers.io())
                                .subscribe();
                        viewModel.disposables.add(handle);
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Timber.d("Added To Watchlist");
                        StreamingDetailViewModel viewModel = activity.viewModel;
                        Timber.d("Serie Added To Watchlist");
                        androidx.fragment.app.h_2 serieToWatchlist = new androidx.fragment.app.h_2(5, viewModel, item);

                        // Adding mirrors removal: the work runs on io, the handle is kept by the
                        // view model, and the icon and toast update immediately.
                        Disposable handle = Completable.fromAction(serieToWatchlist).subscribeOn(Schedulers.io())
                                .subscribe();
                        viewModel.disposables.add(handle);
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            // Kind 11: same as kind 1, but for any Context rather than the anime screen.
            case 11: {
                Context context = (Context) target;
                Dialog dialog = (Dialog) payload;
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            // Kind 12: same steps as kind 8, with the argument order swapped: the snackbar comes
            // as target and any Activity as payload.
            case 12: {
                Snackbar snackbar = (Snackbar) target;
                Activity activity = (Activity) payload;
                snackbar.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            }
            // Kind 13: the wrapped listener gets the same clicked view first, and the snackbar is
            // dismissed afterwards. If that listener throws, the dismiss never runs and the
            // snackbar stays visible.
            case 13: {
                Snackbar snackbar = (Snackbar) target;
                final View.OnClickListener listener = (View.OnClickListener) payload;
                listener.onClick(v);
                snackbar.dismiss();
                break;
            }
            // Any kind outside 0 to 13: target and payload are cast and passed with the clicked
            // view to AddPaymentMethodListAdapter.c.
            default: {
                AddPaymentMethodListAdapter.c(
                        (AddPaymentMethodListAdapter) target,
                        (RecyclerView.ViewHolder) payload,
                        v);
                break;
            }
        }
    }
}
