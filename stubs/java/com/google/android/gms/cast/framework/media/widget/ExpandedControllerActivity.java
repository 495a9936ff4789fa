// Stand-in for Google Cast's expanded controller (the remote playback of a Cast device, not present here): the
// full-screen controls of the current cast session's media, the title of its current item and a play/pause button.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class ExpandedControllerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        if (client == null) {
            finish();
            return;
        }
        // The title is set once here and the button is set again only after a tap, unlike Cast's
        // expanded controller, which follows the receiver's status as it changes.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        MediaQueueItem item = client.getCurrentItem();
        title.setText(item == null ? "" : item.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        ImageButton toggle = new ImageButton(this);
        showPlayback(toggle, client);
        toggle.setOnClickListener(v -> {
            client.togglePlayback();
            showPlayback(toggle, client);
        });
        root.addView(title);
        root.addView(toggle);
        setContentView(root);
    }

    private static void showPlayback(ImageButton toggle, RemoteMediaClient client) {
        toggle.setImageResource(client.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        toggle.setContentDescription(client.isPlaying() ? "Pause" : "Play");
    }
}
