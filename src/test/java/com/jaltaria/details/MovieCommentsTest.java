/*
 * Drives one signed-up user through a movie's comment thread against the local test server. An
 * empty post is refused with a toast, and a posted comment is appended and counted. Another
 * movie's thread stays separate, and a long-press popup removes the comment. The list and total
 * views of the first screen are kept and read again after the second movie's screen has been
 * opened.
 */
package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A movie's comments: listed per movie, an empty one refused, a posted one shown, one's own deleted. */
@RunWith(RobolectricTestRunner.class)
public class MovieCommentsTest {

    @Test
    public void aSignedInUserCommentsOnAMovieAndDeletesTheComment() {
        Host.server();
        Activity main = Steps.signUp(Host.launch());
        Activity iron = Steps.details(main, "Iron Meridian");
        TextView total = iron.findViewById(R.id.comment_total);
        // The starting count is read only after the total shows a "comments" text, so it reflects
        // the loaded thread.
        Host.waitFor(() -> total.getText().toString().endsWith(" comments"));
        RecyclerView list = iron.findViewById(R.id.rv_comments);
        int count = list.getAdapter().getItemCount();

        // Clicking while the field is still empty must only toast and leave the list as it was.
        iron.findViewById(R.id.add_comment_btn).performClick();
        assertEquals(iron.getString(R.string.type_to_comment), ShadowToast.getTextOfLatestToast());
        EditText input = iron.findViewById(R.id.comment_message);
        input.setText("The bridge scenes are superb");
        iron.findViewById(R.id.add_comment_btn).performClick();
        // The new comment lands at index count, the end of the list. For example, with 3 comments
        // before, it is row 3 and the total reads "4 comments".
        Host.waitFor(() -> list.getAdapter().getItemCount() == count + 1);
        assertEquals("", input.getText().toString());
        assertEquals((count + 1) + " comments", total.getText().toString());
        assertEquals("The bridge scenes are superb", ((TextView) Steps.row(list, count).findViewById(R.id.player_row_text)).getText().toString());

        Activity comets = Steps.details(main, "Paper Comets");
        TextView othersTotal = comets.findViewById(R.id.comment_total);
        // Comments belong to one movie, so this movie's total stays at zero even after the post
        // above.
        Host.waitFor(() -> "0 comments".equals(othersTotal.getText().toString()));

        // Back on the first movie's views, item 0 of the popup list is the delete action. The
        // count returning to its starting value shows the removal.
        Steps.row(list, count).performLongClick();
        ((ListView) shadowOf(ApplicationProvider.<Application>getApplicationContext()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        Host.waitFor(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count + " comments", total.getText().toString());
    }
}
