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

/**
 * Click handler for four dialog actions. What each field holds depends on kind, and each branch
 * casts the fields to its own types.
 */
public final class ActionDialogClickListener implements View.OnClickListener {
    // selects which action onClick runs
    public final int kind;

    public final Object actionDialog;
    public final Object serie;
    public final Object quality;
    public final Object from;

    public final Dialog dialog;


    public ActionDialogClickListener(Object actionDialog, Object serie, Object quality, Object from, Dialog dialog, int kind) {
        this.kind = kind;
        this.actionDialog = actionDialog;
        this.serie = serie;
        this.quality = quality;
        this.from = from;
        this.dialog = dialog;

    }

    /**
     * Kind is fixed at 1, which streams qualityUrl for mediaItem using the holder's adapter.
     */
    public ActionDialogClickListener(EpisodeDialogAdapter.EpisodeDialogHolder holder, String qualityUrl, MediaItem2 mediaItem, AdCreative episodeItem, Dialog dialog) {
        this.kind = 1;
        actionDialog = holder;
        quality = qualityUrl;
        serie = mediaItem;
        from = episodeItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0:
                DetailsPresenter detailsPresenter = (DetailsPresenter) actionDialog;
                detailsPresenter.playCreative((AdUnit) serie, (String) quality, (AdCreative) from);
                // This branch dismisses the dialog, while the others only hide it.
                dialog.dismiss();
                break;
            case 1: {
                EpisodeDialogAdapter.EpisodeDialogHolder holder = (EpisodeDialogAdapter.EpisodeDialogHolder) actionDialog;
                String qualityUrl = (String) quality;
                MediaItem2 cSerie = (MediaItem2) serie;
                EpisodeDialogAdapter adapter = holder.adapter;
                ActivityNavigator.streamMediaItem(adapter.context, qualityUrl, cSerie, adapter.config);
                dialog.hide();
            }
            break;
            case 2: {
                SerieDetailsActivity.ServerDialogListener listener = (SerieDetailsActivity.ServerDialogListener) actionDialog;
                // The qualified this is needed because the local names shadow the fields.
                AnimeSource serie= (AnimeSource) ActionDialogClickListener.this.serie;
                MediaResponse quality = (MediaResponse) ActionDialogClickListener.this.quality;
                MediaItem2 serie1 = (MediaItem2) ActionDialogClickListener.this.from;
                SerieDetailsActivity.launchPlayer(listener.activity, serie, quality, serie1);
                dialog.hide();
            }
            break;
            default: {
                SessionQualityChoiceCallback callback = (SessionQualityChoiceCallback) actionDialog;
                MediaItem2 parentItem = (MediaItem2) serie;
                AnimeSource sourceItem = (AnimeSource) quality;
                ArrayList serverList = (ArrayList) from;

                // Playback always starts at episode index 0 with the first server's URL. An empty
                // server list throws IndexOutOfBoundsException.
                PlayerFragment.SourceSelector.playLink(callback.owner.selector, parentItem, 0, sourceItem, ((ServerEntry) serverList.get(0)).url);
                dialog.hide();
            }
            break;
        }



    }
}
