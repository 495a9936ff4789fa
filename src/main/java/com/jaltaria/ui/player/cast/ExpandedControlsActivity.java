package com.jaltaria.ui.player.cast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * The full-screen controls shown while a title plays on a Cast device: the Cast framework's
 * expanded controller, with the current item and its play/pause.
 */
public final class ExpandedControlsActivity extends ExpandedControllerActivity {
}
