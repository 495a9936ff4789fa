package adschedule;

import adcontrol.AdController;

/**
 * The timed ad breaks of one playback. Each break is requested a little before it starts
 * (callTimes) and shown at its start (breakTimes); the player asks on every progress tick whether a
 * time has been reached.
 */
public final class AdBreakScheduler {
    /**
     * How long before a break its ad is requested.
     */
    public static final long CALL_AHEAD_MS = 10000L;

    public final AdController controller;
    public final long[] breakTimes;
    public final long[] callTimes;
    /**
     * The break the position is in or was last past; -1 before the first.
     */
    public int breakIndex = -1;
    public boolean callPending = true;
    public boolean showPending = true;

    public AdBreakScheduler(AdController controller) {
        this.controller = controller;
        this.breakTimes = controller.adSource.breakTimes();
        this.callTimes = new long[breakTimes.length];
        for (int i = 0; i < breakTimes.length; i++) {
            callTimes[i] = Math.max(0L, breakTimes[i] - CALL_AHEAD_MS);
        }
    }

    /**
     * True when position lies at or past one of times, and then the break it belongs to becomes
     * the current one.
     */
    public final boolean reached(long[] times, long position) {
        for (int i = times.length - 1; i >= 0; i--) {
            if (position >= times[i]) {
                breakIndex = i;
                return true;
            }
        }
        return false;
    }
}
