package app.ui.callbacks;

import androidx.lifecycle.Observer;

/**
 * Observes the server's answer to cancelling an expired subscription (kind 3): the user is told
 * the subscription ended and the app starts over at the splash screen, as PlansObserver does.
 */
public final class SessionObserver implements Observer {
    public final HomeFragment fragment;
    public final int kind;

    public SessionObserver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object response) {
        if (response != null) {
            new PlansObserver(fragment, 2).onChanged(response);
        }
    }
}
