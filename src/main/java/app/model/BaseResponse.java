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

    /**
     * The account's id; in the answer to a profile's creation, the new profile's.
     */
    @SerializedName("id")
    private int id;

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

    public final int getId() {
        return id;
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

        @SerializedName("avatar")
        private String avatar;

        public final String getName() {
            return name;
        }

        /**
         * The address of the profile's avatar, or null when it has none.
         */
        public final String getAvatar() {
            return avatar;
        }
    }
}
