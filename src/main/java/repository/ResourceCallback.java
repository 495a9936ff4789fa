package repository;

import androidx.lifecycle.MutableLiveData;

import app.network.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a server answer to its LiveData: SUCCESS with the body, or ERROR (no data) on an HTTP error
 * or a failed call. The account and plan requests use it (verification mail, profile and password
 * updates, plan purchase, PayPal plan update).
 */
public final class ResourceCallback<T> implements Callback<T> {
    public final MutableLiveData<Resource<T>> result;

    public ResourceCallback(MutableLiveData<Resource<T>> result) {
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
