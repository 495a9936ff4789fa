/*
 * Builds the settings screen in code instead of from XML, as a single cookie-deletion entry whose
 * click goes to a c_2 built with this fragment and 0. onViewCreated stores the fragment's root
 * view in anchorView.
 */
package browser;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.applovin.exoplayer2.e.b.c_2;
import com.jaltaria.R;

/**
 * Settings of the in-app browser: deleting its cookies (c_2 clears the cookie store and tells so
 * on a snackbar anchored at anchorView).
 */
public class BrowserSettingsFragment extends PreferenceFragmentCompat {
    /**
     * Null until onViewCreated runs, and never cleared after that, so anything that reads it must
     * run while the view exists.
     */
    public View anchorView;

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        Preference deleteCookies = new Preference(requireContext());
        deleteCookies.setKey(getString(R.string.pref_key_browser_delete_cookies));
        deleteCookies.setTitle(R.string.pref_browser_delete_cookies_title);
        deleteCookies.setOnPreferenceClickListener(new c_2(this, 0));
        screen.addPreference(deleteCookies);
        setPreferenceScreen(screen);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        anchorView = view;
    }
}
