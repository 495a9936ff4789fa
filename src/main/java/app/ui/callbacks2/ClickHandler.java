/*
 * Acts as a single click listener class for many buttons and list rows. Each instance holds a
 * kind, a target and a data object fixed at construction, and onClick casts both objects to the
 * types its kind expects. Most kinds open a details or settings screen with an Intent, dismiss a
 * dialog, or hand the click to a listener. Kind 6 decides whether a movie may be downloaded or
 * played, and kind 7 sends a favorites request through RxJava. Kinds above 11, and negative ones,
 * go to a library view holder's static handler.
 */
package app.ui.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.f0_2;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.casts.CastDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.settings.SettingsActivity;
import com.jaltaria.ui.viewmodels.SettingsViewModel;
import com.paypal.pyplcheckout.ui.feature.home.adapters.WebAddCardViewHolder;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

import app.episodes.MediaListAdapter;
import episodes.MovieListController;
import episodes.SettingsDialogController;
import app.listeners.DismissDialogClickListener2;
import app.ui.callbacks.CodeButtonListener;

import dialogs.OpenSettingsDialog;

import app.util.DialogUtils;

import filter.FilterItem;
import filter.FilterPanel;

import app.model.MediaItem2;
import media.MediaTitleItem;

import app.model.BaseResponse;

import controllers.DownloadHandler;

import app.model.CastMember;

import timers.StreamCountdownTimer;

import mylist.ListAdapterHolder;
import mylist.SubscriptionCallback;

import account.CodeDialogController;
import account.SettingsObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import helpers.WindowUtils;

