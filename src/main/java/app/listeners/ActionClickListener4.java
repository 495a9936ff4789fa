/*
 * Runs one of nine click actions, chosen by the kind passed to the constructor, on inputs held in
 * three Object slots and one KeyEvent.Callback slot. Each branch casts those slots to the types it
 * expects, so a caller must pair each kind with matching arguments or the click throws a
 * ClassCastException. Most branches take the first server or item from a list, open it in a player
 * or screen through ActivityNavigator, then hide or dismiss the dialog held in target. Other
 * branches post a comment, send a report, start a rewarded ad or pass a subtitle choice on. Any
 * kind outside 0 to 8 runs the default branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.jaltaria.R;
import com.jaltaria.ui.base.BaseActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;
import com.jaltaria.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.model.ReportResponse;
import cast.CastController;
import cast.CastPanelItem;
import app.episodes.AppnextAdClickedListener;
import episodes.AppnextClosedCallback;
import episodes.AppnextErrorCallback;
import app.episodes.AppNextLoadedCallback;
import app.episodes.AppnextAdOpenedListener;
import episodes.AppodealRewardCallback;
import episodes.ApplovinAdListener;
import episodes.EpisodeAdapter;
import app.episodes.EpisodeDialogAdapter;
import episodes.FacebookAdListener;
import episodes.AdmobContentCallback;
import episodes.IronSourceAdListener;
import episodes.UnityAdsListener;
import episodes.VungleAdListener;
import movies.MovieAdapter;
import movies.MovieItem;
import callbacks.LiveDataSetter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import servers.ServerEntry;
import utils.ActivityNavigator;
import io.reactivex.Single;
import data.DataSource;
import io.reactivex.disposables.Disposable;
import models.AnimeSource;
import app.model.MediaItem2;
import app.model.MediaResponse;
import ua.AdCreative;
import app.model.AdUnit;
import io.reactivex.schedulers.Schedulers;
import subtitles.SubtitleManager;

import com.applovin.exoplayer2.a.k0_2;
import com.applovin.exoplayer2.c0_2;
import com.applovin.impl.mediation.debugger.ui.a.k_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * All five fields are final and set once in the constructor, so an instance always runs the same
 * action on the same inputs.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    // Selects which click action this listener runs
    public final int kind;
    /**
     * Input slots whose meaning depends on kind; for example, with kind 0, first is the comment
     * item, second the text field and third the episode id.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it; the branch casts it to
     * the RecyclerView in kind 0 and to a Dialog in every other branch.
     */
    public final KeyEvent.Callback target;

    /**
     * Stores the arguments unchecked, so a null or wrongly typed slot only fails when onClick runs
     * the matching branch.
     */
    public ActionClickListener4(Object first, Object second, Object third, KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Every branch ends with a return, so no case falls through into the next one.
        switch (kind) {
            // Opens the first episode server's url with the response's first item through
            // openInVlc, taking context and settings from the panel's enclosing holders; an empty
            // server or item list throws before the dialog is hidden.
            default: {
                CastPanelItem panelItem = (CastPanelItem) first;
                ArrayList episodeServers = (ArrayList) second;
                MediaResponse animeResponse = (MediaResponse) third;
                Dialog dialog = (Dialog) target;
                CastController.ViewHolder.Panel panel = panelItem.panel;
                ActivityNavigator.openInVlc(panel.outer.outer.context, ((ServerEntry) episodeServers.get(0)).url, animeResponse.getItems().get(0), panel.outer.outer.settings);
                // hide() keeps the dialog instance so it can be shown again, unlike the dismiss()
                // used by kinds 2, 4 and 6.
                dialog.hide();
                return;
            }
            case 0: {
                CommentItem commentItem = (CommentItem) first;
                EditText editText = (EditText) second;
                Integer episodeId = (Integer) third;
                RecyclerView recyclerView = (RecyclerView) target;
                String text = editText.getText().toString();
                // The text comes from the field's content through toString(), so an empty field
                // gives an empty string and shows the toast instead of sending a request.
                if (text != null && !text.isEmpty()) {
                    app.data.repository.MediaRepository repository = commentItem.detailsContext.presenter.mediaRepository;
                    String comment = editText.getText().toString();
                    // The API takes the episode id as a string, so 42 is sent as "42".
                    String idString = String.valueOf(episodeId);
                    // The request runs on the io scheduler and its result comes back on the main
                    // thread, so CommentSubmitObserver, which receives the same item, field, id
                    // and list, can work with views.
                    repository.apiService
                            .addAnimeEpisodeComment(comment, idString).toObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommentSubmitObserver(commentItem, editText, episodeId, recyclerView));
                } else {
                    Context context = commentItem.detailsContext.presenter.context;
                    Toast.makeText(context, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Same flow as the default branch, but for a movie: the first movie server's url is
            // opened with the ad unit from third, using the presenter's context and settings
            // manager.
            case 1: {
                ServerItem serverItem = (ServerItem) first;
                ArrayList movieServers = (ArrayList) second;
                AdUnit unit = (AdUnit) third;
                Dialog dialog = (Dialog) target;
                DetailsPresenter.DetailsContext context = serverItem.context;
                ActivityNavigator.openInVlc(context.presenter.context, ((ServerEntry) movieServers.get(0)).url, unit, context.presenter.settingsManager);
                dialog.hide();
                return;
            }
            case 2: {
                // Shows a rewarded ad from the configured provider
                EpisodeDialogAdapter.EpisodeDialogHolder holder = (EpisodeDialogAdapter.EpisodeDialogHolder) first;
                MediaItem2 media = (MediaItem2) second;
                String providerString = (String) third;
                Dialog dialog = (Dialog) target;
                Context context = holder.adapter.context;
                // The toast is shown before the network is chosen, so it appears even when the
                // configured name matches none of the branches below.
                Toast.makeText(context, R.string.loading_rewards, Toast.LENGTH_SHORT).show();
                // The network name from settings is compared with string resources, and only the
                // first branch whose resource text is equal to it runs.
                String provider = holder.adapter.config.getSettings().getRewardedNetwork();
                if (holder.adapter.context.getString(R.string.applovin).equals(provider)) {
                    if (holder.adapter.interstitial.isReady()) {
                        holder.adapter.interstitial.showAd();
                    }
                    holder.adapter.interstitial.setListener(new ApplovinAdListener(media, holder, providerString));
                } else if (holder.adapter.context.getString(R.string.vungle).equals(provider)) {
                    Vungle.loadAd(holder.adapter.config.getSettings().getVungleRewardPlacementName(), new AdConfig(), new VungleAdListener(media, holder, providerString));
                } else if (holder.adapter.context.getString(R.string.ironsource).equals(provider)) {
                    IronSource.showRewardedVideo(holder.adapter.config.getSettings().getIronSourceRewardedPlacement());
                    IronSource.setLevelPlayRewardedVideoListener(new IronSourceAdListener(media, holder, providerString));
                } else if (holder.adapter.context.getString(R.string.appnext).equals(provider)) {
                    // A new video object is built on each click from the placement id in settings.
                    RewardedVideo appnextVideo = new RewardedVideo(holder.adapter.context, holder.adapter.config.getSettings().getAppNextRewardId());
                    appnextVideo.loadAd();
                    appnextVideo.showAd();
                    appnextVideo.setOnAdLoadedCallback(new AppNextLoadedCallback(0));
                    appnextVideo.setOnAdOpenedCallback(new AppnextAdOpenedListener(0));
                    appnextVideo.setOnAdClickedCallback(new AppnextAdClickedListener(0));
                    appnextVideo.setOnAdClosedCallback(new AppnextClosedCallback(media, holder, providerString));
                    appnextVideo.setOnAdErrorCallback(new AppnextErrorCallback(holder, 0));
                    appnextVideo.setOnVideoEndedCallback(new c0_2(14));
                } else if (holder.adapter.context.getString(R.string.unityads).equals(provider)) {
                    UnityAds.load(holder.adapter.config.getSettings().getUnityRewardedPlacementId(), new UnityAdsListener(media, holder, providerString));
                } else if (holder.adapter.context.getString(R.string.admob).equals(provider)) {
                    // Uses the ad the adapter already holds; when none is held only a toast is
                    // shown, and the dialog is still dismissed below.
                    RewardedAd rewardedAd = holder.adapter.rewardedAd;
                    if (rewardedAd == null) {
                        Toast.makeText(holder.adapter.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new AdmobContentCallback(holder));
                        RewardedAd rewardedAdValue = holder.adapter.rewardedAd;
                        // show() takes an Activity, so the adapter's context is cast to
                        // BaseActivity and must be one.
                        BaseActivity contextBase = ((BaseActivity) (holder.adapter.context));
                        rewardedAdValue.show(contextBase, new k_2(holder, providerString, media));
                    }
                } else if (holder.adapter.context.getString(R.string.facebook).equals(provider)) {
                    // A new ad is built on each click, and its listener receives the holder, the
                    // ad, the provider string and the media once loading reports back.
                    InterstitialAd interstitialAd = new InterstitialAd(holder.adapter.context, holder.adapter.config.getSettings().getFacebookInterstitialPlacementId());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(holder, interstitialAd, providerString, media)).build());
                } else if (holder.adapter.context.getString(R.string.appodeal).equals(provider)) {
                    Appodeal.show((BaseActivity) holder.adapter.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(media, holder, providerString));
                }
                // The dialog is dismissed right after the ad is requested, whichever network was
                // used, without waiting for any ad callback.
                dialog.dismiss();
                return;
            }
            case 3: {
                EpisodeAdapter.EpisodeDialogHolder.PlayerOptionsHolder optionsHolder = (EpisodeAdapter.EpisodeDialogHolder.PlayerOptionsHolder) first;
                ArrayList playerServers = (ArrayList) second;
                MediaItem2 playerMediaItem = (MediaItem2) third;
                Dialog dialog = (Dialog) target;
                EpisodeAdapter.EpisodeDialogHolder episodeHolder = optionsHolder.outer;
                // Opens the first player server's url through openInMxPlayer with the first item
                // of the first season, so the server list, season list and item list must each be
                // non-empty.
                ActivityNavigator.openInMxPlayer(episodeHolder.outer.context, ((ServerEntry) playerServers.get(0)).url, playerMediaItem.getSeasons().get(0).getItems().get(0), episodeHolder.outer.settings);
                dialog.hide();
                return;
            }
            case 4: {
                SubtitleManager.Callback callback = (SubtitleManager.Callback) first;
                AdCreative link = ((AdCreative) second);
                String optionString = (String) third;
                Dialog dialog = (Dialog) target;
                // Hands the chosen link and option string to the callback before the dialog is
                // dismissed.
                callback.apply(link, optionString);
                dialog.dismiss();
                return;
            }
            case 5: {
                MovieItem movieItem = (MovieItem) first;
                ArrayList movieServers = (ArrayList) second;
                AdUnit unit = (AdUnit) third;
                Dialog dialog = (Dialog) target;
                MovieAdapter.MovieHolder movieHolder = movieItem.holder;
                ActivityNavigator.openInMxPlayer(movieHolder.outer.context, ((ServerEntry) movieServers.get(0)).url, unit, movieHolder.outer.settings);
                dialog.hide();
                return;
            }
            case 6: {
                StreamingetailsActivity activity = (StreamingetailsActivity) first;
                EditText reportField = (EditText) second;
                String title = (String) third;
                Dialog dialog = (Dialog) target;
                // An empty report is not sent.
                if (reportField.getText() != null && reportField.getText().length() > 0) {
                    StreamingDetailViewModel viewModel = activity.viewModel;
                    String reportText = reportField.getText().toString();
                    String apiKey = viewModel.settings.getSettings().apiKey;
                    // The report call carries the API key from settings, the title and the report
                    // text, and is set to run on the io scheduler.
                    Single request = com.ralrero.protobuf.a_2.i(viewModel.repository.api.reportMedia(apiKey, title, reportText).subscribeOn(Schedulers.io()));
                    androidx.lifecycle.MutableLiveData<ReportResponse> reportLiveData = viewModel.reportLiveData;
                    // Fails here if the live data field is null, before anything is subscribed.
                    Objects.requireNonNull(reportLiveData);
                    LiveDataSetter consumer = new LiveDataSetter(reportLiveData, 8);
                    k0_2 errorHandler = new k0_2(viewModel, 15);
                    // Successful replies go to LiveDataSetter, which writes them into
                    // reportLiveData; errors go to the second consumer, built with the view model.
                    Disposable subscription = request.subscribe(consumer, errorHandler);
                    viewModel.disposables.add(subscription);
                    // LiveData passes its latest value to a newly active observer, so a reply that
                    // arrives before this call is still delivered; the observer receives the
                    // activity and the dialog.
                    activity.viewModel.reportLiveData.observe(activity, new ListAdapterHolder(4, activity, dialog));
                }
                return;
            }
            case 7: {
                StreamingetailsActivity activity = (StreamingetailsActivity) first;
                String name = (String) second;
                AdCreative link = (AdCreative) third;
                Dialog dialog = (Dialog) target;
                // Opens the details screen for the given name, with the activity's current item id
                // and the link, then hides the dialog.
                ActivityNavigator.openDetails(activity, name, activity.itemId, link);
                dialog.hide();
                return;
            }
            case 8: {
                CastController.ViewHolder.Panel panel = (CastController.ViewHolder.Panel) first;
                MediaResponse response = (MediaResponse) second;
                AnimeSource animeSource = (AnimeSource) third;
                Dialog dialog = (Dialog) target;
                // The url comes from the first creative of the first item, so both lists must be
                // non-empty; it is passed to show together with index 0.
                String url = response.getItems().get(0).getCreatives().get(0).getLink();
                CastController.ViewHolder.show(panel.outer, response, animeSource, 0, url);
                dialog.hide();
                return;
            }
        }
    }
}
