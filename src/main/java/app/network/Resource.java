/*
 * Pairs a value with a Status; the factories fix the status, so an error can still carry data.
 */
package app.network;

/**
 * A value with the state of its loading.
 */
public final class Resource<T> {
    public final Status status;
    public final T data;

    public Resource(Status status, T data) {
        this.status = status;
        this.data = data;
    }
    public static <T> Resource<T> error(T data) {
        return new Resource<>(Status.ERROR, data);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data);
    }

    /**
     * LOADING has no factory and can only be set through the constructor.
     */
    public enum Status { SUCCESS, ERROR, LOADING }
}
