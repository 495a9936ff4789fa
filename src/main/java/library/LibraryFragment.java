/*
 * Builds its tabs from the settings each time the view is created, so changing the settings
 * reshapes the tabs on the next view. The tab type strings are passed unchanged to each list page.
 */
package library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.jaltaria.databinding.FragmentLibraryBinding;
import com.jaltaria.di.Injectable;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mylist.ListController;

/**
 * The library: the user's saved movies, series, animes and live channels, one tab each (tab
 * titles by k0_2 kind 0, which names the third tab after the settings); each tab is a My List
 * (ListController) of its own type.
 */
public class LibraryFragment extends Fragment implements Injectable {

    /**
     * Filled in by injection before onAttach, so it is already set when onCreateView reads it.
     */
    @Inject
    public AppConfig settingsManager;

    public FragmentLibraryBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLibraryBinding.inflate(inflater, container, false);
        // Tabs always start with movie and serie. Anime and streaming are added only when their
        // setting is 1. With animes 1 and streaming 0, the tabs are movie, serie and anime.
        List<String> types = new ArrayList<>();
        types.add("movie");
        types.add("serie");
        // A null anime setting counts as off.
        Integer animes = settingsManager.getSettings().getAnimes();
        if (animes != null && animes == 1) {
            types.add("anime");
        }
        if (settingsManager.getSettings().getStreaming() == 1) {
            types.add("streaming");
        }
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The position is an index into types, so the pager's pages follow the list's
                // order.
                return ListController.newInstance(types.get(position));
            }

            @Override
            public int getItemCount() {
                return types.size();
            }
        });
        // The mediator needs the pager's adapter before attach, so this runs after setAdapter.
        // k0_2 with kind 0 supplies each tab's title.
        new TabLayoutMediator(binding.tabs, binding.pager, new com.applovin.exoplayer2.a.k0_2(this, 0)).attach();
        return binding.getRoot();
    }
}
