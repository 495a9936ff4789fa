/*
 * Handles the popup menu of an episode row in a MoviePanel and opens one of three bottom sheets,
 * chosen by menu item id. The play item shows episode details, cover art, a resume indicator fed
 * by the panel's watch-history LiveData, and play and download buttons. The comments item works
 * only for a signed-in session: it loads the episode's comments from the API on an IO thread and
 * lists them. The report item opens a report form titled with the series, season and episode. Any
 * other id opens nothing, and every id is reported as handled.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import actions.CloseDialogListener;
import app.listeners.DismissDialogClickListener;
import actions.ResumeProgressObserver;
import clicks.PlayButtonClickListener;
import clicks.ReportClickListener;
import comments.CommentsAdapter;
import helpers.WindowUtils;
import downloads.DownloadButtonListener;
import app.model.AdUnit;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import utils.ActivityNavigator;
import helpers.SpacingItemDecoration;

public final class MenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final MoviePanel.MovieHolder holder;
    public final AdUnit episode;
    public final int position;

    public MenuItemListener(MoviePanel.MovieHolder holder, AdUnit episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override 
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Calling getClass() on holder dereferences it, so a null holder fails here before any
        // dialog is built.
        holder.getClass();
        int itemId = menuItem.getItemId();
        // The panel supplies the context, view models, session, settings, title and season number
        // that every branch reads.
        MoviePanel moviePanel = holder.panel;
        Context context = moviePanel.context;
        if (itemId == R.id.play_menu) {
            Dialog dialog = new Dialog(context);
            WindowManager.LayoutParams attributes = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_mini_play, false));
            WindowUtils.copyAttributes(dialog, attributes);
            // These attributes only take effect once applied to the window.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            TextView titleView = (TextView) dialog.findViewById(R.id.text_view_video_next_release_date);
            TextView overviewView = (TextView) dialog.findViewById(R.id.text_overview_label);
            RatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(R.id.rating_bar);
            TextView ratingView = (TextView) dialog.findViewById(R.id.view_movie_rating);
            ImageView coverView = (ImageView) dialog.findViewById(R.id.next_cover_media);
            ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.resume_progress_bar);
            TextView resumeTitleView = (TextView) dialog.findViewById(R.id.epResumeTitle);
            TextView seasonView = (TextView) dialog.findViewById(R.id.mseason);
            TextView timeRemainingView = (TextView) dialog.findViewById(R.id.timeRemaning);
            LinearLayout resumeProgressLayout = (LinearLayout) dialog.findViewById(R.id.resumePlayProgress);
            LinearLayout resumeLayout = (LinearLayout) dialog.findViewById(R.id.resumeLinear);
            // The variable is declared as View but the value is cast to Button, so the layout must
            // hold a Button with this id or the cast throws.
            View playButton = (Button) dialog.findViewById(R.id.PlayButtonIcon);
            ((ImageView) dialog.findViewById(R.id.episodeDownload)).setOnClickListener(new DownloadButtonListener(holder, 10));
            playButton.setOnClickListener(new PlayButtonClickListener(holder, episode, position, dialog, 2));
            int episodeId = episode.getId();
            // Watch history is looked up by episode id and observed with the panel's context as
            // lifecycle owner, so that context must be a SerieDetailsActivity or the cast throws.
            // The observer receives the progress bar, remaining-time text and both resume layouts.
            moviePanel.episodeViewModel.getWatchHistory(episodeId).observe((SerieDetailsActivity) moviePanel.context, new ResumeProgressObserver(holder, episode, progressBar, resumeProgressLayout, timeRemainingView, resumeLayout, 1));
            titleView.setText(episode.getName());
            // An episode with no vote average yet shows no stars. The value is halved, e.g. "7.0"
            // gives 3.5.
            ratingBar.setRating(episode.getVoteAverage() != null && !episode.getVoteAverage().isEmpty() ? Float.parseFloat(episode.getVoteAverage()) / 2.0f : 0f);
            // String.valueOf prints "null" when there is no vote average, although the stars above
            // fall back to 0.
            ratingView.setText(String.valueOf(episode.getVoteAverage()));
            resumeTitleView.setText(episode.getName());
            // Shows the panel's current season number, e.g. "Seasons: 2".
            seasonView.setText("Seasons: " + moviePanel.seasonNumber);
            titleView.setText(episode.getName());
            overviewView.setText(episode.getOverview());
            // Glide loads the episode still into the cover, center-cropped and using automatic
            // disk caching.
            com.bumptech.glide.Glide.with(context).load(episode.getStillPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(coverView);
            android.support.v4.media.session.g_2.j(dialog, 15, dialog.findViewById(R.id.bt_close), attributes);
        } else if (itemId == R.id.episode_comments) {
            // Sign-in is judged only by whether the stored auth holds an access token; without one
            // a toast is shown and no request is made.
            if (moviePanel.sessionStore.getAuth().getAccessToken() == null) {
                Toast.makeText(context, "You need to login to able to add a comment !", Toast.LENGTH_SHORT).show();
            } else {
                Integer commentsEpisodeId = episode.getId();
                // Each opening of the comments sheet replaces the panel's adapter, so comments
                // from an earlier episode are never shown in the new list.
                moviePanel.commentsAdapter = new CommentsAdapter();
                Dialog commentsDialog = WindowUtils.createDialog(context, 1, R.layout.dialog_comments, false);
                WindowManager.LayoutParams commentsAttributes = android.support.v4.media.e_2.a(0, commentsDialog.getWindow());
                WindowUtils.copyAttributes(commentsDialog, commentsAttributes);
                commentsAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                commentsAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                commentsAttributes.gravity = Gravity.BOTTOM;
                TextView commentTotalView = (TextView) commentsDialog.findViewById(R.id.comment_total);
                FloatingActionButton floatingActionButton = (FloatingActionButton) commentsDialog.findViewById(R.id.add_comment_btn);
                EditText commentInput = (EditText) commentsDialog.findViewById(R.id.comment_message);
                LinearLayout noCommentView = (LinearLayout) commentsDialog.findViewById(R.id.no_comment_found);
                RecyclerView recyclerView = (RecyclerView) commentsDialog.findViewById(R.id.rv_comments);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                // Orientation 1 is vertical, and the list is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                recyclerView.addItemDecoration(new SpacingItemDecoration(1, ActivityNavigator.spacing(context, 0)));
                moviePanel.commentsAdapter.commentListener = new com.applovin.exoplayer2.a.p_2(4, moviePanel, commentsEpisodeId);
                // The request subscribes on the IO scheduler and delivers on the main thread. It
                // is keyed by the episode id and the settings API key, and EpisodeCommentsCallback
                // receives the list, empty-state view, total label, add button and input.
                moviePanel.episodeViewModel.apiService.getEpisodeComments(commentsEpisodeId.intValue(), moviePanel.settings.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeCommentsCallback(moviePanel, recyclerView, noCommentView, commentTotalView, floatingActionButton, commentInput, commentsEpisodeId));
                // Attributes are applied after show(), when the window exists, so the sheet fills
                // the screen and is anchored to the bottom.
                commentsDialog.show();
                commentsDialog.getWindow().setAttributes(commentsAttributes);
                commentsDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(commentsDialog, 11));
                commentsDialog.show();
                commentsDialog.getWindow().setAttributes(commentsAttributes);
            }
        } else if (itemId == R.id.report_menu) {
            Dialog reportDialog = new Dialog(context);
            WindowManager.LayoutParams reportAttributes = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(reportDialog, 1, R.layout.dialog_report, false));
            WindowUtils.copyAttributes(reportDialog, reportAttributes);
            reportAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            reportAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            reportAttributes.gravity = Gravity.BOTTOM;
            final EditText reportInput = (EditText) reportDialog.findViewById(R.id.et_post);
            TextView reportTitleView = (TextView) reportDialog.findViewById(R.id.movietitle);
            ImageView posterView = (ImageView) reportDialog.findViewById(R.id.image_movie_poster);
            // Title format is series title, " : S0", season, "E", episode number, " : ", episode
            // name; season 2 episode 5 of "Show" named "Pilot" gives "Show : S02E5 : Pilot".
            final String reportTitle = moviePanel.title + " : S0" + moviePanel.seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
            reportTitleView.setText(reportTitle);
            // The poster is the episode still, loaded through ActivityNavigator with the panel's
            // context.
            ActivityNavigator.loadImage(moviePanel.context, posterView, episode.getStillPath());
            reportDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(reportDialog, 12));
            // The title built above is passed to the report listener together with the holder, the
            // message input and the dialog.
            reportDialog.findViewById(R.id.view_report).setOnClickListener(new ReportClickListener((Object) holder, reportInput, reportTitle, (KeyEvent.Callback) reportDialog, 4));
            reportDialog.show();
            reportDialog.getWindow().setAttributes(reportAttributes);
            androidx.appcompat.app.f0_2.j(reportDialog, 13, reportDialog.findViewById(R.id.bt_close), reportAttributes);
        }
        // Returning true marks the click as consumed for every item, including ids that match no
        // branch.
        return true;
    }
}
