/*
 * Reacts to a season chosen in the series screen's spinner. It makes a new MoviePanel for that
 * season and puts it on the episode list at once. It then asks the server for the season's
 * episodes and, on the main thread, posts them to the view model's seasonData.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.AdapterView;

import app.model.MediaItem2;

import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.viewmodels.SerieDetailViewModel;

import groups.MediaGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The season picker of the series screen: makes the season's episode list (MoviePanel) and loads
 * the season's episodes into seasonData, which ChangeHandler kind 5 puts in it.
 */
public final class SeasonSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SerieDetailsActivity activity;
    public final MediaItem2 media;

    public SeasonSelectionListener(SerieDetailsActivity activity, MediaItem2 media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // An out-of-range position, or a series with no seasons, leaves the current list as it is.
        if (media.getSeasons() == null || position < 0 || position >= media.getSeasons().size()) {
            return;
        }
        MediaGroup season = media.getSeasons().get(position);
        // A new panel is made for each selection, so its episodes and rows start empty until the
        // season's data is delivered. The series' getPremium() value becomes the panel's
        // unlockState.
        activity.episodeAdapter = new MoviePanel(activity, activity.settingsManager, activity.billing, activity.tokenManager,
                activity.dataSource, activity.apiRepository, media.getTitle(), season.getSeasonNumber(), media.getPremium());
        activity.binding.episodeList.setAdapter(activity.episodeAdapter);
        SerieDetailViewModel viewModel = activity.viewModel;
        // The request is added to the view model's disposables. A late answer is dropped: pick
        // index 1, then 2 quickly; when 1's answer arrives, getSelectedItemPosition() is 2, so it
        // is ignored. Errors are only logged with the season id.
        viewModel.disposables.add(viewModel.repository.apiService
                .getSeriesSeason(String.valueOf(season.getId()), viewModel.settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(episodes -> { if (parent.getSelectedItemPosition() == position) viewModel.seasonData.setValue(episodes); }, error -> Timber.w(error, "Season %s", season.getId())));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
