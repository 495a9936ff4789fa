/*
 * One click listener for several HomeFragment actions, chosen by the action code given at
 * construction. Code 0 opens a full-screen, bottom-anchored dialog that lists recommended genre
 * items from the genre view model. Codes 1 and 2 open the configured support or privacy URL in a
 * viewer. Any other code opens a small confirmation dialog for clearing the user's list. Every
 * branch reads the shared HomeFragment state (view models, config) at click time, not at
 * construction.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ButtonDismissClickListener;
import app.listeners.ClickActionListener;
import app.listeners.DialogDismissClickListener;
import app.model.MediaItem2;

import helpers.WindowUtils;

import com.jaltaria.R;

import java.util.Objects;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 = recommended dialog, 1 = support link, 2 = privacy link; any other value, negative ones
     * included, falls to the clear-list dialog.
     */
    public final int action;
    public final HomeFragment fragment;

    public FragmentClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutParams = android.support.v4.media.e_2.a(0,
                        androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_movies_by_genres, false));
                WindowUtils.copyAttributes(dialog, layoutParams);
                // Gravity and size are set after copyAttributes, so these values override whatever it
                // put on the same params object.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                // Both views come from the dialog's own layout, so they resolve only after the
                // content view has been set by the call above.
                RecyclerView genreList = dialog.findViewById(R.id.rv_movies_genres);
                TextView titleView = dialog.findViewById(R.id.movietitle);
                titleView.setText(fragment.requireActivity().getString(R.string.recommended_for_you));
                // The selection is written before the genres stream is observed. The observer is
                // bound to the fragment's view lifecycle and removed when this dialog closes.
                fragment.genreViewModel.selectedGenre.setValue("choosed");
                LiveData<PagedList<MediaItem2>> genres = fragment.genreViewModel.genres();
                genres.observe(fragment.getViewLifecycleOwner(), new ScreenObserver(
                        0, fragment, genreList));
                dialog.setOnDismissListener(closed -> genres.removeObservers(fragment.getViewLifecycleOwner()));

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new ButtonDismissClickListener(dialog, 3));

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            case 1:
                // A support URL that is null, empty or only spaces (trim() turns "  " into "")
                // falls back to the R.string.yobex string; a real URL is launched from the
                // activity, the fallback from the fragment.
                if (fragment.config.getSettings().getSupportUrl() == null || fragment.config.getSettings().getSupportUrl().trim().isEmpty()) {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.getString(R.string.yobex))));
                } else {
                    fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.config.getSettings().getSupportUrl())));
                }
                break;
            case 2:
                // Same null-or-blank rule as the support link, but both outcomes are started from
                // the fragment.
                if (fragment.config.getSettings().getPrivacyUrl() == null || fragment.config.getSettings().getPrivacyUrl().trim().isEmpty()) {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.getString(R.string.yobex))));
                } else {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.config.getSettings().getPrivacyUrl())));
                }
                break;

            default:


                Dialog clearDialog = new Dialog(fragment.requireActivity());
                // The title feature must be requested before setContentView, or Android throws
                // when adding it later.
                clearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                clearDialog.setContentView(R.layout.clear_mylist);
                // A cancelable dialog can be closed with the back key as well as with its close
                // button.
                clearDialog.setCancelable(true);
                Window window = clearDialog.getWindow();
                // Fails fast with a NullPointerException if the dialog has no window, before the
                // params are derived from it.
                Objects.requireNonNull(window);
                WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0, window);
                WindowUtils.copyAttributes(clearDialog, params);
                // Unlike case 0, this dialog wraps its content; the sizes are set after
                // copyAttributes, so they win over what it wrote.
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The confirm button hands both the fragment and this dialog to
                // ClickActionListener with action 1, so that listener can act on the list and
                // close the dialog.
                clearDialog.findViewById(R.id.bt_getcode).setOnClickListener(
                        new ClickActionListener(
                                1, fragment, clearDialog));
                clearDialog.findViewById(R.id.bt_close).setOnClickListener(
                        new DialogDismissClickListener(
                                clearDialog, 6));
                clearDialog.show();
                // Attributes are reapplied after show() so the wrap-content size takes effect on
                // the visible window.
                clearDialog.getWindow().setAttributes(params);

                break;
        }
    }
}
