package preferences;

/**
 * Where the download notifications' settings are kept.
 */
public interface SettingsStore {

    /**
     * The notification sound: null for the system default, "" for silent, else the sound's URI.
     */
    String getRingtoneUri();
}
