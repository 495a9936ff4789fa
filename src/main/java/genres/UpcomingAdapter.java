/*
 * Binds each UpcomingResponse to a shared poster cell and sends taps to the upcoming view model.
 * The owner must set items, config and viewModel before the list is shown or tapped.
 */
package genres;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.UpcomingResponse;

import com.jaltaria.ui.viewmodels.UpcomingViewModel;

import com.jaltaria.R;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import search.MediaGridAdapter;
import utils.ActivityNavigator;

/**
 * The upcoming strip of the home screen: poster, title and release date of each coming title; a tapped one is loaded
 * (UpcomingViewModel) to open it.
 */
public final class UpcomingAdapter extends RecyclerView.Adapter<MediaGridAdapter.PosterHolder> {
    public List<UpcomingResponse> items = new ArrayList<>();
    public AppConfig config;
    public UpcomingViewModel viewModel;

    @NonNull
    @Override
    public MediaGridAdapter.PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaGridAdapter.PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaGridAdapter.PosterHolder holder, int position) {
        UpcomingResponse upcoming = items.get(position);
        String date = upcoming.getReleaseDate();
        // With title "Alpha" and release date "D", the cell reads "Alpha", then "D" on the next
        // line; with no date, only "Alpha".
        holder.title.setText(date == null ? upcoming.getTitle() : upcoming.getTitle() + "\n" + date);
        ActivityNavigator.loadImage(holder.itemView.getContext(), holder.image, upcoming.getPosterPath());
        // The lambda captures this row's item, so a recycled cell that is bound again gets the id
        // of its new item. viewModel is read when the tap happens, not when the row binds.
        holder.itemView.setOnClickListener(v -> viewModel.loadUpcoming(upcoming.id));
    }

    @Override
    public int getItemCount() {
        // items is public and may be set to null, which counts as an empty strip.
        return items == null ? 0 : items.size();
    }
}
