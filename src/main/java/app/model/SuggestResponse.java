package app.model;

/**
 * The answer to a suggestion sent to the server; no caller reads its content.
 */
public final class SuggestResponse {
}
