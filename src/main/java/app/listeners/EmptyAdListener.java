/*
 * Implements the ads AdListener with all four callbacks left empty, for ad loads whose events need
 * no handling.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class EmptyAdListener implements AdListener {
    @Override
    public final void onAdClicked(Ad ad) {}

    @Override
    public final void onLoggingImpression(Ad ad) {}

    @Override
    public final void onError(Ad ad, AdError error) {}

    @Override
    public final void onAdLoaded(Ad ad) {}
}
