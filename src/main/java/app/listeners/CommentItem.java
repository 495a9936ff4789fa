package app.listeners;

/**
 * The comment form of an anime episode row; it knows the row whose presenter holds the server and
 * the comment list.
 */
public final class CommentItem {
    public final DetailsPresenter.DetailsContext detailsContext;

    public CommentItem(DetailsPresenter.DetailsContext detailsContext) {
        this.detailsContext = detailsContext;
    }
}
