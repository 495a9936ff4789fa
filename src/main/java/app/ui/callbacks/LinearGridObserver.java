/*
 * Fills a RecyclerView for HomeFragment from paged data in one of two layouts chosen by kind. Kind
 * 0 shows movies in a three-column grid through the fragment's movieAdapter. Any other kind shows
 * series in a single vertical column through seriesAdapter, with fixed-size mode on. Both add the
 * spacing decoration only when the list has none. A null page list leaves the view untouched.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ActivityNavigator;
import helpers.SpacingItemDecoration;

import androidx.paging.PagedList;

public final class LinearGridObserver implements Observer {
    /**
     * 0 selects the movie grid; every other value selects the series list.
     */
    public final int kind;
    public final HomeFragment fragment;
    public final RecyclerView list;

    public LinearGridObserver(HomeFragment fragment, RecyclerView list, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void onChanged(Object obj) {


        switch (this.kind) {
            case 0:
                PagedList movies = (PagedList) obj;
                if (movies != null) {


                    // requireActivity() throws if the fragment is detached, so the observer must
                    // only fire while the view is alive.
                    list.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    if (list.getItemDecorationCount() == 0) list.addItemDecoration(new SpacingItemDecoration(3,
                            ActivityNavigator.spacing(fragment.requireActivity(), 0)));


                    fragment.movieAdapter.submitList(movies);
                    list.setAdapter(fragment.movieAdapter);
                } else {


                    fragment.getClass();
                }
                break;
            default:
                PagedList series = (PagedList) obj;
                // The null check sits first in this branch; a null value only null-checks the
                // fragment and skips the layout work.
                if (series == null) {
                    fragment.getClass();
                } else {

                    // A LinearLayoutManager with the default vertical orientation, paired with a
                    // span count of 1 in the spacing decoration.
                    list.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    if (list.getItemDecorationCount() == 0) list.addItemDecoration(
                            new SpacingItemDecoration(1,
                                    ActivityNavigator.spacing(fragment.requireActivity(), 0)));
                    // Fixed size tells the RecyclerView that adapter changes do not alter its own
                    // size, so it can skip re-measuring itself.
                    list.setHasFixedSize(true);

                    // Series go to their own adapter, separate from the movie adapter used by kind
                    // 0.
                    fragment.seriesAdapter.submitList(series);
                    list.setAdapter(fragment.seriesAdapter);
                }
                break;
        }
    }
}
