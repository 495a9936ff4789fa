package filebrowser;

import androidx.lifecycle.ViewModel;

import files.FileManagerConfig;

import java.io.File;
import java.io.IOException;

/**
 * Backs the file manager dialog: what it was opened for and the directory it shows.
 */
public class FileManagerViewModel extends ViewModel {
    /**
     * Set by the dialog from what it was opened for; dirPath moves with openDirectory.
     */
    public FileManagerConfig config = new FileManagerConfig();
    /**
     * The last failure the dialog met, kept for its error report.
     */
    public Exception lastError;

    /**
     * Moves into the directory {@code name} of the current one ("..": its parent).
     *
     * @throws IOException when it is no directory
     * @throws SecurityException when it may not be read
     */
    public void openDirectory(String name) throws IOException {
        File current = config.dirPath != null ? new File(config.dirPath) : new File("/");
        File target = "..".equals(name) ? current.getParentFile() : new File(current, name);
        if (target == null || !target.isDirectory()) {
            lastError = new IOException(name + " is not a directory");
            throw (IOException) lastError;
        }
        if (!target.canRead()) {
            lastError = new SecurityException("Cannot read " + target);
            throw (SecurityException) lastError;
        }
        config.dirPath = target.getCanonicalPath();
    }
}
