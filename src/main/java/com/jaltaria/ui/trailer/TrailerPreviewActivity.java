package com.jaltaria.ui.trailer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jaltaria.R;
import com.jaltaria.databinding.ActivityTrailerPreviewBinding;
import com.jaltaria.ui.details.DetailsSupport;
import com.jaltaria.ui.player.activities.YoutubePlayer;
import com.jaltaria.ui.viewmodels.MovieDetailViewModel;

import javax.inject.Inject;

import app.listeners.LiveDataObserver;
import app.model.MediaItem2;
import app.util.DialogUtils;
import config.AppConfig;
import dagger.android.AndroidInjection;
import playback.MediaKeyBuilder;

/**
 * The trailer of the movie the "movie" extra names: the movie is loaded from the server, its
 * trailer starts (YouTube key or video address, as the settings' source allows, LiveDataObserver
 * kind 8) and the screen shows the movie's summary.
 */
public class TrailerPreviewActivity extends AppCompatActivity {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppConfig settings;

    public ActivityTrailerPreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trailer_preview);
        MediaItem2 movie = getIntent().getParcelableExtra("movie");
        MovieDetailViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        viewModel.detailLiveData.observe(this, new LiveDataObserver(this, 8));
        viewModel.loadDetails(Integer.parseInt(movie.getId()));
    }

    /**
     * Any source: the YouTube key when there is one, else the video address.
     */
    public final void openSource(String youtubeKey, String title, String id, String videoUrl) {
        if (youtubeKey != null && !youtubeKey.isEmpty()) {
            openPlayer(youtubeKey, title, id, true);
        } else if (videoUrl != null && !videoUrl.isEmpty()) {
            openPlayer(videoUrl, title, id, false);
        } else {
            DialogUtils.showNoStream(this);
        }
    }

    /**
     * Plays a YouTube key in the YouTube player, or a video address in the app's player, where the address stands
     * for the part played (as an episode's id does), so the trailer and its movie do not resume at each other's place.
     */
    public final void openPlayer(String link, String title, String id, boolean youtube) {
        if (youtube) {
            Intent intent = new Intent(this, YoutubePlayer.class);
            intent.putExtra("link", link);
            startActivity(intent);
            return;
        }
        DetailsSupport.openPlayer(this, MediaKeyBuilder.create(id, null, null, "0", title, link, null, null, null,
                null, link, null, null, 0, 0, null, 0, null, null, null, null, null, null, title, 0f, null, null, 0));
    }

    public final void showDescription(String overview) {
        binding.descriptionView.setText(overview);
    }

    public final void showYear(String year) {
        binding.yearView.setText(year);
    }

    /**
     * The rating, and a replay of the trailer from the play button.
     */
    public final void bindMedia(MediaItem2 movie) {
        binding.ratingView.setText(String.valueOf(movie.getVoteAverage()));
        binding.playButton.setOnClickListener(v -> openSource(movie.getYoutubeKey(), movie.getTitle(), movie.getId(), movie.getVideoUrl()));
        binding.playButton.setVisibility(View.VISIBLE);
    }
}
