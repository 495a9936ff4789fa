/*
 * Shows a title's cast members in a RecyclerView. setCast copies the given list into the adapter's
 * own list and redraws every row, onCreateViewHolder inflates item_cast, and onBindViewHolder
 * fills in the name and loads the photo with Glide. Each row's click starts CastDetailsActivity
 * with the member itself as the "cast" extra, so CastResponse must be a type that Intent extras
 * accept.
 */
package cast;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltaria.R;
import com.jaltaria.ui.casts.CastDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.CastResponse;
import config.AppConfig;

/**
 * The cast of a title: photo and name of each member; tapping one opens the member's details
 * (CastDetailsActivity, extra "cast").
 */
public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {
    public final AppConfig settings;
    public final Context context;
    /**
     * True when the cast is the one the title came with, false when it came from the cast
     * provider of the settings.
     */
    public final boolean fallback;
    /**
     * The adapter's own copy of the members. Changing it only through setCast keeps it in step
     * with notifyDataSetChanged.
     */
    private final List<CastResponse> cast = new ArrayList<>();

    public CastAdapter(AppConfig settings, Context context, boolean fallback) {
        this.settings = settings;
        this.context = context;
        this.fallback = fallback;
    }

    public void setCast(List<CastResponse> members) {
        cast.clear();
        // A null list is treated as empty, which leaves no rows.
        if (members != null) {
            cast.addAll(members);
        }
        // Redraws every row, because the whole list is replaced with no per-item change tracking.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cast.size();
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        CastResponse member = cast.get(position);
        holder.name.setText(member.getName());
        // The app background colour shows while the photo loads. The Glide request is tied to the
        // adapter's context, not to the row.
        Glide.with(context).load(member.getProfilePath()).placeholder(R.color.app_background).into(holder.photo);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CastDetailsActivity.class);
            intent.putExtra("cast", member);
            context.startActivity(intent);
        });
    }

    static final class CastViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name;

        CastViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.cast_photo);
            name = itemView.findViewById(R.id.cast_name);
        }
    }
}
