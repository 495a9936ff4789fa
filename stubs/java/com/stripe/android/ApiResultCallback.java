// Stand-in for the Stripe Android SDK (billing, not rebuilt here): the answer of an API call.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
