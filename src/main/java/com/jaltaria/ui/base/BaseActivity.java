package com.jaltaria.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jaltaria.R;

import config.AppConfig;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The main screen: the app's name from the server's settings above the bottom navigation.
 */
public class BaseActivity extends AppCompatActivity {

    @Inject
    public AppConfig appConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(appConfig.getSettings().getAppName());
        setSupportActionBar(toolbar);
    }
}
