package ua;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * One video link of a movie, episode or stream: the url, the server it comes from and how to
 * play it.
 */
public final class AdCreative {

    @SerializedName("link")
    private String link;

    @SerializedName("server")
    private String server;

    @SerializedName("header")
    private String header;

    @SerializedName("user_agent")
    private String userAgent;

    @SerializedName("hls")
    private int hls;

    /**
     * 1 when the link is a web page to open in the embed player.
     */
    @SerializedName("embed")
    private int embed;

    /**
     * 1 when the link is a host page that the extractor must resolve to a video url.
     */
    @SerializedName("supported_hosts")
    private int supportedHosts;

    /**
     * 1 when the link opens outside the app.
     */
    @SerializedName("external")
    private int external;

    @SerializedName("drm")
    private int drm;

    @SerializedName("drm_uuid")
    private String drmUuid;

    @SerializedName("drm_license_uri")
    private String drmLicenseUri;

    @SerializedName("intro_start")
    private String introStart;

    @SerializedName("intro_end")
    private String introEnd;

    @SerializedName("credits_start")
    private int creditsStart;

    public final String getLink() {
        return link;
    }

    /**
     * This video at another address (a video host's page resolved to the host's video).
     */
    public final AdCreative withLink(String address) {
        Gson gson = new Gson();
        AdCreative copy = gson.fromJson(gson.toJson(this), AdCreative.class);
        copy.link = address;
        return copy;
    }

    public final String getServer() {
        return server;
    }

    public final String getHeader() {
        return header;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    public final int getHls() {
        return hls;
    }

    public final int getEmbed() {
        return embed;
    }

    public final int getSupportedHosts() {
        return supportedHosts;
    }

    public final int getExternal() {
        return external;
    }

    public final int getDrm() {
        return drm;
    }

    public final String getDrmUuid() {
        return drmUuid;
    }

    public final String getDrmLicenseUri() {
        return drmLicenseUri;
    }

    public final String getIntroStart() {
        return introStart;
    }

    public final String getIntroEnd() {
        return introEnd;
    }

    public final int getCreditsStart() {
        return creditsStart;
    }
}
