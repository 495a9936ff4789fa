package paymentflow;

import com.jaltaria.ui.payment.PaymentPaypal;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;

/**
 * Creates the PayPal order of the plan being bought, under the plan's payment reference.
 */
public final class CreateOrderHandler implements CreateOrder {
    public final PaymentPaypal activity;

    public CreateOrderHandler(PaymentPaypal activity) {
        this.activity = activity;
    }

    @Override
    public void create(CreateOrderActions actions) {
        actions.set(activity.paymentInfo.getPaymentReference());
    }
}
