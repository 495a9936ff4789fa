/*
 * Keeps profile rows as two parallel lists, where position i pairs names[i] with avatars[i]. add
 * is the only writer and appends to both, so the two lists stay the same length. Rows are only
 * appended, never removed. Binding puts the name into the row's text and loads the avatar with
 * Glide.
 */
package com.jaltaria.ui.users;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltaria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The profiles of the account, each a name with its avatar.
 */
public final class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.ProfileHolder> {

    /**
     * Told about the profiles list.
     */
    public interface Listener {
    }

    private final List<String> names = new ArrayList<>();
    private final List<Uri> avatars = new ArrayList<>();

    public void add(String name, Uri avatar) {
        names.add(name);
        avatars.add(avatar);
        // After the append, the new row's index is size minus one. The third profile added is
        // therefore announced at position 2.
        notifyItemInserted(names.size() - 1);
    }

    @NonNull
    @Override
    public ProfileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProfileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileHolder holder, int position) {
        holder.name.setText(names.get(position));
        // Glide.with(view) ties the load to that view. The app_background colour shows until the
        // image arrives. A recycled holder's new load replaces the one before it.
        Glide.with(holder.avatar).load(avatars.get(position)).placeholder(R.color.app_background).into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        // The count comes from names, which add keeps equal in length to avatars.
        return names.size();
    }

    static final class ProfileHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView avatar;

        ProfileHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.profile_name);
            avatar = itemView.findViewById(R.id.profile_avatar);
        }
    }
}
