package adsources;

import ads.AdSource;

/**
 * Media that has no ad schedule: no timed breaks are called or shown.
 */
public final class DefaultMediaSource extends AdSource {
}
