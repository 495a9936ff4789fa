/*
 * Opens a downloaded file in the app's player activity by wrapping the file's URI in a media key.
 */
package download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import model.DownloadItem;

import playback.MediaKeyBuilder;

/**
 * Plays finished downloads.
 */
public final class PlayerController {
    /**
     * The private constructor keeps the class static-only.
     */
    private PlayerController() {
    }

    /**
     * Opens the downloaded file in the app's player, titled with the file's name.
     */
    public static void open(Context context, DownloadItem item) {
        // item.path must be a file path. Its last segment, e.g. movie.mp4 for /x/movie.mp4,
        // becomes every title in the key.
        File file = new File(item.path);
        String name = file.getName();
        MediaKeyBuilder key = MediaKeyBuilder.create(String.valueOf(item.id), null, null, "0", name,
                Uri.fromFile(file).toString(), null, null, null, null, null, null, name, 0, 0, null, 0,
                null, null, null, 0, 0, null, name, 0f, null, null, 0);
        Intent intent = new Intent(context, EasyPlexMainPlayer.class).putExtra(EasyPlexMainPlayer.MEDIA_KEY, key);
        // Android throws when an activity is started from a non-Activity context, such as a
        // service, unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
