package settings;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.applovin.exoplayer2.a.y_2;
import com.jaltaria.R;

/**
 * The download manager's storage settings: the folder finished downloads are moved to, picked
 * with the system's folder picker. y_2 notes which setting asked (selectedKey) and opens the
 * picker; the picked folder is kept under that key.
 */
public class MediaActionHandler extends PreferenceFragmentCompat {
    public String selectedKey;

    public ActivityResultLauncher<Uri> folderPicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        folderPicker = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), this::onFolderPicked);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        String key = getString(R.string.pref_key_move_after_download_in);
        String current = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(key, null);
        Preference moveTo = new Preference(requireContext());
        moveTo.setKey(key);
        moveTo.setTitle(R.string.pref_move_after_download_in_title);
        moveTo.setSummary(current);
        moveTo.setOnPreferenceClickListener(new y_2(0, this, current == null ? null : Uri.parse(current)));
        screen.addPreference(moveTo);
        setPreferenceScreen(screen);
    }

    /**
     * A cancelled picker leaves the setting as it was.
     */
    private void onFolderPicked(Uri folder) {
        if (folder == null || selectedKey == null) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(selectedKey, folder.toString()).apply();
        Preference preference = findPreference(selectedKey);
        if (preference != null) {
            preference.setSummary(folder.toString());
            preference.setOnPreferenceClickListener(new y_2(0, this, folder));
        }
    }
}