// ========== ClickHandler.java ==========
public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick and stays fixed for the life of the listener.
     */
    public final int kind;
    public final Object target;
    /**
     * The second object the branch needs, such as the clicked item or the dialog to close. Its
     * type is set by the kind, and a mismatch throws ClassCastException only when the view is
     * clicked.
     */
    public final Object data;

    public ClickHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Runs on the main thread for each click. Apart from kind 7, every branch does its work
     * synchronously before returning.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Context context = (CastDetailsActivity) target;
                CastMember castMember = (CastMember) data;
                context.getClass();
                // A null id shows a short toast instead. Otherwise the id is appended to the
                // profile base address and opened with ACTION_VIEW, which lets the system choose
                // an app or browser that handles the link.
                String instaId = castMember.getInstagramId();
                if (instaId != null) {
                    Intent myWebLink = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/" + castMember.getInstagramId()));
                    context.startActivity(myWebLink);
                } else {
                    Toast.makeText(context, "No Instagram Found", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                FilterPanel.SelectionListener selectionListener = (FilterPanel.SelectionListener) target;
                FilterItem filterItem = (FilterItem) data;
                // A null listener makes the click do nothing, so a filter item can be bound even
                // when no selection listener is set.
                if (selectionListener != null) {
                    selectionListener.onFilterSelected(filterItem);
                }
                break;
            }
            case 2: {
                SettingsDialogController.SettingsDialogClickHandler settingsDialogClickHandler =
                        (SettingsDialogController.SettingsDialogClickHandler) target;
                Dialog dialog = (Dialog) data;
                SettingsDialogController settingsDialogController = settingsDialogClickHandler.controller;
                settingsDialogController.activity.startActivity(
                        new Intent(settingsDialogController.activity, SettingsActivity.class));
                // The settings screen is started first and the dialog holding the button is
                // dismissed afterward. Case 8 does the same through a different outer object.
                dialog.dismiss();
                break;
            }
            case 3: {
                MovieListController.MovieClickHandler movieClickHandler =
                        (MovieListController.MovieClickHandler) target;
                MediaItem2 item = (MediaItem2) data;
                movieClickHandler.getClass();
                MovieListController movieListController = movieClickHandler.outer;
                // Cases 3 and 4 differ only in the screen they open. Both pass the clicked item
                // under the key "movie": this case opens movie details and case 4 opens anime
                // details.
                Intent intent = new Intent(movieListController.context, MovieDetailsActivity.class);
                intent.putExtra("movie", item);
                movieListController.context.startActivity(intent);
                break;
            }
            case 4: {
                MediaListAdapter.ViewHolder holder =
                        (MediaListAdapter.ViewHolder) target;
                MediaItem2 item = (MediaItem2) data;
                holder.getClass();
                MediaListAdapter adapter = holder.outer;
                Intent intent = new Intent(adapter.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", item);
                adapter.context.startActivity(intent);
                break;
            }
            case 5: {
                DownloadHandler downloadHandler = (DownloadHandler) target;
                MediaItem2 item = (MediaItem2) data;
                downloadHandler.getClass();
                // Routes by the item's type string. Because equals is called on the literal, a
                // null type is not an error. A null type, or any type other than anime, serie or
                // movie, opens nothing.
                boolean isAnime = "anime".equals(item.getType());
                Context context = downloadHandler.context;
                if (isAnime) {
                    Intent intent = new Intent(context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", item);
                    // Starting an activity from the handler's plain context, rather than from an
                    // activity, needs FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if ("serie".equals(item.getType())) {
                    Intent intent = new Intent(context, SerieDetailsActivity.class);
                    intent.putExtra("movie", item);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if ("movie".equals(item.getType())) {
                    Intent intent = new Intent(context, MovieDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("movie", item);
                    context.startActivity(intent);
                }
                break;
            }
            case 6: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                MediaItem2 mediaItem4 = (MediaItem2) data;
                // Checks run in a fixed order: downloads switched off in settings, then an item
                // not available for download, then the required streams or videos, then the access
                // plan. Each failed check shows a message and stops there.
                if (movieDetailsActivity.settingsSource.get().getEnableDownload() == 0) {
                    DialogUtils.showMessage(movieDetailsActivity,
                            movieDetailsActivity.getString(R.string.download_disabled));
                } else if (mediaItem4.getDownloadStatus() == 0) {
                    Toast.makeText(movieDetailsActivity,
                                    "Download is currently not available for this Media", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // With download restriction 1 the item must have streams. Any other
                    // restriction value takes the outer else, which requires videos instead. The
                    // plan handling is the same on both paths except for the last WithAdsUnlock
                    // fallback.
                    if (movieDetailsActivity.settingsSource.get()
                            .getDownloadRestriction() == 1) {
                        if (mediaItem4.getStreams() == null ||
                                mediaItem4.getStreams().isEmpty()) {
                            DialogUtils.showMessage(movieDetailsActivity,
                                    movieDetailsActivity.getString(R.string.about_no_stream_download));
                            // Leaves onClick directly. Nothing follows the switch, so this has the
                            // same effect as break.
                            return;
                        }
                        String accessPlan = movieDetailsActivity.settingsSource.get().getAccessPlan();
                        // Free plays at once. PremuimOnly and WithAdsUnlock show an ad and then
                        // play only when f0_2.c on the app context returns 1, whether the premium
                        // flag is 0 or 1. A premium flag outside 0 and 1 skips those branches, and
                        // an unknown plan string does nothing.
                        if ("Free".equals(accessPlan)) {
                            movieDetailsActivity.playMedia(mediaItem4);
                        } else if ("PremuimOnly".equals(accessPlan)) {
                            if (mediaItem4.getPremium() == 1 &&
                                    f0_2.c(movieDetailsActivity.appContext) == 1) {
                                movieDetailsActivity.adsHelper.show();
                                movieDetailsActivity.playMedia(mediaItem4);
                            } else if (mediaItem4.getPremium() == 0 &&
                                    f0_2.c(movieDetailsActivity.appContext) == 1) {
                                movieDetailsActivity.adsHelper.show();
                                movieDetailsActivity.playMedia(mediaItem4);
                            } else {
                                // When neither check passes, PremuimOnly shows the
                                // premium-required dialog instead of playing.
                                DialogUtils.showPremiumRequired(movieDetailsActivity);
                            }
                        } else if ("WithAdsUnlock".equals(accessPlan)) {
                            if (mediaItem4.getPremium() == 1 &&
                                    f0_2.c(movieDetailsActivity.appContext) == 1) {
                                movieDetailsActivity.adsHelper.show();
                                movieDetailsActivity.playMedia(mediaItem4);
                            } else if (mediaItem4.getPremium() == 0 &&
                                    f0_2.c(movieDetailsActivity.appContext) == 1) {
                                movieDetailsActivity.adsHelper.show();
                                movieDetailsActivity.playMedia(mediaItem4);
                            } else if (movieDetailsActivity.settingsSource.get().getAdsEnabled() == 1) {
                                final Dialog dialog3 = new Dialog(movieDetailsActivity);
                                // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested
                                // before setContentView, which is why it comes first.
                                dialog3.requestWindowFeature(1);
                                dialog3.setContentView(R.layout.episode_webview);
                                // Not cancelable, so back presses and taps outside the dialog
                                // leave it open.
                                dialog3.setCancelable(false);
                                WindowManager.LayoutParams a =
                                        android.support.v4.media.e_2.a(0, dialog3.getWindow());
                                WindowUtils.copyAttributes(dialog3, a);
                                // Gravity 80 is Gravity.BOTTOM, and -1 for width and height is
                                // MATCH_PARENT, so the window fills the screen anchored at the
                                // bottom.
                                a.gravity = 80;
                                a.width = -1;
                                a.height = -1;
                                // The timer receives the dialog and the item and is started before
                                // show(). The started timer is kept on the activity.
                                movieDetailsActivity.countdownTimer =
                                        new StreamCountdownTimer(movieDetailsActivity, dialog3, mediaItem4)
                                                .start();
                                dialog3.show();
                                // The layout params are applied only after show(), the same order
                                // case 11 keeps.
                                dialog3.getWindow().setAttributes(a);
                            } else {
                                movieDetailsActivity.playStream(mediaItem4, false);
                            }
                        }
                    } else if (mediaItem4.getVideos() == null ||
                            mediaItem4.getVideos().isEmpty()) {
                        // With any restriction value other than 1, a null or empty video list
                        // stops here with the same message used for missing streams.
                        DialogUtils.showMessage(movieDetailsActivity,
                                movieDetailsActivity.getString(R.string.about_no_stream_download));
                    } else {
                        String accessPlan2 = movieDetailsActivity.settingsSource.get().getAccessPlan();
                        if ("Free".equals(accessPlan2)) {
                            movieDetailsActivity.playMedia(mediaItem4);
                        } else if ("PremuimOnly".equals(accessPlan2)) {
                            if (mediaItem4.getPremium() == 1 &&
                                    f0_2.c(movieDetailsActivity.appContext) == 1) {
                                movieDetailsActivity.adsHelper.show();
                                movieDetailsActivity.playMedia(mediaItem4);
                            } else if (mediaItem4.getPremium() == 0 &&
                                    f0_2.c(movieDetailsActivity.appContext) == 1) {
                                movieDetailsActivity.adsHelper.show();
                                movieDetailsActivity.playMedia(mediaItem4);
                            } else {
                                DialogUtils.showPremiumRequired(movieDetailsActivity);
                            }
                        } else if ("WithAdsUnlock".equals(accessPlan2)) {
                            if (mediaItem4.getPremium() == 1 &&
                                    f0_2.c(movieDetailsActivity.appContext) == 1) {
                                movieDetailsActivity.adsHelper.show();
                                movieDetailsActivity.playMedia(mediaItem4);
                            } else if (mediaItem4.getPremium() == 0 &&
                                    f0_2.c(movieDetailsActivity.appContext) == 1) {
                                movieDetailsActivity.adsHelper.show();
                                movieDetailsActivity.playMedia(mediaItem4);
                            } else {
                                // On the videos path, WithAdsUnlock never shows the countdown
                                // dialog. When neither check passes, it calls playStream(item,
                                // false) directly.
                                movieDetailsActivity.playStream(mediaItem4, false);
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                ListAdapterHolder.SubscriptionClickHandler subscriptionClickHandler =
                        (ListAdapterHolder.SubscriptionClickHandler) target;
                MediaTitleItem mediaTitleItem = (MediaTitleItem) data;
                ListAdapterHolder listAdapterHolder = subscriptionClickHandler.outer;
                // The favorites request runs on the RxJava io scheduler. Its result is delivered
                // on the Android main thread to a SubscriptionCallback bound to the row's click
                // handler.
                listAdapterHolder.dataSource.api.addStreamingToFavorites(
                                mediaTitleItem.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SubscriptionCallback(subscriptionClickHandler));
                break;
            }
            case 8: {
                OpenSettingsDialog.SettingsButton settingsButton =
                        (OpenSettingsDialog.SettingsButton) target;
                Dialog dialog = (Dialog) data;
                OpenSettingsDialog openSettingsDialog = settingsButton.outer;
                openSettingsDialog.activity.startActivity(
                        new Intent(openSettingsDialog.activity, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 9: {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                SettingsViewModel settingsViewModel = (SettingsViewModel) data;
                settingsActivity.getClass();
                // Each click registers a new SettingsObserver of kind 0 on the view model's
                // settings, with the activity as lifecycle owner. LiveData removes such observers
                // when the activity is destroyed.
                settingsViewModel.settings.observe(settingsActivity, new SettingsObserver(settingsActivity, 0));
                break;
            }
            case 10: {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Dialog dialog = (Dialog) data;
                // Calls clear() on the activity's myList, confirms with a toast, and then closes
                // the confirmation dialog that held the button.
                settingsActivity.myList.clear();
                Toast.makeText(settingsActivity, "My List has been cleared !", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            }
            case 11: {
                CodeDialogController codeDialogController = (CodeDialogController) target;
                BaseResponse baseResponse = (BaseResponse) data;
                codeDialogController.getClass();
                Dialog dialog = new Dialog(codeDialogController.context);
                // The dialog is sized to its content. As in case 6, the attributes are applied
                // after show().
                WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0,
                        androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_confirm_cancel_subscription,
                                true));
                WindowUtils.copyAttributes(dialog, params);
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The get-code button receives a CodeButtonListener of kind 4 carrying the
                // controller, the response and this dialog. The close button gets a listener
                // holding only the dialog.
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(
                        new CodeButtonListener(codeDialogController, baseResponse, dialog, 4));
                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new DismissDialogClickListener2(dialog, 16));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                break;
            }
            default: {
                // Any kind above 11, or any negative kind, ends here. This is the only branch that
                // passes the clicked view on.
                WebAddCardViewHolder.c(
                        (WebAddCardViewHolder) target,
                        (CardUiModel.AddCardUiModel.Web) data, v);
                break;
            }
        }
    }
}
