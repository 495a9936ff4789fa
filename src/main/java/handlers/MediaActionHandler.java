package handlers;

/**
 * Owner of a web request whose error is ignored (k0_2 as the error listener).
 */
public final class MediaActionHandler {
}
