package app.model;

/**
 * The external ids of a series; no caller reads its content.
 */
public final class ExternalIdsResponse {
}
