package com.jaltaria.g2;


import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.start.Host;

import java.util.ArrayList;
import java.util.List;

/** The steps a user takes from the app's start that the tests of this package share. */
final class Steps {
    private Steps() {
    }

    /** Launches the app, searches for text on the Search tab and taps the first result; returns the screen it opens. */
    static Activity openFirstSearchResult(String text) {
        Host.server();
        Activity main = Host.launch();
        main.findViewById(R.id.navigation_search).performClick();
        Host.idle();
        ((EditText) main.findViewById(R.id.search_input)).setText(text);
        main.findViewById(R.id.search_button).performClick();
        RecyclerView results = main.findViewById(R.id.results_list);
        Host.waitFor(() -> results.getChildCount() > 0);
        results.getChildAt(0).performClick();
        return Host.follow(main);
    }


    /** The visible texts in view, top to bottom. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
