// Stand-in for the PayPal Checkout SDK: an approved checkout.
package com.paypal.checkout.approve;

public class Approval {
    private final ApprovalData data;

    public Approval(ApprovalData data) {
        this.data = data;
    }

    public ApprovalData getData() {
        return data;
    }
}
