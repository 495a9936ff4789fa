/*
 * Posts comments on the "Moss and Machine" anime screen and checks both the UI and the local
 * content server's comment records. A signed-in user's empty send raises a toast. The text sent
 * next clears the input, shows in the last list row and updates the total, and the server records
 * media 302 and the user name. A signed-out user's send gives the error toast, keeps the typed
 * text and adds no record.
 */
package com.jaltaria.details;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;

import backend.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Comments on an anime's details screen: the list, the count, and the send button. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Test
    public void aSignedInUsersCommentIsSentAndListed() {
        ContentServer server = Host.server();
        Activity anime = Steps.details(Steps.signUp(Host.launch()), "Moss and Machine");
        // Waiting for the total to end with " comments" ensures the initial comments have loaded
        // before the empty send is tried.
        Host.waitFor(() -> Steps.text(anime, R.id.comment_total).endsWith(" comments"));
        View send = anime.findViewById(R.id.add_comment_btn);
        send.performClick();
        assertEquals(anime.getString(R.string.type_to_comment), ShadowToast.getTextOfLatestToast());

        // The record count before sending makes comments.get(before) the record of this test's
        // comment, whatever earlier tests stored.
        int before = server.records("comment").size();
        EditText input = anime.findViewById(R.id.comment_message);
        input.setText("The rain scene in episode 2!");
        send.performClick();
        RecyclerView list = anime.findViewById(R.id.rv_comments);
        Host.waitFor(() -> input.getText().length() == 0);
        assertEquals(anime.getString(R.string.comment_added), ShadowToast.getTextOfLatestToast());
        // The new comment is expected in the last row, and the total must equal the adapter's item
        // count followed by the comments_size string.
        View row = Steps.row(list, list.getAdapter().getItemCount() - 1);
        assertEquals("The rain scene in episode 2!", Steps.text(row, R.id.player_row_text));
        assertEquals(list.getAdapter().getItemCount() + " " + anime.getString(R.string.comments_size), Steps.text(anime, R.id.comment_total));
        List<JsonObject> comments = server.records("comment");
        assertEquals(before + 1, comments.size());
        // Media id 302 is the anime's id, and "Ada" is the name the signed-up account posts under.
        assertEquals(302, comments.get(before).get("media_id").getAsInt());
        assertEquals("Ada", comments.get(before).get("user_name").getAsString());
    }

    @Test
    public void aSignedOutUsersCommentIsRefusedAndKeptInTheForm() {
        ContentServer server = Host.server();
        Activity anime = Steps.details(Host.launch(), "Moss and Machine");
        int before = server.records("comment").size();
        EditText input = anime.findViewById(R.id.comment_message);
        input.setText("First!");
        anime.findViewById(R.id.add_comment_btn).performClick();
        // The test waits for the error toast, since the refusal arrives asynchronously. The input
        // still holds "First!" and the server's record count is unchanged.
        Host.waitFor(() -> anime.getString(R.string.error_message).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("First!", input.getText().toString());
        assertEquals(before, server.records("comment").size());
    }
}
