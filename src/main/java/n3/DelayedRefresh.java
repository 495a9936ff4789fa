package n3;

import xc.PurchaseDialogController;

/**
 * Runs a little after a purchase dialog closed (kind 7): the title's purchase state is read again.
 */
public final class DelayedRefresh implements Runnable {
    public final PurchaseDialogController.PurchaseDialogClickHandler handler;
    public final int kind;

    public DelayedRefresh(PurchaseDialogController.PurchaseDialogClickHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.outer.refresh();
    }
}
