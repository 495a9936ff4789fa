package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.g.e_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.appnext.core.callbacks.OnVideoEnded;
import com.appodeal.ads.segments.c_2;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.ColorInfo;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.util.ArrayList;
import java.util.Map;

import app.listeners.DetailsPresenter;

import app.download.DownloadListener;
import app.download.DownloadManager;

import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeListAdapter;

import io.reactivex.functions.Predicate;

import model.DownloadItem;

import utils.ActivityNavigator;

/**
 * Holds no state but kind. Methods without a switch behave the same for every kind.
 */
public final class n_2 implements com.applovin.exoplayer2.l.p_2.b_2, g_2.a_2, com.applovin.exoplayer2.e.l_2, c_2,
        com.criteo.publisher.s_2.a_2, FeatureManager.Callback, OnVideoEnded, Predicate, DownloadManager.ListenerAction,
        MaxAdRevenueListener, Bundleable.Creator, ExtractorsFactory, Executable {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a new instance on each call.
     */
    @Override
    public final Object a() {
        return new com.criteo.publisher.n0.g_2();
    }

    @Override
    public final boolean a(com.appodeal.ads.segments.i_2 segmentItem, Object value) {
        return com.appodeal.ads.segments.d_2.f(segmentItem, value);
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        switch (kind) {
            case 2:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    public final Extractor[] b() {
        return new Extractor[]{new Ac3Extractor()};
    }

    @Override
    public final Extractor[] c(Uri uri, Map map) {
        // Ignores the uri and headers and always returns a single new Ac3Extractor.
        return b();
    }

    @Override
    public final h_2[] createExtractors() {
        // Kind 2 takes its extractors from e_2; every other kind takes them from b0_2.
        switch (kind) {
            case 2:
                return e_2.e();
            default:
                return b0_2.b();
        }
    }

    @Override
    public final void dispatch(DownloadListener listener) {
        listener.onDownloadsCleared();
    }

    @Override
    public final void execute(Object value) {
        ((AdProcessCallback) value).processFillAd();
    }

    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        // Kind 1 rebuilds through am_2; every other kind uses the other helper.
        switch (kind) {
            case 1:
                return am_2.b(bundle);
            default:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 18 rebuilds a Format, 19 a StarRating, and any other kind an AudioAttributes. i
        // counts initialization-data entries for the Format case.
        int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 18:
                {
                    Format format = Format.DEFAULT;
                    Format.Builder builder = new Format.Builder();
                    if (bundle != null) {
                        // Setting the class loader first lets the later getParcelable calls
                        // resolve the library's Metadata and DrmInitData classes.
                        ClassLoader classLoader = BundleableUtil.class.getClassLoader();
                        int sdkInt = Util.SDK_INT;
                        bundle.setClassLoader(classLoader);
                    }
                    String id = bundle.getString(Format.FIELD_ID);
                    Format defaults = Format.DEFAULT;
                    String defaultId = defaults.id;
                    // Each absent string or parcelable falls back to the matching field of
                    // Format.DEFAULT. A missing key and a default value therefore decode to the
                    // same Format.
                    builder.setId(id == null ? defaultId : id);
                    String label = bundle.getString(Format.FIELD_LABEL);
                    builder.setLabel(label == null ? defaults.label : label);
                    String language = bundle.getString(Format.FIELD_LANGUAGE);
                    builder.setLanguage(language == null ? defaults.language : language);
                    // Numeric fields use the two-argument getters, so missing keys yield the
                    // default Format's values.
                    builder.setSelectionFlags(bundle.getInt(Format.FIELD_SELECTION_FLAGS, defaults.selectionFlags));
                    builder.setRoleFlags(bundle.getInt(Format.FIELD_ROLE_FLAGS, defaults.roleFlags));
                    builder.setAverageBitrate(bundle.getInt(Format.FIELD_AVERAGE_BITRATE, defaults.averageBitrate));
                    builder.setPeakBitrate(bundle.getInt(Format.FIELD_PEAK_BITRATE, defaults.peakBitrate));
                    String codecs = bundle.getString(Format.FIELD_CODECS);
                    builder.setCodecs(codecs == null ? defaults.codecs : codecs);
                    Metadata metadata = (Metadata) bundle.getParcelable(Format.FIELD_METADATA);
                    builder.setMetadata(metadata == null ? defaults.metadata : metadata);
                    String containerMimeType = bundle.getString(Format.FIELD_CONTAINER_MIME_TYPE);
                    builder.setContainerMimeType(containerMimeType == null ? defaults.containerMimeType : containerMimeType);
                    String sampleMimeType = bundle.getString(Format.FIELD_SAMPLE_MIME_TYPE);
                    builder.setSampleMimeType(sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType);
                    builder.setMaxInputSize(bundle.getInt(Format.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize));
                    // A new list on every call, so no two decoded Formats share one
                    // initialization-data list.
                    ArrayList<byte[]> initializationData = new ArrayList<>();
                    // Initialization data entries are stored under numbered keys until one is missing.
                    while (true) {
                        // Keys are read for i = 0, 1, 2 and onward, and the first missing index
                        // ends the list. A gap therefore drops every later entry: entries stored
                        // at 0, 1 and 3 yield a list of two.
                        byte[] byteArray = bundle.getByteArray(Format.keyForInitializationData(i));
                        if (byteArray == null) {
                            builder.setInitializationData(initializationData);
                            // DRM init data and projection data have no fallback and stay null
                            // when their keys are absent.
                            builder.setDrmInitData((DrmInitData) bundle.getParcelable(Format.FIELD_DRM_INIT_DATA));
                            builder.setSubsampleOffsetUs(bundle.getLong(Format.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs));
                            builder.setWidth(bundle.getInt(Format.FIELD_WIDTH, defaults.width));
                            builder.setHeight(bundle.getInt(Format.FIELD_HEIGHT, defaults.height));
                            builder.setFrameRate(bundle.getFloat(Format.FIELD_FRAME_RATE, defaults.frameRate));
                            builder.setRotationDegrees(bundle.getInt(Format.FIELD_ROTATION_DEGREES, defaults.rotationDegrees));
                            builder.setPixelWidthHeightRatio(bundle.getFloat(Format.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio));
                            builder.setProjectionData(bundle.getByteArray(Format.FIELD_PROJECTION_DATA));
                            builder.setStereoMode(bundle.getInt(Format.FIELD_STEREO_MODE, defaults.stereoMode));
                            Bundle colorInfoBundle = bundle.getBundle(Format.FIELD_COLOR_INFO);
                            // Color info is set only when its nested bundle exists; otherwise the
                            // builder keeps its own initial value.
                            if (colorInfoBundle != null) {
                                builder.setColorInfo((ColorInfo) ColorInfo.CREATOR.fromBundle(colorInfoBundle));
                            }
                            builder.setChannelCount(bundle.getInt(Format.FIELD_CHANNEL_COUNT, defaults.channelCount));
                            builder.setSampleRate(bundle.getInt(Format.FIELD_SAMPLE_RATE, defaults.sampleRate));
                            builder.setPcmEncoding(bundle.getInt(Format.FIELD_PCM_ENCODING, defaults.pcmEncoding));
                            builder.setEncoderDelay(bundle.getInt(Format.FIELD_ENCODER_DELAY, defaults.encoderDelay));
                            builder.setEncoderPadding(bundle.getInt(Format.FIELD_ENCODER_PADDING, defaults.encoderPadding));
                            builder.setAccessibilityChannel(bundle.getInt(Format.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel));
                            builder.setTileCountHorizontal(bundle.getInt(Format.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal));
                            builder.setTileCountVertical(bundle.getInt(Format.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical));
                            builder.setCryptoType(bundle.getInt(Format.FIELD_CRYPTO_TYPE, defaults.cryptoType));
                            return builder.build();
                        }
                        initializationData.add(byteArray);
                        i++;
                    }
                }
            case 19:
                {
                    String maxStarsKey = StarRating.FIELD_MAX_STARS;
                    // Rejects bundles whose rating type is not 2, including bundles without the
                    // key, which read as -1.
                    Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 2);
                    int maxStars = bundle.getInt(StarRating.FIELD_MAX_STARS, 5);
                    float starRating = bundle.getFloat(StarRating.FIELD_STAR_RATING, -1.0F);
                    // A star rating of -1, which is also the value read when the key is absent,
                    // builds a StarRating from maxStars alone. maxStars falls back to 5 when
                    // missing.
                    return starRating == -1.0F ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
                }
            default:
                {
                    AudioAttributes defaultAttributes = AudioAttributes.DEFAULT;
                    AudioAttributes.Builder builder = new AudioAttributes.Builder();
                    String contentTypeKey = AudioAttributes.FIELD_CONTENT_TYPE;
                    // Each attribute is copied only when its key is present, so absent keys keep
                    // the builder's own values. This differs from the Format case, which falls
                    // back to Format.DEFAULT.
                    if (bundle.containsKey(contentTypeKey)) {
                        builder.setContentType(bundle.getInt(contentTypeKey));
                    }
                    String flagsKey = AudioAttributes.FIELD_FLAGS;
                    if (bundle.containsKey(flagsKey)) {
                        builder.setFlags(bundle.getInt(flagsKey));
                    }
                    String usageKey = AudioAttributes.FIELD_USAGE;
                    if (bundle.containsKey(usageKey)) {
                        builder.setUsage(bundle.getInt(usageKey));
                    }
                    String allowedCapturePolicyKey = AudioAttributes.FIELD_ALLOWED_CAPTURE_POLICY;
                    if (bundle.containsKey(allowedCapturePolicyKey)) {
                        builder.setAllowedCapturePolicy(bundle.getInt(allowedCapturePolicyKey));
                    }
                    String spatializationBehaviorKey = AudioAttributes.FIELD_SPATIALIZATION_BEHAVIOR;
                    if (bundle.containsKey(spatializationBehaviorKey)) {
                        builder.setSpatializationBehavior(bundle.getInt(spatializationBehaviorKey));
                    }
                    // The builder's five fields go to the constructor in this order. Since all are
                    // ints, swapping two arguments would compile and silently exchange their
                    // values.
                    return builder.build();
                }
        }
    }

    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.i0((b_2) listener, flags);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        int adState = ActivityNavigator.adState;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        AppEventsManager$start$1.f(enabled);
    }

    @Override
    public final boolean test(Object value) {
        int kind = this.kind;
        boolean result = true;
        switch (kind) {
            case 9:
                {
                    DownloadItem item = (DownloadItem) value;
                    DownloadManager instance = DownloadManager.instance;
                    return item == null ? false : result;
                }
            default:
                {
                    DownloadItem item = (DownloadItem) value;
                    DownloadManager instance = DownloadManager.instance;
                    return item == null ? false : result;
                }
        }
    }

    @Override
    public final void videoEnded() {
        switch (kind) {
            case 8:
                {
                    int adState = DetailsPresenter.ItemHolder.adState;
                    return;
                }
            case 12:
                {
                    int adState = EpisodeAdapter.EpisodeViewHolder.adState;
                    return;
                }
            case 13:
                {
                    int adState = EpisodeListAdapter.ItemHolder.adState;
                    return;
                }
            case 14:
                {
                    int adState = EpisodeDetailsActivity.adState;
                    return;
                }
            default:
                {
                    int adState = StreamingetailsActivity.adState;
                    return;
                }
        }
    }
}
