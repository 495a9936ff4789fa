/*
 * Reports auction steps as events through the inherited sendEvent: the request, success, failure,
 * waterfall request and result, and ad-unit capping. Success and failure carry the duration,
 * failure adds an error code and an optional reason, and the waterfall events pass the instances
 * string under ext1.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import com.adjust.sdk.purchase.a_2;

import java.util.HashMap;
import java.util.Map;

public final class AuctionEvents extends MediaActionHandler {

    public AuctionEvents(EventContext context) {
        super(context);
    }

    public final void reportAuctionRequest() {
        sendEvent(EventName.AUCTION_REQUEST);
    }

    public final void reportAuctionSuccess(long duration) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        sendEvent(EventName.AUCTION_SUCCESS, data);
    }

    /**
     * duration and errorCode are always sent, but reason appears only for a non-null, non-empty
     * originalErrorMessage.
     */
    public final void reportAuctionFailed(long duration, int errorCode, String originalErrorMessage) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        data.put("errorCode", errorCode);

        if (!TextUtils.isEmpty(originalErrorMessage)) {
            data.put("reason", originalErrorMessage);
        }

        sendEvent(EventName.AUCTION_FAILED, data);
    }

    /**
     * The instances string is passed as it is under ext1, with no parsing or checking here.
     */
    public final void reportAuctionRequestWaterfall(String instances) {
        Map<String, Object> data = a_2.d("ext1", instances);
        sendEvent(EventName.AUCTION_REQUEST_WATERFALL, data);
    }

    public final void reportAuctionResultWaterfall(String instances) {
        Map<String, Object> data = a_2.d("ext1", instances);
        sendEvent(EventName.AUCTION_RESULT_WATERFALL, data);
    }

    public final void reportAdUnitCapped(String auctionId) {
        Map<String, Object> data = a_2.d("auctionId", auctionId);
        sendEvent(EventName.AD_UNIT_CAPPED, data);
    }
}
