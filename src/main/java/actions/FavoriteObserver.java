package actions;

import androidx.lifecycle.Observer;

import app.model.FavoriteResponse;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

/**
 * The series' favourite status from the server (kind 7): the screen's flag and its heart show whether the
 * series is in the user's list.
 */
public final class FavoriteObserver implements Observer {
    public final SerieDetailsActivity activity;
    public final int kind;

    public FavoriteObserver(SerieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object response) {
        String status = response == null ? null : ((FavoriteResponse) response).getStatus();
        boolean favorite = "1".equals(status) || "true".equalsIgnoreCase(status) || "favorite".equalsIgnoreCase(status);
        activity.isFavorite = favorite;
        activity.binding.favoriteIcon.setImageResource(favorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }
}
