/*
 * Reports ad-lifecycle moments, from show attempts through opens, clicks, rewards and closes, as
 * named events through the inherited sendEvent. Most methods build a small payload keyed by
 * placement and add optional fields only when their inputs are non-empty.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.app.Activity;
import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.q0_2;

import com.adjust.sdk.purchase.a_2;

import java.util.HashMap;
import java.util.Map;

public final class AdEvents extends MediaActionHandler {

    public AdEvents(EventContext context) {
        super(context);
    }

    /**
     * Uses the one-argument sendEvent overload, so this event carries no payload.
     */
    public final void reportSessionCapped() {
        sendEvent(EventName.SESSION_CAPPED);
    }

    /**
     * The activity is only checked for null. A non-null activity sets ext1 to init_context_flow,
     * and nothing else from it is sent.
     */
    public final void reportShowAd(Activity activity, String placement) {
        Map<String, Object> data = a_2.d("placement", placement);
        if (activity != null) {
            data.put("ext1", "init_context_flow");
        }

        sendEvent(EventName.SHOW_AD, data);
    }

    public final void reportShowAdSuccess(String placement) {
        Map<String, Object> data = a_2.d("placement", placement);
        sendEvent(EventName.SHOW_AD_SUCCESS, data);
    }

    public final void reportShowAdFailed(String placement, int errorCode, String reason, String originalErrorMessage) {
        Map<String, Object> data = a_2.d("placement", placement);
        data.put("errorCode", errorCode);
        data.put("reason", reason);

        // TextUtils.isEmpty is true for both null and the empty string, so ext1 is left out in
        // either case rather than sent blank.
        if (!TextUtils.isEmpty(originalErrorMessage)) {
            data.put("ext1", originalErrorMessage);
        }

        sendEvent(EventName.SHOW_AD_FAILED, data);
    }

    public final void reportAdClosed(String placementId, String instanceName) {
        Map<String, Object> data = a_2.d("placement", placementId);
        // Same null-or-empty rule, so a close without an instance name carries only the placement.
        if (!TextUtils.isEmpty(instanceName)) {
            data.put("ext1", instanceName);
        }
        sendEvent(EventName.AD_CLOSED, data);
    }

    /**
     * The duration argument stays out of the payload and goes to sendEvent as a separate third
     * argument. The payload's duration key carries impressionTs instead.
     */
    public final void reportAdRewarded(String placementId, String rewardName, int rewardAmount, long duration, String transId, long impressionTs, Map<String, Object> configs, String dynamicUserId) {
        Map<String, Object> data = q0_2.i("placement", placementId, "rewardName", rewardName);
        data.put("rewardAmount", rewardAmount);
        data.put("transId", transId);

        // An impressionTs of 0 omits the duration key entirely, while an impressionTs of 1500
        // sends duration 1500.
        if (impressionTs != 0L) {
            data.put("duration", impressionTs);
        }

        // configs must be non-null, since Map.putAll rejects null. Because it is merged after the
        // fixed keys, a config entry with the same name replaces the value set above.
        data.putAll(configs);

        // This is added after the merge, so a non-empty dynamicUserId overrides one in configs.
        if (!TextUtils.isEmpty(dynamicUserId)) {
            data.put("dynamicUserId", dynamicUserId);
        }

        sendEvent(EventName.AD_REWARDED, data, duration);
    }

    public final void reportShowAdChance(boolean isCappedForTime) {
        HashMap<String, Object> data = new HashMap<>();
        // Status is sent as the string true or false, not as a Boolean.
        data.put("status", isCappedForTime ? "true" : "false");
        sendEvent(EventName.SHOW_AD_CHANCE, data);
    }

    public final void reportAdOpened(String placement) {
        Map<String, Object> data = a_2.d("placement", placement);
        sendEvent(EventName.AD_OPENED, data);
    }

    public final void reportAdClicked(String placement) {
        Map<String, Object> data = a_2.d("placement", placement);
        sendEvent(EventName.AD_CLICKED, data);
    }

    public final void reportAdStarted(String placement) {
        Map<String, Object> data = a_2.d("placement", placement);
        sendEvent(EventName.AD_STARTED, data);
    }

    public final void reportAdEnded(String placement) {
        Map<String, Object> data = a_2.d("placement", placement);
        sendEvent(EventName.AD_ENDED, data);
    }

    public final void reportAdVisible(String placement) {
        Map<String, Object> data = a_2.d("placement", placement);
        sendEvent(EventName.AD_VISIBLE, data);
    }

    public final void reportAdLeftApplication(String placement) {
        Map<String, Object> data = a_2.d("placement", placement);
        sendEvent(EventName.AD_LEFT_APPLICATION, data);
    }

    public final void reportAdPresentScreen(String placement) {
        Map<String, Object> data = a_2.d("placement", placement);
        sendEvent(EventName.AD_PRESENT_SCREEN, data);
    }

    public final void reportAdDismissScreen(String placement) {
        Map<String, Object> data = a_2.d("placement", placement);
        sendEvent(EventName.AD_DISMISS_SCREEN, data);
    }

    /**
     * placementName goes under the same placement key that the other reports use.
     */
    public final void reportPlacementCapped(String placementName) {
        Map<String, Object> data = a_2.d("placement", placementName);
        sendEvent(EventName.PLACEMENT_CAPPED, data);
    }
}
