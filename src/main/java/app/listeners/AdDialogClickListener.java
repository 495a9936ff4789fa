/*
 * Routes a click to one of several actions chosen by kind: sending a media report, showing a
 * rewarded ad on a network read from settings, opening a server URL through
 * ActivityNavigator.openInWebVideoCaster, posting an episode comment, or forwarding to a
 * ShippingAdapter handler. The four Object fields are untyped slots that onClick casts back per
 * kind, so the caller must pass runtime types that match the kind or the click fails with a
 * ClassCastException. Most kinds then close the Dialog in the fourth slot, by dismiss or by hide;
 * kinds 0 and 6 hand it, or a RecyclerView, to the observer they create.
 */
package app.listeners;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.seriedetails.UnityLoadListener;
import com.jaltaria.ui.viewmodels.AnimeViewModel;
import com.ironsource.mediationsdk.IronSource;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.ShippingAdapter;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Random;

import app.cast.ui.PanelHolder;
import app.cast.ui.ServerListCallback;
import app.model.AdUnit;
import app.media.Episode;
import servers.ServerEntry;
import models.AnimeSource;
import app.model.MediaItem2;
import app.model.ReportResponse;
import app.data.repository.MediaRepository;
import app.model.MediaResponse;
import app.episodes.AdClosedCallback;
import app.episodes.AdErrorCallback;
import app.episodes.EpisodeDialogAdapter.EpisodeDialogHolder;
import episodes.SettingsDialogController;
import callbacks.LiveDataSetter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.ui.listeners2.AdmobContentCallback;
import app.ui.listeners2.AppodealEpisodeRewardListener;
import app.ui.listeners2.CommentBinder;
import app.ui.listeners2.CommentObserver;
import app.ui.listeners2.FacebookAdListener;
import app.ui.listeners2.IronSourceRewardListener;
import app.ui.listeners2.MoviePanel;
import app.ui.listeners2.VungleLoadCallback;
import app.ui.listeners2.VunglePlayCallback;
import utils.ActivityNavigator;

