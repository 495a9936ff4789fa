package app.ui.listeners2;

/**
 * The comment form of an episode of a series' season panel; it knows the panel whose server the
 * form uses, and what shows the episode's comments again once one is posted.
 */
public final class CommentBinder {
    public final MoviePanel panel;
    public final EpisodeCommentsCallback comments;

    public CommentBinder(MoviePanel panel, EpisodeCommentsCallback comments) {
        this.panel = panel;
        this.comments = comments;
    }
}
