package com.jaltaria.g5;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

/** The steps from the app's start that the G5 tests share. */
final class Go {
    private Go() {
    }

    /** Launches the app (with the content server) and returns the home screen's fragment. */
    static HomeFragment home() {
        Host.server();
        Activity main = Host.launch();
        Host.idle();
        return (HomeFragment) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Launches the app and opens the first series of the home screen. */
    static SerieDetailsActivity firstSeries() {
        HomeFragment home = home();
        Steps.row(home.binding.seriesList, 0).performClick();
        return (SerieDetailsActivity) Host.follow(home.requireActivity());
    }

    /** Launches the app, searches for text on the Search tab and opens the first result. */
    static Activity search(String text) {
        return Steps.search(home().requireActivity(), text);
    }
}
