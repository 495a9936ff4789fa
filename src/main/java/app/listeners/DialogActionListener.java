/*
 * Dispatches a click on the int kind set at construction, casting its three Object slots to the
 * types that kind expects. Four cases start playback and then hide the dialog: a movie's first
 * creative or an episode in an external player, an episode in-app, or a media item's first video.
 * One case picks a PayPal, Stripe or default plan flow from the response's payment method. One
 * wires the stream share button and opens the report form. Kinds 0 to 5 are explicit, and every
 * other value takes the selector playback path.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.cast.ui.SelectorAdapter;
import app.episodes.PlaybackHolder;
import app.ui.listeners2.MoviePanel;
import app.media.Episode;
import app.model.AdUnit;
import app.model.MediaItem2;
import app.util.AppUtils;
import app.ui.callbacks.PaymentSelectListener;
import app.ui.callbacks.PaypalCallback;
import app.ui.callbacks.StripeCallback;
import app.ui.callbacks.DefaultPaymentCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.model.BaseResponse;

public final class DialogActionListener implements View.OnClickListener {

    /**
     * The slots are cast per kind; dialog is a Dialog in every case except 5, where it carries the
     * stream id string.
     */
    public final Object context;
    public final Object payload;
    public final Object dialog;
    public final int kind;

    public DialogActionListener(int kind, Object context, Object payload, Object dialog) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Object currentContext = this.context;
        Object currentPayload = this.payload;
        Object currentDialog = this.dialog;
        switch (kind) {
            case 0: {
                DetailsPresenter.DetailsContext detailsContext = (DetailsPresenter.DetailsContext) currentContext;
                AdUnit unit = (AdUnit) currentPayload;
                Dialog dialog = (Dialog) currentDialog;
                // This matches ActionClickListener3 kind 0 but goes through playMovieExternally,
                // and the unit still needs at least one creative.
                AppUtils.playMovieExternally(detailsContext.presenter.context, unit.getCreatives().get(0).getLink(), unit, detailsContext.presenter.settingsManager);
                dialog.hide();
                return;
            }
            case 1: {
                PaymentSelectListener paymentSelectListener = (PaymentSelectListener) currentContext;
                BaseResponse baseResponse = (BaseResponse) currentPayload;
                Dialog dialog2 = (Dialog) currentDialog;
                // The match is exact and case-sensitive. "paypal" goes to PaypalCallback, "stripe"
                // goes to StripeCallback, and anything else, including null, an empty string or
                // "PayPal", goes to DefaultPaymentCallback; each branch fetches plans for the
                // listener's code.
                if (baseResponse.getPaymentMethod() == null || baseResponse.getPaymentMethod().isEmpty() || !baseResponse.getPaymentMethod().equals("paypal")) {
                    if (baseResponse.getPaymentMethod() == null || baseResponse.getPaymentMethod().isEmpty() || !baseResponse.getPaymentMethod().equals("stripe")) {
                        // Plans load on the IO scheduler and are delivered on the main thread, so
                        // the callbacks run where views may be touched.
                        paymentSelectListener.screen.episodeRepository.api.getPlans(paymentSelectListener.code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultPaymentCallback(paymentSelectListener));
                    } else {
                        paymentSelectListener.screen.episodeRepository.api.getPlans(paymentSelectListener.code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StripeCallback(paymentSelectListener));
                    }
                } else {
                    paymentSelectListener.screen.episodeRepository.api.getPlans(paymentSelectListener.code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaypalCallback(paymentSelectListener));
                }
                // The dialog is dismissed as soon as the request is subscribed, before any plan
                // arrives.
                dialog2.dismiss();
                return;
            }
            case 2: {
                PlaybackHolder playbackHolder = (PlaybackHolder) currentContext;
                Episode episode = (Episode) currentPayload;
                Dialog dialog = (Dialog) currentDialog;
                // Plays the episode's link in an external player, using the outer holder's
                // activity and settings.
                AppUtils.playEpisodeExternally(playbackHolder.holder.outer.activity, episode.getLink(), episode, playbackHolder.holder.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 3: {
                MoviePanel.MovieHolder movieHolder = (MoviePanel.MovieHolder) currentContext;
                AdUnit unit = (AdUnit) currentPayload;
                Dialog dialog = (Dialog) currentDialog;
                AppUtils.playMovieExternally(movieHolder.panel.context, unit.getCreatives().get(0).getLink(), unit, movieHolder.panel.settingsManager);
                dialog.hide();
                return;
            }
            case 4: {
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) currentContext;
                Episode episode = (Episode) currentPayload;
                Dialog dialog = (Dialog) currentDialog;
                // Plays in-app, with the episode details activity serving as both context and the
                // owner of the settings.
                AppUtils.playEpisode(episodeDetailsActivity, episode.getLink(), episode, episodeDetailsActivity.settingsManager);
                dialog.hide();
                return;
            }
            case 5: {
                // Here the payload is the title string and the dialog slot holds the stream id,
                // the same pair that ActionClickListener3 kind 7 reads as title and stream id.
                StreamingetailsActivity activity = (StreamingetailsActivity) currentContext;
                // The report button: it opens the report form, and sets up the share button
                // (kind 7) as the binding does.
                activity.binding.shareButton.setOnClickListener(new ActionClickListener3(7, activity, (String) currentPayload, (String) currentDialog));
                // The same title string goes to showReport after the share listener is in place.
                activity.showReport((String) currentPayload);
                return;
            }
            default: {
                SelectorAdapter.SelectorHost.SelectorState selectorState = (SelectorAdapter.SelectorHost.SelectorState) currentContext;
                MediaItem2 media = (MediaItem2) currentPayload;
                Dialog dialog = (Dialog) currentDialog;
                // Only the media's first video is played, with both its link and the video object
                // passed, so the media needs at least one video.
                AppUtils.playVideo(selectorState.host.outer.context, media.getVideos().get(0).getLink(), media, media.getVideos().get(0));
                dialog.hide();
                return;
            }
        }
    }
}
