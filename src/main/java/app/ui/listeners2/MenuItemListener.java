package app.ui.listeners2;

import android.app.Dialog;
import android.content.Context;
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

/**
 * Popup menu handler for an episode row. Play, comments and report each open a full-screen dialog
 * anchored at the bottom.
 */
public final class MenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final MoviePanel.MovieHolder holder;
    public final AdUnit episode;
    public final int position;

    public MenuItemListener(MoviePanel.MovieHolder movieHolder, AdUnit adUnit, int i) {
        this.holder = movieHolder;
        this.episode = adUnit;
        this.position = i;
    }

    @Override 
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AdUnit adUnit = this.episode;
        int i = this.position;
        MoviePanel.MovieHolder movieHolder = this.holder;
        movieHolder.getClass();
        int itemId = menuItem.getItemId();
        MoviePanel moviePanel = movieHolder.panel;
        Context context = moviePanel.context;
        if (itemId == R.id.play_menu) {
            Dialog dialog = new Dialog(context);
            WindowManager.LayoutParams attributes = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_mini_play, false));
            WindowUtils.copyAttributes(dialog, attributes);
            // -1 is MATCH_PARENT and 80 is Gravity.BOTTOM. These attributes only take effect once
            // applied to the window.
            attributes.width = -1;
            attributes.height = -1;
            attributes.gravity = 80;
            TextView textView = (TextView) dialog.findViewById(R.id.text_view_video_next_release_date);
            TextView textView2 = (TextView) dialog.findViewById(R.id.text_overview_label);
            RatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(R.id.rating_bar);
            TextView textView3 = (TextView) dialog.findViewById(R.id.view_movie_rating);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.next_cover_media);
            ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.resume_progress_bar);
            TextView textView4 = (TextView) dialog.findViewById(R.id.epResumeTitle);
            TextView textView5 = (TextView) dialog.findViewById(R.id.mseason);
            TextView textView6 = (TextView) dialog.findViewById(R.id.timeRemaning);
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.resumePlayProgress);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.resumeLinear);
            View playButton = (Button) dialog.findViewById(R.id.PlayButtonIcon);
            ((ImageView) dialog.findViewById(R.id.episodeDownload)).setOnClickListener(new DownloadButtonListener(movieHolder, 10));
            playButton.setOnClickListener(new PlayButtonClickListener(movieHolder, adUnit, i, dialog, 2));
            int episodeId = adUnit.getId();
            // The panel's context is cast to SerieDetailsActivity, which throws ClassCastException
            // for any other context. The activity also serves as the lifecycle owner.
            moviePanel.episodeViewModel.getWatchHistory(episodeId).observe((SerieDetailsActivity) moviePanel.context, new ResumeProgressObserver(movieHolder, adUnit, progressBar, linearLayout, textView6, linearLayout2, 1));
            textView.setText(adUnit.getName());
            // An episode with no vote average yet shows no stars. The value is halved, e.g. "7.0"
            // gives 3.5.
            ratingBar.setRating(adUnit.getVoteAverage() != null && !adUnit.getVoteAverage().isEmpty() ? Float.parseFloat(adUnit.getVoteAverage()) / 2.0f : 0f);
            textView3.setText(String.valueOf(adUnit.getVoteAverage()));
            textView4.setText(adUnit.getName());
            textView5.setText("Seasons: " + moviePanel.seasonNumber);
            textView.setText(adUnit.getName());
            textView2.setText(adUnit.getOverview());
            com.bumptech.glide.Glide.with(context).load(adUnit.getStillPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
            android.support.v4.media.session.g_2.j(dialog, 15, dialog.findViewById(R.id.bt_close), attributes);
        } else if (itemId == R.id.episode_comments) {
            // Comments require an access token. Without one, only a toast appears and no dialog
            // opens.
            if (moviePanel.sessionStore.getAuth().getAccessToken() == null) {
                Toast.makeText(context, "You need to login to able to add a comment !", 0).show();
            } else {
                Integer commentsEpisodeId = adUnit.getId();
                // A new adapter replaces the panel's, so comments from a previously opened episode
                // don't carry over.
                moviePanel.commentsAdapter = new CommentsAdapter();
                Dialog commentsDialog = WindowUtils.createDialog(context, 1, R.layout.dialog_comments, false);
                WindowManager.LayoutParams attributes2 = android.support.v4.media.e_2.a(0, commentsDialog.getWindow());
                WindowUtils.copyAttributes(commentsDialog, attributes2);
                attributes2.width = -1;
                attributes2.height = -1;
                attributes2.gravity = 80;
                TextView textView8 = (TextView) commentsDialog.findViewById(R.id.comment_total);
                FloatingActionButton floatingActionButton = (FloatingActionButton) commentsDialog.findViewById(R.id.add_comment_btn);
                EditText editText = (EditText) commentsDialog.findViewById(R.id.comment_message);
                LinearLayout linearLayout3 = (LinearLayout) commentsDialog.findViewById(R.id.no_comment_found);
                RecyclerView recyclerView = (RecyclerView) commentsDialog.findViewById(R.id.rv_comments);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                // 1 is LinearLayoutManager.VERTICAL and false keeps the normal item order.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                recyclerView.addItemDecoration(new SpacingItemDecoration(1, ActivityNavigator.spacing(context, 0)));
                moviePanel.commentsAdapter.commentListener = new com.applovin.exoplayer2.a.p_2(4, moviePanel, commentsEpisodeId);
                // The request runs on io and delivers on the main thread, because the callback
                // writes to the dialog's views.
                moviePanel.episodeViewModel.apiService.getEpisodeComments(commentsEpisodeId.intValue(), moviePanel.settings.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeCommentsCallback(moviePanel, recyclerView, linearLayout3, textView8, floatingActionButton, editText, commentsEpisodeId));
                commentsDialog.show();
                commentsDialog.getWindow().setAttributes(attributes2);
                commentsDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(commentsDialog, 11));
                commentsDialog.show();
                commentsDialog.getWindow().setAttributes(attributes2);
            }
        } else if (itemId == R.id.report_menu) {
            Dialog dialog2 = new Dialog(context);
            WindowManager.LayoutParams attributes3 = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(dialog2, 1, R.layout.dialog_report, false));
            WindowUtils.copyAttributes(dialog2, attributes3);
            attributes3.width = -1;
            attributes3.height = -1;
            attributes3.gravity = 80;
            final EditText editText2 = (EditText) dialog2.findViewById(R.id.et_post);
            TextView textView9 = (TextView) dialog2.findViewById(R.id.movietitle);
            ImageView imageView2 = (ImageView) dialog2.findViewById(R.id.image_movie_poster);
            // Builds the report title with a literal "0" before the season. Season 2, episode 5
            // gives "Title : S02E5 : Name", and season 12 gives "S012".
            final String str = moviePanel.title + " : S0" + moviePanel.seasonNumber + "E" + adUnit.getEpisodeNumber() + " : " + adUnit.getName();
            textView9.setText(str);
            ActivityNavigator.loadImage(moviePanel.context, imageView2, adUnit.getStillPath());
            dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog2, 12));
            // The report listener receives the same title string shown in the dialog, together
            // with the typed text.
            dialog2.findViewById(R.id.view_report).setOnClickListener(new ReportClickListener((Object) movieHolder, editText2, str, (KeyEvent.Callback) dialog2, 4));
            dialog2.show();
            dialog2.getWindow().setAttributes(attributes3);
            androidx.appcompat.app.f0_2.j(dialog2, 13, dialog2.findViewById(R.id.bt_close), attributes3);
        }
        return true;
    }
}
