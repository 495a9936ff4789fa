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

/**
 * Receives extracted links for an anime and either offers a quality picker or plays the first link
 * directly, using the source and item given at construction.
 */
public final class AnimeQualityListener implements CastPlayer.PlayerOptionsHolder {

    public final AnimeDetailsListener holder;
    public final AnimeSource detailsCallback;
    public final MediaResponse repository;
    public final MediaItem2 linkCallback;

    public AnimeQualityListener(AnimeDetailsListener holder, AnimeSource detailsCallback, MediaResponse repository, MediaItem2 linkCallback) {
        this.holder = holder;
        this.detailsCallback = detailsCallback;
        this.repository = repository;
        this.linkCallback = linkCallback;
    }

    @Override
    public final void onSuccess(@Nullable ArrayList<ServerEntry> links, boolean showPicker) {
        if (showPicker) {
            if(links != null) {
                // One label per link, kept in the same order, so the index picked in the dialog
                // maps straight back into links.
                CharSequence[] qua = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    qua[i] = links.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qua, new QualityPickerClickListener(this,links, detailsCallback,repository,linkCallback));
                builder.show();
            }
            else {
                // A null list with the picker requested only shows a short toast; nothing is
                // played.
                Toast.makeText(holder.activity,"NULL",Toast.LENGTH_SHORT).show();
            }

        } else {
            // Without the picker, links must be non-null and hold at least one entry; only the
            // first one is played.
            AnimeDetailsActivity.startStream(holder.activity, links.get(0).url,detailsCallback,repository,linkCallback);
            Object[] objArr = {links.get(0).url};
            timber.log.Timber.d("URL IS :%s", objArr);
        }

    }

    @Override
    public final void onError() {
        Toast.makeText(holder.activity,"Error",Toast.LENGTH_SHORT).show();
    }
}
