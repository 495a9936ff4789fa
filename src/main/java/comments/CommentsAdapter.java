package comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.y_2;
import com.jaltaria.R;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.model.CommentResponse;

import java.util.ArrayList;
import java.util.List;

import data.DataSource;
import managers.AccountProvider;

/**
 * A list of comments. In the player the same rows are the subtitles of the episode, and a tap
 * loads the tapped one into the stream.
 */
public final class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {

    /**
     * Told when the list changed on the server (a comment added or removed), so its owner can
     * reload.
     */
    public interface Listener {
        void onConfirm();
    }

    public List<Comment> comments = new ArrayList<>();
    public Context context;
    public EasyPlexMainPlayer player;
    public Listener commentListener;
    public DataSource commentsDataSource;
    /**
     * The signed-in user's id, when the screen gives it (or its account) as the account; a long
     * press on one of their own comments offers to delete it (y_2).
     */
    public String userId;

    /**
     * Shows comments; the account and source are those of the screen the list belongs to.
     */
    public final void setComments(List<Comment> comments, Context context, Object account, Object source) {
        this.comments = comments == null ? new ArrayList<>() : comments;
        this.context = context;
        this.userId = account instanceof AccountProvider ? String.valueOf(((AccountProvider) account).getUser().getId())
                : account instanceof String ? (String) account : null;
        if (source instanceof DataSource) this.commentsDataSource = (DataSource) source;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_row, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.text.setText(comment.getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (player != null) player.loadSubtitle(comment);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (commentsDataSource == null || !String.valueOf(comment.getUserId()).equals(userId)) {
                return false;
            }
            PopupMenu menu = new PopupMenu(v.getContext(), v);
            menu.getMenu().add(Menu.NONE, R.id.delete_menu, Menu.NONE, R.string.delete_comment);
            menu.setOnMenuItemClickListener(new y_2(0, holder, new CommentResponse(comment.getId())));
            menu.show();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final CommentsAdapter outer = CommentsAdapter.this;
        public final TextView text;

        public CommentViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.player_row_text);
        }
    }
}
