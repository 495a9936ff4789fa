/*
 * Groups small callbacks that hold no target, only a kind: each one either delegates to a static
 * helper or computes its answer from its arguments. kind picks between two outcomes in the
 * parameterless a(), createExtractors and onCompleted, and in test it chooses among three rules
 * for accepting an input. The other methods always behave the same whatever the kind.
 */
package com.applovin.exoplayer2.e.b;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ad_2;
import com.criteo.publisher.s_2;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.paypal.pyplcheckout.data.api.interfaces.Progression;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.data.model.DebugConfigManager;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import callbacks.ConfigListener;

import app.download.DownloadListener;
import app.download.DownloadManager;

import io.reactivex.functions.Predicate;

import functional.ReadyListener;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.util.Map;

import entity.DownloadInfo;
import download.DownloadTask;


public final class d_2 implements l_2, g_2.a_2, s_2.a_2, FeatureManager.Callback, Predicate, ReadyListener, DownloadManager.ListenerAction, ConfigListener, Id3Decoder.FramePredicate, LibraryVersionComponent.VersionExtractor<Context>, SDKInterceptor, INativeTokenGeneratorListener, Executable {
    /**
     * Used only by a(), createExtractors, onCompleted and test; the other methods never read it.
     */
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (kind == 3) {
            // Kind 3 builds one type of object; every other kind builds the other.
            return new com.criteo.publisher.n0.b_2.f_2();
        }
        return new com.criteo.publisher.i0.b_2();
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Context context) {
        String deviceType;
        int sdkInt = Build.VERSION.SDK_INT;
        // Features are checked in order and the first match wins, so a device reporting both
        // television and watch is labelled "tv".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            deviceType = "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            deviceType = "watch";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            deviceType = "auto";
        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            deviceType = "embedded";
        } else {
            // A device that matches none of the features gets the empty string.
            deviceType = "";
        }
        return deviceType;
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        // Both kinds take the same path, passing this object, the uri and the map to the shared
        // helper.
        if (kind == 0) {
            return b0_2.a(this, uri, map);
        }
        return b0_2.a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        // Kind 0 takes its extractor array from b_2; every other kind takes it from a different
        // helper.
        if (kind == 0) {
            return b_2.d();
        }
        return com.applovin.exoplayer2.e.i.a_2.b();
    }

    @Override
    public final void dispatch(DownloadListener listener) {
        // Each listener passed in is told about an update; no data goes with the call.
        listener.onUpdate();
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int id1Major, int id0, int id1, int id2, int id3) {
        // Accepts two frame ids, compared as four character codes. When the tag's major version is
        // 2, frame ids have three characters, so the fourth code is not checked.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || id1Major == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || id1Major == 2));
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        ((AdProcessCallback) obj).processShown();
    }

    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        return ad_2.b(bundle);
    }

    @Override // com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor
    public final void intercept(Progression progression, SDKInterceptFinishListener action) {
        DebugConfigManager.a(progression, action);
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // Kind 5 sends the feature flag to the app events starter; any other kind sends it to the
        // instrumentation manager.
        if (kind == 5) {
            AppEventsManager$start$1.b(enabled);
            return;
        }
        InstrumentManager.a(enabled);
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String grantId) {
        // Keeps the token id in in-memory storage.
        InMemoryTokenStorage.a(grantId);
    }

    @Override
    public final boolean test(Object obj) {
        boolean accepted = true;
        // Kind 7 accepts every download task, even null, since it never looks at the value.
        if (kind == 7) {
            DownloadTask task = (DownloadTask) obj;
            return true;
        }
        // Kind 8 accepts any DownloadInfo that is not null.
        if (kind == 8) {
            DownloadInfo info = (DownloadInfo) obj;
            if (info == null) {
                accepted = false;
            }
            return accepted;
        }
        // Any other kind expects a String and accepts it only when it is non-empty: "" gives false
        // and "a" gives true. A null value throws NullPointerException.
        String text = (String) obj;
        if (text.length() <= 0) {
            accepted = false;
        }
        return accepted;
    }
}
