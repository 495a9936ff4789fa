package adsources;

import ads.AdSource;

/**
 * A live stream: its position has no fixed timeline, so no timed breaks apply.
 */
public final class LiveMediaSource extends AdSource {
}
