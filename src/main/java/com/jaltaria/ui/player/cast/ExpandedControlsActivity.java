package com.jaltaria.ui.player.cast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltaria.R;

/**
 * The full-screen controls shown while a title plays on a Cast device.
 */
public final class ExpandedControlsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_controls);
        findViewById(R.id.cast_close_button).setOnClickListener(v -> finish());
    }
}
