package xc;

import android.content.Context;

import data.EpisodeRepository;

/**
 * The dialog that offers a title for purchase. The purchase itself goes to the server
 * (repository.api.purchase); until the server reports the title as bought, the title stays locked.
 */
public final class PurchaseDialogController {
    public final Context context;
    public final EpisodeRepository repository;
    public final Runnable onRefresh;

    public PurchaseDialogController(Context context, EpisodeRepository repository, Runnable onRefresh) {
        this.context = context;
        this.repository = repository;
        this.onRefresh = onRefresh;
    }

    /** Lets the screen read the title's purchase state again. */
    public void refresh() {
        onRefresh.run();
    }

    /**
     * The buttons of the purchase dialog.
     */
    public final class PurchaseDialogClickHandler {
        public final PurchaseDialogController outer = PurchaseDialogController.this;
    }
}
