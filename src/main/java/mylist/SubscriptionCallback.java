package mylist;

import androidx.annotation.NonNull;

import com.jaltaria.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import utils.ActivityNavigator;

/**
 * The server's answer to following a title of the user's list: the row's button turns into
 * "following", or the user is told it failed.
 */
public final class SubscriptionCallback implements SingleObserver<Object> {
    public final ListAdapterHolder.SubscriptionClickHandler handler;

    public SubscriptionCallback(ListAdapterHolder.SubscriptionClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onSuccess(@NonNull Object response) {
        handler.outer.followed.add(handler.id);
        handler.outer.notifyDataSetChanged();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ActivityNavigator.showMessage(handler.outer.context, handler.outer.context.getString(R.string.error_message));
    }
}
