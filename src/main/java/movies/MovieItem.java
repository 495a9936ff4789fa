package movies;

/**
 * The server sheet of one movie row; it knows the row it plays through.
 */
public final class MovieItem {
    public final MovieAdapter.MovieHolder holder;

    public MovieItem(MovieAdapter.MovieHolder holder) {
        this.holder = holder;
    }
}