public final class AdDialogClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 to 8 have their own cases, and any other value, negatives
     * included, takes the default ShippingAdapter path.
     */
    public final int kind;
    /**
     * Owner slot: an AnimeDetailsActivity for 0 and 1, a DetailsStreamCallback for 2,
     * EpisodeDialogHolder states for 3 and 4, a SettingsDialogClickHandler for 5, a CommentBinder
     * for 6, an EpisodeDetailsActivity for 7 and a ServerListCallback for 8.
     */
    public final Object context;
    /**
     * An EditText for 0 and 6, a server ArrayList for 2, 3, 4 and 8, an AnimeSource for 1 and an
     * Episode for 5 and 7.
     */
    public final Object secondary;
    /**
     * The report title for 0, a MediaItem2 for 1, 3 and 4, an AdUnit for 2, the link for 5, the
     * episode id for 6 and a MediaResponse for 8; kind 7 never reads it.
     */
    public final Object tertiary;
    /**
     * Usually the Dialog to close, but kind 6 casts it to a RecyclerView.
     */
    public final Object dialog;

    /**
     * Nothing is validated or cast here, so a payload that does not fit kind is only detected when
     * the view is clicked.
     */
    public AdDialogClickListener(Object context, Object secondary, Object tertiary, Object dialog, final int kind) {
        this.kind = kind;
        this.context = context;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.dialog = dialog;
    }

    /**
     * Fixed to kind 5. link goes to tertiary and episode to secondary, which matches the casts in
     * case 5.
     */
    public AdDialogClickListener(SettingsDialogController.SettingsDialogClickHandler handler, String link, Episode episode, Dialog dialog) {
        this.kind = 5;
        this.context = handler;
        this.tertiary = link;
        this.secondary = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in return, so exactly one branch runs per click and none falls through.
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) context;
                EditText reportText = (EditText) secondary;
                String title = (String) tertiary;
                Dialog dialog = (Dialog) this.dialog;
                // An empty report is not sent.
                if (reportText.getText() != null && reportText.getText().length() > 0) {
                    AnimeViewModel animeViewModel = animeDetailsActivity.animeViewModel;
                    String apiKey = animeDetailsActivity.settingsManager.getSettings().apiKey;
                    String message = reportText.getText().toString();
                    // The report call is set to subscribe on the io scheduler before being
                    // wrapped; LiveDataSetter pushes the result into animeViewModel.report, and
                    // the Disposable is kept in the view model's disposables rather than dropped.
                    Single request = com.ralrero.protobuf.a_2.i(animeViewModel.repository.requestInterface.reportMedia(apiKey, title, message).subscribeOn(Schedulers.io()));
                    androidx.lifecycle.MutableLiveData<ReportResponse> reportData = animeViewModel.report;
                    LiveDataSetter valueConsumer = new LiveDataSetter(reportData, 0);
                    com.appodeal.ads.services.adjust.d_2 errorConsumer = new com.appodeal.ads.services.adjust.d_2(animeViewModel, 11);
                    Disposable subscription = request.subscribe(valueConsumer, errorConsumer);
                    animeViewModel.disposables.add(subscription);
                    // The observer of an earlier report is replaced by this report's, bound to the
                    // activity's lifecycle.
                    animeDetailsActivity.animeViewModel.report.removeObservers(animeDetailsActivity);
                    // This branch never dismisses the dialog itself; it goes to the observer
                    // together with the activity.
                    animeDetailsActivity.animeViewModel.report.observe(animeDetailsActivity, new ListAdapterHolder(0, animeDetailsActivity, dialog));
                    return;
                }
                return;
            case 1:
                AnimeDetailsActivity animeDetailsActivity2 = (AnimeDetailsActivity) context;
                AnimeSource animeSource = (AnimeSource) secondary;
                MediaItem2 mediaItem = (MediaItem2) tertiary;
                Dialog dialog2 = (Dialog) this.dialog;
                // Kind 1 reads getRewardedNetwork and compares it with case-sensitive literals;
                // calling equals on the literal lets a null setting match nothing, and an unknown
                // name shows no ad while the dialog is still dismissed.
                String defaultNetwork = animeDetailsActivity2.settingsManager.getSettings().getRewardedNetwork();
                if ("UnityAds".equals(defaultNetwork)) {
                    UnityAds.show(animeDetailsActivity2, animeDetailsActivity2.settingsManager.getSettings().getUnityRewardedPlacementId(), new AnimeUnityAdShowListener(animeSource, mediaItem, animeDetailsActivity2));
                }
                if ("Admob".equals(defaultNetwork)) {
                    animeDetailsActivity2.showAdmobRewardedAd(animeSource, mediaItem);
                }
                if ("Facebook".equals(defaultNetwork)) {
                    animeDetailsActivity2.showFacebookRewardedAd(animeSource, mediaItem);
                }
                if ("Appodeal".equals(defaultNetwork)) {
                    Appodeal.show(animeDetailsActivity2, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener2(animeSource, mediaItem, animeDetailsActivity2));
                }
                if ("Auto".equals(defaultNetwork)) {
                    // nextInt(4) yields 0 to 3: 1 goes to UnityAds, 3 to Facebook, and both 0 and
                    // 2 to Admob, so Admob gets about half of the clicks and Appodeal is never
                    // picked by Auto.
                    int nextInt = new Random().nextInt(4);
                    if (nextInt != 1) {
                        if (nextInt != 3) {
                            animeDetailsActivity2.showAdmobRewardedAd(animeSource, mediaItem);
                        } else {
                            animeDetailsActivity2.showFacebookRewardedAd(animeSource, mediaItem);
                        }
                    } else {
                        UnityAds.show(animeDetailsActivity2, animeDetailsActivity2.settingsManager.getSettings().getUnityRewardedPlacementId(), new AnimeUnityAdShowListener(animeSource, mediaItem, animeDetailsActivity2));
                    }
                }
                // Runs for every network value, including one that matched none of the checks
                // above.
                dialog2.dismiss();
                return;
            case 2:
                DetailsStreamCallback detailsStreamCallback = (DetailsStreamCallback) context;
                ArrayList streamServers = (ArrayList) secondary;
                AdUnit adUnit = (AdUnit) tertiary;
                Dialog dialog3 = (Dialog) this.dialog;
                final DetailsPresenter.DetailsContext detailsContext = detailsStreamCallback.detailsContext;
                // Only the first ServerEntry is used, so an empty list throws
                // IndexOutOfBoundsException; the AdUnit is passed as the media argument along with
                // the presenter's context and settings.
                ActivityNavigator.openInWebVideoCaster(detailsContext.presenter.context, ((ServerEntry) streamServers.get(0)).url, adUnit, detailsContext.presenter.settingsManager);
                // hide, as in kinds 3, 4, 5 and 8, keeps the Dialog object for a later show,
                // whereas kinds 1 and 7 call dismiss.
                dialog3.hide();
                return;
            case 3:
                final EpisodeDialogHolder.ServerFetchState holderState = (EpisodeDialogHolder.ServerFetchState) context;
                final ArrayList mediaServers = (ArrayList) secondary;
                MediaItem2 mediaItem2 = (MediaItem2) tertiary;
                Dialog dialog4 = (Dialog) this.dialog;
                final EpisodeDialogHolder holder = holderState.holder;
                // Same flow as kind 2, but context and config come from the holder's adapter and
                // the whole MediaItem2 is passed.
                ActivityNavigator.openInWebVideoCaster(holder.adapter.context, ((ServerEntry) mediaServers.get(0)).url, mediaItem2, holder.adapter.config);
                dialog4.hide();
                return;
            case 4:
                final EpisodeDialogHolder.ServerClickState serverSelectListener = (EpisodeDialogHolder.ServerClickState) context;
                final ArrayList animeServers = (ArrayList) secondary;
                MediaItem2 mediaItem3 = (MediaItem2) tertiary;
                Dialog dialog5 = (Dialog) this.dialog;
                final EpisodeDialogHolder holder2 = serverSelectListener.holder;
                // Unlike kind 3 this passes the first item of the first season, so the media item
                // needs at least one season holding at least one item, as well as a non-empty
                // server list.
                ActivityNavigator.openInWebVideoCaster(holder2.adapter.context, ((ServerEntry) animeServers.get(0)).url, mediaItem3.getSeasons().get(0).getItems().get(0), holder2.adapter.config);
                dialog5.hide();
                return;
            case 5:
                SettingsDialogController.SettingsDialogClickHandler settingsDialogClickHandler = (SettingsDialogController.SettingsDialogClickHandler) context;
                String link = (String) tertiary;
                Episode episode = (Episode) secondary;
                Dialog dialog6 = (Dialog) this.dialog;
                SettingsDialogController settingsDialogController = settingsDialogClickHandler.controller;
                // The URL is the link string itself rather than the first entry of a server list,
                // and context and settings come from the handler's controller.
                ActivityNavigator.openInWebVideoCaster(settingsDialogController.context, link, episode, settingsDialogController.settingsManager);
                dialog6.hide();
                return;
            case 6:
                CommentBinder commentBinder = (CommentBinder) context;
                EditText commentText = (EditText) secondary;
                Integer episodeId = (Integer) tertiary;
                RecyclerView recyclerView = (RecyclerView) this.dialog;
                Editable text = commentText.getText();
                MoviePanel moviePanel = commentBinder.panel;
                // Empty text only shows the toast.
                if (text != null && text.length() > 0) {
                    MediaRepository mediaRepository = moviePanel.mediaRepository;
                    String comment = commentText.getText().toString();
                    // episodeId is sent as a decimal string, 42 giving "42" and a null id giving
                    // "null"; the request runs on the io scheduler and CommentObserver, holding
                    // the text field, id and RecyclerView, is called on the main thread.
                    mediaRepository.apiService.addEpisodeComment(comment, String.valueOf(episodeId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentObserver(commentBinder, commentText, episodeId, recyclerView));
                    return;
                }
                // The toast uses the panel's context rather than the clicked view's.
                Toast.makeText(moviePanel.context, R.string.type_to_comment, Toast.LENGTH_SHORT).show();
                return;
            case 7:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) context;
                Episode episode2 = (Episode) secondary;
                Dialog dialog7 = (Dialog) this.dialog;
                // Kind 7 reads getDefaultNetworkAds, a different setting from kind 1's, and has no
                // Auto choice; the literals are distinct, so at most one block runs, and an
                // unmatched or null value shows nothing before the dismiss below.
                String networkAds = episodeDetailsActivity.settingsManager.getSettings().getDefaultNetworkAds();
                if ("Vungle".equals(networkAds)) {
                    // Load and play are requested back to back under the same placement name; only
                    // VunglePlayCallback receives the activity and episode.
                    Vungle.loadAd(episodeDetailsActivity.settingsManager.getSettings().getVungleRewardPlacementName(), new VungleLoadCallback());
                    Vungle.playAd(episodeDetailsActivity.settingsManager.getSettings().getVungleRewardPlacementName(), new AdConfig(), new VunglePlayCallback(episodeDetailsActivity, episode2));
                }
                if ("Ironsource".equals(networkAds)) {
                    IronSource.showRewardedVideo(episodeDetailsActivity.settingsManager.getSettings().getIronSourceRewardedPlacement());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(episodeDetailsActivity, episode2));
                }
                if ("AppNext".equals(networkAds)) {
                    // A new RewardedVideo is built on every click with the AppNext reward id; only
                    // the closed and error callbacks receive the activity, and only the closed one
                    // gets the episode.
                    RewardedVideo rewardedVideo = new RewardedVideo(episodeDetailsActivity, episodeDetailsActivity.settingsManager.getSettings().getAppNextRewardId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(new app.episodes.AppNextLoadedCallback(3));
                    rewardedVideo.setOnAdOpenedCallback(new app.episodes.AppnextAdOpenedListener(3));
                    rewardedVideo.setOnAdClickedCallback(new app.episodes.AppnextAdClickedListener(3));
                    rewardedVideo.setOnAdClosedCallback(new AdClosedCallback(episodeDetailsActivity, episode2, 1));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorCallback(episodeDetailsActivity, 1));
                    rewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.a.n_2(14));
                }
                if ("UnityAds".equals(networkAds)) {
                    // No ad is shown directly in this branch; UnityAds.load gets a
                    // UnityLoadListener holding the activity and episode.
                    UnityAds.load(episodeDetailsActivity.settingsManager.getSettings().getUnityRewardedPlacementId(), new UnityLoadListener(episodeDetailsActivity, episode2));
                }
                if ("Admob".equals(networkAds)) {
                    // With no rewardedAd on the activity, only a toast appears, and the dialog is
                    // still dismissed below.
                    if (episodeDetailsActivity.rewardedAd == null) {
                        Toast.makeText(episodeDetailsActivity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        episodeDetailsActivity.rewardedAd.setFullScreenContentCallback(new AdmobContentCallback(episodeDetailsActivity));
                        episodeDetailsActivity.rewardedAd.show(episodeDetailsActivity, new com.applovin.exoplayer2.a.q_2(2, episodeDetailsActivity, episode2));
                    }
                }
                if ("Facebook".equals(networkAds)) {
                    // This branch uses the Facebook interstitial placement rather than a rewarded
                    // one and only starts loading it, with the ad and episode handed to
                    // FacebookAdListener.
                    InterstitialAd interstitialAd = new InterstitialAd(episodeDetailsActivity, episodeDetailsActivity.settingsManager.getSettings().getFacebookInterstitialPlacementId());
                    FacebookAdListener adListener = new FacebookAdListener(episodeDetailsActivity, interstitialAd, episode2);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                }
                if ("Appodeal".equals(networkAds)) {
                    Appodeal.show(episodeDetailsActivity, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealEpisodeRewardListener(episodeDetailsActivity, episode2));
                }
                // Reached after every network check, whether or not an ad was started.
                dialog7.dismiss();
                return;
            case 8:
                ServerListCallback serverListCallback = (ServerListCallback) context;
                ArrayList panelServers = (ArrayList) secondary;
                MediaResponse mediaResponse = (MediaResponse) tertiary;
                Dialog dialog8 = (Dialog) this.dialog;
                final PanelHolder panelHolder = serverListCallback.panelHolder;
                // Uses the first server URL and the first item of the response, so both lists must
                // be non-empty; context and settings come from the parent panel's adapter.
                ActivityNavigator.openInWebVideoCaster(panelHolder.parent.adapter.context, ((ServerEntry) panelServers.get(0)).url, mediaResponse.getItems().get(0), panelHolder.parent.adapter.settingsManager);
                dialog8.hide();
                return;
            default:
                // Any kind outside 0 to 8 reinterprets all four slots as ShippingAdapter types and
                // forwards them, with the clicked view, to ShippingAdapter.ItemViewHolder.c.
                ShippingAdapter.ItemViewHolder.c((ShippingAdapter.ShippingAdapterClickListener) context, (ShippingAdapter) secondary, (ShippingAdapter.ItemViewHolder) tertiary, (ShippingAdapter.CountryAdapterClickListener) this.dialog, view);
                return;
        }
    }
}
