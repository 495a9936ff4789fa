package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's settings for this app: keys, switches, links and ad placements. Switches are 1 for
 * on and 0 for off.
 */
public final class SettingsResponse {

    /**
     * The app's key, sent as the {code} path segment of most requests.
     */
    @SerializedName("api_key")
    public String apiKey;

    /**
     * The language whose episode streams are asked for.
     */
    @SerializedName("language_id")
    public String languageId;

    @SerializedName("vungle_app_id")
    private String vungleAppId;

    @SerializedName("unity_game_id")
    private String unityGameId;

    @SerializedName("player_chooser")
    private int playerChooser;

    @SerializedName("webview_player")
    private int webviewPlayer;

    @SerializedName("web_view_url")
    private String webViewUrl;

    @SerializedName("playback_mode")
    private int playbackMode;

    @SerializedName("watch_ads_option")
    private int watchAdsOption;

    @SerializedName("resolver_key")
    private String resolverKey;

    @SerializedName("subtitle_provider")
    private String subtitleProvider;

    @SerializedName("source_name")
    private String sourceName;

    @SerializedName("enable_download")
    private int enableDownload;

    @SerializedName("download_mode")
    private String downloadMode;

    @SerializedName("download_restriction")
    private int downloadRestriction;

    @SerializedName("external_downloaders")
    private int externalDownloaders;

    @SerializedName("access_plan")
    private String accessPlan;

    @SerializedName("ads_enabled")
    private int adsEnabled;

    @SerializedName("favorite_online")
    private int favoriteOnline;

    @SerializedName("cloud_sync_enabled")
    private int cloudSyncEnabled;

    @SerializedName("extras_enabled")
    private int extrasEnabled;

    @SerializedName("cast_provider")
    private String castProvider;

    @SerializedName("cast_api_key")
    private String castApiKey;

    @SerializedName("suggest_auth")
    private int suggestAuth;

    @SerializedName("animes")
    private Integer animes;

    @SerializedName("streaming")
    private int streaming;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("play_store_url")
    private String playStoreUrl;

    @SerializedName("privacy_url")
    private String privacyUrl;

    @SerializedName("privacy_policy")
    private String privacyPolicy;

    @SerializedName("terms_url")
    private String termsUrl;

    @SerializedName("support_url")
    private String supportUrl;

    @SerializedName("paypal_client_id")
    private String paypalClientId;

    @SerializedName("paypal_currency")
    private String paypalCurrency;

    @SerializedName("stripe_publishable_key")
    private String stripePublishableKey;

    @SerializedName("ad_network")
    private String adNetwork;

    @SerializedName("rewarded_network")
    private String rewardedNetwork;

    @SerializedName("default_network_ads")
    private String defaultNetworkAds;

    @SerializedName("applovin_interstitial_id")
    private String appLovinInterstitialId;

    @SerializedName("vungle_interstitial_placement_id")
    private String vungleInterstitialPlacementId;

    @SerializedName("vungle_reward_placement_name")
    private String vungleRewardPlacementName;

    @SerializedName("unity_interstitial_placement_id")
    private String unityInterstitialPlacementId;

    @SerializedName("unity_rewarded_placement_id")
    private String unityRewardedPlacementId;

    @SerializedName("admob_interstitial_unit_id")
    private String adMobInterstitialUnitId;

    @SerializedName("rewarded_unit_id")
    private String rewardedUnitId;

    @SerializedName("facebook_interstitial_placement_id")
    private String facebookInterstitialPlacementId;

    @SerializedName("appnext_placement_id")
    private String appNextPlacementId;

    @SerializedName("appnext_reward_id")
    private String appNextRewardId;

    @SerializedName("ironsource_app_key")
    private String ironSourceAppKey;

    @SerializedName("ironsource_interstitial_placement")
    private String ironSourceInterstitialPlacement;

    @SerializedName("ironsource_rewarded_placement")
    private String ironSourceRewardedPlacement;

    @SerializedName("appodeal_app_key")
    private String appodealAppKey;

    public final String getVungleAppId() {
        return vungleAppId;
    }

    public final String getUnityGameId() {
        return unityGameId;
    }

    /**
     * 1 lets the user pick a player (or an external one) before playback.
     */
    public final int getPlayerChooser() {
        return playerChooser;
    }

    /**
     * 1 shows the web view countdown dialog before an episode plays.
     */
    public final int getWebviewPlayer() {
        return webviewPlayer;
    }

    /**
     * The page that dialog loads.
     */
    public final String getWebViewUrl() {
        return webViewUrl;
    }

    /**
     * 1 plays an episode from its videos; any other value from its servers.
     */
    public final int getPlaybackMode() {
        return playbackMode;
    }

