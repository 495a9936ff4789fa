package app.episodes;

/**
 * The options list of the settings dialog.
 */
public final class SettingsDialogAdapter {

    private SettingsDialogAdapter() {
    }

    public static final class SettingsDialogClickHandler {
        public static final int typeId = 0;

        private SettingsDialogClickHandler() {
        }
    }
}
