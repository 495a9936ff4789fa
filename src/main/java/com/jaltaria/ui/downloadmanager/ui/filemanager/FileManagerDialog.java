package com.jaltaria.ui.downloadmanager.ui.filemanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.ActivityClickListener;
import app.ui.listeners.ClickHandler;

import com.jaltaria.R;
import com.jaltaria.databinding.ActivityFileManagerBinding;

import dialogs.BaseAlertDialog;

import filebrowser.FileManagerViewModel;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The download manager's folder picker: lists the folders of the current one, opens one on tap,
 * makes a new one (ClickHandler kind 1 and k0_2 kind 4) or takes one from the system's file manager,
 * and returns the chosen folder (extra "file_path") with the typed file name (extra "file_name").
 */
public class FileManagerDialog extends AppCompatActivity {
    /** The config mode that picks a folder; the add-download dialog asks for one. */
    static final int FOLDER = 1;

    public ActivityFileManagerBinding binding;
    public FileManagerViewModel viewModel;
    public BaseAlertDialog inputNameDialog;
    public BaseAlertDialog errorReportDialog;
    private Disposable events;
    private final List<String> folders = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FileManagerViewModel.class);
        if (viewModel.config.dirPath == null) {
            File start = getExternalFilesDir(null);
            viewModel.config.dirPath = (start != null ? start : getFilesDir()).getAbsolutePath();
            viewModel.config.mode = FOLDER;
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, folders);
        binding.folderList.setAdapter(adapter);
        binding.folderList.setOnItemClickListener((parent, view, position, id) -> {
            try {
                viewModel.openDirectory(folders.get(position));
                showFolders();
            } catch (SecurityException e) {
                handleSecurityError();
            } catch (IOException e) {
                showErrorDialog(e);
            }
        });
        binding.newFolder.setOnClickListener(new ClickHandler(this, 1));
        binding.systemFileManager.setOnClickListener(new ActivityClickListener(this, 2));
        binding.choose.setOnClickListener(v -> finishWithResult(false));
        events = BaseAlertDialog.events().subscribe(new com.applovin.exoplayer2.a.k0_2(this, 4));
        showFolders();
    }

    /**
     * Opens the folder the system's file manager picked (ActivityClickListener kind 2 asks for a
     * folder tree, request code 3); a folder of a storage volume is read as its path there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 3 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String[] volumeAndPath = DocumentsContract.getTreeDocumentId(data.getData()).split(":", 2);
        File volume = "primary".equals(volumeAndPath[0]) ? Environment.getExternalStorageDirectory() : new File("/storage", volumeAndPath[0]);
        viewModel.config.dirPath = new File(volume, volumeAndPath.length > 1 ? volumeAndPath[1] : "").getAbsolutePath();
        showFolders();
    }

    /** Lists the folders of the current one and shows its path. */
    public void showFolders() {
        folders.clear();
        File[] children = new File(viewModel.config.dirPath).listFiles(File::isDirectory);
        if (children != null) {
            for (File child : children) {
                folders.add(child.getName());
            }
        }
        adapter.notifyDataSetChanged();
        binding.currentPath.setText(viewModel.config.dirPath);
    }

    /** True when the typed file name is usable; otherwise the name field shows why. */
    public boolean checkFileName() {
        String name = binding.fileName.getText().toString();
        if (TextUtils.isEmpty(name) || name.contains("/")) {
            binding.fileName.setError(getString(R.string.error_invalid_file_name));
            return false;
        }
        return true;
    }

    /** Returns the folder (and file name) to the caller; replace says an existing file may be overwritten. */
    public void finishWithResult(boolean replace) {
        Intent result = new Intent();
        result.putExtra("file_path", viewModel.config.dirPath);
        result.putExtra("file_name", binding.fileName.getText().toString());
        result.putExtra("replace", replace);
        setResult(RESULT_OK, result);
        finish();
    }

    public void handleSecurityError() {
        showErrorDialog(new IOException(getString(R.string.permission_denied)));
    }

    /** Shows the error; Report sends it with the comment typed there (k0_2 kind 4). */
    public void showErrorDialog(IOException error) {
        viewModel.lastError = error;
        if (getSupportFragmentManager().findFragmentByTag("error_report_dialog") == null) {
            errorReportDialog = BaseAlertDialog.newInstance(getString(R.string.error), error.getMessage(), R.layout.dialog_error_report, getString(R.string.report), getString(R.string.cancel), true);
            errorReportDialog.show(getSupportFragmentManager(), "error_report_dialog");
        }
    }

    @Override
    protected void onDestroy() {
        events.dispose();
        super.onDestroy();
    }
}
