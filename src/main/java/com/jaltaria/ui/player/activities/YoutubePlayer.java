package com.jaltaria.ui.player.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltaria.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.jetbrains.annotations.NotNull;

import utils.ActivityNavigator;

public class YoutubePlayer extends AppCompatActivity {

    public fg.e_2 youTubePlayer;
    public YouTubePlayerView playerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);
        playerView = findViewById(R.id.youtube_player_view);
        ActivityNavigator.setupWindow(this, true, 0);
        ActivityNavigator.setupSystemUi(this);
        String link = getIntent().getStringExtra("link");
        getLifecycle().a(playerView);

        playerView.c.getYouTubePlayer$core_release().c(new gg.a_2() {
            @Override
            public void l(@NotNull fg.e_2 instance) {
                youTubePlayer = instance;
                youTubePlayer.f(link, 0f);
            }
        });

    }

    @Override
    public final void onBackPressed() {
        if (playerView.d.a) {
            playerView.c.g.b();
        } else
            super.onBackPressed();
    }


    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        playerView.getPlayerUiController().k().a();
    }

}
