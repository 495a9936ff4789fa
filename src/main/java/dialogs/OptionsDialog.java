/*
 * A dialog fragment that shows a download-options title and a single OK button.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaltaria.R;

/**
 * The options of a download; its close button dismisses it (ActivityClickListener kind 6).
 */
public final class OptionsDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK handler builds an ActivityClickListener of kind 6 for this fragment and calls
        // onClick with a null view, so that listener must not read the view.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.download_options)
                .setNegativeButton(R.string.listeners_ok, (dialog, which) -> new app.listeners.ActivityClickListener(this, 6).onClick(null))
                .create();
    }
}
