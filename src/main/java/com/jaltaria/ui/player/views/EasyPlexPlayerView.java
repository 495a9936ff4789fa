package com.jaltaria.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The player's video surface with its controller (layout player_controls).
 */
public final class EasyPlexPlayerView extends PlayerView {

    public EasyPlexPlayerView(Context context) {
        super(context);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The controller view, which holds the playback buttons and the unlock button.
     */
    public final View getControlView() {
        return findViewById(com.google.android.exoplayer2.ui.R.id.exo_controller);
    }
}
