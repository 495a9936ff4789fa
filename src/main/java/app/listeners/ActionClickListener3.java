/*
 * Routes a click to one of eight actions picked by the int kind given at construction. Each action
 * reads the three untyped Object slots with casts that depend on that kind. Most branches start
 * playback of a movie, episode or stream through AppUtils and then hide the dialog that offered
 * it. The others reveal a text view in place of two buttons, send a purchase request and schedule
 * a refresh, decide whether a series entry plays, needs a subscription or first offers an ad, or
 * share a stream as plain text. The default hands the click to FundingOptionViewHolder.d.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;
import com.paypal.pyplcheckout.ui.feature.home.adapters.FundingOptionViewHolder;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;
import app.episodes.ChoiceClickListener2;
import app.episodes.PlaybackHolder;
import app.util.AppUtils;
import app.util.DialogUtils;
import helpers.WindowUtils;
import n3.DelayedRefresh;
import xc.PurchaseCallback;
import xc.PurchaseDialogController;
import clicks.GoProClickListener;
import app.ui.listeners2.MoviePanel;
import app.media.Episode;
import app.model.AdUnit;
import models.AnimeSource;
import app.model.MediaItem2;
import kotlin.jvm.functions.Function0;
import io.reactivex.schedulers.Schedulers;

public final class ActionClickListener3 implements View.OnClickListener {

    /**
     * The meaning of these slots depends on kind, and each case casts them to its own types. A
     * listener built with a mismatched kind therefore throws ClassCastException only when clicked,
     * not when constructed.
     */
    public final Object context;
    public final Object payload;
    public final Object extra;
    public final int kind;

    public ActionClickListener3(int kind, Object context, Object payload, Object extra) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object currentContext = this.context;
        Object currentPayload = this.payload;
        Object currentExtra = this.extra;
        // Kinds 0 to 7 have their own case; any other value, negative included, takes the default
        // payment branch.
        switch (kind) {
            case 0: {
                DetailsPresenter.DetailsContext detailsContext = (DetailsPresenter.DetailsContext) currentContext;
                AdUnit unit = (AdUnit) currentPayload;
                Dialog dialog = (Dialog) currentExtra;
                // Only the first creative's link is played, so the unit must carry at least one
                // creative; the presenter supplies the context and settings.
                AppUtils.playMovie(detailsContext.presenter.context, unit.getCreatives().get(0).getLink(), unit, detailsContext.presenter.settingsManager);
                // hide keeps the dialog object and does not fire dismiss listeners; cases 2, 4 and
                // 6 end the same way.
                dialog.hide();
                return;
            }
            case 1: {
                TextView textView = (TextView) currentContext;
                Button button = (Button) currentPayload;
                ImageButton imageButton = (ImageButton) currentExtra;
                // GONE on both buttons also removes them from layout, so the text view takes their
                // place.
                textView.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                imageButton.setVisibility(View.GONE);
                return;
            }
            case 2: {
                PlaybackHolder playbackHolder = (PlaybackHolder) currentContext;
                Episode episode = (Episode) currentPayload;
                Dialog dialog = (Dialog) currentExtra;
                AppUtils.playEpisode(playbackHolder.holder.outer.activity, episode.getLink(), episode, playbackHolder.holder.outer.settingsManager);
                dialog.hide();
                return;
            }
            case 3: {
                PurchaseDialogController.PurchaseDialogClickHandler purchaseDialogClickHandler = (PurchaseDialogController.PurchaseDialogClickHandler) currentContext;
                MediaItem2 videoInfo = (MediaItem2) currentPayload;
                Dialog dialog3 = (Dialog) currentExtra;
                // The purchase request runs on the IO scheduler, and its result goes to a
                // PurchaseCallback built on the same handler.
                com.ralrero.protobuf.a_2.i(purchaseDialogClickHandler.outer.repository.api.purchase(videoInfo.getId()).subscribeOn(Schedulers.io())).subscribe(new PurchaseCallback(purchaseDialogClickHandler));
                // The dialog closes right after subscribing, without waiting for the purchase
                // result.
                dialog3.dismiss();
                // DelayedRefresh with code 7 is posted to the main thread 300 ms later, whether or
                // not the purchase has finished.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRefresh(purchaseDialogClickHandler, 7), 300L);
                return;
            }
            case 4: {
                MoviePanel.MovieHolder movieHolder = (MoviePanel.MovieHolder) currentContext;
                AdUnit unit = (AdUnit) currentPayload;
                Dialog dialog = (Dialog) currentExtra;
                AppUtils.playMovie(movieHolder.panel.context, unit.getCreatives().get(0).getLink(), unit, movieHolder.panel.settingsManager);
                dialog.hide();
                return;
            }
            case 5: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) currentContext;
                MediaItem2 videoInfo2 = (MediaItem2) currentPayload;
                AnimeSource animeEntry = (AnimeSource) currentExtra;
                // A premium entry plays at once, after the ad manager is stopped, only when the
                // billing check returns 1. Trace: premium 1 with a check of 0 fails here, passes
                // the next test and falls through both inner tests to the subscription prompt.
                if (videoInfo2.getPremium() == 1 && androidx.appcompat.app.f0_2.c(serieDetailsActivity.billing) == 1) {
                    serieDetailsActivity.adManager.stop();
                    serieDetailsActivity.play(animeEntry, videoInfo2);
                } else if (serieDetailsActivity.settings.getSettings().getWatchAdsOption() != 1 || videoInfo2.getPremium() == 1 || androidx.appcompat.app.f0_2.c(serieDetailsActivity.billing) != 0) {
                    // A free entry with the watch-ads option at 0 plays without an ad.
                    if (serieDetailsActivity.settings.getSettings().getWatchAdsOption() == 0 && videoInfo2.getPremium() == 0) {
                        serieDetailsActivity.play(animeEntry, videoInfo2);
                    } else if (androidx.appcompat.app.f0_2.c(serieDetailsActivity.billing) == 1 && videoInfo2.getPremium() == 0) {
                        serieDetailsActivity.play(animeEntry, videoInfo2);
                    } else {
                        DialogUtils.showSubscriptionRequired(serieDetailsActivity);
                    }
                } else {
                    // Offer to subscribe or to watch an ad before playback
                    Dialog dialog5 = new Dialog(serieDetailsActivity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                    // setContentView.
                    dialog5.requestWindowFeature(1);
                    dialog5.setContentView(R.layout.dialog_subscribe);
                    // Not cancelable, so the back key and outside taps do not close it.
                    dialog5.setCancelable(false);
                    WindowManager.LayoutParams attributes = android.support.v4.media.e_2.a(0, dialog5.getWindow());
                    WindowUtils.copyAttributes(dialog5, attributes);
                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so these params fill
                    // the window anchored at the bottom.
                    attributes.gravity = 80;
                    attributes.width = -1;
                    attributes.height = -1;
                    dialog5.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(19, serieDetailsActivity, dialog5));
                    // The watch-ads area also receives the source and media to play.
                    dialog5.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ChoiceClickListener2(serieDetailsActivity, animeEntry, videoInfo2, dialog5, 7));
                    androidx.appcompat.app.f0_2.j(dialog5, 15, dialog5.findViewById(R.id.bt_close), attributes);
                }
                return;
            }
            case 6: {
                StreamingetailsActivity activity = (StreamingetailsActivity) currentContext;
                String mediaLink = (String) currentPayload;
                Dialog dialog = (Dialog) currentExtra;
                // Plays the given link with the activity's current stream and session.
                AppUtils.playStream(activity, activity.stream, activity.session, mediaLink);
                dialog.hide();
                return;
            }
            case 7: {
                StreamingetailsActivity activity = (StreamingetailsActivity) currentContext;
                String title = (String) currentPayload;
                String streamId = (String) currentExtra;
                Intent intent = new Intent();
                // ACTION_SEND with a text/plain EXTRA_TEXT lets any app that accepts shared text
                // receive the message.
                intent.setAction("android.intent.action.SEND");
                // The message holds the quoted title, the app name from the session settings, the
                // stream address built from streamId, and then the store URL from the same
                // settings.
                StringBuilder builder = android.support.v4.media.session.f_2.c("Seen  '", title, "' on ");
                builder.append(activity.session.getSettings().getAppName());
                builder.append("  yet ?");
                builder.append(Uri.parse("https://app.example/streaming/" + streamId));
                builder.append(" -  Install the application via ");
                builder.append(Uri.parse(activity.session.getSettings().getPlayStoreUrl()));
                String message = builder.toString();
                Bundle bundle = new Bundle();
                bundle.putString("android.intent.extra.TEXT", message);
                intent.putExtras(bundle);
                intent.setType("text/plain");
                activity.startActivity(intent);
                return;
            }
            default: {
                // Only kinds outside 0 to 7 reach this branch; it forwards the view holder,
                // payment-source model, callback and clicked view.
                FundingOptionViewHolder.d((FundingOptionViewHolder) currentContext, (CardUiModel.PaymentSourceUiModel) currentPayload, (Function0) currentExtra, view);
                return;
            }
        }
    }
}
