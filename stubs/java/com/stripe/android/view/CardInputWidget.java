// Stand-in for the Stripe Android SDK: the card entry field. It yields card details only for a card
// number of 12 to 19 digits.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends LinearLayout {
    private final EditText cardNumber;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardNumber = new EditText(context);
        cardNumber.setHint("Card number");
        cardNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(cardNumber, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCardNumber(String number) {
        cardNumber.setText(number);
    }

    /** The entered card, or null while the number is incomplete. */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String digits = cardNumber.getText().toString().replaceAll("\\s", "");
        if (!digits.matches("\\d{12,19}")) {
            return null;
        }
        return PaymentMethodCreateParams.createCard(digits);
    }
}
