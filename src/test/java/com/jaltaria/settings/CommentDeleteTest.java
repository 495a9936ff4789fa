package com.jaltaria.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import backend.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleting one's own comment on an anime's details screen (long press, Delete). */
@RunWith(RobolectricTestRunner.class)
public class CommentDeleteTest {

    @Test
    public void aLongPressOnOnesOwnCommentDeletesIt() {
        ContentServer server = Host.server();
        Activity anime = Steps.search(Steps.signUp(Host.launch()), "Moss and Machine");
        TextView total = anime.findViewById(R.id.comment_total);
        Host.waitFor(() -> total.getText().toString().endsWith(" comments"));
        EditText input = anime.findViewById(R.id.comment_message);
        input.setText("Too slow in the middle");
        anime.findViewById(R.id.add_comment_btn).performClick();
        Host.waitFor(() -> input.getText().length() == 0);
        RecyclerView list = anime.findViewById(R.id.rv_comments);
        int count = list.getAdapter().getItemCount();

        Steps.row(list, count - 1).performLongClick();
        ListView menu = (ListView) shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        Host.waitFor(() -> list.getAdapter().getItemCount() == count - 1);
        assertEquals((count - 1) + " " + anime.getString(R.string.comments_size), total.getText().toString());
        List<JsonObject> comments = server.records("comment");
        assertTrue(comments.get(comments.size() - 1).has("deleted"));
    }
}
