package androidx.fragment.app;

import app.ui.listeners.StreamingController;
import app.ui.listeners.StreamingPresenter;

import useragents.UserAgentEntry;

/**
 * Callbacks of a user-agent row of the add-download dialog (the presenter in presenter): a deleted user
 * agent leaves the dialog's list. DispatchingClickListener reaches the presenter through presenter.
 */
public final class c1_2 implements StreamingController.StreamingCallbacks {
    public final Object presenter;
    public final int kind;

    public c1_2(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onUserAgentDeleted(UserAgentEntry source) {
        ((StreamingPresenter) this.presenter).userAgents.remove(source);
    }
}
