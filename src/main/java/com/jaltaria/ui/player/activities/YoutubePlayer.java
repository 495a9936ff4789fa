/*
 * Plays a YouTube video named by the "link" extra in a full-screen activity. The player view is
 * bound to the activity lifecycle, and the ready player is kept in youTubePlayer. A fullscreen
 * listener stores the exit callback, so the back button can leave fullscreen before leaving the
 * screen.
 */
package com.jaltaria.ui.player.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltaria.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.jetbrains.annotations.NotNull;

import utils.ActivityNavigator;

public class YoutubePlayer extends AppCompatActivity {

    public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer;
    public YouTubePlayerView playerView;
    /**
     * Non-null only while fullscreen is active; it is set on enter and cleared on exit.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> exitFullscreen;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);
        playerView = findViewById(R.id.youtube_player_view);
        ActivityNavigator.setupWindow(this, true, 0);
        ActivityNavigator.setupSystemUi(this);
        String link = getIntent().getStringExtra("link");
        // Registering the view as a lifecycle observer lets it follow the activity's lifecycle
        // events.
        getLifecycle().addObserver(playerView);
        playerView.addFullscreenListener(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NotNull android.view.View view, @NotNull kotlin.jvm.functions.Function0<kotlin.Unit> exit) { exitFullscreen = exit; }

            @Override
            public void onExitFullscreen() { exitFullscreen = null; }
        });

        playerView.addYouTubePlayerListener(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NotNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer instance) {
                youTubePlayer = instance;
                // Starts at 0 seconds. loadVideo expects a video id, so the extra must hold one
                // rather than a full URL.
                youTubePlayer.loadVideo(link, 0f);
            }
        });

    }

    @Override
    public final void onBackPressed() {
        // A back press while in fullscreen only exits fullscreen; a later one closes the activity.
        if (exitFullscreen != null) {
            exitFullscreen.invoke();
        } else
            super.onBackPressed();
    }


    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
