/*
 * Parses the quantity field after each edit into StreamingSettings.quantity and notifies data
 * binding. Empty text is ignored, and text that does not parse is replaced with the view model's
 * default quantity.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class QuantityTextWatcher implements TextWatcher {
    public final StreamingPresenter fragment;

    @Override public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override public void afterTextChanged(final Editable editable) {
        // An emptied field leaves the stored quantity unchanged, so deleting every digit does not
        // reset it.
        if (TextUtils.isEmpty(editable)) {
            return;
        }

        final int currentQuantity;
        try {
            currentQuantity = Integer.parseInt(editable.toString());
        } catch (NumberFormatException e) {
            // For example, "12345678901" overflows int and is replaced by the default. That
            // setText fires this watcher again, and the default then parses and is stored.
            fragment.binding.quantityInput.setText(String.valueOf(fragment.viewModel.defaultQuantity));
            return;
        }

        final StreamingSettings settings = fragment.viewModel.params;
        // No range check is applied here, so a parsed "0" is stored as it is.
        settings.quantity = currentQuantity;
        settings.notifyPropertyChanged(com.jaltaria.BR.quantity);
    }

    public QuantityTextWatcher(StreamingPresenter fragment) {
        this.fragment = fragment;
    }
}
