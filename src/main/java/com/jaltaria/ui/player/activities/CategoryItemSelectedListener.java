/*
 * Passes each pick in the player's category spinner to an ItemSelectionListener wrapped around a
 * CategorySpinnerBinder for that player; clearing the selection does nothing.
 */
package com.jaltaria.ui.player.activities;

import android.view.View;
import android.widget.AdapterView;

import playerui.CategorySpinnerBinder;

/**
 * The categories spinner of the player: a pick loads that category's titles into the panel.
 */
public final class CategoryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EasyPlexMainPlayer player;
    private final ItemSelectionListener delegate;

    public CategoryItemSelectedListener(EasyPlexMainPlayer player) {
        this.player = player;
        this.delegate = new ItemSelectionListener(new CategorySpinnerBinder(player));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        delegate.onItemSelected(parent, view, position, id);
    }

    /**
     * An emptied selection is ignored, so the panel keeps what it last showed.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
