package clipboard;

/**
 * The dialog offering the clipboard's text for a field of the add-download screen.
 */
public final class ClipboardDialog {
    private ClipboardDialog() {
    }

    /**
     * The text picked for the field that asked for it, named by key (for example
     * "url_clipboard_dialog").
     */
    public static final class Result {
        public final String key;
        public final String text;

        public Result(String key, String text) {
            this.key = key;
            this.text = text;
        }
    }
}
