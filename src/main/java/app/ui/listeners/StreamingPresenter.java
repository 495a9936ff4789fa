/*
 * Builds the add-download dialog from a data-binding layout tied to the model's StreamingSettings,
 * wires each field's watchers and paste buttons, and queues the download when Add is pressed. The
 * agent list lives in StreamingRepository; each LiveData change goes through ObserverHandler kind
 * 0 and then refreshes the spinner adapter. The folder comes back through onActivityResult into
 * dirPath. autoConnect then reads the fields, validates them and hands everything to
 * DownloadManager.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.download.DownloadManager;
import app.listeners.ActivityClickListener;
import app.listeners.DispatchingClickListener;

import com.jaltaria.R;
import com.jaltaria.databinding.DialogAddDownloadBinding;
import com.jaltaria.ui.downloadmanager.ui.filemanager.FileManagerDialog;

import clipboard.ClipboardDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import prefs.PrefsHelper;

import settings.SettingsRepository;

import useragents.UserAgentEntry;

import utils.ActivityNavigator;

/**
 * The download manager's "add download" dialog: url, referer, file name, checksum (MD5 or SHA-256), user
 * agent (the device's, or one the user saved, which can be deleted), number of pieces and the folder
 * (FileManagerDialog). Add (or a pasted url with auto-connect on) hands it to the engine.
 */
public class StreamingPresenter extends DialogFragment {
    /**
     * Request code that marks the file manager's answer in onActivityResult.
     */
    private static final int FOLDER_REQUEST = 1;

