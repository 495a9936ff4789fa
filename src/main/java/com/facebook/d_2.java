package com.facebook;

import android.view.View;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

/**
 * Kind 6: the seasons panel's header button shows or hides the season's episode row.
 */
public final class d_2 implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public d_2(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        View row = player.binding.episodesRecycler;
        row.setVisibility(row.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
