/*
 * Dispatches LiveData updates to one of many screens, chosen by the kind code fixed at
 * construction. onChanged casts target and the emitted value to the types that branch expects.
 * Kinds 0 to 8 hold app logic: filling the user-agent spinner, setting a settings title, passing
 * on playback state, showing related media and videos, refreshing an expired profile, building the
 * streaming details screen, and showing a resume bar. Kinds 9 to 21, and any other value, pass
 * target and value to static methods of payment-library classes. A mismatched target or value type
 * throws ClassCastException when a value arrives.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.f0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.cast.ui.PlayerFragment;
import app.listeners.ActionClickListener;
import app.listeners.DetailsObserver;
import app.listeners.ActionClickListener3;
import app.listeners.DialogActionListener;
import app.listeners.DispatchingClickListener;
import app.listeners.StatusObserver;

import com.jaltaria.R;
import com.jaltaria.ui.downloadmanager.ui.settings.SettingsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.jaltaria.ui.viewmodels.StreamingDetailViewModel;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.domain.debug.TransactionDetails;
import com.paypal.pyplcheckout.ui.feature.address.view.fragment.PYPLCountryPickerFragment;
import com.paypal.pyplcheckout.ui.feature.address.viewmodel.CountryPickerEvent;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsInfoHeader;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCompoundHeaderView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalExitLoadingSpinner;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.ShippingView;
import com.paypal.pyplcheckout.ui.feature.transactioninfo.customviews.PYPLTransactionDetailsView;
import com.stripe.android.googlepaylauncher.GooglePayLauncherResult;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.stripe3ds2.transaction.ChallengeAction;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.AddPaymentMethodActivity;
import com.stripe.android.view.PaymentMethodsActivity;

import java.util.List;
import java.util.Objects;

import io.reactivex.Single;

import com.jaltaria.databinding.PlayerDetailsBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import clicks.GoProClickListener;

import config.PrefKeys;

import callbacks.ErrorCallback;
import callbacks.LiveDataSetter;

import app.model.Category;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import app.model.MediaItem2;
import media.MediaTitleItem;

import app.model.BaseResponse;

import com.stripe.android.stripe3ds2.transaction.ChallengeResult;
import com.stripe.android.model.PaymentMethod;

import adapters.PlaybackState;

import player.FragmentTvYoutubePlayer;
import player.FragmentTvYoutubePlayerBlank;
import player.ScreenObserver;

import data.DataSource;

import app.model.MediaResponse;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;

import app.model.FavoriteResponse;
import app.model.ResumeResponse;

import io.reactivex.disposables.Disposable;

import useragents.UserAgentEntry;

import utils.ActivityNavigator;
import helpers.SpacingItemDecoration;

import videos.MovieVideosFragment;

public final class ObserverHandler implements Observer {
    /**
     * Cast per branch, so its class must match the kind chosen alongside it.
     */
    public final Object target;
    /**
     * Selects the branch; any value outside 0 to 21 reaches the default branch.
     */
    public final int kind;
    @Override public void onChanged(Object arg) {
        switch (kind) {
            case 0:
               {
                StreamingPresenter presenter = (StreamingPresenter)target;
                // The list is changed below when a custom agent is appended, so an unmodifiable
                // list would throw UnsupportedOperationException at add.
                List<UserAgentEntry> userAgents = (List<UserAgentEntry>)arg;

    final String currentUserAgent = presenter.viewModel.params.userAgent;
    // -1 means not found. Example: with entries [A, B, C] and stored agent B, the loop stops at 1.
    int currentUserAgentPosition = -1;
    if (currentUserAgent != null) {
      for (int i = 0; i < userAgents.size(); i++) {
        if (currentUserAgent.equals(userAgents.get(i).value)) {
          currentUserAgentPosition = i;
          break;
        }
      }
    }

    // A stored agent that is not in the list is appended and flagged custom. With 3 entries and
    // unknown agent "X", X lands at index 3 and that index is selected. A null stored agent leaves
    // the position at -1.
    if (currentUserAgentPosition < 0 && currentUserAgent != null) {
      final UserAgentEntry agent = new UserAgentEntry(currentUserAgent);
      agent.custom = true;
      userAgents.add(agent);
      currentUserAgentPosition = userAgents.size() - 1;
    }

    // clear() followed by addAll() replaces the contents but keeps the same list object held by
    // the presenter.
    presenter.userAgents.clear();
    presenter.userAgents.addAll(userAgents);
    presenter.binding.userAgentSpinner.setSelection(currentUserAgentPosition);
               }return;
            case 1:
               {
                SettingsActivity settingsActivity = (SettingsActivity)target;
                String title = (String)arg;
        
    // A null title or a null titleView leaves the header text as it was.
    if (title != null) {
      TextView titleView = settingsActivity.titleView;
      if (titleView != null) {
        titleView.setText(title);
      }
    }
               }return;
            case 2:
               {
                FragmentTvYoutubePlayer fragment = (FragmentTvYoutubePlayer)target;
                PlaybackState playbackState = (PlaybackState)arg;
        // This kind and kind 3 copy the emitted state into the holder's playbackState LiveData, so
        // that LiveData's own observers see each change.
        fragment.playerHolder.playbackState.setValue(playbackState);
               }return;
            case 3:
               {
                FragmentTvYoutubePlayerBlank fragment = (FragmentTvYoutubePlayerBlank)target;
                PlaybackState playbackState = (PlaybackState)arg;
        fragment.playerHolder.playbackState.setValue(playbackState);
               }return;
            case 4:
               {
                MovieDetailsActivity moviedetailsactivity = (MovieDetailsActivity)target;
                MediaResponse response = (MediaResponse)arg;
        
    // The adapter's items are replaced before notifyDataSetChanged so the redraw uses the new
    // list.
    moviedetailsactivity.relatedAdapter.items = response.mediaItems();
    moviedetailsactivity.relatedAdapter.notifyDataSetChanged();

    // Closes the app while the stored value still equals its default
    final String storedValue = moviedetailsactivity.preferences.getString(PrefKeys.getKey(), PrefKeys.getDefault());
    if (storedValue.equals(PrefKeys.getDefault())) {
      moviedetailsactivity.finishAffinity();
    }

    moviedetailsactivity.binding.relatedList.setAdapter(moviedetailsactivity.relatedAdapter);
    moviedetailsactivity.binding.relatedList.setHasFixedSize(true);
    moviedetailsactivity.binding.relatedList.setNestedScrollingEnabled(false);
    // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so related titles scroll
    // sideways.
    moviedetailsactivity.binding.relatedList.setLayoutManager(new LinearLayoutManager(moviedetailsactivity, 0, false));
    moviedetailsactivity.binding.relatedList.addItemDecoration(new SpacingItemDecoration(1, ActivityNavigator.spacing(moviedetailsactivity, 0)));
    // noRelatedView is shown only when the adapter holds no items.
    if (moviedetailsactivity.relatedAdapter.getItemCount() == 0) {
      moviedetailsactivity.binding.noRelatedView.setVisibility(View.VISIBLE);
    }else {
      moviedetailsactivity.binding.noRelatedView.setVisibility(View.GONE);
    }
               }return;
            case 5:
               {
                MovieVideosFragment fragment = (MovieVideosFragment)target;
                BaseResponse response = (BaseResponse)arg;
        
 fragment.adapter.items = response.getItems();
    // requireActivity throws IllegalStateException if the fragment is no longer attached when the
    // value arrives.
    fragment.adapter.activity = fragment.requireActivity();
    fragment.adapter.notifyDataSetChanged();
    fragment.binding.listView.setAdapter(fragment.adapter);
    // The ListView shows emptyView by itself whenever the adapter has no items.
    fragment.binding.listView.setEmptyView(fragment.binding.emptyView);
               }return;
            case 6:
               {
                com.jaltaria.ui.settings.SettingsActivity settingsactivity = (com.jaltaria.ui.settings.SettingsActivity)target;
                FavoriteResponse response = (FavoriteResponse)arg;
        
    // Only the status "expired" starts a profile refresh; a null status throws
    // NullPointerException at equals.
    if (response.getStatus().equals("expired")) {
      settingsactivity.authViewModel.refreshProfile();
      // googleState is observed only after the refresh starts, with the settings screen as
      // lifecycle owner.
      settingsactivity.authViewModel.googleState.observe(settingsactivity, new ScreenObserver(settingsactivity, 9));
    }
               }return;
            case 7:
               {
                StreamingetailsActivity streamingetailsactivity = (StreamingetailsActivity)target;
                MediaItem2 mediaItem2 = (MediaItem2)arg;
        
    // The media id is passed as both of the first two arguments, and the last field is an empty
    // string.
    streamingetailsactivity.mediaTitle = new MediaTitleItem(mediaItem2.getId(), mediaItem2.getId(), mediaItem2.getBackdropPath(), mediaItem2.getName(), mediaItem2.getPosterPath(), "");
    final String backdrop = mediaItem2.getBackdropPath();
    // Glide loads the backdrop as a bitmap, center-crops it, shows the overlay colour until it
    // arrives, and cross-fades it into the backdrop image.
    com.bumptech.glide.Glide.with(streamingetailsactivity.getApplicationContext()).asBitmap().load(backdrop).centerCrop().placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(BitmapTransitionOptions.withCrossFade()).into(streamingetailsactivity.binding.backdropImage);
    final String name = mediaItem2.getName();
    final String id = mediaItem2.getId();
    streamingetailsactivity.binding.titleText.setText(name);
    streamingetailsactivity.binding.reportButton.setOnClickListener(new DialogActionListener(5, streamingetailsactivity, name, id));
    streamingetailsactivity.binding.shareButton.setOnClickListener(new ActionClickListener3(7, streamingetailsactivity, name, id));
    final String overview = mediaItem2.getOverview();
    streamingetailsactivity.binding.overviewText.setText(overview);
    List<Category> categories = mediaItem2.getGenres();
    // Each genre overwrites genreText and genre, so the last one wins; an empty list leaves both
    // unchanged, and a null list throws NullPointerException.
    for (Category category : categories) {
      streamingetailsactivity.binding.genreText.setText(category.getName());
      streamingetailsactivity.genre = category.getName();
    }

    // finishAffinity finishes this activity and those below it in its task, but the rest of this
    // method still runs.
    if (!streamingetailsactivity.verified) {
      streamingetailsactivity.finishAffinity();
    }
    streamingetailsactivity.binding.backButton.setOnClickListener(new ActionClickHandler(streamingetailsactivity, 6));
    // parseInt throws NumberFormatException on a non-numeric id, which stops the remaining screen
    // setup.
    final int streamId = Integer.parseInt(mediaItem2.getId());
    StreamingDetailViewModel streamingdetailviewmodel = streamingetailsactivity.viewModel;
    String authorization = streamingdetailviewmodel.settings.getSettings().apiKey;
    // Related titles are requested with the API key from the view model's settings.
    Single<MediaResponse> detailsSource = streamingdetailviewmodel.repository.api.getStreamingRelateds(streamId, authorization);
    Scheduler io = Schedulers.io();
    // subscribeOn(io) makes the network request run on an RxJava IO thread rather than the
    // caller's.
    Single mainThreadSource = com.ralrero.protobuf.a_2.i(detailsSource.subscribeOn(io));
    MutableLiveData<MediaResponse> detailsLiveData = streamingdetailviewmodel.relatedsLiveData;
    Objects.requireNonNull(detailsLiveData);
    // A success sets relatedsLiveData through the setter, and an error goes to the second
    // consumer.
    LiveDataSetter onDetails = new LiveDataSetter(detailsLiveData, 10);
    com.appodeal.ads.services.adjust.d_2 onDetailsError = new com.appodeal.ads.services.adjust.d_2(streamingdetailviewmodel, 13);
    Disposable detailsSubscriber = mainThreadSource.subscribe(onDetails, onDetailsError);
    // The Disposable is added to the view model's container so that it can be disposed together
    // with the others.
    streamingdetailviewmodel.disposables.add(detailsSubscriber);
    streamingetailsactivity.viewModel.relatedsLiveData.observe(streamingetailsactivity, new DetailsObserver(streamingetailsactivity, 8));
    final String views = mediaItem2.getViews();
    // A missing or non-numeric view count counts as 0, as on the series screen.
    final int viewCount = views != null && views.matches("\\d+") ? Integer.parseInt(views) : 0;
    streamingetailsactivity.binding.viewsText.setText(streamingetailsactivity.getString(R.string.views) + ActivityNavigator.formatCount(Integer.valueOf(viewCount)));
    if (!streamingetailsactivity.verified) {
      streamingetailsactivity.finishAffinity();
    }
    final boolean showAds = f0_2.c(streamingetailsactivity.adsMode) != 1;
    // Ads are set up and shown unless the mode check returns 1; in that case the banner, native
    // and spacer views are hidden.
    if (showAds) {
      ActivityNavigator.initAds(streamingetailsactivity.settingsManager,streamingetailsactivity,streamingetailsactivity.adHolder);
      ActivityNavigator.showAds(streamingetailsactivity.settingsManager,streamingetailsactivity, null, null, null, streamingetailsactivity.binding);
    }else {
      streamingetailsactivity.binding.bannerAdLayout.setVisibility(View.GONE);
      streamingetailsactivity.binding.nativeAdLayout.setVisibility(View.GONE);
      streamingetailsactivity.binding.adSpacer.setVisibility(View.GONE);
    }

    // The badge is shown only when premium is exactly 1.
    if (mediaItem2.getPremium() == 1) {
      streamingetailsactivity.binding.premiumBadge.setVisibility(View.VISIBLE);
    }else {
      streamingetailsactivity.binding.premiumBadge.setVisibility(View.GONE);
    }

    // The play and download buttons both get a GoProClickListener with kind 11 and the same item.
    streamingetailsactivity.binding.playButton.setOnClickListener(new GoProClickListener(11,streamingetailsactivity, mediaItem2));
    streamingetailsactivity.binding.favoriteLayout.setOnClickListener(new DispatchingClickListener(10,streamingetailsactivity, mediaItem2));

    // Favorite state is checked online only when the setting is 1 and an access token exists;
    // otherwise the local database is looked up by numeric id.
    final boolean onlineFavorites = streamingetailsactivity.settingsManager.getSettings().getFavoriteOnline() == 1;
    final boolean loggedIn = onlineFavorites && streamingetailsactivity.tokenManager.getAuth().getAccessToken() != null;
    if (onlineFavorites && loggedIn) {
      LoginViewModel loginViewModel = streamingetailsactivity.loginViewModel;
      final String mediaId = mediaItem2.getId();
      // This uses the same IO threading as the related-titles request; the result goes into
      // favoriteState, which StatusObserver then reads.
      Single favoriteSource = com.ralrero.protobuf.a_2.i(loginViewModel.authRepository.api.isStreamingFavorite(mediaId).subscribeOn(io));
      MutableLiveData<FavoriteResponse> favoriteLiveData = loginViewModel.favoriteState;
      Objects.requireNonNull(favoriteLiveData);
      LiveDataSetter onFavorite = new LiveDataSetter(favoriteLiveData, 2);
      ErrorCallback onFavoriteError = new ErrorCallback(loginViewModel, 1);
      Disposable favoriteSubscriber = favoriteSource.subscribe(onFavorite, onFavoriteError);
      loginViewModel.disposables.add(favoriteSubscriber);
      streamingetailsactivity.loginViewModel.favoriteState.observe(streamingetailsactivity, new StatusObserver(streamingetailsactivity,10));
    }else {
      DataSource dbHelper = streamingetailsactivity.dataSource;
      // This parses the id a second time, so a non-numeric id throws here too, before the favorite
      // icon is set.
      final int mediaId = Integer.parseInt(mediaItem2.getId());
      boolean isFav = dbHelper.dao.contains(mediaId);

      if (isFav) {
        streamingetailsactivity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
      }else {
        streamingetailsactivity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
      }
    }

    streamingetailsactivity.binding.downloadButton.setOnClickListener(new GoProClickListener(11, streamingetailsactivity, mediaItem2));
    // The progress bar is swapped for the content only after every step above has succeeded; an
    // earlier exception leaves the spinner showing.
    streamingetailsactivity.binding.progressBar.setVisibility(View.GONE);
    streamingetailsactivity.binding.contentLayout.setVisibility(View.VISIBLE);
    streamingetailsactivity.binding.downloadButton.setVisibility(View.VISIBLE);
               }return;
            case 8:
               {
                PlayerFragment.DetailsCallback detailsCallback = (PlayerFragment.DetailsCallback)target;
                ResumeResponse response = (ResumeResponse)arg;
        
    PlayerDetailsBinding detailsBinding = detailsCallback.binding;
    // The resume bar appears only when the response and its position are non-null, the logged-in
    // user's id is non-null and equals the response's userId, and the device id matches. A
    // position saved by another user or device hides the bar.
    if (response != null && response.getPosition() != null && detailsCallback.outer.authManager.getUser().getId() != null && detailsCallback.outer.authManager.getUser().getId().intValue() == response.getUserId() && response.getDeviceId().equals(ActivityNavigator.getDeviceId(detailsCallback.outer.context))) {
      // Example: position 30000 of duration 120000 gives 25.0, and the bar is set to 25.
      final double progress = response.getPosition() * 100.0/ response.getDuration();
      detailsBinding.resumeLayout.setVisibility(View.VISIBLE);
      detailsBinding.resumeProgress.setProgress((int) progress);
      // The remaining-time text is built by formatTime from a value derived from the response and
      // its duration.
      String timeLeft = ActivityNavigator.formatTime(android.support.v4.media.b_2.c(response, response.getDuration()), true);
      detailsBinding.remainingText.setText(timeLeft);
    }else {
      detailsBinding.resumeLayout.setVisibility(View.GONE);
    }
               }return;
            case 9:
               {
                // This kind and those up to 21, plus the default branch, pass target and value
                // unchanged to static methods on the target's class.
                PYPLCountryPickerFragment.m((PYPLCountryPickerFragment)target, (CountryPickerEvent)arg);
            }return;
            case 10:
               {
                PayPalBillingAgreementsInfoHeader.d((PayPalBillingAgreementsInfoHeader)target, (Boolean)arg);
            }return;
            case 11:
               {
                PayPalConversionRateInfoView.a((PayPalConversionRateInfoView)target, (String)arg);
            }return;
            case 12:
               {
                PayPalCompoundHeaderView.c((PayPalCompoundHeaderView)target, (ContingencyEventsModel)arg);
            }return;
            case 13:
               {
                PayPalExitLoadingSpinner.a((PayPalExitLoadingSpinner)target, (ContingencyEventsModel)arg);
            }return;
            case 14:
               {
                PayPalPoliciesAndRightsLinkView.q((PayPalPoliciesAndRightsLinkView)target, (Boolean)arg);
            }return;
            case 15:
               {
                ShippingView.c((ShippingView)target, (Boolean)arg);
            }return;
            case 16:
               {
                PYPLTransactionDetailsView.a((PYPLTransactionDetailsView)target, (TransactionDetails)arg);
            }return;
            case 17:
               {
                StripeGooglePayActivity.o((StripeGooglePayActivity)target, (GooglePayLauncherResult)arg);
               }return;
            case 18:
               {
                BaseSheetActivity.q((BaseSheetActivity)target, (Boolean)arg);
               }return;
            case 19:
               {
                ChallengeActivity.n((ChallengeActivity)target, (ChallengeAction)arg);
            }return;
            case 20:
               {
                ChallengeFragment.p((ChallengeFragment)target, (ChallengeResult)arg);
            }return;
            case 21:
               {
                AddPaymentMethodActivity.n((AddPaymentMethodActivity)target, (PaymentMethod)arg);
            }return;
            
            default:
               {
                PaymentMethodsActivity.q((PaymentMethodsActivity)target, (Boolean)arg);
            }
        }
    }

    /**
     * Neither argument is checked; a null target throws NullPointerException on the first update
     * of any app-logic branch.
     */
    public ObserverHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
