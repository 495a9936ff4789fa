// Stand-in for the Stripe 3DS2 SDK (internal): the card challenge fragment, whose click and observer
// bodies the lambda groups forward to; it does nothing.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;

public class ChallengeFragment {
    public static void m(ChallengeFragment fragment, ChallengeRequestResult result) {
    }

    public static void p(ChallengeFragment fragment, ChallengeResult result) {
    }

    public static void r(ChallengeFragment fragment, View view) {
    }

    public static void s(ChallengeFragment fragment, View view) {
    }
}
