package app.model;

/**
 * One entry of the upcoming list; no caller reads its fields.
 */
public final class UpcomingResponse {
}
