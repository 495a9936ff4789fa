/*
 * Fills a spinner from any list of models by wrapping each one in a Row, whose toString gives the
 * row's label, and then unwrapping on read. Callers of getItemAtPosition therefore get the model
 * back rather than the wrapper.
 */
package com.jaltaria.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

import app.model.Category;
import groups.MediaGroup;

/**
 * A spinner filled straight from a list of models (categories, seasons). getItemAtPosition gives
 * back the model; the row shows its name.
 */
public final class ItemSpinner extends AppCompatSpinner {

    public ItemSpinner(Context context) {
        super(context);
    }

    public ItemSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setItem(List<?> items) {
        List<Object> rows = new ArrayList<>();
        // A null list gives an empty adapter rather than an exception, and the spinner is left
        // with no rows.
        if (items != null) {
            for (Object item : items) rows.add(new Row(item));
        }
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, rows);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    @Override
    public Object getItemAtPosition(int position) {
        Object row = super.getItemAtPosition(position);
        // Rows set through setItem always come back unwrapped; a value that is not a Row is
        // returned as it stands.
        return row instanceof Row ? ((Row) row).item : row;
    }

    /**
     * Wraps a model so that the adapter's text is its name.
     */
    private static final class Row {
        final Object item;

        Row(Object item) {
            this.item = item;
        }

        @Override
        public String toString() {
            if (item instanceof Category) return ((Category) item).getName();
            if (item instanceof MediaGroup) return ((MediaGroup) item).getName();
            // Any other model shows its own toString, and a null item shows as "null".
            return String.valueOf(item);
        }
    }
}
