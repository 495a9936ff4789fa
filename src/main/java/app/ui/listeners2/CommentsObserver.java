/*
 * Fills the comments section of a series details screen each time the observed comments data
 * changes. Each update puts the new list into the activity's shared commentsAdapter, together with
 * the activity's screenState and dataSource, and reattaches that adapter to the list. It then
 * shows or hides the empty-state layout, rewrites the total label and installs a fresh add-comment
 * handler for movieId.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import clicks.AddCommentClickListener;
import app.model.MediaResponse;

public final class CommentsObserver implements androidx.lifecycle.Observer {
    public final SerieDetailsActivity activity;
    public final RecyclerView recyclerView;
    public final LinearLayout layout;
    public final TextView totalText;
    public final FloatingActionButton addButton;
    public final EditText commentInput;
    public final String movieId;

    public CommentsObserver(SerieDetailsActivity activity, RecyclerView recyclerView, LinearLayout layout, TextView totalText, FloatingActionButton addButton, EditText commentInput, String movieId) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.layout = layout;
        this.totalText = totalText;
        this.addButton = addButton;
        this.commentInput = commentInput;
        this.movieId = movieId;
    }

    @Override 
    public final void onChanged(Object obj) {
        MediaResponse mediaResponse = (MediaResponse) obj;
        // The adapter belongs to the activity, so each update replaces its contents instead of
        // building a new adapter; setAdapter then makes the list rebind from it.
        activity.commentsAdapter.setComments(mediaResponse.getComments(), activity, activity.screenState, activity.dataSource);
        this.recyclerView.setAdapter(activity.commentsAdapter);
        // The empty-state layout is shown only when the adapter reports zero items, for example
        // after an empty comment list arrives; otherwise it is removed from layout.
        if (activity.commentsAdapter.getItemCount() == 0) {
            this.layout.setVisibility(View.VISIBLE);
        } else {
            this.layout.setVisibility(View.GONE);
        }
        // The count is the raw list size, so 3 comments gives "3 " followed by the localized
        // comments_size string.
        String totalLabel = mediaResponse.getComments().size() + " " + activity.getString(R.string.comments_size);
        this.totalText.setText(totalLabel);
        // A new handler replaces the previous one on every update, and it carries the current
        // input field, movie id and list.
        this.addButton.setOnClickListener(new AddCommentClickListener(activity, this.commentInput, this.movieId, this.recyclerView, 7));
    }
}
