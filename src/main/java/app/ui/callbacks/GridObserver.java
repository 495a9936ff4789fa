/*
 * Observes paged movie data for HomeFragment and lays it out as a three-column grid in the given
 * RecyclerView. A non-null PagedList replaces the layout manager, adds spacing if the list has no
 * decorations, goes into the fragment's movieAdapter and that adapter is set on the list. A null
 * value makes no change to the list. The kind value picks one of two branches, but both do the
 * same thing.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ActivityNavigator;
import helpers.SpacingItemDecoration;

import androidx.paging.PagedList;

public final class GridObserver implements Observer {
    public final int kind;
    public final HomeFragment fragment;
    /**
     * The RecyclerView this observer fills; it is shared with the fragment's movieAdapter, which
     * may also back other lists.
     */
    public final RecyclerView list;

    public GridObserver(HomeFragment fragment, RecyclerView list, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void onChanged(Object o) {

        switch (this.kind) {
            case 0:
                PagedList data = ((PagedList) o);
                if (data != null) {
                    list.setLayoutManager(
                            new GridLayoutManager(fragment.requireActivity(), 3));
                    // The spacing helper gets the span count 3 and the value from
                    // ActivityNavigator.spacing, which reads the activity, so the fragment must be
                    // attached.
                    if (list.getItemDecorationCount() == 0) list.addItemDecoration(
                            new SpacingItemDecoration(3,
                                    ActivityNavigator.spacing(fragment.requireActivity(), 0)));

                    // submitList hands the page set to the shared adapter, replacing whatever list
                    // it showed before.
                    fragment.movieAdapter.submitList(data);
                    list.setAdapter(fragment.movieAdapter);
                } else {

                    // A null emission only null-checks the fragment through getClass() and leaves
                    // the grid unchanged.
                    fragment.getClass();
                }
                break;
            default:
                PagedList data1 =
                        ((PagedList) o);
                if (data1 != null) {
                    list.setLayoutManager(
                            new GridLayoutManager(fragment.requireActivity(), 3));
                    if (list.getItemDecorationCount() == 0) list.addItemDecoration(
                            new SpacingItemDecoration(3,
                                    ActivityNavigator.spacing(fragment.requireActivity(), 0)));

                    fragment.movieAdapter.submitList(data1);
                    list.setAdapter(fragment.movieAdapter);
                } else {


                    fragment.getClass();
                }
                break;
        }
    }
}
