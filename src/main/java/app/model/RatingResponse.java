package app.model;

/**
 * The answer to a rating; callers only need to know that it arrived.
 */
public final class RatingResponse {
}
