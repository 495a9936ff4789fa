/*
 * Adapts a single Observer type to many screens: the kind given at construction picks a branch in
 * onChanged, which casts target and the emitted value to that branch's types. Kinds 0 to 9 drive
 * app screens, covering navigation, passing playback state on to holder view models, payment and
 * profile results, resume seeking, resume progress rows and trailer display. Kinds 10 to 22 and
 * the default only pass target and value to static methods of payment SDK classes. A kind that
 * does not match the observed LiveData's value type throws a ClassCastException when a value
 * arrives.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.transition.TransitionManager;

import com.appodeal.ads.c6_2;
import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.payment.Payment;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.profile.EditProfileActivity;
import com.jaltaria.ui.settings.SettingsActivity;
import com.jaltaria.ui.trailer.TrailerPreviewActivity;
import com.paypal.android.platform.authsdk.captcha.analytics.CaptchaAnalyticsViewModel;
import com.paypal.android.platform.authsdk.captcha.ui.CaptchaEvent;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;
import com.paypal.pyplcheckout.ui.feature.address.view.customview.PayPalCountryPickerBody;
import com.paypal.pyplcheckout.ui.feature.address.viewmodel.CountryPickerState;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressSearchView;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsInfoHeader;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsTextView;
import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTextState;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCompoundHeaderView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalEnterLoadingSpinner;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.ShippingView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.availablebalance.AvailablePpBalanceView;
import com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews.PayPalProfileInfoView;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.view.PaymentMethodsActivity;

import helpers.WindowUtils;
import app.util.DialogUtils;
import utils.ActivityNavigator;
import app.network.Resource;
import com.stripe.android.model.PaymentMethod;
import app.model.MediaItem2;
import app.model.MediaResponse;
import app.model.ResumeResponse;
import playback.VideoState;
import holders.SeasonHolder;
import holders.EpisodeHolder;
import holders.SubtitleHolder;
import holders.ServerHolder;
import player.PlayerStateHolder;
import cast.CastController;
import com.jaltaria.databinding.ResumeItemBinding;

import com.facebook.login.widget.c_2;

/**
 * Implements the raw Observer type, so every value arrives as an Object and each branch casts it.
 */
