package data;

import app.model.BaseResponse;
import app.network.ApiService;

import io.reactivex.Single;

/**
 * The signed-in user's account on the server: profile, password, plans and subscription.
 */
public class EpisodeRepository {
    public final ApiService api;

    public EpisodeRepository(ApiService api) {
        this.api = api;
    }

    /**
     * The signed-in user as the server knows them.
     */
    public Single<BaseResponse> account() {
        return api.getUser();
    }
}
