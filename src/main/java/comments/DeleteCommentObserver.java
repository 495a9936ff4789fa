package comments;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Hears the answer to deleting a comment: on success the list's owner is told to reload it.
 */
public final class DeleteCommentObserver implements SingleObserver<Object> {
    public final CommentsAdapter adapter;

    public DeleteCommentObserver(CommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onSuccess(Object response) {
        if (adapter.commentListener != null) {
            adapter.commentListener.onConfirm();
        }
    }

    @Override
    public final void onError(Throwable e) {
        Timber.d("In onError()%s", e.getMessage());
    }
}
