/*
 * Carries a state number and a target. As a listener event it passes them to a_2.X when kind is 0
 * and to a_2.Z otherwise. As an accessibility command it applies the state to a SideSheetBehavior.
 */
package com.applovin.exoplayer2.a;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class i0_2 implements com.applovin.exoplayer2.l.p_2.a_2, androidx.core.view.accessibility.AccessibilityViewCommand {
    public final int kind;
    public final Object target;
    public final int state;

    /**
     * The argument order is state first, then kind.
     */
    public i0_2(int state, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            default:
                a_2.Z((b_2.a_2) target, state, (b_2) listener);
                return;
            case 0:
                a_2.X((b_2.a_2) target, state, (b_2) listener);
                return;
        }
    }

    @Override
    public final boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        ((SideSheetBehavior) this.target).setState(this.state);
        // Returning true reports the accessibility command as performed.
        return true;
    }
}
