package app.network;

/**
 * Wrapper d'état de chargement.
 */
public final class Resource<T> {
    public final Status2 status;
    public final T data;

    public Resource(Status2 status, T data) {
        this.status = status;
        this.data = data;
    }
    /**
     * error() carries data too. Nothing here checks that value, so callers may pass null.
     */
    public static <T> Resource<T> error(T data) {
        return new Resource<>(Status2.ERROR, data);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status2.SUCCESS, data);
    }

    public enum Status2 { SUCCESS, ERROR, LOADING }
}
