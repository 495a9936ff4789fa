/*
 * Receives the plan list fetched for a PayPal payment and passes it to the shared listener, which
 * opens PaymentPaypal for the plan the user tapped. A failed fetch shows a short error toast
 * instead.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.jaltaria.R;
import com.jaltaria.ui.payment.PaymentPaypal;

import app.model.MediaResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The plans to pay with PayPal: the chosen one opens PaymentPaypal.
 */
public final class PaypalCallback implements SingleObserver<MediaResponse> {
    public final PaymentSelectListener listener;

    public PaypalCallback(PaymentSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription joins the screen's disposables, so disposing them cancels a fetch still
        // running.
        listener.screen.disposables.add(d);
    }

    @Override
    public void onSuccess(MediaResponse plans) {
        listener.pay(plans, PaymentPaypal.class);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(listener.screen.requireActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
    }
}
