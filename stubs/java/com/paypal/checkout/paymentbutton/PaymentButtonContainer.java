// Stand-in for the PayPal Checkout SDK: the PayPal button. A click starts a checkout: the order is
// created, then the buyer cancels (nothing more is reported) unless a test approved the checkout.
package com.paypal.checkout.paymentbutton;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.ApprovalData;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;

public class PaymentButtonContainer extends FrameLayout {
    public PaymentButtonContainer(Context context) {
        this(context, null);
    }

    public PaymentButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(CreateOrder createOrder, OnApprove onApprove) {
        setOnClickListener(view -> {
            CreateOrderActions actions = new CreateOrderActions();
            createOrder.create(actions);
            String payerId = PayPalCheckout.takeApproval(actions.getOrderId());
            if (payerId != null && actions.getOrderId() != null) {
                Approval approval = new Approval(new ApprovalData(payerId, actions.getOrderId()));
                new Handler(Looper.getMainLooper()).post(() -> onApprove.onApprove(approval));
            }
        });
    }
}
