/*
 * Builds a one-entry preference screen for the notification sound. The entry's click listener is
 * built with kind 6, this fragment and a settings store bound to the screen's context. When a
 * launched activity returns, the picked ringtone URI is stored under SOUND_KEY in the default
 * SharedPreferences. The launcher is registered in onCreate, before the screen exists, so it is
 * ready before the entry can be tapped.
 */
package settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.applovin.exoplayer2.a.y_2;
import com.jaltaria.R;

import preferences.SharedSettingsStore;

/**
 * The download notifications' settings: the notification sound, picked with the system's
 * ringtone picker (y_2 kind 6 opens it) and kept where SharedSettingsStore reads it.
 */
public class NotificationSettingsFragment extends PreferenceFragmentCompat {
    /**
     * The key SharedSettingsStore reads the sound under.
     */
    private static final String SOUND_KEY = "notify_sound";

    /**
     * Set in onCreate and used for every later launch, so it must not be replaced after the
     * fragment is created.
     */
    public ActivityResultLauncher<android.content.Intent> ringtonePicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Activity-result launchers must be registered before the fragment is created; registering
        // later, for example in a click handler, throws IllegalStateException.
        ringtonePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onRingtonePicked);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        Preference sound = new Preference(requireContext());
        sound.setKey(SOUND_KEY);
        sound.setTitle(R.string.pref_notify_sound_title);
        // Each build of the screen gives the listener a new store bound to the current context.
        sound.setOnPreferenceClickListener(new y_2(6, this, new SharedSettingsStore(requireContext())));
        screen.addPreference(sound);
        setPreferenceScreen(screen);
    }

    /**
     * A picked sound is stored as its URI; "Silent" (no URI) as "".
     */
    private void onRingtonePicked(ActivityResult result) {
        // A cancelled picker or a result with no intent returns here, so the stored sound is
        // unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        // This extra is null both when the user picks Silent and when it is absent, so both cases
        // take the same branch below.
        Uri uri = result.getData().getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // apply() writes in the background and does not report failure.
        preferences.edit().putString(SOUND_KEY, uri == null ? "" : uri.toString()).apply();
    }
}
