package app.episodes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;

import java.util.ArrayList;

import app.media.Episode;

public final class QualitySelectionCallback implements d9.b_2.a_2 {
    public final Episode item;
    public final EpisodeAdapter.EpisodeViewHolder callback;

    public QualitySelectionCallback(EpisodeAdapter.EpisodeViewHolder callback, Episode item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void a(ArrayList<f9.a_2> urls, boolean multiple) {
        Episode item = this.item;
        // With several links the user picks one by its c label. Otherwise the first link's d plays
        // directly.
        if (multiple) {
            // A null list only shows a toast and plays nothing.
            if (urls != null) {
                CharSequence[] list = new CharSequence[urls.size()];
                for (int i = 0; i < urls.size(); ++i) {
                    list[i] = (CharSequence) (((f9.a_2) urls.get(i)).c);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.callback.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.callback.adapter.context.getString(R.string.select_qualities));
                builder.a.m = true;
                builder.setItems(list, new QualityChoiceListener(this, urls, item));
                builder.m();
            } else {
                Toast.makeText(this.callback.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Requires a non-empty list, because urls.get(0) is read without a check.
            this.callback.playDirect(0, item, ((f9.a_2) urls.get(0)).d);
            Object[] args = new Object[]{((f9.a_2) urls.get(0)).d};
            cu.a_2.a.f("URL IS :%s", args);
        }

    }

    @Override
    public final void onError() {
        Toast.makeText(this.callback.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
