package com.jaltaria.g12;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;

/** What a user does on the way to the G12 jobs: search and open a title, sign up, find list rows. */
final class G12 {
    private G12() {
    }

    /**
     * Searches for title on the search tab and opens it; returns its details screen once it has bound the title
     * and the licence check has closed it.
     */
    static Activity details(Activity main, String title) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_search);
        Host.idle();
        ((EditText) main.findViewById(R.id.search_input)).setText(title);
        main.findViewById(R.id.search_button).performClick();
        RecyclerView results = main.findViewById(R.id.results_list);
        Host.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        Steps.row(results, 0).performClick();
        Activity screen = Host.follow(main);
        Host.waitFor(() -> Host.visibleTexts(screen).contains(title));
        assertTrue(screen.isFinishing());
        return screen;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }
}
