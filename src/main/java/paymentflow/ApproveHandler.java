package paymentflow;

import com.jaltaria.ui.payment.PaymentPaypal;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;

import lifecycleobservers.PaymentResultObserver;

/**
 * An approved PayPal payment is reported to the server, which records the plan; the answer goes
 * to PaymentResultObserver.
 */
public final class ApproveHandler implements OnApprove {
    public final PaymentPaypal activity;

    public ApproveHandler(PaymentPaypal activity) {
        this.activity = activity;
    }

    @Override
    public void onApprove(Approval approval) {
        activity.loginViewModel.payWithPaypal(activity.paymentInfo.getPaymentReference(),
                        activity.paymentInfo.getPaymentDescription(), approval.getData().getPayerId(),
                        approval.getData().getOrderId())
                .observe(activity, new PaymentResultObserver(activity, 5));
    }
}
