/*
 * Vungle play callback that reports the end of an ad to a RewardedAdHolder through onAdFinished,
 * with the stored ad unit, slot and context. All other events are ignored.
 */
package dd;

import android.content.Context;

import com.vungle.warren.error.VungleException;

import app.model.AdUnit;

public final class VungleAdEndListener implements com.vungle.warren.PlayAdCallback {
    public final MoviesFragment.RewardedAdHolder listener;
    public final AdUnit adUnit;
    public final int slot;
    public final Context context;

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    /**
     * The single-argument onAdEnd does nothing; only the three-argument overload reports the end.
     */
    @Override
    public void onAdEnd(String placementId) {
    }

    /**
     * This is called regardless of completed or isCTAClicked, so an unfinished ad also finishes
     * the slot.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        listener.onAdFinished(adUnit, slot, context);
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    /**
     * Errors never call onAdFinished, so the slot is not reported on this path.
     */
    @Override
    public void onError(String placementId, VungleException exception) {
    }

    public VungleAdEndListener(int slot, Context context, AdUnit adUnit, MoviesFragment.RewardedAdHolder listener) {
        super();
        this.listener = listener;
        this.adUnit = adUnit;
        this.slot = slot;
        this.context = context;
    }
}
