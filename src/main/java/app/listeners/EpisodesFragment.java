/*
 * Shows a series' episodes one season at a time. onCreateView inflates the binding, gets the
 * AnimeViewModel, reads the series from the serieDetail argument, drops seasons named "Specials"
 * and fills the season spinner. Each selection builds a new SeasonEpisodesAdapter, pushes the
 * season id into the view model's message and observes a switchMap of message through
 * SeasonEpisodesLoader. onDestroyView detaches the adapter and drops the binding.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaltaria.R;
import com.jaltaria.di.Injectable;
import com.jaltaria.ui.viewmodels.AnimeViewModel;

import java.util.Iterator;

import javax.inject.Inject;

import com.jaltaria.databinding.LayoutEpisodesFragmentBinding;
import data.DataSource;
import app.session.SessionStore;
import managers.AccountProvider;
import config.AppConfig;
import app.model.MediaItem2;
import app.model.Category;
import groups.MediaGroup;
import loaders.SeasonEpisodesLoader;

public class EpisodesFragment extends Fragment implements Injectable {

    public SeasonEpisodesAdapter episodesAdapter;
    public LayoutEpisodesFragmentBinding binding;


    @Inject public ViewModelProvider.Factory viewModelFactory;
    public AnimeViewModel viewModel;
    @Inject public SharedPreferences sharedPreferences;
    @Inject public DataSource dataSource;
    @Inject public AccountProvider accountProvider;
    @Inject public AppConfig appConfig;
    @Inject public SessionStore sessionStore;
    public String serieSeason;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (LayoutEpisodesFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_episodes_fragment, container, false, null);
        // The view model is scoped to this fragment and built by the injected factory, so
        // injection must finish before onCreateView runs.
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(AnimeViewModel.class);
        this.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(requireActivity()));
        this.binding.recyclerViewEpisodes.setItemViewCacheSize(4);
        // Arguments must hold a MediaItem2 under serieDetail; requireArguments throws without a
        // bundle, and a missing entry fails at getGenres().
        MediaItem2 detail = (MediaItem2) requireArguments().getParcelable("serieDetail");
        // Each pass overwrites serieSeason, so it ends as the last genre's name: genres Action,
        // Drama give "Drama"; no genres leave it null.
        Iterator<Category> it = detail.getGenres().iterator();
        while (it.hasNext()) {
            this.serieSeason = it.next().getName();
        }
        // Without seasons no listener or adapter is set and the episode list stays empty.
        if (detail.getSeasons() != null && !detail.getSeasons().isEmpty()) {

            Iterator<MediaGroup> iterator = detail.getSeasons().iterator();

            while (iterator.hasNext()) {
                final MediaGroup mediaGroup = iterator.next();

                // Removal goes through the iterator to avoid ConcurrentModificationException and
                // changes the series' own season list; the match is case-sensitive, and a null
                // name throws.
                if(mediaGroup.getName().equals("Specials"))
                {
                    iterator.remove();
                }

            }

            this.binding.seasonsSpinner.setItem(detail.getSeasons());
            // Picks the first season left after "Specials" were removed.
            this.binding.seasonsSpinner.setSelection(0);
            this.binding.seasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                /** The episodes of the season picked last; an earlier pick's observer is removed from it. */
                private androidx.lifecycle.LiveData episodes;

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    MediaGroup season = (MediaGroup) adapterView.getItemAtPosition(position);
                    final String  seasonId = String.valueOf(season.getId());
                    final String seasonNumber = season.getSeasonNumber();
                    final String seasonName = season.getName();
                    // The season id becomes the switchMap input, so once observed below the loader
                    // runs for this season.
                    EpisodesFragment.this.viewModel.message.setValue(String.valueOf(seasonId));
                    // A new adapter is made on every selection, carrying this season's ids and the
                    // series data.
                    SeasonEpisodesAdapter adapter = new SeasonEpisodesAdapter(detail.getId(), seasonNumber, seasonId, seasonName, EpisodesFragment.this.sharedPreferences, EpisodesFragment.this.accountProvider, EpisodesFragment.this.appConfig, EpisodesFragment.this.dataSource, detail.getPosterPath(), detail.getPremium(), EpisodesFragment.this.sessionStore, EpisodesFragment.this.requireActivity(), detail.getName(), detail, EpisodesFragment.this.serieSeason,detail.getBackdropPath());
                    EpisodesFragment.this.episodesAdapter = adapter;
                    AnimeViewModel animeViewModel = EpisodesFragment.this.viewModel;
                    // Without this, observers from earlier selections would stay attached and keep
                    // receiving episodes of seasons no longer shown.
                    if (episodes != null) episodes.removeObservers(EpisodesFragment.this.getViewLifecycleOwner());
                    // switchMap reruns SeasonEpisodesLoader whenever message changes and exposes
                    // only the latest result.
                    episodes = androidx.lifecycle.Transformations.switchMap(animeViewModel.message, new SeasonEpisodesLoader(animeViewModel));
                    episodes.observe(EpisodesFragment.this.getViewLifecycleOwner(), new SeasonEpisodesObserver(EpisodesFragment.this, 0));
                    EpisodesFragment.this.binding.recyclerViewEpisodes.setAdapter(EpisodesFragment.this.episodesAdapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        }
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The view is gone but the fragment may live on, so the adapter is detached and the
        // binding cleared; using binding after this throws a NullPointerException.
        this.binding.recyclerViewEpisodes.setAdapter(null);
        this.binding.container.removeAllViews();
        this.binding = null;
    }
}
