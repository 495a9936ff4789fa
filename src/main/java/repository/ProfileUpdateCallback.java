package repository;

import androidx.lifecycle.MutableLiveData;

import app.network.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the profile update's answer to its LiveData: SUCCESS with the body, or ERROR (no data) on
 * an HTTP error or a failed call.
 */
public final class ProfileUpdateCallback<T> implements Callback<T> {
    public final MutableLiveData<Resource<T>> result;

    public ProfileUpdateCallback(MutableLiveData<Resource<T>> result) {
        this.result = result;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        result.setValue(response.isSuccessful() ? Resource.success(response.body()) : Resource.error(null));
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        result.setValue(Resource.error(null));
    }
}
