package app.ui.callbacks;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import account.CodeDialogController;

import app.media.Episode;

import com.jaltaria.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import utils.ActivityNavigator;

/**
 * Button clicks of three dialogs, by kind: 0 sends the home screen's suggestion text, 1 plays an
 * episode in MX Player, 4 confirms cancelling the subscription.
 */
public final class CodeButtonListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final Dialog dialog;
    public final int kind;

    public CodeButtonListener(Object target, Object payload, Dialog dialog, int kind) {
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                String message = ((EditText) payload).getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    ((EditText) payload).setError(fragment.getString(R.string.suggestion_empty));
                    return;
                }
                fragment.disposables.add(fragment.dataSource.api
                        .suggest(fragment.settingsManager.getSettings().apiKey, fragment.getString(R.string.suggestions), message)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            Toast.makeText(fragment.requireActivity(), R.string.suggestion_sent, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }, error -> Toast.makeText(fragment.requireActivity(), R.string.suggestion_failed, Toast.LENGTH_SHORT).show()));
                return;
            }
            case 1: {
                Episode episode = (Episode) payload;
                ActivityNavigator.openInPlayer(view.getContext(), episode.getLink(), episode.getEpisodeName(), ActivityNavigator.MX_PLAYER);
                dialog.hide();
                return;
            }
            default: {
                CodeDialogController controller = (CodeDialogController) target;
                controller.reset();
                dialog.dismiss();
            }
        }
    }
}
