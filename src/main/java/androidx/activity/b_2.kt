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
 * Dispatches on c to one task and casts d to the type that task expects. A mismatched d throws
 * ClassCastException.
 */
class b_2(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {

    override fun run() {
        when (c) {
            16 -> PaymentButton.b(d as PaymentButton)
            8 -> (d as MediaCodec).start()
            14 -> (d as HandlerThread).quit()
            // Wraps the Throwable in d so it surfaces on whichever thread runs this.
            5 -> throw RuntimeException(
                "LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state",
                d as Throwable
            )
            15 -> com.ironsource.mediationsdk.testSuite.e.b_2.b(d as com.ironsource.mediationsdk.testSuite.e.b_2)
            2 -> WorkItem.process(d as WorkItem)
            17 -> CheckoutAnimationSequence.e(d as CheckoutAnimationSequence)
            0 -> (d as ComponentActivity).invalidateOptionsMenu()
            7 -> {
                // Fails with ClassCastException for any payload, otherwise with NullPointerException
                d.i()
                throw NullPointerException()
            }
            9 -> n5_2.c(d as String)
            12 -> (d as StreamingetailsActivity).apply {
                introductoryOverlay =
                    IntroductoryOverlay.Builder(this, mediaRouteButton)
                        .setTitleText(getString(R.string.introducing_cast))
                        .setOverlayColor(R.color.primary)
                        .setSingleTime()
                        .setOnOverlayDismissedListener(SubscribeAction(this, 15))
                        .build()
                introductoryOverlay.show()
            }
            10 -> AppEventQueue.e(d as FlushReason)
            11 -> DeviceAuthDialog.s(d as DeviceAuthDialog)
            else -> PayPalSnappingRecyclerView.j(d as PayPalSnappingRecyclerView)
        }
    }
}
