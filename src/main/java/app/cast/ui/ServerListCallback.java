package app.cast.ui;

/**
 * Carries an open server panel to the buttons of its player sheet.
 */
public final class ServerListCallback {
    public final PanelHolder panelHolder;

    public ServerListCallback(PanelHolder panelHolder) {
        this.panelHolder = panelHolder;
    }
}
