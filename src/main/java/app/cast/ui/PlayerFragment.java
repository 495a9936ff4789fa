package app.cast.ui;

import androidx.fragment.app.Fragment;

/**
 * The Chromecast player screen.
 */
public class PlayerFragment extends Fragment {
}
