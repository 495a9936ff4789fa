package com.applovin.exoplayer2.a;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class i0_2 implements com.applovin.exoplayer2.l.p_2.a_2, androidx.core.view.accessibility.AccessibilityViewCommand {
    public final int c;
    public final Object d;
    public final int e;

    /**
     * The arguments come in the order state, kind, target, which differs from the field order.
     * Swapping the two ints silently changes both the dispatch and the state.
     */
    public i0_2(int state, int kind, Object target) {
        this.c = kind;
        this.d = target;
        this.e = state;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        int state = this.e;
        Object target = this.d;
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
        ((SideSheetBehavior) this.d).setState(this.e);
        return true;
    }
}
