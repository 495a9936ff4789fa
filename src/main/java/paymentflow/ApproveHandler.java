package paymentflow;

import com.jaltaria.ui.payment.PaymentPaypal;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;

import lifecycleobservers.PaymentResultObserver;

/**
 * An approved PayPal payment is reported to the server (the plan's id, the order as transaction and
 * the plan's name; the server knows each plan's duration), which records the plan; the answer goes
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
                        approval.getData().getOrderId(), activity.paymentInfo.getPaymentDescription(), null)
                .observe(activity, new PaymentResultObserver(activity, 5));
    }
}
