package controllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import adapters.PlaybackState;

/**
 * The player's view as the player controller drives it: it keeps the last playback state and
 * shows only while there is one.
 */
public class PlaybackStateView extends View {
    private PlaybackState state;

    public PlaybackStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(PlaybackState state) {
        this.state = state;
        setVisibility(state == null ? GONE : VISIBLE);
    }

    public PlaybackState getState() {
        return state;
    }
}
