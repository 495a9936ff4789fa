package app.ui.callbacks2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.ui.casts.CastDetailsActivity;

import utils.ActivityNavigator;

import com.jaltaria.databinding.FilmographyItemBinding;

import app.model.MediaItem2;

import org.jetbrains.annotations.NotNull;

import app.listeners.DispatchingClickListener;

import androidx.paging.PagedListAdapter;

// ========== FilmographyAdapter.java ==========
public final class FilmographyAdapter extends PagedListAdapter {

    public final Context context;

    /**
     * Rows count as the same item when their ids match, and as unchanged when the whole item is
     * equal. A null id throws NullPointerException.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        @SuppressLint({"DiffUtilEquals"})
        public boolean areContentsTheSame(Object obj, @NotNull Object obj2) {
            return ((MediaItem2) obj).equals((MediaItem2) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            MediaItem2 mediaItem2 = (MediaItem2) obj;
            MediaItem2 mediaItem22 = (MediaItem2) obj2;
            return mediaItem2.getId().equals(mediaItem22.getId());
        }
    };

    /**
     * The activity is kept as the context for loading poster images.
     */
    public FilmographyAdapter(CastDetailsActivity castDetailsActivity) {
        super(DIFF_CALLBACK);
        this.context = castDetailsActivity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        FilmographyViewHolder filmographyViewHolder = (FilmographyViewHolder) viewHolder;
        MediaItem2 mediaItem2 = (MediaItem2) getItem(i2);
        FilmographyItemBinding filmographyItemBinding = filmographyViewHolder.binding;
        filmographyItemBinding.title.setText(mediaItem2.getTitle());
        // A fresh listener is set on every bind, so a recycled card always opens the item
        // currently bound to it.
        filmographyItemBinding.card.setOnClickListener(
                new DispatchingClickListener(2, filmographyViewHolder, mediaItem2));
        ActivityNavigator.loadImage(
                FilmographyAdapter.this.context, filmographyItemBinding.poster, mediaItem2.getPosterPath());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here
        // would give the view two parents.
        return new FilmographyViewHolder(
                FilmographyItemBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false));
    }

    public final class FilmographyViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final FilmographyItemBinding binding;
        public final FilmographyAdapter adapter = FilmographyAdapter.this;

        public FilmographyViewHolder(FilmographyItemBinding filmographyItemBinding) {
            super(filmographyItemBinding.getRoot());
            this.binding = filmographyItemBinding;
        }
    }
}
