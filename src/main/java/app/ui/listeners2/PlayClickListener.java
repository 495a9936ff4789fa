/*
 * Gates an episode row action on the download settings. The global download switch is checked
 * first, then the episode's own download flag, then the configured download mode. "Free" opens the
 * episode for everyone. "PremuimOnly" opens it only when f0_2.c on the account provider returns 1
 * and otherwise shows the premium-required dialog. "WithAdsUnlock" uses the same check but
 * otherwise falls back to the holder's playEpisode; an unrecognized mode does nothing.
 */
package app.ui.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jaltaria.R;

import managers.AccountProvider;
import app.session.SessionStore;
import app.model.AdUnit;
import app.util.DialogUtils;

public final class PlayClickListener implements View.OnClickListener {
    public final MoviePanel.MovieHolder holder;
    public final AdUnit episode;
    public final int position;

    public PlayClickListener(MoviePanel.MovieHolder holder, AdUnit episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        MoviePanel.MovieHolder movieHolder = this.holder;
        MoviePanel moviePanel = movieHolder.panel;
        // A global value of 0 blocks the action for every episode and shows a message dialog
        // instead.
        if (moviePanel.settings.getSettings().getEnableDownload() == 0) {
            DialogUtils.showMessage(moviePanel.context, moviePanel.context.getString(R.string.download_disabled));
            return;
        }
        AdUnit adUnit = this.episode;
        // The per-episode flag is checked second, so the global message is the one shown when both
        // are 0.
        if (adUnit.getEnableDownload() == 0) {
            Toast.makeText(moviePanel.context, R.string.download_is_currently_not_available_for_this_media, 0).show();
            return;
        }
        String downloadMode = moviePanel.settings.getSettings().getDownloadMode();
        // Mode names are compared exactly and case-sensitively, as written here, against the
        // settings value; a null mode matches none of them.
        boolean equals = "Free".equals(downloadMode);
        Context context = moviePanel.context;
        if (equals) {
            MoviePanel.openEpisode(moviePanel, adUnit);
        } else if ("PremuimOnly".equals(downloadMode)) {
            int i = moviePanel.unlockState;
            AccountProvider accountProvider = moviePanel.accountProvider;
            SessionStore sessionStore = moviePanel.sessionStore;
            // Unlock states 1 and 0 lead to the same result, so the episode opens whenever the
            // account value is 1 and the unlock state is 0 or 1. Any other combination shows the
            // premium dialog.
            if (i == 1 && androidx.appcompat.app.f0_2.c(accountProvider) == 1) {
                sessionStore.getAuth();
                MoviePanel.openEpisode(moviePanel, adUnit);
            } else if (i == 0 && androidx.appcompat.app.f0_2.c(accountProvider) == 1) {
                sessionStore.getAuth();
                MoviePanel.openEpisode(moviePanel, adUnit);
            } else {
                DialogUtils.showPremiumRequired(context);
            }
        } else if ("WithAdsUnlock".equals(downloadMode)) {
            int i2 = moviePanel.unlockState;
            AccountProvider accountProvider2 = moviePanel.accountProvider;
            SessionStore sessionStore2 = moviePanel.sessionStore;
            if (i2 == 1 && androidx.appcompat.app.f0_2.c(accountProvider2) == 1) {
                sessionStore2.getAuth();
                MoviePanel.openEpisode(moviePanel, adUnit);
            } else if (i2 == 0 && androidx.appcompat.app.f0_2.c(accountProvider2) == 1) {
                sessionStore2.getAuth();
                MoviePanel.openEpisode(moviePanel, adUnit);
            } else {
                // Without that account value, this mode still lets the user proceed through
                // playEpisode for this row, passing false.
                movieHolder.playEpisode(this.position, adUnit, false);
            }
        }
    }
}
