// Stand-in for the Facebook SDK (internal): a model-file download; only its callback type is used.
package com.facebook.appevents.internal;

import java.io.File;

public class FileDownloadTask {
    public interface Callback {
        void onComplete(File file);
    }
}
