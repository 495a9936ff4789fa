package consumers;

import com.jaltaria.ui.viewmodels.PlayerViewModel;
import com.jaltaria.ui.viewmodels.SerieDetailViewModel;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed request through its view model: kind 18 the series details' cast, kinds 0 and 1
 * the player's panels.
 */
public final class ErrorHandler implements Consumer<Throwable> {
    public final Object viewModel;
    public final int kind;

    public ErrorHandler(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        if (kind == 18) {
            SerieDetailViewModel.onError((SerieDetailViewModel) viewModel, error);
        } else {
            PlayerViewModel.onError((PlayerViewModel) viewModel, error);
        }
    }
}
