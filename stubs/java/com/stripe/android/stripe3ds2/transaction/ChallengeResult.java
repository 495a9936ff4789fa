// Stand-in for the Stripe 3DS2 SDK (internal): the outcome of a card challenge.
package com.stripe.android.stripe3ds2.transaction;

public class ChallengeResult {
}
