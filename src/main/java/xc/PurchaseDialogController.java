package xc;

import android.content.Context;

import io.reactivex.Single;

import app.model.BaseResponse;

/**
 * The dialog that offers a title for purchase. The purchase itself goes through the payment
 * screens (repository.api); until the server reports the title as bought, the title stays locked.
 */
public final class PurchaseDialogController {

    /**
     * Where a purchase is asked for.
     */
    public interface PurchaseApi {
        Single<BaseResponse> purchase(String id);
    }

    /**
     * The purchase API the controller's screen gives it.
     */
    public static final class Repository {
        public final PurchaseApi api;

        public Repository(PurchaseApi api) {
            this.api = api;
        }
    }

    public final Context context;
    public final Repository repository;
    public final Runnable onRefresh;

    public PurchaseDialogController(Context context, PurchaseApi api, Runnable onRefresh) {
        this.context = context;
        this.repository = new Repository(api);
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
