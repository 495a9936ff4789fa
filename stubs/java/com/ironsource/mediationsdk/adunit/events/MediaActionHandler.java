// Stand-in for the IronSource SDK (internal): the base of the ad-unit event reporters; the SDK's
// analytics are not rebuilt, so sent events go nowhere.
package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

public abstract class MediaActionHandler {
    protected final EventContext context;

    protected MediaActionHandler(EventContext context) {
        this.context = context;
    }

    protected void sendEvent(EventName name) {
    }

    protected void sendEvent(EventName name, Map<String, Object> data) {
    }

    protected void sendEvent(EventName name, Map<String, Object> data, long duration) {
    }
}
