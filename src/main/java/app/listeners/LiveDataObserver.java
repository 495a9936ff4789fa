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
import com.google.android.exoplayer2.BasePlayer;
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
 * LiveData observer that picks its action from kind, as the click listener does. The target must
 * match the cast used for that kind, and each instance must only observe LiveData whose values
 * have the type that case casts to. Otherwise onChanged throws ClassCastException.
 */
public final class LiveDataObserver implements Observer {
    // Selects which observer action this instance runs
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object targetParam, int kindParam) {
        this.kind = kindParam;
        target = targetParam;
    }

    @Override
    public void onChanged(Object obj) {
        int kindValue = kind;
        Object targetValue = target;
        switch (kindValue) {
            // Runs for any kind outside 0 to 22 and passes the value straight through.
            default:
                PaymentMethodsActivity.p((PaymentMethodsActivity) targetValue, (PaymentMethod) obj);
                return;
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) targetValue;
                MediaResponse animeResponse = (MediaResponse) obj;
                activity.navigator.navigate(animeResponse.getId(), activity, activity.posterUrl, activity.backdropUrl);
                return;
            }
            // Cases 1 to 4 copy the incoming VideoState into the holder's view model.
            // LiveData.setValue must run on the main thread, which is where observers are called.
            case 1: {
                SeasonHolder seasonHolder = (SeasonHolder) targetValue;
                VideoState videoState = (VideoState) obj;
                seasonHolder.viewModel.liveData.setValue(videoState);
                return;
            }
            case 2: {
                EpisodeHolder episodeHolder = (EpisodeHolder) targetValue;
                VideoState videoState = (VideoState) obj;
                episodeHolder.viewModel.liveData.setValue(videoState);
                return;
            }
            case 3: {
                SubtitleHolder subtitleHolder = (SubtitleHolder) targetValue;
                VideoState videoState = (VideoState) obj;
                subtitleHolder.viewModel.liveData.setValue(videoState);
                return;
            }
            case 4: {
                ServerHolder serverHolder = (ServerHolder) targetValue;
                VideoState videoState = (VideoState) obj;
                serverHolder.viewModel.liveData.setValue(videoState);
                return;
            }
            case 5: {
                Payment payment = (Payment) targetValue;
                Resource user = (Resource) obj;
                int i = Payment.REQUEST_CODE;
                payment.getClass();
                // Any status other than SUCCESS, including loading, takes the error path below.
                if (user.status == Resource.Status2.SUCCESS) {
                    // 8 is View.GONE. Both the progress bar and the content are hidden before the
                    // dialog shows.
                    payment.binding.progress.setVisibility(8);
                    payment.binding.content.setVisibility(8);
                    Dialog dialog = new Dialog(payment);
                    // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_success_payment);
                    // Cannot be cancelled, so it only closes through its two buttons.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams lp = android.support.v4.media.e_2.a(0, dialog.getWindow());
                    WindowUtils.copyAttributes(dialog, lp);
                    // 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both width and height.
                    lp.gravity = 80;
                    lp.width = -1;
                    lp.height = -1;
                    dialog.findViewById(R.id.btn_start_watching).setOnClickListener(new c_2(payment, 3));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new c6_2(payment, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    return;
                }
                // 0 is View.VISIBLE. The progress bar stays visible behind the error dialog.
                payment.binding.progress.setVisibility(0);
                payment.binding.content.setVisibility(8);
                DialogUtils.showError(payment);
                return;
            }
            case 6: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) targetValue;
                ResumeResponse resume = (ResumeResponse) obj;
                int i = EasyPlexMainPlayer.REQUEST_CODE;
                easyPlexMainPlayer.getClass();
                // A null resume leaves h uncalled.
                if (resume != null) {
                    // A missing imdb id means 0 is passed to h.
                    if (resume.getImdbId() == null) {
                        ((BasePlayer) easyPlexMainPlayer.player).seekTo(0L);
                        return;
                    }
                    // Both the imdb id of the current player state and the current id must match.
                    // Otherwise h gets 0 below.
                    if (resume.getImdbId().equals(((PlayerStateHolder) easyPlexMainPlayer.getPresenter()).getImdbId()) && ActivityNavigator.getCurrentId(easyPlexMainPlayer).equals(resume.getId())) {
                        // A negative stored position is passed to h as 0.
                        if (resume.getPosition() < 0) {
                            ((BasePlayer) easyPlexMainPlayer.player).seekTo(0L);
                            return;
                        } else {
                            // For example, a stored position of 90000 passes 90000L to h.
                            long position = resume.getPosition().intValue();
                            ((BasePlayer) easyPlexMainPlayer.player).seekTo(position);
                            return;
                        }
                    }
                    ((BasePlayer) easyPlexMainPlayer.player).seekTo(0L);
                    return;
                }
                return;
            }
            // A successful update opens Settings and finishes this screen, so pressing Back does
            // not return to the edit form.
            case 7: {
                EditProfileActivity editProfileActivity = (EditProfileActivity) targetValue;
                Resource user2 = (Resource) obj;
                int i = EditProfileActivity.REQUEST_CODE;
                editProfileActivity.getClass();
                Resource.Status2 status = user2.status;
                if (status == Resource.Status2.SUCCESS) {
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
                TrailerPreviewActivity trailerActivity = (TrailerPreviewActivity) targetValue;
                MediaItem2 mediaItem2 = (MediaItem2) obj;
                // Source names are compared exactly, including case.
                if (trailerActivity.settings.getSettings().getSourceName().equals("All")) {
                    trailerActivity.openSource(mediaItem2.getYoutubeKey(), mediaItem2.getTitle(), mediaItem2.getId(), mediaItem2.getVideoUrl());
                } else if (!trailerActivity.settings.getSettings().getSourceName().equals("Youtube") || mediaItem2.getYoutubeKey() == null || mediaItem2.getYoutubeKey().isEmpty()) {
                    // With neither a key nor a URL, the no-source dialog opens, but the metadata
                    // below is still bound.
                    if (mediaItem2.getVideoUrl() == null || mediaItem2.getVideoUrl().isEmpty()) {
                        DialogUtils.showNoStream(trailerActivity);
                    } else {
                        trailerActivity.openPlayer(mediaItem2.getVideoUrl(), mediaItem2.getTitle(), mediaItem2.getId(), false);
                    }
                } else {
                    trailerActivity.openPlayer(mediaItem2.getYoutubeKey(), mediaItem2.getTitle(), mediaItem2.getId(), true);
                }
                // Runs on every path, including the no-source dialog.
                trailerActivity.showDescription(mediaItem2.getOverview());
                String title = mediaItem2.getTitle();
                trailerActivity.binding.titleView.setText(title);
                trailerActivity.showYear(mediaItem2.getYear());
                String tagline = mediaItem2.getTagline();
                trailerActivity.binding.taglineView.setText(tagline);
                ActivityNavigator.loadPoster(trailerActivity, trailerActivity.binding.posterView, mediaItem2.getPosterPath());
                ActivityNavigator.loadImage(trailerActivity, trailerActivity.binding.backdropView, mediaItem2.getBackdropPath());
                trailerActivity.bindMedia(mediaItem2);
                return;
            }
            // Shows resume progress only when the stored episode number and the current id both
            // match the playing item. Every other case hides the time text.
            case 9: {
                CastController.ViewHolder viewHolder = (CastController.ViewHolder) targetValue;
                ResumeResponse resume2 = (ResumeResponse) obj;
                ResumeItemBinding binding = viewHolder.binding;
                if (resume2 != null && resume2.getPosition() != null) {
                    CastController castVideoController = viewHolder.outer;
                    // A null current episode number always takes the hide path.
                    if (castVideoController.playerProvider.get().getEpisodeNumber() != null && castVideoController.playerProvider.get().getEpisodeNumber().intValue() == resume2.getEpisodeNumber() && resume2.getId().equals(ActivityNavigator.getCurrentId(castVideoController.context))) {
                        // Percent watched, for example position 1800 of duration 3600 gives 50.0,
                        // and progress 50. When the duration is 0 the division gives NaN or
                        // infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                        double i = (((double) resume2.getPosition().intValue()) * 100.0d) / ((double) resume2.getDuration().intValue());
                        binding.progressContainer.setVisibility(0);
                        binding.timeText.setVisibility(0);
                        binding.progressBar.setProgress((int) i);
                        String diffWithValue = ActivityNavigator.formatTime(android.support.v4.media.b_2.c(resume2, resume2.getDuration()), true);
                        binding.timeText.setText(diffWithValue);
                        return;
                    }
                }
                // A recycled row also loses the progress shown for another episode.
                binding.timeText.setVisibility(8);
                binding.progressContainer.setVisibility(8);
                return;
            }
            // Cases 10 to 22 forward the target and value to a static method on the target's
            // class.
            case 10:
                CaptchaAnalyticsViewModel.b((CaptchaAnalyticsViewModel) targetValue, (CaptchaEvent) obj);
                return;
            case 11:
                PayPalCountryPickerBody.b((PayPalCountryPickerBody) targetValue, (CountryPickerState) obj);
                return;
            case 12:
                PayPalNewShippingAddressSearchView.a((PayPalNewShippingAddressSearchView) targetValue, (Boolean) obj);
                return;
            case 13:
                PayPalBillingAgreementsInfoHeader.f((PayPalBillingAgreementsInfoHeader) targetValue, (Boolean) obj);
                return;
            case 14:
                PayPalBillingAgreementsTextView.a((PayPalBillingAgreementsTextView) targetValue, (BaTextState) obj);
                return;
            case 15:
                PayPalCompoundHeaderView.f((PayPalCompoundHeaderView) targetValue, (Boolean) obj);
                return;
            case 16:
                PayPalEnterLoadingSpinner.b((PayPalEnterLoadingSpinner) targetValue, (PayPalEnterLoadingSpinner.LoadingTextPhases) obj);
                return;
            case 17:
                PayPalPoliciesAndRightsLinkView.s((PayPalPoliciesAndRightsLinkView) targetValue, (Boolean) obj);
                return;
            case 18:
                ShippingView.f((ShippingView) targetValue, (ShippingMethods) obj);
                return;
            case 19:
                AvailablePpBalanceView.f((AvailablePpBalanceView) targetValue, (ContingencyEventsModel) obj);
                return;
            case 20:
                PayPalProfileInfoView.a((PayPalProfileInfoView) targetValue, (UserState) obj);
                return;
            case 21:
                PaymentSession.a((PaymentSession) targetValue, (PaymentSessionData) obj);
                return;
            case 22:
                PaymentSheetActivity.D((PaymentSheetActivity) targetValue, (PaymentSheetResult) obj);
                return;
        }
    }
}
