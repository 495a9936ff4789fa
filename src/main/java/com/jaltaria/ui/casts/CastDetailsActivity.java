/*
 * Shows one cast member's details. onCreate injects the view-model factory, inflates the layout
 * with the spinner showing and reads the CastResponse passed under the "cast" extra. It then
 * starts three loads that share the member's id and API key. The detail request writes into the
 * view model's castDetail, an external-id request wires the instagram button, and a paged
 * filmography fills a horizontal list. castDetail drives the name, biography and photo, and,
 * mapped to its role, a ChangeHandler. Rx subscriptions go into the view model's
 * compositeDisposable, while the LiveData observers follow this activity's lifecycle.
 */
package com.jaltaria.ui.casts;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import com.jaltaria.databinding.ItemCastDetailBinding;

import com.applovin.exoplayer2.a.k0_2;
import com.jaltaria.R;
import com.jaltaria.ui.viewmodels.MovieDetailViewModel;

import app.model.CastResponse;
import app.ui.callbacks2.ChangeHandler;
import app.ui.callbacks2.ClickHandler;
import app.ui.callbacks2.FilmographyAdapter;

import androidx.paging.LivePagedListBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;

import mediasources.MoviePageSource;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import utils.ActivityNavigator;
import dagger.android.AndroidInjection;

public class CastDetailsActivity extends AppCompatActivity {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public ItemCastDetailBinding binding;
    public MovieDetailViewModel viewModel;



    public static final int DEFAULT_FLAG = 0;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dagger fills the @Inject viewModelFactory here, which must happen before the
        // ViewModelProvider call below uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.item_cast_detail);
        // Starting state: the placeholder is hidden and the spinner shows until castDetail
        // delivers a non-null value.
        binding.placeholderLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);

        // Gets the cast object from the intent
        final CastResponse cast = getIntent().getParcelableExtra("cast");

        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(MovieDetailViewModel.class);
        // castId and apiKey are captured once and reused by the detail request and by every
        // filmography page request.
        String castId = String.valueOf(cast.getId());
        String apiKey = viewModel.settingsManager.getSettings().apiKey;
        Single<CastResponse> castRequest = com.ralrero.protobuf.a_2.i(viewModel.mediaRepository.apiService.getCastDetail(castId, apiKey).subscribeOn(Schedulers.io()));
        // The result becomes castDetail's value, which the observers below react to. Errors go to
        // the second handler, and the subscription joins the view model's disposables.
        Disposable subscriber = castRequest.subscribe(viewModel.castDetail::setValue, new k0_2(viewModel, 12));
        viewModel.compositeDisposable.add(subscriber);
        // Maps each castDetail to its role, or to null when the detail is null, and passes that to
        // a ChangeHandler.
        Transformations.map(viewModel.castDetail, detail -> detail == null ? null : detail.getRole()).observe(this, new ChangeHandler(this, 0));
        // The instagram click listener is set only once the external ids arrive on the main
        // thread; until then this code attaches no listener to the button.
        viewModel.compositeDisposable.add(viewModel.mediaRepository.externalApi.getPersonExternalIds(cast.getId(), viewModel.settingsManager.getSettings().getCastApiKey())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ids -> binding.instagramButton.setOnClickListener(new ClickHandler(0, this, ids)), new k0_2(viewModel, 12)));


        viewModel.castDetail.observe(this, new Observer<CastResponse>() {
            @Override
            public void onChanged(final CastResponse cast) {
                // A null value counts as a failed load: a connection error toast is shown and the
                // spinner stays visible.
                if (cast != null) {
                    binding.placeholderLayout.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.name.setText(cast.getName());
                    binding.biography.setText(cast.getBiography());
                    ActivityNavigator.loadImage(CastDetailsActivity.this, binding.photo, cast.getProfilePath());

                }else {
                    Toast.makeText(CastDetailsActivity.this, getString(R.string.connexion_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The member's titles, a page at a time; a tapped one opens its details screen.
        FilmographyAdapter filmography = new FilmographyAdapter(this);
        binding.filmography.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.filmography.setAdapter(filmography);
        // Pages come through MoviePageSource with 12 items per page. The lambda turns each page
        // number into a filmography request, and each new PagedList goes to the adapter.
        new LivePagedListBuilder<>(MoviePageSource.factory(page -> viewModel.mediaRepository.apiService.getFilmographieDetail(castId, apiKey, page)), 12)
                .build().observe(this, filmography::submitList);
        ActivityNavigator.applyScreenSettings(this);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after destroy so the activity no longer holds its views.
        binding = null;
    }


}
