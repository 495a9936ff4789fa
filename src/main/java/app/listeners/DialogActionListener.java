package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.cast.ui.SelectorAdapter;
import app.episodes.PlaybackHolder;
import app.ui.listeners2.MoviePanel;
import ua.AdCreative;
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

/**
 * Same pattern as ActionClickListener3. Kind selects the branch and the required types of context,
 * payload and dialog, and the casts check them only at click time.
 */
public final class DialogActionListener implements View.OnClickListener {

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
                AdUnit streamingMedia = (AdUnit) currentPayload;
                Dialog dialog = (Dialog) currentDialog;
                // Mirrors the movie branch of ActionClickListener3 but calls playMovieExternally.
                // The first creative supplies the URL, so the list must not be empty.
                AppUtils.playMovieExternally(detailsContext.presenter.context, ((AdCreative) streamingMedia.getCreatives().get(0)).getLink(), streamingMedia, detailsContext.presenter.settingsManager);
                dialog.hide();
                return;
            }
            case 1: {
                PaymentSelectListener paymentSelectListener = (PaymentSelectListener) currentContext;
                BaseResponse baseResponse = (BaseResponse) currentPayload;
                Dialog dialog2 = (Dialog) currentDialog;
                // Matching is exact and case-sensitive. "paypal" loads plans for PaypalCallback
                // and "stripe" loads Stripe plans. Null, empty or any other value falls back to
                // the plain plan list with DefaultPaymentCallback. Every request runs on the
                // background scheduler and delivers on the main thread.
                if (baseResponse.getPaymentMethod() == null || baseResponse.getPaymentMethod().isEmpty() || !baseResponse.getPaymentMethod().equals("paypal")) {
                    if (baseResponse.getPaymentMethod() == null || baseResponse.getPaymentMethod().isEmpty() || !baseResponse.getPaymentMethod().equals("stripe")) {
                        paymentSelectListener.screen.episodeRepository.api.getPlans(paymentSelectListener.code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultPaymentCallback(paymentSelectListener));
                    } else {
                        paymentSelectListener.screen.episodeRepository.api.getPlans(paymentSelectListener.code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StripeCallback(paymentSelectListener));
                    }
                } else {
                    paymentSelectListener.screen.episodeRepository.api.getPlans(paymentSelectListener.code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaypalCallback(paymentSelectListener));
                }
                // The dialog closes right away, before any plan request returns.
                dialog2.dismiss();
                return;
            }
            case 2: {
                PlaybackHolder playbackHolder = (PlaybackHolder) currentContext;
                Episode episode = (Episode) currentPayload;
                Dialog dialog3 = (Dialog) currentDialog;
                AppUtils.playEpisodeExternally(playbackHolder.holder.outer.activity, episode.getLink(), episode, playbackHolder.holder.outer.settingsManager);
                dialog3.hide();
                return;
            }
            case 3: {
                MoviePanel.MovieHolder movieHolder = (MoviePanel.MovieHolder) currentContext;
                AdUnit streamingMedia2 = (AdUnit) currentPayload;
                Dialog dialog4 = (Dialog) currentDialog;
                AppUtils.playMovieExternally(movieHolder.panel.context, ((AdCreative) streamingMedia2.getCreatives().get(0)).getLink(), streamingMedia2, movieHolder.panel.settingsManager);
                dialog4.hide();
                return;
            }
            case 4: {
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) currentContext;
                Episode episode2 = (Episode) currentPayload;
                Dialog dialog5 = (Dialog) currentDialog;
                AppUtils.playEpisode(episodeDetailsActivity, episode2.getLink(), episode2, episodeDetailsActivity.settingsManager);
                dialog5.hide();
                return;
            }
            case 5: {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) currentContext;
                // The report button: it opens the report form, and sets up the share button
                // (kind 7) as the binding does.
                streamingetailsActivity.binding.shareButton.setOnClickListener(new ActionClickListener3(7, streamingetailsActivity, (String) currentPayload, (String) currentDialog));
                streamingetailsActivity.showReport((String) currentPayload);
                return;
            }
            default: {
                SelectorAdapter.SelectorHost.SelectorState selectorState = (SelectorAdapter.SelectorHost.SelectorState) currentContext;
                MediaItem2 videoInfo = (MediaItem2) currentPayload;
                Dialog dialog6 = (Dialog) currentDialog;
                // The first link is both the URL source and an argument, so links must not be
                // empty.
                AppUtils.playVideo(selectorState.host.outer.context, ((AdCreative) videoInfo.getVideos().get(0)).getLink(), videoInfo, (AdCreative) videoInfo.getVideos().get(0));
                dialog6.hide();
                return;
            }
        }
    }
}
