package android.support.v4.media.session;

import config.AppConfig;

import player.CastPlayer;

/**
 * Outlines reading the server settings.
 */
public final class f_2 {
    private f_2() {
    }

    /**
     * The key the link extractors send along. The player is only checked for null.
     */
    public static String b(AppConfig config, CastPlayer player) {
        if (player == null) {
            throw new NullPointerException("player");
        }
        return config.getSettings().getResolverKey();
    }

    public static StringBuilder c(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Whether the rewarded ad network the server set is {@code network}.
     */
    public static boolean j(AppConfig config, String network) {
        return network.equals(config.getSettings().getRewardedNetwork());
    }
}
