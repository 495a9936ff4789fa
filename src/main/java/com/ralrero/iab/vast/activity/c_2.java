package com.ralrero.iab.vast.activity;

// Passes the callback on to the owning activity.
public final class c_2 implements v9.b_2.c_2 {

    public final a_2 activity;

    public c_2(a_2 activity) {
        this.activity = activity;
    }

    /**
     * Forwards to i on the held a_2, passing that object's own x and v fields.
     */
    @Override
    public final void b() {
        activity.i(activity.x, activity.v);
    }

    @Override
    public final void c() {

    }
}
