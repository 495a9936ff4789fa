package failures;

import com.jaltaria.ui.viewmodels.SerieDetailViewModel;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed request of the series screen's view model (kind 20: its comments).
 */
public final class FailureConsumer implements Consumer<Throwable> {
    public final SerieDetailViewModel viewModel;
    public final int kind;

    public FailureConsumer(SerieDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        SerieDetailViewModel.onError(viewModel, error);
    }
}
