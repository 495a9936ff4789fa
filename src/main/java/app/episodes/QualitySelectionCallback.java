/*
 * Receives the resolved stream links for an episode. If there are several, it shows a cancelable
 * dialog of their labels and hands the choice to QualityChoiceListener. If there is one, it plays
 * the first link's url at once and logs it. A failed lookup shows an "Error" toast.
 */
package app.episodes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;

import java.util.ArrayList;

import app.media.Episode;

public final class QualitySelectionCallback implements player.CastPlayer.PlayerOptionsHolder {
    public final Episode item;
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public QualitySelectionCallback(EpisodeAdapter.EpisodeViewHolder holder, Episode item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onSuccess(ArrayList<servers.ServerEntry> urls, boolean multiple) {
        Episode item = this.item;
        // With several links the user picks one by its label. Otherwise the first link's url plays
        // directly.
        if (multiple) {
            if (urls != null) {
                // The array follows the order of urls, so the index the dialog reports picks the
                // matching link.
                CharSequence[] list = new CharSequence[urls.size()];
                for (int i = 0; i < urls.size(); ++i) {
                    list[i] = (CharSequence) (((servers.ServerEntry) urls.get(i)).label);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(list, new QualityChoiceListener(this, urls, item));
                builder.show();
            } else {
                // A null list with multiple set shows a "NULL" toast and plays nothing.
                Toast.makeText(this.holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The list must hold at least one entry here. Example: one link plays its url and logs
            // "URL IS :" followed by that url.
            this.holder.onQualitySelected(0, item, ((servers.ServerEntry) urls.get(0)).url);
            Object[] args = new Object[]{((servers.ServerEntry) urls.get(0)).url};
            timber.log.Timber.d("URL IS :%s", args);
        }

    }

    @Override
    public final void onError() {
        Toast.makeText(this.holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
