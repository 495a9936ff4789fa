/*
 * Runs one of four dialog-button actions chosen by kind, using three untyped slots whose meaning
 * changes with each kind. Each branch casts owner, first, second and third to the types its action
 * needs, then starts playback or a player and closes the dialog. Branch 0 dismisses the dialog,
 * while the other branches only hide it. Callers must pass objects that match the kind, because a
 * mismatch fails with ClassCastException only when the button is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import app.cast.ui.PlayerFragment;
import app.cast.ui.SessionQualityChoiceCallback;
import app.episodes.EpisodeDialogAdapter;
import models.AnimeSource;
import app.model.MediaItem2;
import app.model.MediaResponse;
import ua.AdCreative;
import app.model.AdUnit;
import servers.ServerEntry;
import utils.ActivityNavigator;

import java.util.ArrayList;

public final class ActionDialogClickListener implements View.OnClickListener {
    // selects which action onClick runs
    public final int kind;

    /**
     * Holds the callback object, whose runtime type must match what the case for kind casts it to.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public final Dialog dialog;


    public ActionDialogClickListener(Object owner, Object first, Object second, Object third, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialog = dialog;

    }

    /**
     * Fixes kind to 1 and puts the URL in second and the media item in first, which are the slots
     * case 1 reads.
     */
    public ActionDialogClickListener(EpisodeDialogAdapter.EpisodeDialogHolder holder, String qualityUrl, MediaItem2 mediaItem, AdCreative episodeItem, Dialog dialog) {
        this.kind = 1;
        owner = holder;
        second = qualityUrl;
        first = mediaItem;
        third = episodeItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0:
                DetailsPresenter detailsPresenter = (DetailsPresenter) owner;
                detailsPresenter.playCreative((AdUnit) first, (String) second, (AdCreative) third);
                // dismiss removes the dialog, unlike the hide calls in the other branches, which
                // only take it off screen.
                dialog.dismiss();
                break;
            case 1: {
                EpisodeDialogAdapter.EpisodeDialogHolder holder = (EpisodeDialogAdapter.EpisodeDialogHolder) owner;
                String qualityUrl = (String) second;
                MediaItem2 media = (MediaItem2) first;
                EpisodeDialogAdapter adapter = holder.adapter;
                ActivityNavigator.openInMxPlayer(adapter.context, qualityUrl, media, adapter.config);
                dialog.hide();
            }
            break;
            case 2: {
                SerieDetailsActivity.ServerDialogListener listener = (SerieDetailsActivity.ServerDialogListener) owner;
                AnimeSource source= (AnimeSource) first;
                MediaResponse response = (MediaResponse) second;
                MediaItem2 media = (MediaItem2) third;
                SerieDetailsActivity.launchPlayer(listener.activity, source, response, media);
                dialog.hide();
            }
            break;
            // Any kind other than 0, 1 or 2 lands here, including negative values.
            default: {
                SessionQualityChoiceCallback callback = (SessionQualityChoiceCallback) owner;
                MediaItem2 parentItem = (MediaItem2) first;
                AnimeSource sourceItem = (AnimeSource) second;
                ArrayList serverList = (ArrayList) third;

                // Always plays the server entry at index 0, so an empty list throws
                // IndexOutOfBoundsException before the dialog is hidden.
                PlayerFragment.SourceSelector.playLink(callback.owner.selector, parentItem, 0, sourceItem, ((ServerEntry) serverList.get(0)).url);
                dialog.hide();
            }
            break;
        }



    }
}
