package clicks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.cast.ui.PlayerFragment;
import app.model.MediaItem2;
import app.util.DialogUtils;

import com.google.android.gms.cast.framework.CastSession;
import com.jaltaria.ui.settings.SettingsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import search.MediaGridAdapter;

import utils.ActivityNavigator;

/**
 * Clicks by kind: 6 opens a pinned series' details, 9 and 19 ("Go Pro" in a watch-to-unlock
 * dialog) open the settings with the plans and close the dialog, 11 plays a live channel (a
 * premium one only for subscribers; on the Cast device through the cast player screen when one is
 * connected).
 */
public final class GoProClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public GoProClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                MediaGridAdapter.openDetails(view.getContext(), (MediaItem2) payload);
                return;
            case 11: {
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                MediaItem2 channel = (MediaItem2) payload;
                if (channel.getPremium() == 1 && androidx.appcompat.app.f0_2.c(activity.adsMode) != 1) {
                    DialogUtils.showPremiumRequired(activity);
                    return;
                }
                if (channel.getVideos() == null || channel.getVideos().isEmpty()) {
                    ActivityNavigator.showMessage(activity, activity.getString(com.jaltaria.R.string.no_stream_message));
                    return;
                }
                CastSession session = android.support.v4.media.session.g_2.d(activity);
                if (session != null && session.isConnected()) {
                    // With a Cast device connected the channel opens in the cast player screen.
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content, PlayerFragment.newInstance(channel)).addToBackStack(null).commit();
                    return;
                }
                ActivityNavigator.openInPlayer(activity, channel.getVideos().get(0).getLink(), channel.getName(), null);
                return;
            }
            default: {
                view.getContext().startActivity(new Intent(view.getContext(), SettingsActivity.class));
                ((Dialog) payload).dismiss();
            }
        }
    }
}
