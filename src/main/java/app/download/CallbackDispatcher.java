/*
 * Routes several unrelated callbacks through one class. A single instance can act as a
 * navigation-drawer listener, an Rx Consumer, an Rx Action and a Kotlin no-argument function, and
 * each entry point casts target to the type it expects. The constructor pairs a target with an
 * integer type, but only accept reads type, switching on it to pick a branch; the other entry
 * points ignore it. In the download branch, a task's reported state frees an active slot and may
 * start the next queued task. It then fetches the finished task's info, applies pending parameter
 * changes, or tells listeners that all work is done.
 */
package app.download;

import android.view.Window;
import android.view.View;
import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.listeners.ButtonDismissClickListener;
import app.listeners.DialogButtonListener;
import app.listeners.DialogDismissListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.DismissDialogClickListener2;
import app.ui.callbacks.CodeButtonListener;
import app.ui.callbacks.FragmentClickListener;
import app.ui.callbacks.HomeFragment;
import app.ui.callbacks.ProfileClickListener;
import app.ui.callbacks.WatchAdsListener;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import io.reactivex.functions.Action;

import com.jaltaria.R;
import com.jaltaria.ui.settings.SettingsActivity;
import com.jaltaria.ui.viewmodels.AnimeViewModel;
import com.jaltaria.ui.viewmodels.SettingsViewModel;
import com.jaltaria.ui.viewmodels.UpcomingViewModel;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.material.navigation.NavigationView;
import com.paypal.pyplcheckout.domain.featureflag.OnExperimentsFetched;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.PostAuthSuccessHandler;

import events.DownloadStateEvent;

import io.reactivex.functions.Consumer;

import java.util.NoSuchElementException;
import java.util.UUID;

import timber.log.Timber;

import app.model.MediaItem2;

import utils.ActivityNavigator;

import io.reactivex.Single;

import app.model.SearchResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;

import search.SearchFragment;
import series.SeriesPanel;

import settings.SettingsRepository;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import helpers.WindowUtils;

