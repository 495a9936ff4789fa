/*
 * Handles a pick in a list dialog: the chosen row selects a ServerEntry from items, whose url goes
 * with the source and the AdCreative at the fixed position to the holder's
 * listener.onServerSelected.
 */
package app.listeners;

import android.content.DialogInterface;

import ua.AdCreative;
import app.model.AdUnit;
import servers.ServerEntry;

import java.util.ArrayList;
import java.util.List;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final SeasonEpisodesAdapter.ServerCallback holder;
    public final AdUnit source;
    /**
     * Raw list whose elements must be ServerEntry; options must hold AdCreative, otherwise the
     * casts in onClick throw ClassCastException.
     */
    public final ArrayList items;
    public final List options;
    public final int position;

    public DialogItemClickListener(SeasonEpisodesAdapter.ServerCallback holder, AdUnit source, ArrayList items, List options, int position) {
        this.holder = holder;
        this.source = source;
        this.items = items;
        this.options = options;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes items, and position indexes options. Either out of range throws
        // IndexOutOfBoundsException.
        holder.listener.onServerSelected(this.source, ((ServerEntry) this.items.get(which)).url, (AdCreative) this.options.get(this.position));
    }

}
