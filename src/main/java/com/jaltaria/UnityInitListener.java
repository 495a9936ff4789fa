/*
 * Callback for the Unity ads start in the application's onCreate; both success and failure are
 * ignored, so nothing waits on it.
 */
package com.jaltaria;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    @Override
    public final void onInitializationComplete() {

    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }
}
