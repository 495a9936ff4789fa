package streams;

/**
 * One entry of a media item's "streams" list. Callers only test whether that list is empty, so
 * no field of an entry is read.
 */
public final class MediaStream {
}
