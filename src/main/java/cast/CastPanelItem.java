package cast;

/**
 * An entry of a cast row's server panel.
 */
public final class CastPanelItem {
    public final CastController.ViewHolder.Panel panel;

    public CastPanelItem(CastController.ViewHolder.Panel panel) {
        this.panel = panel;
    }
}
