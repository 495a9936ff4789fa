package app.model;

/**
 * The answer to a report; callers only need to know that it arrived.
 */
public final class ReportResponse {
}
