package callbacks;

import com.jaltaria.ui.viewmodels.LoginViewModel;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed account request or favourite check of the login view model (kinds 0 and 1).
 */
public final class ErrorCallback implements Consumer<Throwable> {
    public final LoginViewModel viewModel;
    public final int kind;

    public ErrorCallback(LoginViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        LoginViewModel.onError(viewModel, error);
    }
}