    /**
     * 1 makes a user without a subscription watch an ad (or subscribe) before non-premium content
     * plays; 0 lets it play free. Premium content always needs a subscription.
     */
    public final int getWatchAdsOption() {
        return watchAdsOption;
    }

    /**
     * The key the link resolver needs, also sent as the web player's user agent.
     */
    public final String getResolverKey() {
        return resolverKey;
    }

    /**
     * "Opensubs" searches subtitles by TMDB id.
     */
    public final String getSubtitleProvider() {
        return subtitleProvider;
    }

    /**
     * Where trailers come from: "All" or "Youtube".
     */
    public final String getSourceName() {
        return sourceName;
    }

    /**
     * 0 switches downloads off.
     */
    public final int getEnableDownload() {
        return enableDownload;
    }

    public final String getDownloadMode() {
        return downloadMode;
    }

    /**
     * 1 downloads from an item's streams; any other value from its links.
     */
    public final int getDownloadRestriction() {
        return downloadRestriction;
    }

    /**
     * 1 offers external download apps.
     */
    public final int getExternalDownloaders() {
        return externalDownloaders;
    }

    /**
     * "Free", "PremuimOnly" or "WithAdsUnlock": who may play or download a movie.
     */
    public final String getAccessPlan() {
        return accessPlan;
    }

    public final int getAdsEnabled() {
        return adsEnabled;
    }

    /**
     * 1 keeps favourites on the server for signed-in users instead of the local database.
     */
    public final int getFavoriteOnline() {
        return favoriteOnline;
    }

    /**
     * 1 removes history entries on the server for signed-in users.
     */
    public final int getCloudSyncEnabled() {
        return cloudSyncEnabled;
    }

    /**
     * 1 shows a series' extras.
     */
    public final int getExtrasEnabled() {
        return extrasEnabled;
    }

    /**
     * "IMDB" fetches a series' cast by its external id; any other value uses the cast the
     * series carries.
     */
    public final String getCastProvider() {
        return castProvider;
    }

    public final String getCastApiKey() {
        return castApiKey;
    }

    public final int getSuggestAuth() {
        return suggestAuth;
    }

    /**
     * 1 shows the anime tab of the library.
     */
    public final Integer getAnimes() {
        return animes;
    }

    /**
     * 1 shows the live TV tab of the library.
     */
    public final int getStreaming() {
        return streaming;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public final String getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * The privacy policy text itself.
     */
    public final String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public final String getTermsUrl() {
        return termsUrl;
    }

    public final String getSupportUrl() {
        return supportUrl;
    }

    public final String getPaypalClientId() {
        return paypalClientId;
    }

    public final String getPaypalCurrency() {
        return paypalCurrency;
    }

    public final String getStripePublishableKey() {
        return stripePublishableKey;
    }

    /**
     * The interstitial ad network: AppLovin, Vungle, Ironsource, AppNext, UnityAds, Admob,
     * Facebook or Appodeal (spelled as the callers compare it).
     */
    public final String getAdNetwork() {
        return adNetwork;
    }

    /**
     * The rewarded ad network, the same names as getAdNetwork() plus "Auto", which picks one
     * at random.
     */
    public final String getRewardedNetwork() {
        return rewardedNetwork;
    }

    /**
     * The ad network of the episode details screen.
     */
    public final String getDefaultNetworkAds() {
        return defaultNetworkAds;
    }

    public final String getAppLovinInterstitialId() {
        return appLovinInterstitialId;
    }

    public final String getVungleInterstitialPlacementId() {
        return vungleInterstitialPlacementId;
    }

    public final String getVungleRewardPlacementName() {
        return vungleRewardPlacementName;
    }

    public final String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public final String getUnityRewardedPlacementId() {
        return unityRewardedPlacementId;
    }

    public final String getAdMobInterstitialUnitId() {
        return adMobInterstitialUnitId;
    }

    /**
     * The AdMob rewarded ad unit.
     */
    public final String getRewardedUnitId() {
        return rewardedUnitId;
    }

    public final String getFacebookInterstitialPlacementId() {
        return facebookInterstitialPlacementId;
    }

    public final String getAppNextPlacementId() {
        return appNextPlacementId;
    }

    public final String getAppNextRewardId() {
        return appNextRewardId;
    }

    public final String getIronSourceAppKey() {
        return ironSourceAppKey;
    }

    public final String getIronSourceInterstitialPlacement() {
        return ironSourceInterstitialPlacement;
    }

    public final String getIronSourceRewardedPlacement() {
        return ironSourceRewardedPlacement;
    }

    public final String getAppodealAppKey() {
        return appodealAppKey;
    }
}
