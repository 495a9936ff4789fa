/*
 * Validates the checksum field of a StreamingPresenter's form after every edit. When the text is
 * non-empty and is not made only of hex digits with a length of exactly 32 or 64, it shows an
 * error on the checksum layout and moves focus there. In every other case, including an emptied
 * field, it clears the error.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jaltaria.R;

import java.util.regex.Pattern;

public final class ChecksumTextWatcher implements TextWatcher {
    /**
     * Supplies the binding that holds the checksum layout and the context used to read the error
     * string.
     */
    public final StreamingPresenter fragment;

    @Override public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override public void afterTextChanged(final Editable editable) {
        // Empty text skips the pattern check and falls through to the clearing code, so a blank
        // checksum never shows an error.
        if (!TextUtils.isEmpty(editable)) {
            final String checksum = editable.toString();
            // Accepts 32 or 64 hexadecimal characters
            final boolean valid = checksum != null && (Pattern.compile("[A-Fa-f0-9]{32}").matcher(checksum).matches()
                    || Pattern.compile("[A-Fa-f0-9]{64}").matcher(checksum).matches());
            // matches() tests the whole text, so 40 hex digits, or 32 digits followed by a space,
            // fail both patterns and set the error.
            if (!valid) {
                fragment.binding.checksumLayout.setErrorEnabled(true);
                fragment.binding.checksumLayout.setError(fragment.getString(R.string.error_invalid_checksum));
                fragment.binding.checksumLayout.requestFocus();
                // Returning here keeps the error visible, because the two clearing calls below
                // must run only for empty or valid text.
                return;
            }
        }
        fragment.binding.checksumLayout.setErrorEnabled(false);
        fragment.binding.checksumLayout.setError(null);
    }

    public ChecksumTextWatcher(StreamingPresenter fragment) {
        this.fragment = fragment;
    }
}
