/*
 * Reports troubleshooting events through the inherited sendEvent, each with its own EventName.
 * Most methods carry a single string under the reason key. A few also send an error code or ext1,
 * and one merges a caller-supplied map into the payload.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.adjust.sdk.purchase.a_2;

import java.util.HashMap;
import java.util.Map;

public final class TroubleshootEvents extends MediaActionHandler {

    public TroubleshootEvents(EventContext context) {
        super(context);
    }

    /**
     * reason is put even when null, because no emptiness check is made here, unlike the auction
     * failure report.
     */
    public final void reportTroubleshootLoadFailed(int errorCode, String originalErrorMessage) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("errorCode", errorCode);
        data.put("reason", originalErrorMessage);
        sendEvent(EventName.TROUBLESHOOT_LOAD_FAILED, data);
    }

    /**
     * The keys do not follow the parameter names here: troubleshootFlags goes under errorCode,
     * placement under reason, and reason under ext1.
     */
    public final void reportTroubleshootNotificationError(int troubleshootFlags, String placement, String reason) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("errorCode", troubleshootFlags);
        data.put("reason", placement);
        data.put("ext1", reason);
        sendEvent(EventName.TROUBLESHOOT_NOTIFICATION_ERROR, data);
    }

    public final void reportTroubleshootProviderSettingsMissing(String reason) {
        Map<String, Object> data = a_2.d("reason", reason);
        sendEvent(EventName.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, data);
    }

    /**
     * A null or empty data map is skipped. Otherwise its entries are merged after reason, so a
     * reason key inside data replaces the reason argument.
     */
    public final void reportTroubleshootBiddingDataMissing(Map<String, Object> data, String reason) {
        Map<String, Object> issueData = a_2.d("reason", reason);

        if (data != null && !data.isEmpty()) {
            issueData.putAll(data);
        }

        sendEvent(EventName.TROUBLESHOOT_BIDDING_DATA_MISSING, issueData);
    }

    /**
     * errorCode is boxed to an Integer, and reason is sent even if it is null or empty.
     */
    public final void reportTroubleshootAuctionSuccessfulRecoveryError(int errorCode, String reason) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("errorCode", errorCode);
        data.put("reason", reason);
        sendEvent(EventName.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, data);
    }

    /**
     * The unexpected-event reports from here on differ only in their EventName. Each one sends the
     * message under reason, so only the event name tells them apart.
     */
    public final void reportTroubleshootUnexpectedInitSuccess(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, data);
    }

    public final void reportTroubleshootUnexpectedInitFailed(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, data);
    }

    public final void reportTroubleshootUnexpectedAuctionSuccess(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, data);
    }

    public final void reportTroubleshootUnexpectedAuctionFailed(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, data);
    }

    public final void reportTroubleshootUnexpectedLoadSuccess(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, data);
    }

    /**
     * Reload outcomes have their own event names, separate from the load success and failure
     * reports, although the payload shape is the same.
     */
    public final void reportTroubleshootUnexpectedReloadSuccess(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, data);
    }

    public final void reportTroubleshootUnexpectedLoadFailed(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, data);
    }

    public final void reportTroubleshootUnexpectedReloadFailed(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, data);
    }

    public final void reportTroubleshootUnexpectedShowFailed(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, data);
    }

    public final void reportTroubleshootUnexpectedClosed(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_CLOSED, data);
    }

    public final void reportTroubleshootUnexpectedTimeout(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_TIMEOUT, data);
    }

    public final void reportTroubleshootUnexpectedOpened(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_UNEXPECTED_OPENED, data);
    }

    public final void reportTroubleshootInternalError(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOT_INTERNAL_ERROR, data);
    }

    /**
     * The reason is sent unchanged, with no timing value attached here.
     */
    public final void reportTroubleshootingWaterfallOverhead(String reason) {
        Map<String, Object> data = a_2.d("reason", reason);
        sendEvent(EventName.TROUBLESHOOTING_WATERFALL_OVERHEAD, data);
    }

    /**
     * The ad identifier is stored under reason rather than under a key of its own.
     */
    public final void reportTroubleshootAdExpired(String adIdentifier) {
        Map<String, Object> data = a_2.d("reason", adIdentifier);
        sendEvent(EventName.TROUBLESHOOT_AD_EXPIRED, data);
    }

    /**
     * The exception text goes under reason, with no error code or other fields added.
     */
    public final void reportTroubleshootingBnReloadException(String message) {
        Map<String, Object> data = a_2.d("reason", message);
        sendEvent(EventName.TROUBLESHOOTING_BN_RELOAD_EXCEPTION, data);
    }
}
