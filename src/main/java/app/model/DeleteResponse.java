package app.model;

/**
 * The answer to deleting a profile or device; no caller reads its content.
 */
public final class DeleteResponse {
}
