/*
 * List of related channels shown as posters. items is a public list that callers replace or fill;
 * the adapter itself never notifies about such changes, so the caller must refresh it. Each bind
 * shows the channel's name and poster and attaches a click listener for that channel.
 */
package app.episodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickActionListener;
import app.model.MediaItem2;

import com.jaltaria.R;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import utils.ActivityNavigator;

/**
 * The channels related to the live channel shown; a tapped row opens its channel in place of the
 * one shown (ClickActionListener kind 15). holder is the row whose player sheet is open.
 */
public final class StreamingAdapter extends RecyclerView.Adapter<StreamingAdapter.StreamingHolder> {
    public final Context context;
    public final AppConfig settingsManager;
    /**
     * Set from outside rather than by this adapter; it names the row whose player sheet is open.
     */
    public StreamingHolder holder;
    /**
     * Starts empty, so getItemCount is 0 until a list is assigned.
     */
    public List<MediaItem2> items = new ArrayList<>();

    public StreamingAdapter(Context context, AppConfig settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public StreamingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StreamingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StreamingHolder row, int position) {
        // position comes from getItemCount, so it stays within items as long as the list is not
        // changed without a notify.
        MediaItem2 channel = items.get(position);
        ((TextView) row.itemView.findViewById(R.id.poster_title)).setText(channel.getName());
        ActivityNavigator.loadImage(context, row.itemView.findViewById(R.id.poster_image), channel.getPosterPath());
        // A new listener per bind ties the click to this channel, even on a recycled row.
        row.itemView.setOnClickListener(new ClickActionListener(15, row, channel));
    }

    public final class StreamingHolder extends RecyclerView.ViewHolder {
        /**
         * Gives listeners that receive only the row access to the adapter's context and settings.
         */
        public final StreamingAdapter outer = StreamingAdapter.this;

        public StreamingHolder(View view) {
            super(view);
        }
    }
}
