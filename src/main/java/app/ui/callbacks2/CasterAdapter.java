/*
 * Binds pages of casters to poster rows: each row shows the caster's name and profile photo, and a
 * tap opens CastDetailsActivity with the caster as the "cast" extra. DIFF lets the paging adapter
 * compare old and new pages by id and name, so that only changed rows rebind.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CastResponse;

import com.jaltaria.R;
import com.jaltaria.ui.casts.CastDetailsActivity;

import utils.ActivityNavigator;

/**
 * The casters grid of the home screen: photo and name of each caster, page by page; a tapped one
 * opens the caster's details (CastDetailsActivity, extra "cast").
 */
public final class CasterAdapter extends PagedListAdapter<CastResponse, CasterAdapter.CasterHolder> {
    public final Context context;

    /**
     * Two casters are the same item when their ids match. Their contents count as unchanged only
     * if the names match too, so a renamed caster rebinds but a changed photo path alone does not.
     */
    private static final DiffUtil.ItemCallback<CastResponse> DIFF = new DiffUtil.ItemCallback<CastResponse>() {
        @Override
        public boolean areItemsTheSame(@NonNull CastResponse a, @NonNull CastResponse b) {
            return a.getId() == b.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull CastResponse a, @NonNull CastResponse b) {
            return a.getId() == b.getId() && java.util.Objects.equals(a.getName(), b.getName());
        }
    };

    public CasterAdapter(Context context, PagedList<CastResponse> initial) {
        super(DIFF);
        this.context = context;
        // A null first list leaves the adapter empty until a later submitList call.
        if (initial != null) {
            submitList(initial);
        }
    }

    @NonNull
    @Override
    public CasterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CasterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CasterHolder holder, int position) {
        CastResponse caster = getItem(position);
        // A row whose page is not loaded yet gets a null item and is left as it is.
        if (caster == null) {
            return;
        }
        holder.title.setText(caster.getName());
        ActivityNavigator.loadImage(context, holder.image, caster.getProfilePath());
        // The listener is set again on every bind because a recycled holder moves to another
        // caster. The lambda captures this row's caster.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, CastDetailsActivity.class).putExtra("cast", caster)));
    }

    public static final class CasterHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public CasterHolder(View view) {
            super(view);
            image = view.findViewById(R.id.poster_image);
            title = view.findViewById(R.id.poster_title);
        }
    }
}
