package files;

/**
 * What the file manager dialog is opened for. mode 0 opens a file, 1 picks a directory, 2
 * creates a file; mimeType may be null (any type).
 */
public final class FileManagerConfig {

    public String mimeType;

    public int mode;

    /**
     * The directory the dialog shows.
     */
    public String dirPath;
}
