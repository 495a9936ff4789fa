/*
 * Shows a paged movie list in a three-column grid on HomeFragment. On each non-null PagedList it
 * sets a new GridLayoutManager, adds the spacing decoration once, submits the list to the
 * fragment's shared movieAdapter and attaches that adapter. A null value leaves the RecyclerView
 * as it is. Kind 0 and every other kind run the same steps.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ActivityNavigator;
import helpers.SpacingItemDecoration;

import androidx.paging.PagedList;

public final class GridListObserver implements Observer {
    /**
     * Both switch branches do the same work, so the kind value does not change the result.
     */
    public final int kind;
    public final HomeFragment fragment;
    public final RecyclerView list;

    public GridListObserver(HomeFragment fragment, RecyclerView list, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (this.kind) {
            case 0:

                PagedList pagedItems = (PagedList) obj;


                if (pagedItems != null) {
                    // A fresh layout manager is set on every emission, replacing the previous one.
                    list.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    // The count check keeps spacing from stacking across emissions: after three
                    // updates there is still one decoration, as long as nothing else decorated the
                    // list.
                    if (list.getItemDecorationCount() == 0) list.addItemDecoration(new SpacingItemDecoration(3, ActivityNavigator.spacing(fragment.requireActivity(), 0)));

                    // The list is submitted before the adapter is attached, so the RecyclerView
                    // binds the new pages at once.
                    fragment.movieAdapter.submitList(pagedItems);
                    list.setAdapter(fragment.movieAdapter);
                } else {
                    // getClass() here only checks the fragment is non-null; the list keeps its
                    // current content.
                    fragment.getClass();
                }

                break;
            default:
                PagedList pagedItems2 = (PagedList) obj;


                if (pagedItems2 != null) {
                    list.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    if (list.getItemDecorationCount() == 0) list.addItemDecoration(new SpacingItemDecoration(3, ActivityNavigator.spacing(fragment.requireActivity(), 0)));


                    fragment.movieAdapter.submitList(pagedItems2);
                    list.setAdapter(fragment.movieAdapter);
                } else {
                    fragment.getClass();
                }

                break;
        }
    }
}
