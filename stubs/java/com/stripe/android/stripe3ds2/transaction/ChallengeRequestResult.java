// Stand-in for the Stripe 3DS2 SDK (internal): the answer to a challenge request.
package com.stripe.android.stripe3ds2.transaction;

public class ChallengeRequestResult {
}
