// Stand-in for the IronSource SDK (internal, R8 name): an SDK view whose click body e_2.b the
// click-listener group forwards to; the SDK's own views are not rebuilt, so it does nothing.
package com.ironsource.sdk.k;

import android.view.View;

public class e_2 {
    public static class b_2 {
    }

    public static void b(e_2 owner, b_2 state, View view) {
    }
}
