package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.cast.ui.ChannelsAdapter;
import app.ui.adapters.MediaAdapter;
import app.ui.adapters.MovieListAdapter;
import app.ui.adapters.SerieListAdapter;
import app.ui.callbacks.HomeFragment;
import app.ui.lists.SectionAdapter;
import app.ui.lists.SectionListAdapter;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

/**
 * Click listener shared by many dialogs. kind only picks a case, and every case, including unknown
 * kinds, ends by dismissing the same dialog.
 */
public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    /**
     * Note the argument order: dialog comes first, then kind. Kinds above 20 or below 0 fall to
     * the default case and still dismiss.
     */
    public DismissDialogClickListener2(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Some cases read a static field of the class that shows the dialog, which loads that class.
        switch (this.kind) {
            case 0:
                // The read value is discarded and the dismiss that follows is the same as in the
                // plain cases.
                int i = AnimeDetailsActivity.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                // Cases 2, 3 and 4 do the same read, so these three kinds behave identically.
                int i2 = HomeFragment.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 3:
                int i3 = HomeFragment.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 4:
                int i4 = HomeFragment.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                int i5 = MovieDetailsActivity.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 8:
                int i6 = MediaAdapter.ItemViewHolder.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 9:
                int i7 = MovieListAdapter.ItemViewHolder.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 10:
                int i8 = SerieListAdapter.ItemViewHolder.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 11:
                int i9 = SectionAdapter.ItemViewHolder.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 12:
                int i10 = SectionListAdapter.ItemViewHolder.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 13:
                this.dialog.dismiss();
                return;
            case 14:
                int i11 = EpisodeDetailsActivity.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 15:
                int i12 = SerieDetailsActivity.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 16:
                this.dialog.dismiss();
                return;
            case 17:
                int i13 = ChannelsAdapter.ItemViewHolder.INIT_STATE;
                this.dialog.dismiss();
                return;
            case 18:
                this.dialog.dismiss();
                return;
            case 19:
                this.dialog.dismiss();
                return;
            case 20:
                this.dialog.dismiss();
                return;
            // Same behaviour as the plain cases 1, 5, 6, 13, 16 and 18 to 20.
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
