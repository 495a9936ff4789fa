/*
 * Fragment that lists the saved titles of one type, passed as the "type" argument. onCreateView
 * inflates the layout, builds a ListAdapterHolder for that type and starts observing the Room
 * LiveData of the matching store. The injected fields must be set before onCreateView runs, since
 * the adapter and the store lookup read them there.
 */
package mylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.session.SessionStore;
import app.ui.callbacks2.ChangeHandler;

import com.jaltaria.databinding.ListBinding;
import com.jaltaria.di.Injectable;

import dao.MovieDao;
import dao.PlaylistDao;
import dao.TvDao;

import data.DataSource;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's list of saved titles of one type ("movie", "serie", "anime" or "streaming"); ChangeHandler kind 4 fills it
 * from the local store of that type.
 */
public class ListController extends Fragment implements Injectable {
    @Inject
    public DataSource dataSource;
    @Inject
    public SessionStore sessionStore;
    @Inject
    public PlaylistDao playlistDao;
    @Inject
    public MovieDao movieDao;
    @Inject
    public TvDao tvDao;

    public ListBinding binding;
    public ListAdapterHolder adapter;

    /** The list of the saved titles of type. */
    public static ListController newInstance(String type) {
        // The type travels in the arguments bundle so it survives the fragment being recreated;
        // requireArguments throws if a controller is built without arguments.
        ListController controller = new ListController();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        controller.setArguments(arguments);
        return controller;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container, false);
        String type = requireArguments().getString("type");
        adapter = new ListAdapterHolder(dataSource, sessionStore, type);
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, so
        // a recreated view adds a fresh observer without doubling updates.
        saved(type).observe(getViewLifecycleOwner(), new ChangeHandler(this, 4));
        return binding.getRoot();
    }

    /**
     * "serie" reads the series table and "streaming" the playlist table. Any other value, "movie"
     * and "anime" included, goes to movieDao filtered by that type.
     */
    private LiveData<? extends List<?>> saved(String type) {
        if ("serie".equals(type)) {
            return tvDao.getAll();
        }
        if ("streaming".equals(type)) {
            return playlistDao.getAll();
        }
        return movieDao.getAll(type);
    }
}
