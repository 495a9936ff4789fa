/*
 * Dispatches a View click to one of seventeen behaviours, chosen by the integer action id fixed at
 * construction. The untyped target and payload fields are cast inside each case to the types that
 * case expects, so a mismatched id and argument pair fails with ClassCastException at click time,
 * not at construction. Cases open detail screens, build bottom-anchored review, unlock and
 * confirmation dialogs, toggle favorites through remote API calls or local storage, resolve
 * download and server links, and gate episode playback on premium and ad settings. Background work
 * runs as RxJava sources on the io scheduler, and some disposables go into a view model's or
 * adapter's task bag.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.EmbedActivity;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.settings.SettingsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;
import com.jaltaria.ui.viewmodels.MoviesListViewModel;
import com.jaltaria.ui.viewmodels.SerieDetailViewModel;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.Completable;
import cast.EpisodeWebviewTimer;
import app.cast.ui.PlayerFragment;
import data.DataSource;
import helpers.WindowUtils;
import downloads.DirectExtractCallback;
import downloads.DownloadsAdapter;
import downloads.OptionsExtractCallback;
import episodes.AddFavoriteObserver;
import episodes.AnimeGridAdapter;
import app.episodes.EpisodeDialogAdapter;
import episodes.EpisodeObserver;
import episodes.HistoryRemoveListener;
import episodes.MediaResultsAdapter;
import episodes.MovieGridAdapter;
import episodes.RemoveFavoriteObserver;
import episodes.SettingsDialogController;
import player.CastPlayer;
import io.reactivex.disposables.Disposable;
import app.ui.callbacks.HomeFragment;
import timber.log.Timber;
import playback.MediaKeyBuilder;
import models.AnimeSource;
import app.models.HistoryItem;
import app.model.MediaItem2;
import model.WatchedMedia;
import player.PlayerStateHolder;
import review.MovieReviewSubmitListener;
import review.MovieRatingProgressListener;
import app.selection.EpisodeSelection;
import app.media.Episode;
import servers.ServerExtractCallback;
import servers.ServersAdapter;
import app.episodes.StreamingAdapter;
import ua.AdCreative;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import utils.ActivityNavigator;
import app.state.AppState;
import app.util.DialogUtils;
import watchhistory.SubscribeAdsListener;
import watchhistory.WatchHistoryAdapter;

/**
 * Shared click listener for many screens; the action id selects which behaviour runs
 * and how the target and payload are interpreted.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick: values 0 to 16 have their own cases, and any other value
     * reaches the default branch.
     */
    public final int actionId;
    /**
     * The object the click acts on, such as an activity, fragment, adapter or view holder. Its
     * concrete type depends on actionId and is checked only when onClick casts it.
     */
    public final Object target;
    /**
     * The data for the action, such as a media item, dialog, episode or link. Like target, each
     * case casts it to its own type.
     */
    public final Object payload;

    /**
     * Shortcut for action 13. The context must also be an Activity, because that case casts it to
     * Activity in order to finish it.
     */
    public ClickActionListener(MediaItem2 item, Context context) {
        this.actionId = 13;
        this.payload = item;
        this.target = context;
    }

    /**
     * Nothing here checks that target and payload match the types the case for actionId will cast
     * them to.
     */
    public ClickActionListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                // Anime review dialog. It needs a non-null access token; without one the user only
                // gets a login-required toast.
                final AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                MediaItem2 movie = (MediaItem2) payload;
                if (activity.tokenManager.getAuth().getAccessToken() != null) {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_review);
                    dialog.setCancelable(true);

                    WindowManager.LayoutParams lp = android.support.v4.media.e_2.a(0, dialog.getWindow());
                    WindowUtils.copyAttributes(dialog, lp);

                    // Gravity 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both dimensions, so
                    // the dialog fills the window and is anchored at the bottom.
                    lp.gravity = 80;
                    lp.width = -1;
                    lp.height = -1;

                    final TextView movieTitle = dialog.findViewById(R.id.movietitle);
                    final TextView userRating = dialog.findViewById(R.id.userRating);

                    // Each progress listener below is built with the rating text view and all four
                    // bars, so it holds every score whichever bar moves.
                    final BubbleSeekBar storySeekBar = dialog.findViewById(R.id.storySeekbar);
                    final BubbleSeekBar charactersSeekBar = dialog.findViewById(R.id.caractersSeekbar);
                    final BubbleSeekBar motionDesignSeekBar = dialog.findViewById(R.id.mottionsdesginSeekbar);
                    final BubbleSeekBar musicSeekBar = dialog.findViewById(R.id.musicSeekbar);

                    // Anime items supply the title through getName, while the movie dialog in
                    // action 7 uses getTitle.
                    movieTitle.setText(movie.getName());

                    storySeekBar.setOnProgressChangedListener(new StoryProgressListener(userRating, storySeekBar,charactersSeekBar,motionDesignSeekBar,musicSeekBar));
                    charactersSeekBar.setOnProgressChangedListener(new CharactersProgressListener(userRating, storySeekBar,charactersSeekBar,motionDesignSeekBar,musicSeekBar));
                    motionDesignSeekBar.setOnProgressChangedListener(new MotionDesignProgressListener(userRating, storySeekBar,charactersSeekBar,motionDesignSeekBar,musicSeekBar));
                    musicSeekBar.setOnProgressChangedListener(new MusicProgressListener(userRating, storySeekBar,charactersSeekBar,motionDesignSeekBar,musicSeekBar));


                    Button sendButton = dialog.findViewById(R.id.view_report);
                    View closeButton = dialog.findViewById(R.id.bt_close);

                    closeButton.setOnClickListener(new DialogCloseListener(dialog, 0));
                    // The submit listener is given the activity, the item, all four bars and the
                    // dialog, so it holds both the score sources and the dialog it belongs to.
                    sendButton.setOnClickListener(new AnimeReviewSubmitListener(activity, movie, storySeekBar, charactersSeekBar, motionDesignSeekBar, musicSeekBar, dialog));

                    dialog.show();
                    dialog.getWindow().setAttributes(lp);

                    closeButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                } else {
                    Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                // Clear-history confirmation: target is the home fragment, and payload is the
                // confirmation dialog, which is dismissed last.
                HomeFragment fragment = (HomeFragment) target;
                Dialog dialog = (Dialog) payload;
                // clearHistory is called on the view model first, and then a repository task is
                // scheduled separately below.
                fragment.moviesListViewModel.clearHistory();
                MoviesListViewModel model = fragment.moviesListViewModel;
                Timber.d("Resume has been cleared...");
                DataSource repository = model.repository;
                // The Completable runs on the io scheduler, and the UI does not wait for it: the
                // message and the dismissal below happen at once on the calling thread.
                Disposable handle = Completable.fromAction(new com.applovin.exoplayer2.a.g0_2(repository, 13)).subscribeOn(Schedulers.io()).subscribe();
                // The handle goes into the model's taskBag, so its lifetime is tied to that bag.
                model.taskBag.add(handle);
                ActivityNavigator.showMessage(fragment.requireActivity(), fragment.requireActivity().getString(R.string.history_cleared));
                dialog.dismiss();
                break;
            }
            case 2: {
                // Routes a result by its type string: 'anime', 'serie' and 'movie' each open their
                // own detail activity with the item under the 'movie' extra. Any other type does
                // nothing. A null type is also harmless, because equals is called on the literals.
                MediaResultsAdapter adapter = (MediaResultsAdapter) target;
                MediaItem2 mediaItem = (MediaItem2) payload;
				boolean isAnime = "anime".equals(mediaItem.getType());
				Context context = adapter.context;
				if (isAnime) {
					Intent intent = new Intent(context, AnimeDetailsActivity.class);
					intent.putExtra("movie", mediaItem);
					// Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
					// context that is not an Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else if ("serie".equals(mediaItem.getType())) {
					Intent intent = new Intent(context, SerieDetailsActivity.class);
					intent.putExtra("movie", mediaItem);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else if ("movie".equals(mediaItem.getType())) {
					Intent intent = new Intent(context, MovieDetailsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("movie", mediaItem);
					context.startActivity(intent);
				}
                break;
            }
            case 3: {
                // Favorite toggle inside the episode dialog. The remote path needs the
                // online-favorites setting at 1 and an access token; otherwise the local watchlist
                // is used.
                EpisodeDialogAdapter.EpisodeDialogHolder holder = (EpisodeDialogAdapter.EpisodeDialogHolder) target;
                EpisodeSelection selection = (EpisodeSelection) payload;
                if(holder.adapter.config.getSettings().getFavoriteOnline() == 1 && holder.adapter.tokenManager.getAuth().getAccessToken() != null){
                    if (holder.adapter.isFavorite) {
                        // The adapter's type picks the endpoint: 'animes' and 'series' have their
                        // own, and any other value, including null, goes to the streaming
                        // endpoint. The icon changes at once, without waiting for the response.
                        com.ralrero.protobuf.a_2.i(("animes".equals(holder.adapter.type) ? holder.adapter.mediaRepository.apiService.removeAnimeFromFavorites(String.valueOf(selection.getId())) : "series".equals(holder.adapter.type) ? holder.adapter.mediaRepository.apiService.removeSerieFromFavorites(String.valueOf(selection.getId())) : holder.adapter.mediaRepository.apiService.removeStreamingFromFavorites(String.valueOf(selection.getId()))).subscribeOn(Schedulers.io())).subscribeWith(new RemoveFavoriteObserver(holder));
                        holder.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        Timber.d("Added To Watchlist");
                        com.ralrero.protobuf.a_2.i(("animes".equals(holder.adapter.type) ? holder.adapter.mediaRepository.apiService.addAnimeToFavorites(String.valueOf(selection.getId())) : "series".equals(holder.adapter.type) ? holder.adapter.mediaRepository.apiService.addSerieToFavorites(String.valueOf(selection.getId())) : holder.adapter.mediaRepository.apiService.addStreamingToFavorites(String.valueOf(selection.getId()))).subscribeOn(Schedulers.io())).subscribeWith(new AddFavoriteObserver(holder));
                        holder.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                }else{
                    // The local path first stores a HistoryItem on the adapter. It uses the
                    // selection id as both of its first two arguments, followed by the name and
                    // the poster path.
                    holder.adapter.historyItem = new HistoryItem(String.valueOf(selection.getId()), String.valueOf(selection.getId()), selection.getName(), selection.getPosterPath());
                    DataSource dataSource = holder.adapter.dataSource;
                    // parseInt of the id's string form gives 12 for '12', but throws
                    // NumberFormatException for '12a' or for any value above 2147483647, before
                    // any state below changes.
                    int id = Integer.parseInt(String.valueOf(selection.getId()));
                    // isSaved is read on the calling thread, and its answer decides between the
                    // remove and add branches.
                    boolean saved = holder.adapter.isSaved(id);
                    if(saved){
                        Timber.d("Removed From Watchlist");
                        // The removal runs on the io scheduler and is tracked in the adapter's
                        // taskBag, while the icon and the toast update immediately.
                        holder.adapter.taskBag.add(Completable.fromAction(new com.appodeal.ads.services.adjust.d_2(holder, 6)).subscribeOn(Schedulers.io()).subscribe());
                        holder.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(holder.adapter.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    }else{
                        Timber.d("Added To Watchlist");
                        holder.adapter.taskBag.add(Completable.fromAction(new com.applovin.exoplayer2.a.l_2(holder, 7)).subscribeOn(Schedulers.io()).subscribe());
                        holder.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(holder.adapter.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 4: {
                MovieGridAdapter.MovieItemHolder holder = (MovieGridAdapter.MovieItemHolder) target;
                MediaItem2 movie = (MediaItem2) payload;
				// Unlike action 2, no FLAG_ACTIVITY_NEW_TASK is set here, so the adapter's context
				// is expected to be an Activity.
				Intent intent = new Intent(holder.outer.context, MovieDetailsActivity.class);
				intent.putExtra("movie", movie);
				holder.outer.context.startActivity(intent);
                break;
            }
            case 5: {
				AnimeGridAdapter.AnimeItemHolder holder = (AnimeGridAdapter.AnimeItemHolder) target;
                MediaItem2 anime = (MediaItem2) payload;
				// Same as action 4, but it opens the anime details screen; the item still travels
				// under the 'movie' extra.
				Intent intent = new Intent(holder.outer.context, AnimeDetailsActivity.class);
				intent.putExtra("movie", anime);
				holder.outer.context.startActivity(intent);
                break;
            }
            case 6: {
                SettingsDialogController.SettingsDialogClickHandler handler = (SettingsDialogController.SettingsDialogClickHandler) target;
                Episode episode = (Episode) payload;
				// Fetches the episode by the string form of its id on io and delivers the result
				// on the main thread to an EpisodeObserver holding the click handler. The observer
				// returned by subscribeWith is not stored here.
				handler.controller.mediaRepository.fetchEpisode(String.valueOf(episode.getEpisodeId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new EpisodeObserver(handler));
                break;
            }
            case 7: {
                // Movie review dialog. It uses the same login check and full-size bottom layout as
                // action 0, but one shared listener class serves all four bars.
                final MovieDetailsActivity activity = (MovieDetailsActivity) target;
                final MediaItem2 item = (MediaItem2) payload;
                if (activity.tokenManager.getAuth().getAccessToken() != null) {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_review);
                    dialog.setCancelable(true);

                    WindowManager.LayoutParams lp = android.support.v4.media.e_2.a(0, dialog.getWindow());
                    WindowUtils.copyAttributes(dialog, lp);

                    lp.gravity = 80;
                    lp.width = -1;
                    lp.height = -1;

                    final TextView movieTitle = dialog.findViewById(R.id.movietitle);
                    final TextView userRating = dialog.findViewById(R.id.userRating);

                    final BubbleSeekBar storySeekBar = dialog.findViewById(R.id.storySeekbar);
                    final BubbleSeekBar charactersSeekBar = dialog.findViewById(R.id.caractersSeekbar);
                    final BubbleSeekBar motionDesignSeekBar = dialog.findViewById(R.id.mottionsdesginSeekbar);
                    final BubbleSeekBar musicSeekBar = dialog.findViewById(R.id.musicSeekbar);

                    // Movie reviews hide the motion-design bar, with its heading, but its listener is still
                    // attached and every other listener still receives it.
                    motionDesignSeekBar.setVisibility(View.GONE);
                    dialog.findViewById(R.id.motion_design_label).setVisibility(View.GONE);

                    // Movie items supply the title through getTitle, whereas action 0 uses
                    // getName.
                    movieTitle.setText(item.getTitle());

                    storySeekBar.setOnProgressChangedListener(new MovieRatingProgressListener(userRating, storySeekBar,charactersSeekBar,motionDesignSeekBar,musicSeekBar));
                    charactersSeekBar.setOnProgressChangedListener(new MovieRatingProgressListener(userRating, storySeekBar,charactersSeekBar,motionDesignSeekBar,musicSeekBar));
                    motionDesignSeekBar.setOnProgressChangedListener(new MovieRatingProgressListener(userRating, storySeekBar,charactersSeekBar,motionDesignSeekBar,musicSeekBar));
                    musicSeekBar.setOnProgressChangedListener(new MovieRatingProgressListener(userRating, storySeekBar,charactersSeekBar,motionDesignSeekBar,musicSeekBar));

                    Button sendButton =  dialog.findViewById(R.id.view_report);
                    View closeButton =  dialog.findViewById(R.id.bt_close);

                    closeButton.setOnClickListener(new DismissDialogClickListener2(dialog, 7));
                    sendButton.setOnClickListener(new MovieReviewSubmitListener(activity, item, storySeekBar, charactersSeekBar, motionDesignSeekBar, musicSeekBar, dialog, 0));

                    dialog.show();
                    dialog.getWindow().setAttributes(lp);

                    android.support.v4.media.session.g_2.j(dialog, 10, dialog.findViewById(R.id.bt_close), lp);
                } else {
                    Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 8: {
                final MovieDetailsActivity activity = (MovieDetailsActivity) target;
                final Dialog optionsDialog = (Dialog) payload;
				// Opens settings from the movie options dialog and then dismisses that dialog,
				// which arrives as payload while the activity is target.
				activity.startActivity(new Intent(activity, SettingsActivity.class));
				optionsDialog.dismiss();
                break;
            }
            case 9: {
                // Download link handling. The external-downloaders setting chooses between two
                // similar trees, which differ in the extraction callback for supported hosts and
                // in how plain links are handled.
                DownloadsAdapter.DownloadHolder holder = (DownloadsAdapter.DownloadHolder) target;
                AdCreative link = (AdCreative) payload;
                if (holder.outer.settingsManager.getSettings().getExternalDownloaders() == 1) {
                    // In both trees, links flagged external go to the system as an ACTION_VIEW
                    // intent on the parsed URL.
                    if (link.getExternal() == 1) {
                        holder.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link.getLink())));
                    } else if (link.getSupportedHosts() == 1) {
                        // A new CastPlayer is created and stored on the adapter on every click,
                        // replacing any earlier instance.
                        holder.outer.castPlayer = new CastPlayer(holder.outer.context);
                        // resolverKey and token are static on CastPlayer, so the values
                        // set here are shared by every CastPlayer instance. They must be assigned
                        // before find() runs. The key is replaced only when the settings hold
                        // one and p(settingsManager) is false; otherwise the previous static value
                        // stays.
                        if (holder.outer.settingsManager.getSettings().getResolverKey() != null) {
							if (!androidx.datastore.preferences.protobuf.q0_2.p(holder.outer.settingsManager)) {
								CastPlayer castPlayer = holder.outer.castPlayer;
								CastPlayer.resolverKey = android.support.v4.media.session.f_2.b(holder.outer.settingsManager, castPlayer);
							}
						}
                        CastPlayer.token = AppState.extractorToken;
                        // The callback is attached before find() starts resolving the link, and it
                        // holds both the holder and the link.
                        holder.outer.castPlayer.listener = new OptionsExtractCallback(holder, link);
                        holder.outer.castPlayer.find(link.getLink());
                    } else {
						// With external downloaders enabled, plain links get a bottom sheet with
						// three option rows. Each row gets its own dispatcher carrying the holder
						// and the link, and only the withApp row also receives the dialog.
						Dialog optionsDialog = new Dialog(holder.outer.context);
						WindowManager.LayoutParams lp = android.support.v4.media.e_2.a(0,
								androidx.viewpager.widget.b_2.c(optionsDialog, 1, R.layout.dialog_download_options, false));
						WindowUtils.copyAttributes(optionsDialog, lp);
						lp.width = -1;
						lp.height = -1;
						lp.gravity = 80;

						final LinearLayout withAdm = optionsDialog.findViewById(R.id.withAdm);
						final LinearLayout withApp = optionsDialog.findViewById(R.id.withApp);
						final LinearLayout with1Dm = optionsDialog.findViewById(R.id.with1DM);
						withAdm.setOnClickListener(new ItemClickDispatcher(6, holder, link));
						with1Dm.setOnClickListener(new LinkClickDispatcher(9, holder, link));
						withApp.setOnClickListener(new ClickHandler(3, holder, link, optionsDialog));
						optionsDialog.show();
						optionsDialog.getWindow().setAttributes(lp);

						androidx.appcompat.app.f0_2.j(optionsDialog, 6, optionsDialog.findViewById(R.id.bt_close), lp);
					}
                } else {
                    // With external downloaders off, the same external and supported-host checks
                    // apply, but extraction reports to DirectExtractCallback and plain links skip
                    // the options sheet.
                    if (link.getExternal() == 1) {
                        holder.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link.getLink())));
                    } else if (link.getSupportedHosts() == 1) {
                        holder.outer.castPlayer = new CastPlayer(holder.outer.context);
                        if (holder.outer.settingsManager.getSettings().getResolverKey() != null) {
							if (!androidx.datastore.preferences.protobuf.q0_2.p(holder.outer.settingsManager)) {
								CastPlayer castPlayer = holder.outer.castPlayer;
								CastPlayer.resolverKey = android.support.v4.media.session.f_2.b(holder.outer.settingsManager, castPlayer);
							}
						}
                        CastPlayer.token = AppState.extractorToken;
                        holder.outer.castPlayer.listener = new DirectExtractCallback(holder, link);
                        holder.outer.castPlayer.find(link.getLink());
                    } else {
						// The link is passed twice: once as the link object and once as its URL
						// string.
						holder.startDownload(link, link.getLink());
					}
                }
                break;
            }
            case 10: {
                // Confirmation sheet for removing one watched item from the history, using the
                // same full-size bottom layout as the review dialogs.
                WatchHistoryAdapter.HistoryHolder holder = (WatchHistoryAdapter.HistoryHolder) target;
                WatchedMedia item = (WatchedMedia) payload;
				Dialog dialog = new Dialog(holder.outer.context);
				WindowManager.LayoutParams lp = android.support.v4.media.e_2.a(0,
						androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
				WindowUtils.copyAttributes(dialog, lp);

				lp.gravity = 80;
				lp.width = -1;
				lp.height = -1;

				TextView movieTitle = dialog.findViewById(R.id.movietitle);
				TextView overview = dialog.findViewById(R.id.text_overview_label);

				movieTitle.setText(item.getTitle());
				// The message joins prompt, space, title and suffix, with no space before the
				// suffix. With resource strings 'Delete' and ' from lists' and the title 'Up', it
				// reads 'Delete Up from lists'.
				overview.setText(holder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + item.getTitle() + holder.outer.context.getString(R.string.from_your_lists));

				// The delete and cancel listeners are each built with the dialog they belong to.
				dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new HistoryRemoveListener(holder, item, dialog, 1));
				dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogCancelListener(dialog, 8));
				dialog.show();
				dialog.getWindow().setAttributes(lp);

				androidx.appcompat.app.f0_2.j(dialog, 9, dialog.findViewById(R.id.bt_close), lp);
                break;
            }
            case 11: {
                // Server choice in the player. Embed links open EmbedActivity with the URL under
                // 'link', supported hosts go through CastPlayer extraction, and other links
                // replace the playing media directly.
                ServersAdapter.ServerHolder holder = (ServersAdapter.ServerHolder) target;
                AdCreative link = (AdCreative) payload;
				if (link.getEmbed() == 1) {
					String url = link.getLink();
					Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
					intent.putExtra("link", url);
					holder.outer.context.startActivity(intent);
				} else if (link.getSupportedHosts() == 1) {
					// Unlike action 9, this player is only a local variable, and the resolver key
					// is copied straight from settings, not through a helper.
					CastPlayer player = new CastPlayer(holder.outer.context);
					if (holder.outer.settingsManager.getSettings().getResolverKey() != null
							&& !androidx.datastore.preferences.protobuf.q0_2.p(holder.outer.settingsManager)) {
						CastPlayer.resolverKey = holder.outer.settingsManager.getSettings().getResolverKey();
					}
					CastPlayer.token = AppState.extractorToken;
					player.listener = new ServerExtractCallback(holder, link);
					player.find(link.getLink());
				} else {
					// This branch assumes the adapter's context is the player activity, otherwise
					// the cast fails. The new media keeps title, subtitle, type and quality from
					// the current player state and takes the link, server and DRM fields from the
					// chosen link.
					EasyPlexMainPlayer player = (EasyPlexMainPlayer) holder.outer.context;
					// Each value is read from the presenter cast to PlayerStateHolder. The stream
					// URI goes through String.valueOf, so a null URI becomes the text 'null'.
					String title = ((PlayerStateHolder) player.getPresenter()).getTitleText();
					String mediaType = ((PlayerStateHolder) player.getPresenter()).getMediaType();
					String subsLabel = ((PlayerStateHolder) player.getPresenter()).getSelectSubsLabel();
					String urlStream = String.valueOf(((PlayerStateHolder) player.getPresenter()).getStreamUri());
					String quality = ((PlayerStateHolder) player.getPresenter()).getQuality();
					// In the positional arguments, the chosen link sits sixth and the current
					// stream string seventh; the slots not taken from the player state or the link
					// are null, 0 or 0.0F.
					holder.outer.media = MediaKeyBuilder.create(title, null, subsLabel, mediaType, quality, link.getLink(), urlStream, null, null, null, null, null, null, null, null, null, null, link.getServer(), null, null, 0, 0, null, null, 0.0F, link.getDrmUuid(), link.getDrmLicenseUri(), link.getDrm());
					// The new media is stored on the adapter before it plays, and the restart then
					// goes through the adapter's controller, which is also cast to the player
					// activity class.
					player.playMedia(holder.outer.media);
					((EasyPlexMainPlayer) holder.outer.controller).restartPlayer();
				}
                break;
            }
            case 12: {
                // Episode play gate: the branches are tried in order, and the first one that
                // matches wins.
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) target;
                Episode episode = (Episode) payload;
                // A null or empty video list ends here with the no-stream dialog, before any
                // premium check, so this case never plays an episode that has no videos.
                if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
                    DialogUtils.showNoStream(activity);
                } else if (episode.getPremium().intValue() == 1 && androidx.appcompat.app.f0_2.c(activity.authManager) == 1) {
                    activity.playbackHelper.prepare();
                    activity.playEpisode(episode);
                } else if (activity.settingsManager.getSettings().getWatchAdsOption() == 1 && episode.getPremium().intValue() != 1
                        && androidx.appcompat.app.f0_2.c(activity.authManager) == 0) {
					// With the ads option on, a non-premium episode and a helper result of 0, this
					// non-cancelable dialog is sized -2 (WRAP_CONTENT) with no gravity set.
					Dialog dialog = new Dialog(activity);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.watch_to_unlock);
					dialog.setCancelable(false);

					WindowManager.LayoutParams lp = android.support.v4.media.e_2.a(0, dialog.getWindow());
					WindowUtils.copyAttributes(dialog, lp);

					lp.width = -2;
					lp.height = -2;

					final View view_watch_ads_to_play = dialog.findViewById(R.id.view_watch_ads_to_play);

					dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActivityClickDispatcher(12, activity, dialog));

					dialog.findViewById(R.id.bt_close).setOnClickListener(new UnlockDialogCloseListener(dialog, 12));
					// The watch-ads listener receives the activity, the episode, the type string
					// 'serie' and the dialog.
					view_watch_ads_to_play.setOnClickListener(new WatchAdsClickListener(activity, episode, "serie", dialog, 7));

					dialog.show();
					dialog.getWindow().setAttributes(lp);
				} else if (activity.settingsManager.getSettings().getWatchAdsOption() == 0 && episode.getPremium().intValue() == 0) {
					activity.playEpisode(episode);
				} else if (androidx.appcompat.app.f0_2.c(activity.authManager) == 1 && episode.getPremium().intValue() == 0) {
					activity.playEpisode(episode);
				} else {
					DialogUtils.showPremiumRequired(activity);
				}
                break;
            }
            case 13: {
				Context context = (Context) target;
				MediaItem2 item = (MediaItem2) payload;
				// The current activity finishes before the new one starts. Only getIsAnime equal
				// to 1 opens anime details; any other value opens series details.
				if (item.getIsAnime() == 1) {
					((Activity) context).finish();
					Intent intent = new Intent(context, AnimeDetailsActivity.class);
					intent.putExtra("movie", item);
					context.startActivity(intent);
				} else {
					((Activity) context).finish();
					Intent intent = new Intent(context, SerieDetailsActivity.class);
					intent.putExtra("movie", item);
					context.startActivity(intent);
				}
                break;
            }
            case 14: {
                // Series favorite toggle. The remote path flips isFavorite and the icon
                // immediately, before the API call completes.
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                MediaItem2 mediaItem = (MediaItem2) payload;
                if (activity.settingsManager.getSettings().getFavoriteOnline() == 1 && activity.tokenManager.getAuth().getAccessToken() != null) {
                    if (activity.isFavorite) {
                        // This passes getId to the API unchanged, while the local path below
                        // parses the id to an int.
                        com.ralrero.protobuf.a_2.i(activity.apiRepository.apiService.removeSerieFromFavorites(mediaItem.getId()).subscribeOn(Schedulers.io()))
                                .subscribeWith(new SerieDetailsActivity.SerieRemovedObserver(activity));
                        activity.isFavorite = false;
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        com.ralrero.protobuf.a_2.i(activity.apiRepository.apiService.addSerieToFavorites(mediaItem.getId()).subscribeOn(Schedulers.io()))
                                .subscribeWith(new SerieDetailsActivity.SerieAddedObserver(activity));
                        activity.isFavorite = true;
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    WatchedMedia serie = activity.serieMedia;
                    DataSource dataSource = activity.dataSource;
                    // The local path works on the activity's serieMedia, not on the clicked
                    // payload. parseInt throws NumberFormatException for a non-numeric id, and
                    // isFavorite is read on the calling thread.
                    int id = Integer.parseInt(serie.getId());
                    boolean favorite = dataSource.serieFavoritesDao.isFavorite(id);
                    if (favorite) {
                        Timber.d("Removed From Watchlist");
                        // Removal is left to the view model, while addition below schedules its
                        // own Completable on io and adds the handle to the view model's taskBag.
                        activity.serieDetailViewModel.deleteFavorite(serie);
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        ActivityNavigator.showMessage(activity.getApplicationContext(), "Removed: " + serie.getTitle());
                    } else {
                        Timber.Tree logger = Timber.asTree();
                        logger.d("Added To Watchlist");
                        SerieDetailViewModel viewModel = activity.serieDetailViewModel;
                        logger.d("Serie Added To Watchlist");
                        Disposable handle = Completable.fromAction(new com.applovin.exoplayer2.a.x_2(6, viewModel, serie)).subscribeOn(Schedulers.io()).subscribe();
                        viewModel.taskBag.add(handle);
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        ActivityNavigator.showMessage(activity.getApplicationContext(), "Added: " + serie.getTitle());
                    }
                }
                break;
            }
            case 15: {
                StreamingAdapter.StreamingHolder holder = (StreamingAdapter.StreamingHolder) this.target;
                MediaItem2 channel = (MediaItem2) this.payload;
				((Activity) holder.outer.context).finish();
				// The hosting activity is finished first, which needs the adapter's context to be
				// an Activity; then the streaming details screen opens with the channel under
				// 'movie'.
				Intent intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
				intent.putExtra("movie", channel);
				holder.outer.context.startActivity(intent);
                break;
            }
            case 16: {
                // Episode play gate in the player fragment, tried in order: premium with helper 1,
                // then the webview player, ad unlock, free play and premium-required.
                PlayerFragment.EpisodeHolder handler2 = (PlayerFragment.EpisodeHolder) target;
                AnimeSource source = (AnimeSource) payload;
				if (source.getPremium() == 1 && androidx.appcompat.app.f0_2.c(handler2.outer.authManager) == 1) {
					handler2.outer.playbackHelper.prepare();
					handler2.playEpisode(source);
				} else if (handler2.outer.appConfig.getSettings().getWebviewPlayer() == 1) {
					Context context2 = handler2.outer.context;
					final Dialog dialog2 = WindowUtils.createDialog(context2, 1, R.layout.episode_webview, false);
					WindowManager.LayoutParams lp2 = android.support.v4.media.e_2.a(0, dialog2.getWindow());
					WindowUtils.copyAttributes(dialog2, lp2);

					lp2.gravity = 80;
					lp2.width = -1;
					lp2.height = -1;
					// The timer is built with the holder, the dialog and the source, started, and
					// its returned value stored on the fragment before the dialog is shown.
					handler2.outer.webviewTimer = new EpisodeWebviewTimer(handler2, dialog2, source).start();
					dialog2.show();
					dialog2.getWindow().setAttributes(lp2);
				} else if (handler2.outer.appConfig.getSettings().getWatchAdsOption() == 1 && source.getPremium() != 1 && androidx.appcompat.app.f0_2.c(handler2.outer.authManager) == 0) {
					Context context4 = handler2.outer.context;
					final Dialog dialog = WindowUtils.createDialog(context4, 1, R.layout.dialog_subscribe, false);
					WindowManager.LayoutParams lp3 = android.support.v4.media.e_2.a(0, dialog.getWindow());
					WindowUtils.copyAttributes(dialog, lp3);

					lp3.gravity = 80;
					lp3.width = -1;
					lp3.height = -1;

					final View view_watch_ads_to_play = dialog.findViewById(R.id.view_watch_ads_to_play);
					view_watch_ads_to_play.setOnClickListener(new SubscribeAdsListener(handler2, source, dialog, 1));
					dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new HolderClickDispatcher(12, handler2, dialog));
					dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 13));
					dialog.show();
					dialog.getWindow().setAttributes(lp3);
				} else if (handler2.outer.appConfig.getSettings().getWatchAdsOption() == 0 && source.getPremium() == 0) {
					handler2.playEpisode(source);
				} else if (androidx.appcompat.app.f0_2.c(handler2.outer.authManager) == 1 && source.getPremium() == 0) {
					handler2.playEpisode(source);
				} else {
					DialogUtils.showPremiumRequired(handler2.outer.context);
				}
                break;
            }
            default:
                // Any other action id passes target, payload and the clicked view to a static
                // helper, so target and payload must be the two types it is cast to.
                com.ironsource.sdk.k.e_2.b((com.ironsource.sdk.k.e_2) target, (com.ironsource.sdk.k.e_2.b_2) payload, v);
        }
    }
}
