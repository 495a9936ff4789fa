package ads;

/**
 * What the ad-break scheduler asks the ad controller to do: request the ad of the coming break,
 * then show it when the break is reached.
 */
public enum AdEvent {
    MAKE_AD_CALL,
    SHOW_ADS
}
