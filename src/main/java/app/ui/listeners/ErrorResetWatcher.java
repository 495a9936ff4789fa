/*
 * Clears the error on a StreamingPresenter's URL field as soon as its text changes, so any message
 * set elsewhere disappears once the user edits the input.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public final class ErrorResetWatcher implements TextWatcher {
    public final StreamingPresenter fragment;

    @Override public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override public void afterTextChanged(final Editable editable) {
        // Turning the error off removes the error view, and setError(null) drops the old message
        // text.
        fragment.binding.urlLayout.setErrorEnabled(false);
        fragment.binding.urlLayout.setError(null);
    }

    public ErrorResetWatcher(StreamingPresenter fragment) {
        this.fragment = fragment;
    }
}
