package library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;
import com.jaltaria.R;
import com.jaltaria.data.local.EasyPlexDatabase;
import com.jaltaria.databinding.FragmentLibraryBinding;
import com.jaltaria.di.Injectable;

import config.AppConfig;

import dao.MovieDao;
import dao.PlaylistDao;
import dao.TvDao;

import entities.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import media.MediaTitleItem;

import model.WatchedMedia;

import search.MediaGridAdapter;

import utils.ActivityNavigator;

/**
 * The library: the user's saved movies, series, animes and live channels, one tab each (tab
 * titles by k0_2 kind 0, which names the third tab after the settings).
 */
public class LibraryFragment extends Fragment implements Injectable {
    public static int flags;

    @Inject
    public AppConfig settingsManager;
    @Inject
    public MovieDao movieDao;
    @Inject
    public TvDao tvDao;
    @Inject
    public PlaylistDao playlistDao;

    public FragmentLibraryBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLibraryBinding.inflate(inflater, container, false);
        List<LiveData<? extends List<?>>> pages = new ArrayList<>();
        pages.add(movieDao.getAll());
        pages.add(tvDao.getAll());
        Integer animes = settingsManager.getSettings().getAnimes();
        if (animes != null && animes == 1) {
            pages.add(movieDao.getAll());
        }
        if (settingsManager.getSettings().getStreaming() == 1) {
            pages.add(playlistDao.getAll());
        }
        binding.pager.setAdapter(new PagesAdapter(pages));
        new TabLayoutMediator(binding.tabs, binding.pager, new com.applovin.exoplayer2.a.k0_2(this, 0)).attach();
        return binding.getRoot();
    }

    /** One list of saved titles per tab. */
    final class PagesAdapter extends RecyclerView.Adapter<PageHolder> {
        final List<LiveData<? extends List<?>>> pages;

        PagesAdapter(List<LiveData<? extends List<?>>> pages) {
            this.pages = pages;
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_saved, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            pages.get(position).observe(getViewLifecycleOwner(), rows -> holder.show(rows));
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }

    static final class PageHolder extends RecyclerView.ViewHolder {
        final RecyclerView list;
        final TextView empty;
        final SavedAdapter adapter = new SavedAdapter();

        PageHolder(View view) {
            super(view);
            list = view.findViewById(R.id.saved_list);
            empty = view.findViewById(R.id.saved_empty);
            list.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
            list.setAdapter(adapter);
        }

        void show(List<?> rows) {
            adapter.rows.clear();
            if (rows != null) {
                adapter.rows.addAll(rows);
            }
            adapter.notifyDataSetChanged();
            empty.setVisibility(adapter.rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Poster and title of each saved row. */
    static final class SavedAdapter extends RecyclerView.Adapter<MediaGridAdapter.PosterHolder> {
        final List<Object> rows = new ArrayList<>();

        @NonNull
        @Override
        public MediaGridAdapter.PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MediaGridAdapter.PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MediaGridAdapter.PosterHolder holder, int position) {
            Object row = rows.get(position);
            String title = null;
            String poster = null;
            if (row instanceof FavoriteItem) {
                title = ((FavoriteItem) row).getTitle();
                poster = ((FavoriteItem) row).getPosterPath();
            } else if (row instanceof WatchedMedia) {
                title = ((WatchedMedia) row).getTitle();
            } else if (row instanceof MediaTitleItem) {
                title = ((MediaTitleItem) row).getTitle();
                poster = ((MediaTitleItem) row).getPosterPath();
            }
            holder.title.setText(title);
            ActivityNavigator.loadImage(holder.itemView.getContext(), holder.image, poster);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
