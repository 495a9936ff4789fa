/*
 * Copies each pick of the spinner into the controller's selectedNetwork field; showNetwork reads
 * the spinner again itself, so the field and the spinner agree once apply is pressed.
 */
package controllers;

import android.view.View;
import android.widget.AdapterView;

import network.Network;

/**
 * Remembers the network picked in the browse screen's spinner, for the apply button.
 */
public final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CategoryController controller;

    public CategorySpinnerListener(CategoryController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        controller.selectedNetwork = (Network) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // A cleared selection is stored as null, while the grid keeps the titles it shows.
        controller.selectedNetwork = null;
    }
}
