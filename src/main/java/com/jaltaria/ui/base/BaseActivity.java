/*
 * Builds the app's main screen: once injection has supplied the configuration, it starts the ad
 * SDK, titles the toolbar from the server settings and wires the bottom navigation. Each selected
 * item replaces the fragment container's content with a newly built screen. The first screen is
 * added only on a fresh start, because after a recreation the fragment manager restores the screen
 * that was already showing.
 */
package com.jaltaria.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import app.listeners.InitCallback;

import app.ui.callbacks.HomeFragment;
import com.appodeal.ads.Appodeal;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.jaltaria.R;
import com.jaltaria.ui.details.DetailsSupport;

import config.AppConfig;

import controllers.CategoryController;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import downloads.DownloadsFragment;

import library.LibraryFragment;

import search.SearchFragment;

/**
 * The main screen: the app's name from the server's settings above the bottom navigation, which
 * switches between home, browse (the networks), search, library and downloads. Home shows first.
 */
public class BaseActivity extends AppCompatActivity {
    public static final int ADS_TAG = 0;

    @Inject
    public AppConfig appConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that appConfig is set before anything below
        // reads it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        DetailsSupport.initAppodeal(this, appConfig, Appodeal.INTERSTITIAL | Appodeal.REWARDED_VIDEO, new InitCallback(1));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(appConfig.getSettings().getAppName());
        setSupportActionBar(toolbar);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        // Returning true marks the tapped item as selected. Each tap builds a new fragment, even a
        // tap on the item already shown.
        navigation.setOnNavigationItemSelectedListener(item -> {
            show(item.getItemId());
            return true;
        });
        // This runs only on a first start. After a rotation the fragment manager brings back the
        // shown screen, and adding home here would replace it.
        if (savedInstanceState == null) {
            show(R.id.navigation_home);
        }
    }

    /** Puts the screen of a navigation item into the fragment container. */
    private void show(int itemId) {
        Fragment screen;
        if (itemId == R.id.navigation_browse) {
            screen = new CategoryController();
        } else if (itemId == R.id.navigation_search) {
            screen = new SearchFragment();
        } else if (itemId == R.id.navigation_library) {
            screen = new LibraryFragment();
        } else if (itemId == R.id.navigation_downloads) {
            screen = new DownloadsFragment();
        } else {
            // Any id not matched above, navigation_home included, falls back to the home screen.
            screen = new HomeFragment();
        }
        // replace drops the previous screen without a back-stack entry, so Back leaves the
        // activity instead of returning to the last tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).commit();
    }
}
