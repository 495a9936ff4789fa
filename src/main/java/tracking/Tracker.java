package tracking;

/**
 * One user of a shared resource. Started trackers are counted in their counter, which is told
 * when the first one starts (j_2 kind 2 starts a tracker).
 */
public final class Tracker {
    public final Counter counter;
    public boolean started;

    public Tracker(Counter counter) {
        this.counter = counter;
    }

    /**
     * The number of started trackers of one resource.
     */
    public abstract static class Counter {
        public int count;

        /**
         * Called when the count goes from 0 to 1, holding the counter's lock.
         */
        public abstract void onActivated();
    }
}
