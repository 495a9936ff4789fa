/*
 * Copies the seek bar position into the StreamingSettings quantity, offset by one so that position
 * 0 means quantity 1, then tells data binding that quantity changed.
 */
package app.ui.listeners;

import android.widget.SeekBar;

public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final StreamingPresenter fragment;

    @Override public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        final StreamingSettings settings = fragment.viewModel.params;
        // Example: progress 4 gives quantity 5. fromUser is ignored, so programmatic moves update
        // the setting as well.
        settings.quantity = progress +1;
        settings.notifyPropertyChanged(com.jaltaria.BR.quantity);
    }

    @Override public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override public void onStopTrackingTouch(final SeekBar seekBar) {

    }

    public ProgressChangeListener(StreamingPresenter fragment) {
        this.fragment = fragment;
    }
}
