package useragents;

/**
 * A user agent offered by the add-download dialog. custom marks an agent the user saved that is
 * not in the offered list.
 */
public final class UserAgentEntry {

    public final String value;

    public boolean custom;

    public UserAgentEntry(String value) {
        this.value = value;
    }

    /** The agent itself is its label in the dialog's spinner. */
    @Override
    public String toString() {
        return value;
    }
}
