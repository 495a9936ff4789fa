/*
 * Keeps the engine's download list on screen and acts on it. Each emission of the repository's
 * observeAll replaces downloads and goes through refresh, which runs the list past the current
 * CategoryController and hands the rows to show, so a new filter or order and a changed download
 * take the same path. The selection set of RowSelection is shared by the row binding (activated
 * state), the delete and edit buttons and the edit dialog, and toggle keeps all of them in step
 * with it. onCreateView subscribes and registers the fragment as a listener of the engine, and
 * onDestroyView undoes both, so the two must stay paired.
 */
package downloads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchingCallback;
import app.download.ChangeableParams;
import app.download.DownloadListener;
import app.download.DownloadManager;
import app.ui.listeners.StreamingPresenter;

import com.jaltaria.R;
import com.jaltaria.databinding.FragmentDownloadsBinding;
import com.jaltaria.di.Injectable;
import com.jaltaria.ui.downloadmanager.ui.settings.SettingsActivity;

import category.CategoryController;
import category.CategorySorter;

import com.applovin.exoplayer2.e.b.c_2;

import dialogs.BaseAlertDialog;

import entity.DownloadInfo;

import filter.DownloadFilter;
import filter.FilterItem;
import filter.FilterPanel;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;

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

import sorting.SortFunction;

import utils.ActivityNavigator;

/**
 * The downloads screen: every download of the engine with its state and progress, a button
 * that adds one (StreamingPresenter) and one that opens the download settings. A tap pauses a running download, starts a stopped one or
 * plays a finished one (l0_2); a long press selects it for deleting, which the delete
 * dialog confirms (k0_2 kind 5, with or without the file), or for editing when it is the only one. The filter panel's
 * status and sort menus choose the rows and their order.
 */
public class DownloadsFragment extends Fragment implements Injectable, DownloadListener, FilterPanel.SelectionListener {
    /**
     * Newest first: b is compared with a, so a download with dateAdded 200 sorts before one with
     * 100.
     */
    static final SortFunction BY_DATE_ADDED = (a, b) -> Long.compare(((DownloadItem) b).info.dateAdded, ((DownloadItem) a).info.dateAdded);
    /**
     * Ascending by file name, ignoring case, so "b.mp4" comes after "A.mp4".
     */
    static final SortFunction BY_NAME = (a, b) -> ((DownloadItem) a).info.fileName.compareToIgnoreCase(((DownloadItem) b).info.fileName);
    /**
     * Largest first, as b is compared with a; an unknown size of -1 sorts after every known one.
     */
    static final SortFunction BY_SIZE = (a, b) -> Long.compare(((DownloadItem) b).info.totalBytes, ((DownloadItem) a).info.totalBytes);

    /**
     * Filled by injection before onCreateView, which hands it to the download engine; until then
     * it is null.
     */
    @Inject
    public SettingsRepository settingsRepository;

