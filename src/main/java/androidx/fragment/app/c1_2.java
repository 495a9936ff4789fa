package androidx.fragment.app;

import app.ui.listeners.StreamingController;
import app.ui.listeners.StreamingPresenter;

import useragents.StreamingSource;

/**
 * Callbacks of a user-agent row of the add-download dialog (the presenter in d): a deleted user
 * agent leaves the dialog's list. DispatchingClickListener reaches the presenter through d.
 */
public final class c1_2 implements StreamingController.StreamingCallbacks {
    public final Object d;
    public final int c;

    public c1_2(Object presenter, int kind) {
        this.d = presenter;
        this.c = kind;
    }

    @Override
    public final void onUserAgentDeleted(StreamingSource source) {
        ((StreamingPresenter) this.d).userAgents.remove(source);
    }
}
