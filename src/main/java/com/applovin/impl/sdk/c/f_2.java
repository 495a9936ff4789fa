package com.applovin.impl.sdk.c;

import app.model.AdUnit;

/**
 * Outline: the episode number of an episode, boxed.
 */
public final class f_2 {
    private f_2() {
    }

    public static Integer c(AdUnit episode) {
        return Integer.valueOf(episode.getEpisodeNumber());
    }
}
