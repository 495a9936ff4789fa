package com.jaltaria.ui.downloadmanager.ui.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.jaltaria.R;

/**
 * The download manager's settings: how many downloads run at once and when they may run
 * (unmetered networks, roaming, charging, battery); its sections (notifications, storage,
 * browser) open in its place.
 */
public class SettingsActivity extends AppCompatActivity {
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_settings);
        titleView = findViewById(R.id.settings_title);
        titleView.setText(R.string.download_settings);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new DownloadPreferences()).commit();
        }
    }

    public static class DownloadPreferences extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.pref_downloads, rootKey);
        }
    }
}
