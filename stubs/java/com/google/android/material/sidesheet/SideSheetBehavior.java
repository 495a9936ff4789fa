// Stand-in for Material Components' side sheet behaviour (material 1.8+, newer than the 1.4.0 that links
// here): it keeps the sheet's state.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    private int state = STATE_HIDDEN;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
