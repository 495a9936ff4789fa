/*
 * Carries a payment's amount, currency, description and reference as four immutable strings
 * between screens inside a Parcel. The four-argument constructor sets them directly. writeToParcel
 * and the Parcel constructor write and read them in one fixed order, and the platform uses CREATOR
 * to rebuild the object from a Parcel.
 */
package billing;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * What the checkout screens charge for, passed to them as the "payment" extra.
 */
public final class PaymentInfo implements Parcelable {

    /**
     * Kept as text, so any number parsing or formatting is left to the code that reads it.
     */
    private final String paymentAmount;

    private final String paymentCurrency;

    private final String paymentDescription;

    private final String paymentReference;

    public PaymentInfo(String paymentAmount, String paymentCurrency, String paymentDescription,
                       String paymentReference) {
        this.paymentAmount = paymentAmount;
        this.paymentCurrency = paymentCurrency;
        this.paymentDescription = paymentDescription;
        this.paymentReference = paymentReference;
    }

    /**
     * Reads the four strings in the order writeToParcel writes them.
     */
    public PaymentInfo(Parcel in) {
        // Reads must stay in the same order as the writes in writeToParcel. All four fields are
        // strings, so reordering either side would swap values without any error.
        paymentAmount = in.readString();
        paymentCurrency = in.readString();
        paymentDescription = in.readString();
        paymentReference = in.readString();
    }

    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel in) {
            return new PaymentInfo(in);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };

    public final String getPaymentAmount() {
        return paymentAmount;
    }

    public final String getPaymentCurrency() {
        return paymentCurrency;
    }

    public final String getPaymentDescription() {
        return paymentDescription;
    }

    public final String getPaymentReference() {
        return paymentReference;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored. A null field is written as null and read back as null by readString.
     */
    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(paymentAmount);
        parcel.writeString(paymentCurrency);
        parcel.writeString(paymentDescription);
        parcel.writeString(paymentReference);
    }
}
