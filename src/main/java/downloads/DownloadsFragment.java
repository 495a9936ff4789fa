package downloads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadListener;
import app.download.DownloadManager;
import app.ui.listeners.StreamingPresenter;

import com.jaltaria.R;
import com.jaltaria.databinding.FragmentDownloadsBinding;
import com.jaltaria.di.Injectable;
import com.jaltaria.ui.downloadmanager.ui.settings.SettingsActivity;

import dialogs.BaseAlertDialog;

import entity.DownloadInfo;

import filter.DownloadFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import model.DownloadItem;

import settings.SettingsRepository;

/**
 * The downloads screen: every download of the engine with its state and progress, a button
 * that adds one (StreamingPresenter) and one that opens the download settings. A tap pauses a running download, starts a stopped one or
 * plays a finished one (l0_2); a long press selects it for deleting, which the delete
 * dialog confirms (k0_2 kind 5, with or without the file).
 */
public class DownloadsFragment extends Fragment implements Injectable, DownloadListener {
    public static int flags;

    @Inject
    public SettingsRepository settingsRepository;

    public FragmentDownloadsBinding binding;
    public DownloadFilter filter;
    public DialogFragment deleteDialog;
    public ActionMode actionMode;
    public final RowSelection selectionTracker = new RowSelection();
    public final CompositeDisposable disposables = new CompositeDisposable();
    private final DownloadsAdapter adapter = new DownloadsAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDownloadsBinding.inflate(inflater, container, false);
        DownloadManager manager = DownloadManager.getInstance(requireContext(), settingsRepository);
        filter = new DownloadFilter(manager);
        binding.downloadsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.downloadsList.setAdapter(adapter);
        binding.addButton.setOnClickListener(v -> new StreamingPresenter().show(getParentFragmentManager(), "add_download_dialog"));
        binding.settingsButton.setOnClickListener(v -> startActivity(new Intent(requireContext(), SettingsActivity.class)));
        binding.deleteButton.setOnClickListener(v -> confirmDelete());
        disposables.add(manager.repo.observeAll().observeOn(AndroidSchedulers.mainThread()).subscribe(this::show));
        disposables.add(BaseAlertDialog.events().subscribe(new com.applovin.exoplayer2.a.k0_2(this, 5)));
        manager.addListener(this);
        return binding.getRoot();
    }

    private void show(List<DownloadInfo> downloads) {
        adapter.items.clear();
        adapter.items.addAll(downloads);
        adapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(downloads.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void confirmDelete() {
        if (selectionTracker.selected.isEmpty() || getParentFragmentManager().findFragmentByTag("delete_downloads_dialog") != null) {
            return;
        }
        deleteDialog = BaseAlertDialog.newInstance(getString(R.string.delete_downloads), getString(R.string.delete_downloads_message),
                R.layout.dialog_delete_downloads, getString(R.string.ok), getString(R.string.cancel), true);
        deleteDialog.show(getParentFragmentManager(), "delete_downloads_dialog");
    }

    @Override
    public void onDownloadsCleared() {
        selectionTracker.selected.clear();
        binding.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        filter.downloadManager.removeListener(this);
        disposables.clear();
        super.onDestroyView();
    }

    /** The downloads picked by long press; copySelection hands their ids to the deletion. */
    public final class RowSelection {
        public final Set<String> selected = new LinkedHashSet<>();

        public void copySelection(androidx.recyclerview.selection.MutableSelection copy) {
            for (String id : selected) {
                DownloadItem item = new DownloadItem();
                item.id = UUID.fromString(id);
                copy.add(item);
            }
        }

        void toggle(UUID id) {
            if (!selected.remove(id.toString())) {
                selected.add(id.toString());
            }
            binding.deleteButton.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    final class DownloadsAdapter extends RecyclerView.Adapter<DownloadHolder> {
        final List<DownloadInfo> items = new ArrayList<>();

        @NonNull
        @Override
        public DownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DownloadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DownloadHolder holder, int position) {
            DownloadInfo info = items.get(position);
            DownloadManager manager = filter.downloadManager;
            holder.name.setText(info.fileName);
            holder.status.setText(statusText(info));
            holder.progress.setIndeterminate(info.statusCode == DownloadManager.STATUS_RUNNING && info.totalBytes <= 0);
            holder.progress.setProgress(info.totalBytes > 0 ? (int) (info.downloadedBytes * 100 / info.totalBytes) : 0);
            holder.itemView.setActivated(selectionTracker.selected.contains(info.id.toString()));
            holder.itemView.setOnClickListener(v -> {
                if (manager.runningTasks.containsKey(info.id)) {
                    manager.pauseTask(info.id);
                } else if (info.statusCode != DownloadManager.STATUS_SUCCESS) {
                    manager.runTask(info.id);
                } else {
                    DownloadItem item = new DownloadItem();
                    item.id = info.id;
                    item.path = manager.fileOf(info).getPath();
                    new com.applovin.exoplayer2.a.l0_2(0, manager, info.id).accept(item);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                selectionTracker.toggle(info.id);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    String statusText(DownloadInfo info) {
        if (info.statusCode == DownloadManager.STATUS_SUCCESS) {
            return getString(R.string.finished);
        }
        if (info.statusCode == DownloadManager.STATUS_RUNNING) {
            return getString(R.string.download_running);
        }
        if (info.statusCode == DownloadManager.STATUS_PAUSED) {
            return getString(R.string.paused);
        }
        if (info.statusCode >= 400) {
            return info.statusMsg != null ? getString(R.string.failed) + ": " + info.statusMsg : getString(R.string.failed);
        }
        return getString(R.string.pending);
    }

    static final class DownloadHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;
        final ProgressBar progress;

        DownloadHolder(View view) {
            super(view);
            name = view.findViewById(R.id.download_name);
            status = view.findViewById(R.id.download_status);
            progress = view.findViewById(R.id.download_progress);
        }
    }
}
