/*
 * Handles one dialog button, chosen by kind. Kind 0 validates the suggestion text and sends it
 * through the home view model, closing the dialog once a new answer arrives. Kind 1 opens the
 * episode's link in an external player and hides the dialog. Any other kind resets through the
 * controller and dismisses. target and payload are untyped, so each branch casts them, and the
 * creator must pass objects that match the kind.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import account.CodeDialogController;

import app.media.Episode;

import com.jaltaria.R;

import androidx.lifecycle.Observer;

import app.model.SuggestResponse;

import com.jaltaria.ui.viewmodels.HomeViewModel;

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
                // Trimming first means text made only of spaces counts as empty, so it gets the
                // error instead of being sent.
                String message = ((EditText) payload).getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    ((EditText) payload).setError(fragment.getString(R.string.suggestion_empty));
                    return;
                }
                // The server's answer to this suggestion (not one sent earlier) closes the form.
                HomeViewModel model = fragment.homeViewModel;
                // The value held before sending works as a marker. A LiveData observer first
                // receives the current value, which is the same object as before and is ignored,
                // so only a newly posted answer closes the form.
                SuggestResponse before = model.suggestResponse.getValue();
                model.suggestResponse.observe(fragment.getViewLifecycleOwner(), new Observer<SuggestResponse>() {
                    @Override
                    public void onChanged(SuggestResponse sent) {
                        if (sent != before) {
                            // The observer removes itself so that suggestions sent later while
                            // this view lives do not toast or dismiss again.
                            model.suggestResponse.removeObserver(this);
                            Toast.makeText(fragment.requireActivity(), R.string.suggestion_sent, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }
                });
                model.sendSuggestion(fragment.getString(R.string.suggestions), message);
                return;
            }
            case 1: {
                Episode episode = (Episode) payload;
                ActivityNavigator.openInPlayer(view.getContext(), episode.getLink(), episode.getEpisodeName(), ActivityNavigator.MX_PLAYER);
                // The dialog is hidden rather than dismissed, so the same dialog can be shown
                // again.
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