    public FragmentDownloadsBinding binding;
    /**
     * Holds the engine the fragment works on; edit, the row taps and onDestroyView reach it
     * through filter.downloadManager.
     */
    public DownloadFilter filter;
    public DialogFragment deleteDialog;
    public ActionMode actionMode;
    public final RowSelection selectionTracker = new RowSelection();
    /**
     * Collects the repository, dialog and row subscriptions; cleared in onDestroyView.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Which downloads the list shows and in which order. */
    public CategoryController controller = new CategoryController(null, BY_DATE_ADDED);
    public final FilterPanel filterPanel = new FilterPanel();
    /** The menu of the chip tapped last. */
    public PopupMenu filterMenu;
    /**
     * The inner DownloadsAdapter below, not the package's link adapter of the same name.
     */
    private final DownloadsAdapter adapter = new DownloadsAdapter();
    /**
     * The latest full list from the repository, before filtering; refresh starts from it and edit
     * searches it by id.
     */
    private List<DownloadInfo> downloads = new ArrayList<>();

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
        binding.editButton.setOnClickListener(v -> edit());
        filterPanel.listener = this;
        filterPanel.items.add(new FilterItem(R.menu.download_status));
        filterPanel.labels.add(getString(R.string.filter_status));
        filterPanel.items.add(new FilterItem(R.menu.download_sort));
        filterPanel.labels.add(getString(R.string.filter_sort));
        binding.filterPanel.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.filterPanel.setAdapter(filterPanel);
        // observeOn the main thread because refresh and show touch views; each emission replaces
        // the whole list.
        disposables.add(manager.repo.observeAll().observeOn(AndroidSchedulers.mainThread()).subscribe(infos -> {
            downloads = infos;
            refresh();
        }));
        disposables.add(BaseAlertDialog.events().subscribe(new com.applovin.exoplayer2.a.k0_2(this, 5)));
        // Registered so onError and onDownloadsCleared arrive here; removed again in
        // onDestroyView.
        manager.addListener(this);
        return binding.getRoot();
    }

    /** Shows the downloads that pass the controller's filter, in its order (CategorySorter through c_2). */
    @SuppressWarnings("unchecked")
    private void refresh() {
        // Always starts from the full downloads list, so changing the controller reapplies filter
        // and order without waiting for a new emission.
        Observable<List<DownloadItem>> rows = (Observable<List<DownloadItem>>) new c_2(new CategorySorter(Functions.alwaysTrue(), controller), 0).apply(downloads);
        // Each call adds one more subscription to the composite.
        disposables.add(rows.subscribe(this::show));
    }

    /**
     * Replaces every row at once; the empty view shows only when no download passes the filter.
     */
    private void show(List<DownloadItem> rows) {
        adapter.items.clear();
        adapter.items.addAll(rows);
        adapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A chip of the filter panel: the menu of its choices (DispatchingCallback hands the choice back). */
    @Override
    public void onFilterSelected(FilterItem item) {
        // Anchored to the panel as a whole, not to the chip that was tapped.
        filterMenu = new PopupMenu(requireContext(), binding.filterPanel);
        filterMenu.inflate(item.menu);
        filterMenu.setOnMenuItemClickListener(new DispatchingCallback(0, this, item));
        filterMenu.show();
    }

    /** A choice of a chip's menu: the status the rows have, or their order. */
    @Override
    public void onFilterSelected(int id, FilterItem item) {
        // A sort choice keeps the current status filter and a status choice keeps the current
        // order; for example, choosing sort_size after filter_failed shows the failed downloads
        // largest first. A sort id other than sort_name or sort_size falls back to date added.
        if (item.menu == R.menu.download_sort) {
            controller = new CategoryController(controller.filter, id == R.id.sort_name ? BY_NAME : id == R.id.sort_size ? BY_SIZE : BY_DATE_ADDED);
        } else {
            controller = new CategoryController(statusFilter(id), controller.sortFunction);
        }
        refresh();
    }

    /**
     * Maps a status menu item to a row predicate; any other id yields null, the same filter the
     * initial controller starts with.
     */
    private static Predicate<Object> statusFilter(int id) {
        if (id == R.id.filter_running) {
            // Everything below STATUS_SUCCESS, so by DownloadInfo's codes pending downloads pass
            // as well as running ones.
            return info -> ((DownloadInfo) info).statusCode < DownloadManager.STATUS_SUCCESS;
        }
        if (id == R.id.filter_finished) {
            return info -> ((DownloadInfo) info).statusCode == DownloadManager.STATUS_SUCCESS;
        }
        if (id == R.id.filter_failed) {
            // 400 and above; a code above STATUS_SUCCESS and below 400 passes none of the three
            // filters.
            return info -> ((DownloadInfo) info).statusCode >= 400;
        }
        return null;
    }

    /** The edit dialog of the one selected download: a new link or file name goes to the engine (changeParams). */
    private void edit() {
        // Walks the full list to find the selected download's info; nothing happens unless exactly
        // one row is selected.
        for (DownloadInfo info : downloads) {
            if (selectionTracker.selected.size() == 1 && selectionTracker.selected.contains(info.id.toString())) {
                View form = getLayoutInflater().inflate(R.layout.dialog_edit_download, null);
                EditText url = form.findViewById(R.id.edit_url);
                EditText name = form.findViewById(R.id.edit_name);
                url.setText(info.url);
                name.setText(info.fileName);
                new AlertDialog.Builder(requireContext()).setTitle(R.string.edit_download).setView(form)
                        .setPositiveButton(R.string.ok, (d, which) -> {
                            ChangeableParams params = new ChangeableParams();
                            // Trimmed; a blank field is sent as null rather than as an empty
                            // string, and the same holds for the name below.
                            params.url = url.getText().toString().trim().isEmpty() ? null : url.getText().toString().trim();
                            params.fileName = name.getText().toString().trim().isEmpty() ? null : name.getText().toString().trim();
                            // Deselects the edited row, which hides the edit and delete buttons
                            // again.
                            selectionTracker.toggle(info.id);
                            filter.downloadManager.changeParams(info.id, params, false);
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        }
    }

    /** An edit the engine could not apply. */
    @Override
    public void onError(UUID id, String fileName, Throwable error) {
        // requireContext and getString would throw once the fragment is detached, so the message
        // is skipped then; a null error shows nothing.
        if (error != null && isAdded()) {
            ActivityNavigator.showMessage(requireContext(), getString(R.string.error_message));
        }
    }

    private void confirmDelete() {
        // Stops when nothing is selected or the dialog is already showing, such as on a second tap
        // before it opens, so no second dialog is stacked.
        if (selectionTracker.selected.isEmpty() || getParentFragmentManager().findFragmentByTag("delete_downloads_dialog") != null) {
            return;
        }
        // The answer arrives through BaseAlertDialog.events, subscribed in onCreateView.
        deleteDialog = BaseAlertDialog.newInstance(getString(R.string.delete_downloads), getString(R.string.delete_downloads_message),
                R.layout.dialog_delete_downloads, getString(R.string.ok), getString(R.string.cancel), true);
        deleteDialog.show(getParentFragmentManager(), "delete_downloads_dialog");
    }

    @Override
    public void onDownloadsCleared() {
        // Empties the selection and hides both buttons together.
        selectionTracker.selected.clear();
        binding.deleteButton.setVisibility(View.GONE);
        binding.editButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Pairs with addListener in onCreateView.
        filter.downloadManager.removeListener(this);
        // clear, not dispose, so the same composite still accepts subscriptions when the view is
        // created again.
        disposables.clear();
        super.onDestroyView();
    }

    /** The downloads picked by long press; copySelection hands their ids to the deletion. */
    public final class RowSelection {
        /**
         * Ids as strings; the linked set keeps the order in which rows were picked, which
         * copySelection passes on.
         */
        public final Set<String> selected = new LinkedHashSet<>();

        /**
         * Each id becomes a DownloadItem with only its id set; every other field of it stays at
         * its default.
         */
        public void copySelection(androidx.recyclerview.selection.MutableSelection copy) {
            for (String id : selected) {
                DownloadItem item = new DownloadItem();
                item.id = UUID.fromString(id);
                copy.add(item);
            }
        }

        void toggle(UUID id) {
            // remove returns false when the id was absent, so one call selects a row that was not
            // selected and deselects one that was.
            if (!selected.remove(id.toString())) {
                selected.add(id.toString());
            }
            // Delete shows for one or more rows, edit for exactly one; for example, two selected
            // rows show delete and hide edit.
            binding.deleteButton.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
            binding.editButton.setVisibility(selected.size() == 1 ? View.VISIBLE : View.GONE);
            // Rebinds every row so its activated state matches the set.
            adapter.notifyDataSetChanged();
        }
    }

    final class DownloadsAdapter extends RecyclerView.Adapter<DownloadHolder> {
        final List<DownloadItem> items = new ArrayList<>();

        @NonNull
        @Override
        public DownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DownloadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DownloadHolder holder, int position) {
            DownloadItem row = items.get(position);
            DownloadInfo info = row.info;
            DownloadManager manager = filter.downloadManager;
            holder.name.setText(info.fileName);
            holder.status.setText(statusText(info));
            // Spins only while running with no known size, such as the default totalBytes of -1.
            holder.progress.setIndeterminate(info.statusCode == DownloadManager.STATUS_RUNNING && info.totalBytes <= 0);
            // Percent in long arithmetic before the cast: 50 of 200 bytes gives 5000 / 200 = 25.
            // An unknown or zero size shows 0 rather than dividing by zero.
            holder.progress.setProgress(info.totalBytes > 0 ? (int) (info.downloadedBytes * 100 / info.totalBytes) : 0);
            holder.itemView.setActivated(selectionTracker.selected.contains(info.id.toString()));
            // The info captured at bind time decides: a finished download takes the first branch,
            // a task the engine still runs is paused, and anything else, failed or paused
            // included, is run again.
            holder.itemView.setOnClickListener(v -> {
                if (info.statusCode == DownloadManager.STATUS_SUCCESS) {
                    new com.applovin.exoplayer2.a.l0_2(0, manager, info.id).accept(row);
                } else if (manager.runningTasks.containsKey(info.id)) {
                    manager.pauseTask(info.id);
                } else {
                    manager.runTask(info.id);
                }
            });
            // Returns true so the long press is consumed and the tap handler does not also run.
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

    /**
     * The first matching case wins; a code of 400 or more with a message reads as the failed text,
     * a colon and the message, and any code not matched reads as pending.
     */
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
