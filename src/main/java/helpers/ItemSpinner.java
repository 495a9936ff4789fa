/*
 * Lets any list be shown in a spinner without a custom adapter.
 */
package helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/**
 * A spinner filled from a list; each entry shows as its toString().
 */
public class ItemSpinner extends AppCompatSpinner {

    public ItemSpinner(Context context) {
        super(context);
    }

    public ItemSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setItem(List<T> items) {
        // Each call builds a new adapter and replaces the previous one. The closed spinner and its
        // dropdown use the platform's two layouts.
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
