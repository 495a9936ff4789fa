package app.cast.ui;

/**
 * The stream row whose player popup is open.
 */
public final class PopupContext {
    public final StreamAdapter.LinkCallback callback;

    public PopupContext(StreamAdapter.LinkCallback callback) {
        this.callback = callback;
    }
}
