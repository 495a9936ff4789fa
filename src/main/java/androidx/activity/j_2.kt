/*
 * A Runnable that pairs a payload with a selector and performs one action when run. It keeps no
 * state of its own, but kind 2 changes a tracker's flag and a counter that trackers share.
 * Selectors without a branch of their own, namely 0, 3, 9 and 11 or more, fall through to the
 * BannerView call.
 */
package androidx.activity

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import com.appodeal.ads.utils.ExchangeAd
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.internal.FacebookWebFallbackDialog
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.banners.BannerView

import fade.FadeOutListener
import fade.FadingViewController

import kotlin.jvm.functions.Function0

import tracking.Tracker

/**
 * The payload is cast only inside run, so a mismatched target throws ClassCastException at that
 * point.
 */
class j_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> ExchangeAd.c(target as ExchangeAd)
            8 -> (target as WorkInitializer).apply {
                this.d.e(com.applovin.exoplayer2.a.l_2(this, 11))
            }
            10 -> BiddingBaseManager.a(target as BiddingBaseManager)
            6 -> FacebookWebFallbackDialog.d(target as FacebookWebFallbackDialog)
            5 -> ViewObserver.a(target as ViewObserver)
            1 -> (target as Function0<*>).invoke()
            2 -> {
                val tracker = target as Tracker
                // The started flag turns later runs on the same tracker into no-ops.
                if (!tracker.started) {
                    tracker.started = true
                    val counter = tracker.counter
                    // The counter is locked while it is updated. onActivated fires only when the
                    // count reaches 1: the first tracker moves it from 0 to 1 and triggers the
                    // call, while a second tracker makes it 2 and does not.
                    synchronized(counter) {
                        if (++counter.count == 1) {
                            counter.onActivated()
                        }
                    }
                }
            }
            7 -> {
                val controller = target as FadingViewController
                // Fades from fully opaque to fully transparent over 500 ms.
                val animation: Animation = AlphaAnimation(1.0f, 0.0f)
                animation.duration = 500L
                controller.binding.view.startAnimation(animation)
                animation.setAnimationListener(FadeOutListener(controller))
            }
            else -> BannerView.a(target as BannerView)
        }
    }
}
