package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a login or registration. The session store keeps it, and the access
 * token is what later requests send as their bearer token.
 */
public final class AuthResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("user_id")
    private Integer userId;

    /**
     * 1 while the account has an active subscription, as the server reports it; 0 otherwise.
     */
    @SerializedName("premium")
    private int premium;

    public final String getAccessToken() {
        return accessToken;
    }

    public final Integer getId() {
        return userId;
    }

    public final int getPremium() {
        return premium;
    }

    public final void setPremium(int premium) {
        this.premium = premium;
    }
}
