/*
 * Follows the same flow as AnimeQualityListener, but reads the source and media item from holder
 * at call time instead of keeping them as fields, and a pick goes to StreamPickerClickListener.
 * With showPicker set, the labels of links fill a cancelable dialog; otherwise the first link's
 * url is streamed directly and logged. A null list under the picker gives a short toast, and
 * onError shows an error toast.
 */
package com.jaltaria.ui.animes;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;

import player.CastPlayer;

import servers.ServerEntry;

import app.listeners.StreamPickerClickListener;

import app.model.MediaResponse;

import java.util.ArrayList;

public final class AnimeSourceListener implements CastPlayer.PlayerOptionsHolder {

    public final AnimeDetailsListener holder;
    public final MediaResponse response;

    public AnimeSourceListener(AnimeDetailsListener holder, MediaResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public final void onSuccess(@Nullable ArrayList<ServerEntry> links, boolean showPicker) {
        if (showPicker) {
            if(links != null) {
                // Index i of labels and links refers to the same server, so the clicked position
                // maps straight back to links.
                CharSequence[] labels = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    labels[i] = links.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels, new StreamPickerClickListener(this, links, holder.source,response,holder.mediaItem));
                builder.show();
            }
            else {
                Toast.makeText(holder.activity,"NULL",Toast.LENGTH_SHORT).show();
            }

        } else {
            // holder.source and holder.mediaItem are read now, so whatever the holder holds at
            // this moment is what gets streamed.
            AnimeDetailsActivity.startStream(holder.activity, links.get(0).url,holder.source,response,holder.mediaItem);
            timber.log.Timber.d("URL IS :%s", links.get(0).url);
        }

    }

    @Override
    public final void onError() {
        Toast.makeText(holder.activity,"Error",Toast.LENGTH_SHORT).show();
    }
}