    public DialogAddDownloadBinding binding;
    public AddDownloadModel viewModel;
    public StreamingRepository repository;
    /**
     * The field is final and the spinner adapter holds this same list, so any change must be made
     * to this list and then followed by notifyDataSetChanged.
     */
    public final List<UserAgentEntry> userAgents = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The folder picked in the file manager; null downloads into the app's download folder. */
    public String dirPath;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        // The model must come first: the binding and the repository both take its params.
        viewModel = new AddDownloadModel(context);
        binding = DialogAddDownloadBinding.inflate(LayoutInflater.from(context));
        binding.setParams(viewModel.params);
        repository = new StreamingRepository(context, viewModel.params, viewModel.settingsRepository.prefs);
        // A saved agent wins. With none saved, the first offered entry is used; the repository's
        // constructor has already set the list, so getValue is not empty here.
        String saved = viewModel.settingsRepository.prefs.getString(getString(R.string.pref_key_user_agent), null);
        viewModel.params.userAgent = saved != null ? saved : repository.userAgents.getValue().get(0).value;
        ArrayAdapter<UserAgentEntry> agents = agentAdapter(context);
        binding.userAgentSpinner.setAdapter(agents);
        binding.userAgentSpinner.setOnItemSelectedListener(new UserAgentSelectListener(this));
        ObserverHandler fill = new ObserverHandler(this, 0);
        // The handler runs before the adapter is notified, so the spinner redraws from the updated
        // userAgents.
        repository.userAgents.observe(this, list -> {
            fill.onChanged(list);
            agents.notifyDataSetChanged();
        });
        binding.urlLayout.getEditText().addTextChangedListener(new ErrorResetWatcher(this));
        binding.nameLayout.getEditText().addTextChangedListener(new SecondErrorResetWatcher(this));
        binding.checksumLayout.getEditText().addTextChangedListener(new ChecksumTextWatcher(this));
        binding.quantityInput.setText(String.valueOf(viewModel.defaultQuantity));
        binding.quantityInput.addTextChangedListener(new QuantityTextWatcher(this));
        binding.piecesBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));
        binding.pasteUrl.setOnClickListener(v -> showClipboardDialog("url_clipboard_dialog"));
        binding.pasteReferer.setOnClickListener(new ActivityClickListener(this, 1));
        binding.pasteChecksum.setOnClickListener(new ClickHandler(this, 0));
        binding.chooseFolder.setOnClickListener(v -> startActivityForResult(new Intent(context, FileManagerDialog.class), FOLDER_REQUEST));
        // Both buttons get null listeners here. Add gets its real listener in the show listener,
        // because getButton returns null before the dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.add_download)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.add, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Add stays open while the url or the checksum is wrong, so their errors show.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> autoConnect()));
        return dialog;
    }

    /** Takes the folder (and file name) the file manager returned. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data counts. A cancelled pick keeps the earlier
        // folder, so dirPath can stay null.
        if (requestCode == FOLDER_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            dirPath = data.getStringExtra("file_path");
            binding.chooseFolder.setText(dirPath);
            // The name field is overwritten only when the file manager sent a non-empty name, so a
            // name typed earlier is kept otherwise.
            if (!TextUtils.isEmpty(data.getStringExtra("file_name"))) {
                binding.nameLayout.getEditText().setText(data.getStringExtra("file_name"));
            }
        }
    }

    /**
     * The spinner's agents; in the open list an agent the user saved has a delete button
     * (DispatchingClickListener kind 3).
     */
    private ArrayAdapter<UserAgentEntry> agentAdapter(Context context) {
        return new ArrayAdapter<UserAgentEntry>(context, android.R.layout.simple_spinner_dropdown_item, userAgents) {
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Reuses the row the spinner passes back. Every bind rewrites the text, the delete
                // visibility and the listener, so a recycled row shows no stale agent.
                View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_user_agent, parent, false);
                UserAgentEntry source = getItem(position);
                ((TextView) row.findViewById(R.id.user_agent)).setText(source.value);
                View delete = row.findViewById(R.id.delete_user_agent);
                // Entries not marked custom hide their delete button.
                delete.setVisibility(source.custom ? View.VISIBLE : View.GONE);
                StreamingController controller = new StreamingController(source);
                controller.callbacks = new androidx.fragment.app.c1_2(StreamingPresenter.this, 0);
                delete.setOnClickListener(new DispatchingClickListener(3, controller, source));
                return row;
            }
        };
    }

    /** Puts the clipboard's text into the field the tag names (c_2 kind 3 does the update). */
    public void showClipboardDialog(String tag) {
        // A missing clipboard service, an empty clip or a first item without text all end with the
        // clipboard-empty message, and the fields are left untouched.
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            ActivityNavigator.showMessage(requireContext(), getString(R.string.clipboard_empty));
            return;
        }
        // Only the clip's first item is used. An exception while filling the field is shown as a
        // message rather than thrown.
        try {
            new com.applovin.exoplayer2.e.b.c_2(this, 3).accept(new ClipboardDialog.Result(tag, clip.getItemAt(0).getText().toString()));
        } catch (Exception e) {
            ActivityNavigator.showMessage(requireContext(), e.getMessage());
        }
    }

    /** Starts the download of the entered url with the chosen agent and pieces; an empty or invalid url marks the url field, a wrong checksum keeps its mark. */
    public void autoConnect() {
        // The fields are read at the moment Add is pressed and written into params, so text that
        // the bindings have not pushed yet is still used.
        StreamingSettings params = viewModel.params;
        // A link just pasted reaches the field first, so it is the one read below.
        binding.executePendingBindings();
        String typedUrl = binding.urlLayout.getEditText().getText().toString().trim();
        params.url = typedUrl;
        String typedReferer = binding.refererLayout.getEditText().getText().toString().trim();
        // A blank referer or checksum becomes null, so the download gets none instead of an empty
        // value.
        params.referer = typedReferer.isEmpty() ? null : typedReferer;
        String typedChecksum = binding.checksumLayout.getEditText().getText().toString().trim();
        params.checksum = typedChecksum.isEmpty() ? null : typedChecksum;
        if (TextUtils.isEmpty(params.url) || !params.url.matches("(?i)^https?://.+")) {
            binding.urlLayout.setErrorEnabled(true);
            binding.urlLayout.setError(getString(R.string.error_invalid_url));
            return;
        }
        // An error still set on the checksum field stops the download here without a new message,
        // so the field's own error stays visible.
        if (binding.checksumLayout.getError() != null) {
            return;
        }
        // The application context is captured so the result messages can still show after the
        // dialog has closed.
        Context context = requireContext().getApplicationContext();
        String name = binding.nameLayout.getEditText().getText().toString().trim();
        // Queues the download with the picked folder (null if none was picked), the name,
        // checksum, agent, referer and piece count. The outcome is shown as a message on the main
        // thread, and the subscription is kept in disposables.
        disposables.add(DownloadManager.getInstance(context, viewModel.settingsRepository)
                .addDownload(params.url, dirPath, name, null, params.checksum, params.userAgent, params.referer, params.quantity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> ActivityNavigator.showMessage(context, context.getString(R.string.download_added)),
                        error -> ActivityNavigator.showMessage(context, context.getString(R.string.error_message))));
        // The dialog closes as soon as the request is queued, before its result arrives. getDialog
        // is null when the fragment is not showing as a dialog.
        if (getDialog() != null) {
            dismiss();
        }
    }

    /** The dialog's values and the preferences it reads. */
    public static final class AddDownloadModel {
        public final StreamingSettings params = new StreamingSettings();
        public final int defaultQuantity = 1;
        public final SettingsRepository settingsRepository;
        public final PrefsHelper prefsHelper;

        AddDownloadModel(Context context) {
            Context app = context.getApplicationContext();
            settingsRepository = new SettingsRepository(app, PreferenceManager.getDefaultSharedPreferences(app));
            prefsHelper = new PrefsHelper(app, settingsRepository.prefs);
            // The params start with the same piece count that the pieces field shows.
            params.quantity = defaultQuantity;
        }
    }
}
