/*
 * Feeds paged caster data from a LiveData into a RecyclerView. On the first non-null value it
 * gives the list a three-column grid and the given adapter, and on every non-null value it submits
 * the PagedList to the adapter.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks2.CasterAdapter;

/**
 * Puts each page of casters into the casters dialog's three-column grid.
 */
public final class CasterObserver implements Observer {
    public final HomeFragment fragment;
    public final RecyclerView list;
    public final CasterAdapter adapter;

    public CasterObserver(HomeFragment fragment, RecyclerView list, CasterAdapter adapter) {
        this.fragment = fragment;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object data) {
        // A null value leaves the grid exactly as it was.
        if (data == null) {
            return;
        }
        // Checking the current adapter means the layout and adapter are set only once, so later
        // values only submit the new list.
        if (list.getAdapter() != adapter) {
            list.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
            list.setAdapter(adapter);
        }
        adapter.submitList((PagedList) data);
    }
}
