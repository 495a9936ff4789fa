/*
 * Turns the result of a purchase request into a toast, shown with the purchase dialog controller's
 * context. Success gives the done message and any error gives the failed message. The response
 * body is not read, and the subscription is not kept.
 */
package xc;

import com.jaltaria.R;

import app.model.BaseResponse;
import app.util.AppUtils;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The answer to a purchase: the user is told whether it went through.
 */
public final class PurchaseCallback implements SingleObserver<BaseResponse> {
    public final PurchaseDialogController.PurchaseDialogClickHandler handler;

    public PurchaseCallback(PurchaseDialogController.PurchaseDialogClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(BaseResponse response) {
        AppUtils.showToast(handler.outer.context, handler.outer.context.getString(R.string.purchase_done));
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.showToast(handler.outer.context, handler.outer.context.getString(R.string.purchase_failed));
    }
}
