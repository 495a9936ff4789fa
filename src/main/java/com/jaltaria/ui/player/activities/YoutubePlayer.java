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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);
        playerView = findViewById(R.id.youtube_player_view);
        ActivityNavigator.setupWindow(this, true, 0);
        ActivityNavigator.setupSystemUi(this);
        String link = getIntent().getStringExtra("link");
        getLifecycle().addObserver(playerView);

        playerView.addYouTubePlayerListener(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NotNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer instance) {
                youTubePlayer = instance;
                youTubePlayer.loadVideo(link, 0f);
            }
        });

    }

    @Override
    public final void onBackPressed() {
        if (playerView.isFullScreen()) {
            playerView.exitFullScreen();
        } else
            super.onBackPressed();
    }


    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        playerView.getPlayerUiController().k().a();
    }

}
