package app.ui.callbacks;

/**
 * Carries the home screen into the listeners of a dialog it opened.
 */
public final class FragmentHolder {
    public final HomeFragment fragment;

    public FragmentHolder(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