public final class CallbackDispatcher implements Consumer, NavigationView.OnNavigationItemSelectedListener, Action, Function0, OnExperimentsFetched {
    /**
     * Selects the accept branch: 0 handles download state events, 2 search results, 4 a media item
     * for LiveData, and 5 and 6 view-model errors; every other value, 1 and 3 included, reaches
     * the default branch.
     */
    public final int type;
    /**
     * Receiver of the callback; its runtime type must match what the entry point or accept branch
     * casts it to, or a ClassCastException is thrown.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int id;
        HomeFragment fragment = (HomeFragment) this.target;
        id = menuItem.getItemId();
        if (id == R.id.nav_aboutus) {
            Dialog dialog = new Dialog(fragment.requireActivity());
            androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_about, true).setBackgroundDrawable(new ColorDrawable(0));
            ImageView logo = dialog.findViewById(R.id.logo_aboutus);
            TextView versionText = dialog.findViewById(R.id.app_version);
            // The version comes from the server settings when present; if it is null or empty, the
            // installed package's versionName is used instead.
            if (fragment.settingsManager.getSettings().getAppVersion() == null || fragment.settingsManager.getSettings().getAppVersion().isEmpty()) {
                Context context = fragment.requireActivity();
                String versionName = null;
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // the version stays null when the package is not found
                }
                // If the package lookup failed, versionName is still null and string concatenation
                // appends the text "null" after the version label.
                versionText.setText(fragment.getString(R.string.app_versions) + versionName);
            } else {
                versionText.setText(fragment.getString(R.string.app_versions) + fragment.settingsManager.getSettings().getAppVersion());
            }
            ActivityNavigator.loadLogo(fragment.requireActivity(), logo);
            // Fresh params are filled from the dialog window's current attributes, then only the
            // size is overridden so the about dialog wraps its content.
            WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams();
            WindowUtils.copyAttributes(dialog, layoutparams);
            layoutparams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ProfileClickListener(fragment, 4));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 2));
            dialog.findViewById(R.id.app_url).setOnClickListener(new FragmentClickListener(fragment, 2));
            dialog.show();
            // The size is applied to the window after show(), the same order used by each dialog
            // in this method.
            dialog.getWindow().setAttributes(layoutparams);
        } else if (id == R.id.nav_suggestions) {
            // A suggest-auth setting of 1 means suggestions need a signed-in user; any other value
            // opens the form directly but wires its submit button to a different listener.
            if (fragment.settingsManager.getSettings().getSuggestAuth() == 1) {
                // A user with a null id gets a warning dialog instead of the form.
                if (fragment.authManager.getUser().getId() != null) {
                    Dialog dialog = new Dialog(fragment.requireActivity());
                    WindowManager.LayoutParams layoutparams = android.support.v4.media.e_2.a(0,
                            androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_suggest, false));
                    WindowUtils.copyAttributes(dialog, layoutparams);
                    // The form is pinned to the bottom and filled to the full screen in both
                    // directions.
                    layoutparams.gravity = Gravity.BOTTOM;
                    layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutparams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutparams);
                    EditText editText = dialog.findViewById(R.id.et_post);
                    // The submit listener is given the fragment, the et_post field to read the
                    // text from, and the dialog.
                    dialog.findViewById(R.id.view_report).setOnClickListener(new CodeButtonListener(fragment, editText, dialog, 0));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 4));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutparams);
                } else {
                    Context context = fragment.requireActivity();
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_suggest_warning);
                    // setCancelable(false) stops a back press or an outside touch from cancelling
                    // the warning.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams layoutparams = android.support.v4.media.e_2.a(0, dialog.getWindow());
                    WindowUtils.copyAttributes(dialog, layoutparams);
                    layoutparams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogButtonListener(dialog, 22));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 18));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutparams);
                }
            } else {
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutparams = android.support.v4.media.e_2.a(0,
                        androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_suggest, false));
                WindowUtils.copyAttributes(dialog, layoutparams);
                layoutparams.gravity = Gravity.BOTTOM;
                layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutparams.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.show();
                dialog.getWindow().setAttributes(layoutparams);
                EditText editText = dialog.findViewById(R.id.et_post);
                dialog.findViewById(R.id.view_report).setOnClickListener(new WatchAdsListener(0, fragment, editText, dialog));
                android.support.v4.media.session.g_2.j(dialog, 7, dialog.findViewById(R.id.bt_close), layoutparams);
            }
        } else if (id == R.id.nav_privacy) {
            Dialog dialog = new Dialog(fragment.requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            // Unlike the warning, the privacy dialog can be cancelled with back or an outside
            // touch; it spans the full width and wraps its height.
            dialog.setCancelable(true);
            WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams();
            WindowUtils.copyAttributes(dialog, layoutparams);
            layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            ((TextView) dialog.findViewById(R.id.tv_content)).setText(fragment.settingsManager.getSettings().getPrivacyPolicy());
            dialog.findViewById(R.id.bt_accept).setOnClickListener(new ButtonDismissClickListener(dialog, 4));
            dialog.findViewById(R.id.bt_decline).setOnClickListener(new DialogButtonListener(dialog, 3));
            dialog.show();
            dialog.getWindow().setAttributes(layoutparams);
        } else if (id == R.id.nav_settings) {
            // Settings opens as a separate activity, started from the fragment's host activity.
            fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), SettingsActivity.class));
        }
        fragment.binding.drawerLayout.closeDrawers(); return true;
    }

    @Override
    public final void accept(Object obj) {
        // The branch is chosen by type alone; obj must be the value type that the branch casts it
        // to.
        switch (this.type) {
            case 0:
                DownloadManager manager = (DownloadManager) this.target;
                DownloadStateEvent downloadInfo = (DownloadStateEvent) obj;
                // A null event is ignored, so no slot is freed and no queued task is started.
                if (downloadInfo == null) {
                    return;
                }
                UUID uuid = downloadInfo.id;
                // The reported task leaves the active set. Whenever the remaining count is below
                // the max-active preference (default 3), one queued task is started. Example:
                // limit 3, 3 active, one finishes, 2 is below 3, so one queued id runs.
                manager.activeTasks.remove(uuid);
                int size = manager.activeTasks.size();
                SettingsRepository settings = manager.settings;
                // The limit is read from preferences again on every event, so a changed setting
                // takes effect at the next state report.
                if (size < settings.pref.getInt(settings.appContext.getString(R.string.pref_key_max_active_downloads), 3)) {
                    TaskQueue queue = manager.queue;
                    // take the first non-null id from the queue, if there is one
                    UUID nextId = null;
                    // pop() throws NoSuchElementException once the queue is empty, which ends the
                    // loop with nextId still null; this branch starts at most one queued task per
                    // event.
                    while (nextId == null) {
                        try {
                            nextId = queue.tasks.pop();
                        } catch (NoSuchElementException e) {
                            break;
                        }
                    }
                    if (nextId != null) {
                        manager.runTask(nextId);
                    }
                }
                // After the queue step, the event's state decides the follow-up; states other than
                // FINISHED, PAUSED and STOPPED need nothing more.
                switch (downloadInfo.state) {
                    case FINISHED:
                        // For a finished task, its stored info is loaded on the IO scheduler and
                        // delivered on the main thread, then filtered before the success handler
                        // runs; both handlers receive the manager and the task id.
                        Single infoSource = manager.repo.getInfoById(uuid).subscribeOn(Schedulers.io());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        Single observeOnSource = infoSource.observeOn(mainThread);
                        com.applovin.exoplayer2.e.b.d_2 operator = new com.applovin.exoplayer2.e.b.d_2(8);
                        Maybe mappedSource = observeOnSource.filter(operator);
                        com.applovin.exoplayer2.a.d0_2 onSuccess = new com.applovin.exoplayer2.a.d0_2(3, manager, uuid);
                        androidx.fragment.app.h_2 onError = new androidx.fragment.app.h_2(4, manager, uuid);
                        Disposable subscription = mappedSource.subscribe(onSuccess, onError);
                        // The Disposable is held in manager.disposables, beside the manager's
                        // other subscriptions, instead of being dropped.
                        manager.disposables.add(subscription);
                        break;
                    case PAUSED:
                    case STOPPED:
                        // Params waiting in pendingParams for this id are applied now that the
                        // task has paused or stopped.
                        ChangeableParams changeableParams = manager.pendingParams.get(uuid);
                        if (changeableParams == null) {
                            // With nothing pending, listeners get onAllTasksFinished only when the
                            // manager reports no tasks left; null entries in the listener list are
                            // skipped.
                            if (manager.hasNoTasks()) {
                                for (DownloadListener myFetchListener : manager.listeners) {
                                    if (myFetchListener != null) {
                                        myFetchListener.onAllTasksFinished();
                                    }
                                }
                            }
                            break;
                        }
                        manager.changeParams(uuid, changeableParams, true);
                        break;
                    default:
                        break;
                }
                return;
            case 2:
                // The search container is always shown first; then either the no-results view or
                // the results list is made visible.
                SearchFragment searchFragment = (SearchFragment) this.target;
                SearchResponse searchModel = (SearchResponse) obj;
                searchFragment.binding.searchLayout.setVisibility(View.VISIBLE);
                // A null or empty item list hides the progress bar, results, suggestions, history
                // and header, leaving only the no-results view.
                if (searchModel.getItems() == null || searchModel.getItems().isEmpty()) {
                    searchFragment.binding.progressBar.setVisibility(View.GONE);
                    searchFragment.binding.resultsLayout.setVisibility(View.GONE);
                    searchFragment.binding.suggestionsLayout.setVisibility(View.GONE);
                    searchFragment.binding.historyLayout.setVisibility(View.GONE);
                    searchFragment.binding.resultsHeader.setVisibility(View.GONE);
                    searchFragment.binding.noResults.setVisibility(View.VISIBLE);
                    return;
                }
                TextView resultsTitle = searchFragment.binding.resultsTitle;
                String title = searchFragment.getString(R.string.search_results);
                int count = searchModel.getItems().size();
                // The header shows the results label, a dash and the item count, so for 5 items it
                // reads as the label followed by " - 5".
                resultsTitle.setText(title + " - " + count);
                // The list is kept on the fragment as well as handed to the adapter below.
                searchFragment.searchResults = searchModel.getItems();
                searchFragment.binding.progressBar.setVisibility(View.GONE);
                searchFragment.binding.resultsLayout.setVisibility(View.VISIBLE);
                searchFragment.binding.suggestionsLayout.setVisibility(View.GONE);
                searchFragment.binding.historyLayout.setVisibility(View.GONE);
                searchFragment.binding.resultsHeader.setVisibility(View.VISIBLE);
                searchFragment.binding.resultsList.setVisibility(View.VISIBLE);
                // The adapter gets the items together with the fragment's activity, preferences,
                // media repository, auth, settings and token managers.
                searchFragment.searchAdapter.setItems(searchFragment.requireActivity(), searchFragment.preferences, searchFragment.mediaRepository, searchFragment.authManager, searchFragment.settingsManager, searchFragment.tokenManager, searchModel.getItems());
                searchFragment.binding.noResults.setVisibility(View.GONE);
                return;
            case 4:
                ((MutableLiveData) this.target).postValue((MediaItem2) obj);
                return;
            case 5:
                // Errors for the anime and settings view models are forwarded to their static
                // onError handlers, with the view model as the first argument.
                AnimeViewModel.onError((AnimeViewModel) this.target, (Throwable) obj);
                return;
            case 6:
                SettingsViewModel.onError((SettingsViewModel) this.target, (Throwable) obj);
                return;
            default:
                // Any unlisted type is handled as an upcoming view-model error: the target must
                // still be an UpcomingViewModel because of the cast, the stack trace is printed
                // and the message is logged at debug level.
                UpcomingViewModel viewModel = (UpcomingViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                throwable.printStackTrace();
                Timber.d("In onError()%s", throwable.getMessage());
                return;
        }
    }

    @Override
    public Object invoke() {
        PostAuthSuccessHandler.a((PostAuthSuccessHandler) this.target); return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void run() {
        SeriesPanel seriesPanel = ((SeriesPanel.SeriesPanelHolder) this.target).outer;
        seriesPanel.clickListener.onItemClick(seriesPanel.selectedMedia);
    }
}
