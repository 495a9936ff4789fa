/*
 * A Runnable that carries a payload and a selector and acts only when run, for example after being
 * posted to another thread. It keeps no state between runs. Selectors with no branch of their own,
 * such as 1, 3, 4, 6, 13 or anything above 17, reach the final branch. That branch casts to
 * PayPalSnappingRecyclerView.
 */
package androidx.activity

import actions.SubscribeAction

import android.media.MediaCodec
import android.os.HandlerThread

import com.appodeal.ads.n5_2
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.login.DeviceAuthDialog
import com.jaltaria.R
import com.jaltaria.ui.streaming.StreamingetailsActivity
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.paypal.checkout.paymentbutton.PaymentButton
import com.paypal.pyplcheckout.ui.animation.sequences.CheckoutAnimationSequence
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView

import work.WorkItem

/**
 * Dispatches on kind to one task and casts target to the type that task expects. A mismatched
 * target throws ClassCastException.
 */
class b_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Each branch casts target at run time, so a wrong pairing of target and kind fails only here.
     */
    override fun run() {
        when (kind) {
            16 -> PaymentButton.b(target as PaymentButton)
            8 -> (target as MediaCodec).start()
            // Stops the thread's looper, and messages still queued are dropped rather than
            // delivered.
            14 -> (target as HandlerThread).quit()
            // Wraps the Throwable in target so it surfaces on whichever thread runs this.
            5 -> throw RuntimeException(
                "LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state",
                target as Throwable
            )
            // Fully qualified because this class has the same simple name.
            15 -> com.ironsource.mediationsdk.testSuite.e.b_2.b(target as com.ironsource.mediationsdk.testSuite.e.b_2)
            2 -> WorkItem.process(target as WorkItem)
            17 -> CheckoutAnimationSequence.e(target as CheckoutAnimationSequence)
            0 -> (target as ComponentActivity).invalidateOptionsMenu()
            7 -> {
                // Fails with ClassCastException for any payload, otherwise with NullPointerException
                target.i()
                throw NullPointerException()
            }
            // Casting a null target to String also fails here.
            9 -> n5_2.c(target as String)
            12 -> (target as StreamingetailsActivity).apply {
                // The overlay is anchored to the media route button, and setSingleTime lets the
                // Cast framework show it at most once.
                introductoryOverlay =
                    IntroductoryOverlay.Builder(this, mediaRouteButton)
                        .setTitleText(getString(R.string.introducing_cast))
                        .setOverlayColor(R.color.primary)
                        .setSingleTime()
                        .setOnOverlayDismissedListener(SubscribeAction(this, 15))
                        .build()
                // The overlay is stored on the activity before it is shown, so the activity keeps
                // a reference to it.
                introductoryOverlay.show()
            }
            10 -> AppEventQueue.e(target as FlushReason)
            11 -> DeviceAuthDialog.s(target as DeviceAuthDialog)
            else -> PayPalSnappingRecyclerView.j(target as PayPalSnappingRecyclerView)
        }
    }
}
