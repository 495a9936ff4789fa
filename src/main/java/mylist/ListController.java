package mylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.session.SessionStore;
import app.ui.callbacks2.ChangeHandler;

import com.jaltaria.databinding.ListBinding;
import com.jaltaria.di.Injectable;

import dao.PlaylistDao;

import data.DataSource;

import javax.inject.Inject;

/**
 * The user's list of saved live titles; ChangeHandler kind 4 fills it from the local watchlist.
 */
public class ListController extends Fragment implements Injectable {
    @Inject
    public DataSource dataSource;
    @Inject
    public SessionStore sessionStore;
    @Inject
    public PlaylistDao playlistDao;

    public ListBinding binding;
    public ListAdapterHolder adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container, false);
        adapter = new ListAdapterHolder(dataSource, sessionStore);
        playlistDao.getAll().observe(getViewLifecycleOwner(), new ChangeHandler(this, 4));
        return binding.getRoot();
    }
}
