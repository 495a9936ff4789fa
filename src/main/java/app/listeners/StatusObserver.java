package app.listeners;

import androidx.lifecycle.Observer;

import com.jaltaria.R;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.model.FavoriteResponse;

/**
 * Whether a live channel is in the signed-in user's favourites (kind 10): sets the screen's flag
 * and its favourite icon.
 */
public final class StatusObserver implements Observer<FavoriteResponse> {
    public final StreamingetailsActivity activity;
    public final int kind;

    public StatusObserver(StreamingetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(FavoriteResponse response) {
        String status = response == null ? null : response.getStatus();
        boolean favorite = "1".equals(status) || "true".equalsIgnoreCase(status) || "favorite".equalsIgnoreCase(status);
        activity.inFavorites = favorite;
        activity.binding.favoriteIcon.setImageResource(favorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }
}
