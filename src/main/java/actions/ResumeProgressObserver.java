/*
 * Receives the saved watch position of an episode and sets the progress and resume layouts
 * together. Both are hidden when there is nothing to resume. Otherwise both are shown, with the
 * bar set to the watched percentage and the text set to the remaining time.
 */
package actions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.model.AdUnit;
import app.model.ResumeResponse;
import app.ui.listeners2.MoviePanel;

import utils.ActivityNavigator;

/**
 * The episode's watch position in the mini-play dialog (kind 1): how far it was watched and the
 * time left, or nothing when it was not started or was watched to its end (it then plays from its beginning).
 */
public final class ResumeProgressObserver implements Observer {
    public final MoviePanel.MovieHolder holder;
    public final AdUnit episode;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView remaining;
    public final LinearLayout resumeLayout;
    public final int kind;

    public ResumeProgressObserver(MoviePanel.MovieHolder holder, AdUnit episode, ProgressBar progressBar, LinearLayout progressLayout,
                                  TextView remaining, LinearLayout resumeLayout, int kind) {
        this.holder = holder;
        this.episode = episode;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.remaining = remaining;
        this.resumeLayout = resumeLayout;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object row) {
        ResumeResponse resume = (ResumeResponse) row;
        // Both layouts are hidden in these cases: no row, a missing position or duration, a
        // duration of zero or less (which would also divide by zero below), or a position at or
        // past the end.
        if (resume == null || resume.getPosition() == null || resume.getDuration() == null || resume.getDuration() <= 0
                || resume.getPosition() >= resume.getDuration()) {
            progressLayout.setVisibility(View.GONE);
            resumeLayout.setVisibility(View.GONE);
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        resumeLayout.setVisibility(View.VISIBLE);
        // Multiplying before dividing, in long arithmetic, keeps the whole-number percent from
        // collapsing to 0. For example, position 30000 and duration 120000 give 3000000 / 120000 =
        // 25.
        progressBar.setProgress((int) (resume.getPosition() * 100L / resume.getDuration()));
        // The remaining time is duration minus position. For example, 120000 - 30000 gives 90000
        // for the formatter.
        remaining.setText(ActivityNavigator.formatTime(resume.getDuration() - resume.getPosition(), true));
    }
}
