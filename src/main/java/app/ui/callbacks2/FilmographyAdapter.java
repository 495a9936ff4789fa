/*
 * Shows a cast member's filmography as a paged list of cards. Each bound row sets the title, loads
 * the poster from its path, and gives the card a DispatchingClickListener of kind 2 holding the
 * holder and the item. DIFF_CALLBACK lets the paged list tell whether an entry is the same item,
 * by id, and whether it changed, by equals.
 */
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

    /**
     * The activity passed to the constructor, used as the context for image loading on every bind.
     */
    public final Context context;

    /**
     * Shared by all instances. It casts both items to MediaItem2, so the paged list must hold only
     * that type.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        @SuppressLint({"DiffUtilEquals"})
        public boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
            // Content comparison relies on MediaItem2.equals. The lint warning about equals in
            // diff callbacks is suppressed for this method.
            return ((MediaItem2) oldItem).equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            MediaItem2 oldMedia = (MediaItem2) oldItem;
            MediaItem2 newMedia = (MediaItem2) newItem;
            // Identity is the id alone, compared with equals, so two items with the same id count
            // as one item even if their other fields differ. A null id on the old item throws.
            return oldMedia.getId().equals(newMedia.getId());
        }
    };

    public FilmographyAdapter(CastDetailsActivity activity) {
        super(DIFF_CALLBACK);
        this.context = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilmographyViewHolder holder = (FilmographyViewHolder) viewHolder;
        MediaItem2 item = (MediaItem2) getItem(position);
        FilmographyItemBinding binding = holder.binding;
        binding.title.setText(item.getTitle());
        // A new listener is created on every bind, so a recycled card always dispatches the item
        // it currently shows.
        binding.card.setOnClickListener(
                new DispatchingClickListener(2, holder, item));
        ActivityNavigator.loadImage(
                context, binding.poster, item.getPosterPath());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        return new FilmographyViewHolder(
                FilmographyItemBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false));
    }

    public final class FilmographyViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final FilmographyItemBinding binding;
        /**
         * Reference to the enclosing adapter, captured when the holder is built.
         */
        public final FilmographyAdapter adapter = FilmographyAdapter.this;

        public FilmographyViewHolder(FilmographyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
