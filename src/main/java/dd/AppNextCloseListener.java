package dd;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

import app.model.AdUnit;

/**
 * The AppNext interstitial of the movies list: the episode's servers open once the ad closes.
 */
public final class AppNextCloseListener implements OnAdClosed {
    public final int position;
    public final Context context;
    public final AdUnit content;
    public final MoviesFragment.RewardedAdHolder holder;

    public AppNextCloseListener(int position, Context context, AdUnit content, MoviesFragment.RewardedAdHolder holder) {
        this.position = position;
        this.context = context;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public void onAdClosed() {
        holder.onAdFinished(content, position, context);
    }
}
