// Stand-in for the Stripe 3DS2 SDK (internal): an action of the card challenge screen.
package com.stripe.android.stripe3ds2.transaction;

public class ChallengeAction {
}
