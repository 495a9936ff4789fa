// Stand-in for the PayPal Checkout SDK (internal): the snapping card list; only its listener type is
// used.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

public class SnappingRecyclerView {
    public interface OnViewDismissedListener {
        void onDismissed(View view, int position);
    }
}