public final class LiveDataObserver implements Observer {
    // Selects which observer action this instance runs
    public final int kind;
    /**
     * The object that the branch acts on: an activity, view holder, view or view model, depending
     * on kind.
     */
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        // Every branch returns, and any kind above 22 or below 0 reaches the default branch.
        switch (kind) {
            default:
                PaymentMethodsActivity.p((PaymentMethodsActivity) target, (PaymentMethod) value);
                return;
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                MediaResponse animeResponse = (MediaResponse) value;
                // Navigates using the response's id together with the poster and backdrop urls
                // stored on the activity.
                activity.navigator.navigate(animeResponse.getId(), activity, activity.posterUrl, activity.backdropUrl);
                return;
            }
            case 1: {
                SeasonHolder seasonHolder = (SeasonHolder) target;
                VideoState videoState = (VideoState) value;
                // onChanged runs on the main thread, which setValue requires; kinds 1 to 4 pass
                // the same state on to their holder's view model in this way.
                seasonHolder.viewModel.liveData.setValue(videoState);
                return;
            }
            case 2: {
                EpisodeHolder episodeHolder = (EpisodeHolder) target;
                VideoState videoState = (VideoState) value;
                episodeHolder.viewModel.liveData.setValue(videoState);
                return;
            }
            case 3: {
                SubtitleHolder subtitleHolder = (SubtitleHolder) target;
                VideoState videoState = (VideoState) value;
                subtitleHolder.viewModel.liveData.setValue(videoState);
                return;
            }
            case 4: {
                ServerHolder serverHolder = (ServerHolder) target;
                VideoState videoState = (VideoState) value;
                serverHolder.viewModel.liveData.setValue(videoState);
                return;
            }
            case 5: {
                Payment payment = (Payment) target;
                Resource user = (Resource) value;
                int i = Payment.REQUEST_CODE;
                payment.getClass();
                // Only SUCCESS opens the success dialog; any other status shows the progress bar,
                // hides the content and opens the error dialog.
                if (user.status == Resource.Status.SUCCESS) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    payment.binding.progress.setVisibility(8);
                    payment.binding.content.setVisibility(8);
                    Dialog dialog = new Dialog(payment);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_success_payment);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams lp = android.support.v4.media.e_2.a(0, dialog.getWindow());
                    WindowUtils.copyAttributes(dialog, lp);
                    // Gravity 80 is Gravity.BOTTOM, and width and height of -1 are MATCH_PARENT,
                    // so the dialog fills the window.
                    lp.gravity = 80;
                    lp.width = -1;
                    lp.height = -1;
                    dialog.findViewById(R.id.btn_start_watching).setOnClickListener(new c_2(payment, 3));
                    dialog.show();
                    // The layout parameters are applied after show(), once the dialog's window
                    // exists; the close button is then wired and the show and setAttributes pair
                    // runs again.
                    dialog.getWindow().setAttributes(lp);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new c6_2(payment, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    return;
                }
                payment.binding.progress.setVisibility(0);
                payment.binding.content.setVisibility(8);
                DialogUtils.showError(payment);
                return;
            }
            case 6: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                // The value is the saved playback position, checked against what is playing now.
                ResumeResponse resume = (ResumeResponse) value;
                // A null resume leaves the position as it is.
                if (resume != null) {
                    // A missing imdb id seeks to 0.
                    if (resume.getImdbId() == null) {
                        easyPlexMainPlayer.player.seekTo(0L);
                        return;
                    }
                    // Both the imdb id of the current player state and the current id must match.
                    // Otherwise it seeks to 0 below.
                    if (resume.getImdbId().equals(((PlayerStateHolder) easyPlexMainPlayer.getPresenter()).getImdbId()) && ActivityNavigator.getCurrentId(easyPlexMainPlayer).equals(resume.getId())) {
                        // A negative stored position seeks to 0.
                        if (resume.getPosition() < 0) {
                            easyPlexMainPlayer.player.seekTo(0L);
                            return;
                        } else {
                            // For example, a stored position of 90000 seeks to 90000L.
                            long position = resume.getPosition().intValue();
                            easyPlexMainPlayer.player.seekTo(position);
                            return;
                        }
                    }
                    easyPlexMainPlayer.player.seekTo(0L);
                    return;
                }
                return;
            }
            case 7: {
                EditProfileActivity editProfileActivity = (EditProfileActivity) target;
                Resource resource = (Resource) value;
                Resource.Status status = resource.status;
                // On success a toast is shown, the settings screen is started and this screen is
                // finished, so back does not return to the form.
                if (status == Resource.Status.SUCCESS) {
                    Toast.makeText(editProfileActivity, "Your profile has been updated successfully ! ", Toast.LENGTH_SHORT).show();
                    editProfileActivity.startActivity(new Intent(editProfileActivity, SettingsActivity.class));
                    editProfileActivity.finish();
                    return;
                }
                // On failure the save button comes back in place of the progress bar, so the form
                // can be changed and sent again; the save's transition is ended first, so its end
                // does not hide the button again. The screen stays open.
                TransitionManager.endTransitions(editProfileActivity.binding.rootLayout);
                editProfileActivity.binding.saveButton.setVisibility(0);
                editProfileActivity.binding.progressBar.setVisibility(8);
                Toast.makeText(editProfileActivity, "Your profile is not  updated ! ", Toast.LENGTH_SHORT).show();
                return;
            }
            case 8: {
                TrailerPreviewActivity trailerActivity = (TrailerPreviewActivity) target;
                MediaItem2 media = (MediaItem2) value;
                // The source setting picks the playback path: "All" hands key, title, id and video
                // url to openSource; "Youtube" with a non-empty key plays the key with flag true;
                // anything else, including "Youtube" with an empty key, plays the video url with
                // false, or shows the no-stream dialog when that url is empty.
                if (trailerActivity.settings.getSettings().getSourceName().equals("All")) {
                    trailerActivity.openSource(media.getYoutubeKey(), media.getTitle(), media.getId(), media.getVideoUrl());
                } else if (!trailerActivity.settings.getSettings().getSourceName().equals("Youtube") || media.getYoutubeKey() == null || media.getYoutubeKey().isEmpty()) {
                    if (media.getVideoUrl() == null || media.getVideoUrl().isEmpty()) {
                        DialogUtils.showNoStream(trailerActivity);
                    } else {
                        trailerActivity.openPlayer(media.getVideoUrl(), media.getTitle(), media.getId(), false);
                    }
                } else {
                    trailerActivity.openPlayer(media.getYoutubeKey(), media.getTitle(), media.getId(), true);
                }
                // The details below are filled whichever source branch ran, even after the
                // no-stream dialog.
                trailerActivity.showDescription(media.getOverview());
                String title = media.getTitle();
                trailerActivity.binding.titleView.setText(title);
                trailerActivity.showYear(media.getYear());
                String tagline = media.getTagline();
                trailerActivity.binding.taglineView.setText(tagline);
                ActivityNavigator.loadPoster(trailerActivity, trailerActivity.binding.posterView, media.getPosterPath());
                ActivityNavigator.loadImage(trailerActivity, trailerActivity.binding.backdropView, media.getBackdropPath());
                trailerActivity.bindMedia(media);
                return;
            }
            case 9: {
                CastController.ViewHolder viewHolder = (CastController.ViewHolder) target;
                ResumeResponse resume = (ResumeResponse) value;
                ResumeItemBinding binding = viewHolder.binding;
                // Progress shows only when a position exists, the player's episode number equals
                // the saved one and the saved id equals the current id.
                if (resume != null && resume.getPosition() != null) {
                    CastController controller = viewHolder.outer;
                    if (controller.playerProvider.get().getEpisodeNumber() != null && controller.playerProvider.get().getEpisodeNumber().intValue() == resume.getEpisodeNumber() && resume.getId().equals(ActivityNavigator.getCurrentId(controller.context))) {
                        // Percent is position times 100 over duration; 1800 of 3600 gives 50.0,
                        // cast to 50 for the bar, while a zero duration gives NaN for position 0,
                        // cast to 0, or Infinity otherwise, cast to Integer.MAX_VALUE.
                        double percent = (((double) resume.getPosition().intValue()) * 100.0d) / ((double) resume.getDuration().intValue());
                        binding.progressContainer.setVisibility(0);
                        binding.timeText.setVisibility(0);
                        binding.progressBar.setProgress((int) percent);
                        String remaining = ActivityNavigator.formatTime(android.support.v4.media.b_2.c(resume, resume.getDuration()), true);
                        // The remaining time text is built by ActivityNavigator.formatTime from a
                        // value derived from the resume and its duration.
                        binding.timeText.setText(remaining);
                        return;
                    }
                }
                // A recycled row also loses the progress shown for another episode.
                binding.timeText.setVisibility(8);
                binding.progressContainer.setVisibility(8);
                return;
            }
            // Kinds 10 to 22 pass target and value unchanged to the static handlers of the SDK's
            // views, view models and activities.
            case 10:
                CaptchaAnalyticsViewModel.b((CaptchaAnalyticsViewModel) target, (CaptchaEvent) value);
                return;
            case 11:
                PayPalCountryPickerBody.b((PayPalCountryPickerBody) target, (CountryPickerState) value);
                return;
            case 12:
                PayPalNewShippingAddressSearchView.a((PayPalNewShippingAddressSearchView) target, (Boolean) value);
                return;
            case 13:
                PayPalBillingAgreementsInfoHeader.f((PayPalBillingAgreementsInfoHeader) target, (Boolean) value);
                return;
            case 14:
                PayPalBillingAgreementsTextView.a((PayPalBillingAgreementsTextView) target, (BaTextState) value);
                return;
            case 15:
                PayPalCompoundHeaderView.f((PayPalCompoundHeaderView) target, (Boolean) value);
                return;
            case 16:
                PayPalEnterLoadingSpinner.b((PayPalEnterLoadingSpinner) target, (PayPalEnterLoadingSpinner.LoadingTextPhases) value);
                return;
            case 17:
                PayPalPoliciesAndRightsLinkView.s((PayPalPoliciesAndRightsLinkView) target, (Boolean) value);
                return;
            case 18:
                ShippingView.f((ShippingView) target, (ShippingMethods) value);
                return;
            case 19:
                AvailablePpBalanceView.f((AvailablePpBalanceView) target, (ContingencyEventsModel) value);
                return;
            case 20:
                PayPalProfileInfoView.a((PayPalProfileInfoView) target, (UserState) value);
                return;
            case 21:
                PaymentSession.a((PaymentSession) target, (PaymentSessionData) value);
                return;
            case 22:
                PaymentSheetActivity.D((PaymentSheetActivity) target, (PaymentSheetResult) value);
                return;
        }
    }
}
