package com.jaltaria.g1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jaltaria.R;
import com.jaltaria.start.Host;

/**
 * What a user does on the way to a job: pick a tab, search, tap a row, type.
 */
final class Walk {
    private Walk() {
    }

    static void tab(Activity main, int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        Host.idle();
    }

    /** Searches for title on the search tab, taps the result and returns the screen it opens. */
    static Activity open(Activity main, String title) {
        tab(main, R.id.navigation_search);
        type(main.findViewById(R.id.search_input), title);
        main.findViewById(R.id.search_button).performClick();
        tap(main.findViewById(R.id.results_list), title);
        return Host.follow(main);
    }

    /** Taps the row of list showing text. */
    static void tap(RecyclerView list, String text) {
        View[] row = new View[1];
        Host.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        Host.idle();
    }

    /** Opens the settings screen from the home screen's drawer. */
    static Activity settings(Activity main) {
        main.findViewById(R.id.menu_button).performClick();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        return Host.follow(main);
    }

    static void type(EditText field, String text) {
        field.setText(text);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
