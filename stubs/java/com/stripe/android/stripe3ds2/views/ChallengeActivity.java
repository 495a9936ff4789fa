// Stand-in for the Stripe 3DS2 SDK (internal): the card challenge screen, whose observer bodies the
// observer groups forward to; it does nothing.
package com.stripe.android.stripe3ds2.views;

import com.stripe.android.stripe3ds2.transaction.ChallengeAction;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;

public class ChallengeActivity {
    public static void n(ChallengeActivity activity, ChallengeAction action) {
    }

    public static void q(ChallengeActivity activity, ChallengeResult result) {
    }
}
