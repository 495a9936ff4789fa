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
    public String userId;

    public final String getAccessToken() {
        return accessToken;
    }
}
