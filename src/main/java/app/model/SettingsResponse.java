package app.model;

import com.google.gson.annotations.SerializedName;

public final class SettingsResponse {

    @SerializedName("vungle_app_id")
    private String vungleAppId;

    @SerializedName("unity_game_id")
    private String unityGameId;

    public final String getVungleAppId() {
        return vungleAppId;
    }

    public final String getUnityGameId() {
        return unityGameId;
    }
}
