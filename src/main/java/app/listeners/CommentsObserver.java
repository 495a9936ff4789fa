/*
 * Refreshes the comments section of the anime details screen each time the observed value changes.
 * It passes the response's comments and the activity's user id and name to the activity's comment
 * adapter and reattaches that adapter to the list. It then shows or hides the empty placeholder,
 * writes the count label, and rebinds the add button to a submit listener for the same input field
 * and anime id.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CommentsObserver implements androidx.lifecycle.Observer {

    public final AnimeDetailsActivity activity;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton addButton;
    public final EditText commentInput;
    public final String animeId;

    public CommentsObserver(AnimeDetailsActivity activity, RecyclerView recyclerView, LinearLayout emptyView, TextView countView, FloatingActionButton addButton, EditText commentInput, String animeId) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.countView = countView;
        this.addButton = addButton;
        this.commentInput = commentInput;
        this.animeId = animeId;
    }

    @Override
    public final void onChanged(Object value) {
        EditText editText = this.commentInput;
        String animeId = this.animeId;
        // Each emitted value must be a MediaResponse; any other type throws ClassCastException
        // here.
        app.model.MediaResponse response = (app.model.MediaResponse) value;
        AnimeDetailsActivity animeDetailsActivity = this.activity;
        animeDetailsActivity.commentAdapter.setComments(response.getComments(), animeDetailsActivity, animeDetailsActivity.userId, animeDetailsActivity.userName);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAdapter(animeDetailsActivity.commentAdapter);
        // Emptiness is read from the adapter after setComments, so the placeholder follows what
        // the list will show.
        if (animeDetailsActivity.commentAdapter.getItemCount() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        // The count comes from the response list; three comments give "3 " followed by the
        // comments_size string.
        String countText = response.getComments().size() + " " + animeDetailsActivity.getString(R.string.comments_size);
        this.countView.setText(countText);
        // The listener is replaced on every emission, so the button always holds one submit
        // listener, built with kind 0.
        this.addButton.setOnClickListener(new CommentSubmitListener(animeDetailsActivity, editText, animeId, recyclerView, 0));
    }
}
