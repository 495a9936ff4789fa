/*
 * Handles the server list returned for an anime stream request on the details screen. When a
 * picker is asked for, onSuccess shows a dialog of each entry's label and hands the chosen index,
 * the same links, source, response and media to QualityPickerClickListener. Without a picker, it
 * starts playback at the first entry's url through AnimeDetailsActivity.startStream. A null list
 * with the picker requested gives a short toast instead, and onError shows an error toast.
 */
package com.jaltaria.ui.animes;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;

import player.CastPlayer;

import servers.ServerEntry;

import listeners.QualityPickerClickListener;

import models.AnimeSource;
import app.model.MediaItem2;

import app.model.MediaResponse;

import java.util.ArrayList;

public final class AnimeQualityListener implements CastPlayer.PlayerOptionsHolder {

    /**
     * Supplies the activity used for every dialog, toast and stream start in this class.
     */
    public final AnimeDetailsListener holder;
    public final AnimeSource source;
    public final MediaResponse response;
    public final MediaItem2 media;

    public AnimeQualityListener(AnimeDetailsListener holder, AnimeSource source, MediaResponse response, MediaItem2 media) {
        this.holder = holder;
        this.source = source;
        this.response = response;
        this.media = media;
    }

    @Override
    public final void onSuccess(@Nullable ArrayList<ServerEntry> links, boolean showPicker) {
        if (showPicker) {
            if(links != null) {
                // labels[i] matches links.get(i), so the index a dialog click reports picks the
                // same entry; for example, tapping the second label selects links.get(1).
                CharSequence[] labels = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    labels[i] = links.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.activity.getString(R.string.select_qualities));
                // Back or an outside tap closes the dialog without choosing any quality.
                builder.setCancelable(true);
                builder.setItems(labels, new QualityPickerClickListener(this,links, source,response,media));
                builder.show();
            }
            else {
                Toast.makeText(holder.activity,"NULL",Toast.LENGTH_SHORT).show();
            }

        } else {
            // With no picker, the first entry is played directly and its url is logged.
            AnimeDetailsActivity.startStream(holder.activity, links.get(0).url,source,response,media);
            timber.log.Timber.d("URL IS :%s", links.get(0).url);
        }

    }

    @Override
    public final void onError() {
        Toast.makeText(holder.activity,"Error",Toast.LENGTH_SHORT).show();
    }
}
