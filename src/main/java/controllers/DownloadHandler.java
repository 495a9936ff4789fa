package controllers;

import android.content.Context;

/**
 * Opens the details screen of a downloaded title (ClickHandler kind 5) from where the downloads
 * are listed.
 */
public final class DownloadHandler {
    public final Context context;

    public DownloadHandler(Context context) {
        this.context = context;
    }
}
