package adcontrol;

import java.util.ArrayList;
import java.util.List;

import ads.AdEvent;
import ads.AdSource;

/**
 * Receives the ad events of a playback and keeps them, in order, for whatever shows the ads.
 */
public final class AdController {
    public final AdSource adSource;
    public final List<AdEvent> events = new ArrayList<>();
    public AdEvent lastEvent;

    public AdController(AdSource adSource) {
        this.adSource = adSource;
    }

    public final void dispatch(AdEvent event) {
        if (event == null) return;
        events.add(event);
        lastEvent = event;
    }
}
