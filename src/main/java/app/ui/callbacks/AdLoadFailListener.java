/*
 * Handles a failed Google Mobile Ads load by doing nothing, so a failed load changes nothing on
 * screen.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class AdLoadFailListener extends AdListener {

    @Override
    public final void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {



    }
}
