package work;

/**
 * A piece of work posted as a runnable (b_2 kind 2 runs it).
 */
public abstract class WorkItem {
    public static void process(WorkItem item) {
        item.run();
    }

    protected abstract void run();
}
