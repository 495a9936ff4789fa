/*
 * Routes view clicks to one of sixteen actions picked by kind, and each action casts the single
 * option object to a specific screen, dialog or library type. Most branches move between
 * activities, close a dialog or panel, or open a picker. Case 2 builds a storage-access intent
 * from the file manager configuration and reports a missing file manager through a Snackbar. Kinds
 * 11 through 14 and the default hand option and the clicked view to static members of payment and
 * card-challenge library classes. The kind given at construction must match option's runtime type,
 * or the cast fails on click.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.login.PasswordForget;
import com.jaltaria.ui.payment.PaymentPaypal;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.settings.SettingsActivity;
import com.jaltaria.ui.splash.SplashActivity;
import com.jaltaria.ui.users.UserProfiles;
import com.google.android.material.snackbar.Snackbar;
import com.paypal.android.platform.authsdk.otplogin.ui.phone.OtpPhoneFragment;
import com.paypal.pyplcheckout.ui.common.AutocompleteOption;
import com.paypal.pyplcheckout.ui.feature.addcard.view.customview.PayPalAddCardBody;
import com.paypal.pyplcheckout.ui.utils.view.AutocompleteOptionsAdapter;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.listeners.StreamingPresenter;
import dialogs.OptionsDialog;
import files.FileManagerConfig;
import panels.OptionsPanel;
import com.github.dhaval2404.imagepicker.ImagePicker;
import preferences.SettingsChoiceListener;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class ActivityClickListener implements View.OnClickListener {
    // selects which action onClick runs
    public final int kind;

    /**
     * The object the action works on; its required type depends on kind, for example LoginActivity
     * for 3 or OptionsDialog for 6.
     */
    public final Object option;

    public ActivityClickListener(Object option, int kind) {
        this.kind = kind;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                StreamingPresenter streamingPresenter = (StreamingPresenter) option;
                streamingPresenter.showClipboardDialog("referer_clipboard_dialog");
            }
                break;
            case 0: {
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) option;
                // Back navigation runs first, and the split animation then replaces the default
                // transition for the closing screen.
                animeDetailsActivity.onBackPressed();
                animeDetailsActivity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
            }
                break;
            case 2: {
                final FileManagerDialog dialog = (FileManagerDialog) option;

                final FileManagerConfig config = dialog.viewModel.config;
                String mime = config.mimeType;
                // Apri/seleziona percorso
                Intent mediaIntent = null;
                // Each mode gets its own request code: 2 to open a file, 3 to pick a folder and 1
                // to create a file.
                int requestCode = 0;
                switch (config.mode) {
                    case 0:
                        mediaIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        mediaIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        // With no configured MIME type, the picker accepts any file type.
                        mediaIntent.setType((mime != null) ? mime : "*/*");
                        requestCode = 2;
                        break;
                    case 1:
                        mediaIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        requestCode = 3;
                        break;
                    case 2:
                        // Create mode goes ahead only when checkFileName returns true; otherwise
                        // no intent is built and nothing opens.
                        if (dialog.checkFileName()) {
                            mediaIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                            mediaIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            mediaIntent.setType((mime != null) ? mime : "application/octet-stream");
                            mediaIntent.putExtra(Intent.EXTRA_TITLE, dialog.binding.fileName.getText().toString());
                            requestCode = 1;
                        }
                        break;
                }
                // The intent is null when the mode is not 0, 1 or 2 or when the file name check
                // fails, so the click then does nothing.
                if (mediaIntent != null) {
                    // Read, write and persistable grants are requested together, so access to the
                    // returned URI can be persisted.
                    mediaIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    try {
                        dialog.startActivityForResult(mediaIntent, requestCode);
                    } catch (ActivityNotFoundException e) {
                        // No activity on the device handles the storage-access intent, so a
                        // Snackbar reports this instead of the app crashing.
                        Snackbar.make(dialog.binding.layout, R.string.system_file_manager_not_found, Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
                break;
            case 3: {
                LoginActivity loginActivity = (LoginActivity) option;
                // Opens password recovery on top of login, which stays in the back stack; the fade
                // replaces the default transition.
                loginActivity.startActivity(new Intent(loginActivity, PasswordForget.class));
                loginActivity.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
                break;
            case 4: {
                PasswordForget passwordForget = (PasswordForget) option;
                passwordForget.startActivity(new Intent(passwordForget, LoginActivity.class));
                // finish removes the recovery screen, so pressing back does not return to it.
                passwordForget.finish();
            }
                break;
            case 5: {
                PaymentPaypal paymentPaypal = (PaymentPaypal) option;
                paymentPaypal.startActivity(new Intent(paymentPaypal, SplashActivity.class));
                // The splash screen starts and the payment screen closes.
                paymentPaypal.finish();
            }
                break;
            case 6: {
                OptionsDialog optionsDialog = (OptionsDialog) option;
                optionsDialog.dismiss();
            }
                break;
            case 7: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) option;
                serieDetailsActivity.onBackPressed();
                serieDetailsActivity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
            }
                break;
            case 8: {
                SettingsActivity settingsActivity = (SettingsActivity) option;
                // The array is sized to exactly the seven names added below, so adding a color
                // without enlarging it throws ArrayIndexOutOfBoundsException in the loop.
                String[] colorNames = new String[7];
                ArrayList colors = new ArrayList();
                colors.add("Transparent");
                colors.add("Black");
                colors.add("Grey");
                colors.add("Red");
                colors.add("Yellow");
                colors.add("Green");
                colors.add("Blue");
                for (int index = 0; index < colors.size(); index++) {
                    colorNames[index] = String.valueOf(colors.get(index));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.bg_font_color);
                builder.setCancelable(true);
                // The dialog reports the index of the tapped row, which lines up with colors
                // because colorNames was filled in the same order; for example, row 3 is Red.
                builder.setItems(colorNames, new SettingsChoiceListener(settingsActivity, colors, 0));
                builder.show();
            }
                break;
            case 9: {
                OptionsPanel panel = (OptionsPanel) option;
                panel.closePanel();
                // The panel closes before the programmatic click on its action button, so that
                // button's handler runs with the panel already closed.
                panel.binding.actionButton.performClick();
            }
                break;
            case 10: {
                UserProfiles userProfiles = (UserProfiles) option;
                // requireNonNull throws NullPointerException if the input layout has no EditText.
                EditText nameInput = Objects.requireNonNull(userProfiles.binding.nameInputLayout.getEditText());
                // The avatar picker opens only after a profile name is entered; an empty name
                // shows a toast instead.
                if (!nameInput.getText().toString().isEmpty()) {
                    ImagePicker.Builder builder = new ImagePicker.Builder(userProfiles);
                    builder.crop();
                    builder.provider(ImageProvider.GALLERY);
                    // Only PNG and JPEG images are offered from the gallery.
                    builder.galleryMimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"});
                    // Result images are limited to 1080 by 1920 pixels, and crop(1.0f, 1.0f) sets
                    // a square crop ratio.
                    builder.maxResultSize(1080, 1920);
                    builder.crop(1.0f, 1.0f);
                    builder.crop();
                    builder.start();
                } else {
                    Toast.makeText(userProfiles, "You must choose a profile name before choosing an avatar !", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 11: {
                // Requires option to be an OtpPhoneFragment, which is passed on together with the
                // clicked view.
                OtpPhoneFragment.p((OtpPhoneFragment) option, v);
            }
            break;
            case 12: {
                PayPalAddCardBody.a((PayPalAddCardBody) option, v);
            }
            break;
            case 13: {
                AutocompleteOptionsAdapter.a((AutocompleteOption) option, v);
            }
            break;
            case 14: {
                PaymentOptionsActivity.C((PaymentOptionsActivity) option, v);
            }
            break;
            // Every kind above 14 or below 0 reaches this branch.
            default: {
                ChallengeFragment.s((ChallengeFragment) option, v);
            }
            break;
        }

    }
}
