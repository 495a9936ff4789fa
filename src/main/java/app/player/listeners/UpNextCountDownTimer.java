/*
 * Timer shown between episodes. Each one-second tick refreshes the up-next panel with the
 * countdown, the season, and the target episode's rating, overview, images and title, and it sets
 * the panel's visibility. The finish callback plays that episode and clears the player's
 * upNextTimer. The target index is fixed when the timer is built.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerStateHolder;
import entities.EpisodeDetail;
import app.model.MediaResponse;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

/**
 * Counts down to the next episode: the one after the playing one (episodePosition), which it shows and
 * then plays.
 */
public final class UpNextCountDownTimer extends CountDownTimer {
    public final EasyPlexMainPlayer player;
    public final MediaResponse episodeData;
    public final int next;

    public UpNextCountDownTimer(
            EasyPlexMainPlayer player,
            long millisInFuture,
            MediaResponse episodeData) {
        // Ticks every 1000 ms, so with 10000 ms in the future the countdown text starts near 10 s.
        super(millisInFuture, 1000L);
        this.player = player;
        this.episodeData = episodeData;
        // Read once here: with episodePosition 2, next is 3 for the timer's whole life. It must be
        // a valid index of the episode list, or each onTick throws on get(next).
        this.next = ((PlayerStateHolder) player.getPresenter()).episodePosition.get() + 1;
    }

    @Override
    public final void onFinish() {
        // Plays the next index, then cancels and clears the player's timer field. That field may hold
        // this same timer, so nothing restarts it.
        EasyPlexMainPlayer.playNextEpisode(this.player, this.episodeData, next);
        CountDownTimer timer = this.player.upNextTimer;
        if (timer != null) {
            timer.cancel();
            this.player.upNextTimer = null;
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public final void onTick(long millisUntilFinished) {
        final EasyPlexMainPlayer context = this.player;
        // Integer division drops the remainder, so 9500 ms shows 9 s.
        context.binding.upNextCountdownText.setText("Up Next in : " + millisUntilFinished / 1000L + " s");
        context.binding.seasonsText.setText("Seasons: " + ((PlayerStateHolder) context.getPresenter()).getSeason());
        // A next episode with no rating yet shows no stars. It is halved for the bar, so "8.4"
        // shows 4.2.
        String rating = ((EpisodeDetail) this.episodeData.getEpisodes().get(next)).getRating();
        context.binding.ratingBar.setRating(rating != null && !rating.isEmpty() ? Float.parseFloat(rating) / 2.0F : 0f);
        // ratingText shows the raw string, not the halved value used by the bar.
        context.binding.ratingText.setText(String.valueOf(((EpisodeDetail) episodeData.getEpisodes().get(next)).getRating()));
        context.binding.overviewText.setText(((EpisodeDetail) episodeData.getEpisodes().get(next)).getOverview());
        // Both images load the same path through the application context. The backdrop cross-fades
        // in and the thumbnail does not. DiskCacheStrategy.ALL lets repeated ticks reuse the
        // cached image.
        com.bumptech.glide.Glide.with(this.player.getApplicationContext())
                .asBitmap()
                .load(((EpisodeDetail) episodeData.getEpisodes().get(next)).getImagePath())
                .centerCrop()
                .placeholder(R.drawable.placehoder_episodes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(context.binding.backdropImage);
        com.bumptech.glide.Glide.with(this.player.getApplicationContext())
                .asBitmap()
                .load(((EpisodeDetail) episodeData.getEpisodes().get(next)).getImagePath())
                .centerCrop()
                .placeholder(R.drawable.placehoder_episodes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(context.binding.thumbnailImage);
        context.binding.episodeTitleText.setText("EP" + ((EpisodeDetail) episodeData.getEpisodes().get(next)).getEpisodeNumber() + " : " + ((EpisodeDetail) episodeData.getEpisodes().get(next)).getName());
        // These visibility changes repeat on every tick; after the first tick they set the same
        // state again.
        this.player.binding.episodeOver.setVisibility(View.GONE);
        this.player.binding.upNext.setVisibility(View.GONE);
        this.player.binding.nextPlaying.setVisibility(View.VISIBLE);
        this.player.binding.backgroundPlayer.setVisibility(View.VISIBLE);

    }
}
