package com.jaltaria.g5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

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
        row(home.binding.seriesList, 0).performClick();
        return (SerieDetailsActivity) Host.follow(home.requireActivity());
    }

    /** Launches the app, searches for text on the Search tab and opens the first result. */
    static Activity search(String text) {
        Activity main = home().requireActivity();
        main.findViewById(R.id.navigation_search).performClick();
        Host.idle();
        ((EditText) main.findViewById(R.id.search_input)).setText(text);
        main.findViewById(R.id.search_button).performClick();
        row(main.findViewById(R.id.results_list), 0).performClick();
        return Host.follow(main);
    }

    /** The row at position of list, once its adapter holds it and the list has laid it out. */
    static View row(RecyclerView list, int position) {
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts under view, top to bottom. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Picks the item at position of the list dialog on screen. */
    static void pick(int position) {
        Host.idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, position, position);
        Host.idle();
    }

    /** The next activity the given one started, waiting a little for it. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
