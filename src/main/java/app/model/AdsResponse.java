package app.model;

/**
 * The server's ad list; no caller reads its content.
 */
public final class AdsResponse {
}
