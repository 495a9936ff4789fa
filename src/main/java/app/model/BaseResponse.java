package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The common account answer: the user's profile, a result code and, for the calls that return
 * them, a list of media items.
 */
public final class BaseResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("items")
    private List<MediaItem2> items;

    /**
     * 1 while the account has an active subscription; 0 otherwise.
     */
    @SerializedName("premium")
    private int premium;

    @SerializedName("profiles")
    private List<Profile> profiles;

    /**
     * 0 when the request succeeded.
     */
    public final int getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * "paypal" or "stripe"; null or any other value means the plain plan list.
     */
    public final String getPaymentMethod() {
        return paymentMethod;
    }

    public final List<MediaItem2> getItems() {
        return items;
    }

    public final int getPremium() {
        return premium;
    }

    /**
     * The account's profiles, oldest first.
     */
    public final List<Profile> getProfiles() {
        return profiles;
    }

    /**
     * One profile of the account.
     */
    public static final class Profile {
        @SerializedName("name")
        private String name;

        public final String getName() {
            return name;
        }
    }
}
