package androidx.activity

import actions.SubscribeAction

import android.media.MediaCodec
import android.os.HandlerThread
import android.view.View

import androidx.appcompat.widget.a2_2
import androidx.core.widget.ContentLoadingProgressBar

import com.appodeal.ads.n5_2
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.login.DeviceAuthDialog
import com.jaltaria.R
import com.jaltaria.ui.streaming.StreamingetailsActivity
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.paypal.checkout.paymentbutton.PaymentButton
import com.paypal.pyplcheckout.ui.animation.sequences.CheckoutAnimationSequence
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView

import java.io.Closeable

import androidx.core.os.TraceCompat

import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.graphics.TypefaceCompat

import work.WorkItem

/**
 * Dispatches on c to one task and casts d to the type that task expects. A mismatched d throws
 * ClassCastException.
 */
class b_2(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {

    override fun run() {
        when (c) {
            16 -> PaymentButton.b(d as PaymentButton)
            13 -> (d as DashMediaSource).startLoadingManifest()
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
            4 -> {
                val loader = d as androidx.emoji2.text.l_2.b_2
                // There is nothing to deliver once loader.h is null. It is read under the loader.d
                // lock, like every other access here.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val fontResult = loader.d()
                    val resultCode = fontResult.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any non-zero code, including 2, fails the load through the catch below.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The sections nest, so the inner one must end before the outer one. That is
                    // why there are two finally blocks.
                    val repo = try {
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        val typeface = TypefaceCompat.createFromFontInfo(context, null, arrayOf(fontResult), 0)
                        val buffer = TypefaceCompatUtil.mmap(loader.a, null, fontResult.location)
                        // Both a typeface and a mapped buffer are needed. If either is missing,
                        // the load fails.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            TraceCompat.beginSection("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.o_2(typeface, androidx.emoji2.text.n_2.a(buffer))
                        } finally {
                            TraceCompat.endSection()
                        }
                    } finally {
                        TraceCompat.endSection()
                    }
                    // loader.h is read again under the lock because it may have been cleared while
                    // the font was built. Success and failure both end with loader.b().
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.b(repo)
                        }
                    }
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.a(e)
                        }
                    }
                    loader.b()
                }
            }
            0 -> (d as ComponentActivity).invalidateMenu()
            6 -> a()
            3 -> {
                val bar = d as ContentLoadingProgressBar
                bar.f = true
                bar.removeCallbacks(bar.h)
                bar.e = false
                // Keeps the bar shown for at least 500 ms after bar.c. Example: shown 200 ms ago
                // means bar.g is posted 300 ms later. A bar.c of -1 hides it at once.
                val currentTimeMillis = System.currentTimeMillis()
                val start = bar.c
                val elapsed = currentTimeMillis - start
                if (elapsed < 500L && start != -1L) {
                    // bar.d keeps bar.g from being posted twice.
                    if (!bar.d) {
                        bar.postDelayed(bar.g, 500L - elapsed)
                        bar.d = true
                    }
                } else {
                    bar.visibility = View.GONE
                }
            }
            1 -> (d as a2_2).a()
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

    private fun a() {
        val tracker = this.d as androidx.room.k_2
        // All three steps run under tracker.n, so no other holder of that lock sees them half
        // done. tracker.h may be null.
        synchronized(tracker.n) {
            tracker.g = false
            tracker.i.d()
            val closeable: Closeable? = tracker.h
            if (closeable != null) {
                closeable.close()
            }
        }
    }
}
