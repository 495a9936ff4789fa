// Stand-in for the PayPal Checkout SDK: who approved which order.
package com.paypal.checkout.approve;

public class ApprovalData {
    private final String payerId;
    private final String orderId;

    public ApprovalData(String payerId, String orderId) {
        this.payerId = payerId;
        this.orderId = orderId;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getOrderId() {
        return orderId;
    }
}
