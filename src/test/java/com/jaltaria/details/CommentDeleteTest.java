/*
 * Covers deleting comments against the local content server, whose records("comment") list shows
 * what was posted and whether it was marked "deleted". The own-comment test posts a comment,
 * deletes it through the long-press popup, and checks the list size, the total text and the server
 * record. Another user's comment is created over raw HTTP by the post helper and must offer no
 * popup. The episode test goes through an episode row's options button. It checks the signed-out
 * and empty-text toasts, holds the IO scheduler so it can see a second episode's dialog before its
 * comments arrive, and then deletes the posted comment.
 */
package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import backend.ContentServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Deleting one's own comment on an anime's details screen (long press, Delete); another user's has no Delete. An anime
 * episode's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDeleteTest {

    @Test
    public void aLongPressOnOnesOwnCommentDeletesIt() {
        ContentServer server = Host.server();
        Activity anime = Steps.search(Steps.signUp(Host.launch()), "Moss and Machine");
        TextView total = anime.findViewById(R.id.comment_total);
        // The total text ending in " comments" marks that the anime's comments have loaded, before
        // any new one is sent.
        Host.waitFor(() -> total.getText().toString().endsWith(" comments"));
        EditText input = anime.findViewById(R.id.comment_message);
        input.setText("Too slow in the middle");
        anime.findViewById(R.id.add_comment_btn).performClick();
        Host.waitFor(() -> input.getText().length() == 0);
        RecyclerView list = anime.findViewById(R.id.rv_comments);
        // The count is taken after the input has been cleared, so it includes the new comment,
        // which is expected in the last row at count - 1.
        int count = list.getAdapter().getItemCount();

        Steps.row(list, count - 1).performLongClick();
        // The long press shows a popup window. Its content is read through Robolectric's shadow of
        // the application as a ListView, and item 0 is clicked as the Delete entry.
        ListView menu = (ListView) shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        Host.waitFor(() -> list.getAdapter().getItemCount() == count - 1);
        assertEquals((count - 1) + " " + anime.getString(R.string.comments_size), total.getText().toString());
        List<JsonObject> comments = server.records("comment");
        // Deletion is checked on the server side too: the last comment record must carry a
        // "deleted" field.
        assertTrue(comments.get(comments.size() - 1).has("deleted"));
    }

    @Test
    public void anotherUsersCommentOffersNoDelete() throws Exception {
        ContentServer server = Host.server();
        // A second account is registered straight over HTTP with a form body. System.nanoTime()
        // makes the email differ on each run, and "%40" is the form-encoded "@". The returned
        // JSON's access_token becomes that user's bearer token.
        String token = new Gson().fromJson(post("register", null, "name=Bo&email=bo" + System.nanoTime() + "%40example.org&password=secret1"),
                JsonObject.class).get("access_token").getAsString();
        // The other user's comment is posted on media 302, which is "Moss and Machine", so it
        // shows in the list the signed-up user then opens.
        post("media/animes/addcomment", token, "comments_message=Mine&movie_id=302");
        Activity anime = Steps.search(Steps.signUp(Host.launch()), "Moss and Machine");
        RecyclerView list = anime.findViewById(R.id.rv_comments);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The long press must return false, meaning nothing handled it, and no popup window may
        // have been recorded. The server's last comment must also stay without "deleted".
        assertFalse(Steps.row(list, list.getAdapter().getItemCount() - 1).performLongClick());
        assertNull(shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow());
        assertFalse(server.records("comment").get(server.records("comment").size() - 1).has("deleted"));
    }

    /** What another client of the content server sends: a form, with its bearer token if it has one. */
    private static String post(String path, String token, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + Host.PORT + "/api/" + path))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        // The Authorization header is added only when a token is given; the register call passes
        // null because it has none yet.
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // The send is synchronous and returns the response body as a string. The caller parses it
        // where it needs a field.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * An anime episode row's options button asks a signed-out user to sign in, and opens its comments to a signed-in
     * one; an empty comment is refused, a comment sent reaches the server and lists, and its writer deletes it.
     */
    @Test
    public void anEpisodesCommentIsPostedListedAndDeleted() {
        ContentServer server = Host.server();
        Activity signedOut = Steps.details(Host.launch(), "Starfall Academy");
        ShadowToast.reset();
        // Toasts are reset first, so the latest toast is the one raised by the signed-out tap on
        // the options button.
        Steps.row(signedOut.findViewById(R.id.recycler_view_episodes), 0).findViewById(R.id.options_button).performClick();
        assertEquals("You need to login to able to add a comment !", ShadowToast.getTextOfLatestToast());

        Activity anime = Steps.details(Steps.signUp(Host.launch()), "Starfall Academy");
        Steps.row(anime.findViewById(R.id.recycler_view_episodes), 0).findViewById(R.id.options_button).performClick();
        Dialog comments = Steps.dialog();
        comments.findViewById(R.id.add_comment_btn).performClick();
        assertEquals("Type a word to able to comment !", ShadowToast.getTextOfLatestToast());
        EditText input = comments.findViewById(R.id.comment_message);
        input.setText("What an opener");
        comments.findViewById(R.id.add_comment_btn).performClick();
        RecyclerView list = comments.findViewById(R.id.rv_comments);
        Host.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("Comment added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        // The total text uses the plain count followed by " comments", even for a single comment.
        assertEquals("1 comments", Steps.text(comments, R.id.comment_total));
        List<JsonObject> sent = server.records("comment");
        assertEquals("anime episode", sent.get(sent.size() - 1).get("type").getAsString());
        assertEquals("What an opener", sent.get(sent.size() - 1).get("comments_message").getAsString());

        // the next episode's comments, while they load, are not the first's; the first's open again with it
        comments.findViewById(R.id.bt_close).performClick();
        List<Runnable> requests = new ArrayList<>();
        // The IO scheduler is swapped for one that only collects its tasks into requests, so the
        // second episode's comment request does not run. The dialog opened during that time must
        // list 0 comments rather than the first episode's.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        Steps.row(anime.findViewById(R.id.recycler_view_episodes), 1).findViewById(R.id.options_button).performClick();
        assertEquals(0, ((RecyclerView) Steps.dialog().findViewById(R.id.rv_comments)).getAdapter().getItemCount());
        // The plugins are reset before the queued tasks are run, so the work those tasks start
        // uses the normal schedulers again.
        RxJavaPlugins.reset();
        requests.forEach(Runnable::run);
        Steps.dialog().findViewById(R.id.bt_close).performClick();
        Steps.row(anime.findViewById(R.id.recycler_view_episodes), 0).findViewById(R.id.options_button).performClick();
        RecyclerView again = Steps.dialog().findViewById(R.id.rv_comments);
        Host.waitFor(() -> again.getAdapter().getItemCount() > 0);

        int count = again.getAdapter().getItemCount();
        Steps.row(again, count - 1).performLongClick();
        Steps.menu(0);
        Host.waitFor(() -> again.getAdapter().getItemCount() == count - 1);
        // sent was captured right after posting, so index sent.size() - 1 is that comment's
        // record, even though later records may have been added since.
        assertTrue(server.records("comment").get(sent.size() - 1).has("deleted"));
    }
}
