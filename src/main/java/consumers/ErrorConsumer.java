package consumers;

import com.jaltaria.ui.viewmodels.LoginViewModel;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed favourite check of the login view model (kind 1).
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final LoginViewModel viewModel;
    public final int kind;

    public ErrorConsumer(LoginViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        LoginViewModel.onError(viewModel, error);
    }
}
