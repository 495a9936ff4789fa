/*
 * Forwards a view click to the holder's onEpisodeClick, passing the AdUnit and list position
 * captured when this listener was built, so each row's click carries its own data.
 */
package app.listeners;

import android.view.View;

import app.model.AdUnit;

public final class ButtonClickListener implements View.OnClickListener {
    public final SeasonEpisodesAdapter.DetailsHolder holder;
    public final AdUnit source;
    public final int position;

    public ButtonClickListener(SeasonEpisodesAdapter.DetailsHolder holder, AdUnit source, int position) {
        this.holder = holder;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onEpisodeClick(this.source, this.position);
    }
}
