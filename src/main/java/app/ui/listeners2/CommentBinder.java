package app.ui.listeners2;

/**
 * The comment form of an episode of a series' season panel; it knows the panel whose server and
 * comment list the form uses.
 */
public final class CommentBinder {
    public final MoviePanel panel;

    public CommentBinder(MoviePanel panel) {
        this.panel = panel;
    }
}
