/*
 * A LiveData observer for HomeFragment whose behavior is chosen by a kind code. Kind 0 takes a
 * profile BaseResponse, stores it in the profile manager and switches the loading and content
 * views. Kind 1 pushes the upcoming list and app config into the upcoming adapter. Any other kind
 * watches a FavoriteResponse and, on an expired status, resets the episode view model and observes
 * its result with SessionObserver.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.model.BaseResponse;
import config.AppConfig;
import genres.UpcomingAdapter;
import app.model.MediaResponse;
import app.model.UpcomingResponse;
import app.model.FavoriteResponse;

public final class FragmentObserver implements Observer {
    /**
     * The kind fixes the expected value type: 0 BaseResponse, 1 MediaResponse, others
     * FavoriteResponse; any other type throws ClassCastException at the cast.
     */
    public final int kind;
    public final HomeFragment fragment;

    public FragmentObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {

        switch (this.kind) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) o;
                // A null response is treated as still loading: content hidden, loader shown.
                if (baseResponse != null) {
                    fragment.profileManager.setProfile(baseResponse);
                    fragment.stateViews.loadingView.setVisibility(View.GONE);



                    // Only code 0 reveals the content; with any other code, e.g. 1, both the
                    // loader and the content end up hidden.
                    if (baseResponse.getCode() == 0) {
                        fragment.stateViews.contentView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.stateViews.contentView.setVisibility(View.GONE);
                    }
                } else {
                    fragment.stateViews.contentView.setVisibility(View.GONE);
                    fragment.stateViews.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                MediaResponse mediaResponse = (MediaResponse) o;
                UpcomingAdapter upcomingAdapter = fragment.upcomingAdapter;
                // This branch expects a non-null MediaResponse; a null value throws here.
                List<UpcomingResponse> upcoming = mediaResponse.upcoming();
                AppConfig appConfig = fragment.config;

                // Items and config are replaced as a whole and followed by a full refresh, not
                // item-level updates.
                upcomingAdapter.items = upcoming;

                upcomingAdapter.config = appConfig;
                upcomingAdapter.notifyDataSetChanged();
                break;
            default:
                FavoriteResponse favoriteResponse = ((FavoriteResponse) o);
                int requestCode = HomeFragment.REQUEST_CODE;
                fragment.getClass();

                // Only the exact lowercase string "expired" triggers the reset; getStatus() must
                // be non-null.
                if (favoriteResponse.getStatus().equals("expired")) {

                    fragment.episodeViewModel.reset();

                    // Each expired update adds another SessionObserver to the same result
                    // LiveData, bound to the fragment's view lifecycle.
                    fragment.episodeViewModel.result.observe(fragment.getViewLifecycleOwner(), new SessionObserver(fragment, 3));


                }
                break;
        }
    }
}
