/*
 * Adapts one captured object to many callback interfaces at once, including tab labelling, RxJava
 * consumer and action, Volley errors, Facebook and PayPal completion, a Sentry scope callback,
 * decoder buffer release and a scheduler task. Each method casts target to the type it expects and
 * forwards to it. Methods shared by several callers switch on kind to choose that type. Only the
 * two final fields are stored, so behaviour depends solely on how the instance was built and which
 * interface method the caller invokes.
 */
package com.applovin.exoplayer2.a;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.jaltaria.R;
import com.jaltaria.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.jaltaria.ui.viewmodels.HomeViewModel;
import com.jaltaria.ui.viewmodels.LoginViewModel;
import com.jaltaria.ui.viewmodels.MovieDetailViewModel;
import com.jaltaria.ui.viewmodels.SerieDetailViewModel;
import com.jaltaria.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputEditText;
import com.paypal.pyplcheckout.data.api.interfaces.VmLogoutListener;
import com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews.PayPalLogoutView;

import dialogs.BaseAlertDialog;

import tasks.CompletionCallback;

import io.sentry.l1_2;
import io.sentry.m1_2;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.Single;

import series.SeriesPanel;

/**
 * The kind selects the branch in the multi-purpose methods, and target is cast per branch. Kind and
 * target must be paired correctly at construction.
 */
public final class k0_2
        implements com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.exoplayer2.c.i_2.a_2,
        com.android.volley.Response.ErrorListener,
        DaemonRequest.Callback,
        io.reactivex.functions.Consumer,
        TabLayoutMediator.TabConfigurationStrategy,
        queue.QueueState.Listener,
        io.reactivex.functions.Action,
        com.jaltaria.ui.users.UsersAdapter.Listener,
        CompletionCallback,
        ListenerSet.Event,
        VmLogoutListener,
        m1_2,
        scheduling.TaskScheduler.Task {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target, then kind.
     */
    public k0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Labels the library tabs by position. Position 2 shows animes when the animes setting is 1,
     * otherwise streaming when that setting is 1, and otherwise gets no text here. Position 3 is
     * streaming, and higher positions get nothing. getAnimes() is unboxed, so a null there throws
     * NullPointerException.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        library.LibraryFragment fragment = (library.LibraryFragment) this.target;
        if (position == 0) {
            tab.setText(fragment.getResources().getString(R.string.movies));
        } else if (position == 1) {
            tab.setText(fragment.getResources().getString(R.string.series));
        } else if (position == 2) {
            if (fragment.settingsManager.getSettings().getAnimes().intValue() == 1) {
                tab.setText(fragment.getResources().getString(R.string.animes));
            } else if (fragment.settingsManager.getSettings().getStreaming() == 1) {
                tab.setText(fragment.getResources().getString(R.string.streaming));
            }
        } else if (position == 3) {
            tab.setText(fragment.getResources().getString(R.string.streaming));
        }
    }

    /**
     * Kinds 4 and 5 handle dialog events. Kinds 10, 11, 12 and 14 forward errors to their own view
     * model. Kind 13 and every other unlisted kind fall to StreamingDetailViewModel, so obj must
     * be a Throwable there.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 4:
                FileManagerDialog fileManagerDialog = (FileManagerDialog) target;
                BaseAlertDialog.Event dialogEvent = (BaseAlertDialog.Event) obj;
                fileManagerDialog.getClass();
                String tag = dialogEvent.tag;
                // Events without a tag are ignored. Ordinal 0 performs the dialog's action,
                // ordinal 1 only dismisses the input-name or error-report dialog, and any other
                // ordinal does nothing.
                if (tag != null) {
                    int ordinal = dialogEvent.type.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            if (tag.equals("input_name_dialog") && fileManagerDialog.inputNameDialog != null) {
                                fileManagerDialog.inputNameDialog.dismiss();
                            } else if (tag.equals("error_report_dialog") && fileManagerDialog.errorReportDialog != null) {
                                fileManagerDialog.errorReportDialog.dismiss();
                            }
                        }
                    } else if (tag.equals("input_name_dialog") && fileManagerDialog.inputNameDialog != null) {
                        Dialog dialog = fileManagerDialog.inputNameDialog.getDialog();
                        if (dialog != null) {
                            // The name is read while the dialog is still shown; the dismiss comes
                            // only after the work below.
                            String name = ((EditText) dialog.findViewById(R.id.text_input_dialog)).getText().toString();
                            filebrowser.FileManagerViewModel viewModel = fileManagerDialog.viewModel;
                            viewModel.getClass();
                            boolean isEmpty = TextUtils.isEmpty(name);
                            boolean created = false;
                            // created is true only when the name is non-empty, nothing with that
                            // name exists in dirPath, and mkdir succeeds. For example, typing a
                            // name that already exists there leaves created false and leads to the
                            // error dialog.
                            if (!isEmpty) {
                                File file = new File(viewModel.config.dirPath, name);
                                if (!file.exists() && file.mkdir()) {
                                    created = true;
                                }
                            }
                            String errorTag = "err_create_dir";
                            if (created) {
                                try {
                                    fileManagerDialog.viewModel.openDirectory(name);
                                    fileManagerDialog.showFolders();
                                } catch (SecurityException ignored) {
                                    fileManagerDialog.handleSecurityError();
                                } catch (IOException ioException) {
                                    Log.e("FileManagerDialog", Log.getStackTraceString(ioException));
                                    fileManagerDialog.showErrorDialog(ioException);
                                }
                            } else if (fileManagerDialog.getSupportFragmentManager().findFragmentByTag(errorTag) == null) {
                                BaseAlertDialog.newInstance(fileManagerDialog.getString(R.string.error), fileManagerDialog.getString(R.string.error_dialog_new_folder), 0, fileManagerDialog.getString(R.string.ok), null, true).show(fileManagerDialog.getSupportFragmentManager(), errorTag);
                            }
                        }
                        // The input dialog is dismissed whether or not creation succeeded, even
                        // when getDialog() returned null.
                        fileManagerDialog.inputNameDialog.dismiss();
                    } else if (tag.equals("replace_file_dialog")) {
                        // Confirming the replace dialog finishes the file manager with a true
                        // result.
                        fileManagerDialog.finishWithResult(true);
                    } else if (tag.equals("error_report_dialog") && fileManagerDialog.errorReportDialog != null) {
                        Dialog reportDialog = fileManagerDialog.errorReportDialog.getDialog();
                        if (reportDialog != null) {
                            Editable text = ((TextInputEditText) reportDialog.findViewById(R.id.comment)).getText();
                            if (text != null) {
                                text.toString();
                            }
                            Exception lastError = fileManagerDialog.viewModel.lastError;
                            // Sends the comment text, which may be null, together with the view
                            // model's last recorded error.
                            reports.ErrorReports.send(fileManagerDialog, text, lastError);
                            fileManagerDialog.errorReportDialog.dismiss();
                        }
                    }
                }
                return;
            case 5:
                downloads.DownloadsFragment downloadsFragment = (downloads.DownloadsFragment) target;
                BaseAlertDialog.Event deleteEvent = (BaseAlertDialog.Event) obj;
                downloadsFragment.getClass();
                String deleteTag = deleteEvent.tag;
                // Only events from the delete dialog are handled, and only while the fragment
                // still holds that dialog. Positive deletes, negative just dismisses, and any
                // other type is ignored.
                if (deleteTag != null && deleteTag.equals("delete_downloads_dialog")) {
                    androidx.fragment.app.DialogFragment deleteDialog = downloadsFragment.deleteDialog;
                    if (deleteDialog != null) {
                        BaseAlertDialog.EventType positive = BaseAlertDialog.EventType.POSITIVE_BUTTON_CLICKED;
                        BaseAlertDialog.EventType type = deleteEvent.type;
                        if (type == positive) {
                            Dialog shownDialog = deleteDialog.getDialog();
                            if (shownDialog != null) {
                                // Whether to delete the files too is read from the checkbox before
                                // the dialog is dismissed.
                                boolean isChecked = ((CheckBox) shownDialog.findViewById(R.id.delete_with_file)).isChecked();
                                // Copy the current selection and delete its downloads in the background
                                androidx.recyclerview.selection.MutableSelection copy = new androidx.recyclerview.selection.MutableSelection<>();
                                // copySelection fills a separate MutableSelection, so the stream
                                // works on a snapshot rather than on the live tracker.
                                downloadsFragment.selectionTracker.copySelection(copy);
                                Observable source = Observable.fromIterable(copy);
                                com.applovin.exoplayer2.n0_2 mapper = new com.applovin.exoplayer2.n0_2(9);
                                Observable mapped = source.map(mapper);
                                Single listSource = mapped.toList();
                                // The mapped list goes to k_2 together with the checkbox value.
                                // With ON_ERROR_MISSING, the stream has no custom error handler.
                                k_2 onDeleted = new k_2(2, downloadsFragment, isChecked);
                                io.reactivex.functions.Consumer<Throwable> onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
                                io.reactivex.disposables.Disposable observer = listSource.subscribe(onDeleted, onError);
                                // Adding the Disposable to the fragment's container ties the end
                                // of this subscription to that container.
                                downloadsFragment.disposables.add(observer);
                            }
                            androidx.appcompat.view.ActionMode actionMode = downloadsFragment.actionMode;
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                            // The dialog is dismissed even when getDialog() returned null and
                            // nothing was deleted.
                            downloadsFragment.deleteDialog.dismiss();
                        } else if (type == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
                            deleteDialog.dismiss();
                        }
                    }
                }
                return;
            case 10:
                HomeViewModel.onError((HomeViewModel) target, (Throwable) obj);
                return;
            case 11:
                LoginViewModel.onError((LoginViewModel) target, (Throwable) obj);
                return;
            case 12:
                MovieDetailViewModel.onError((MovieDetailViewModel) target, (Throwable) obj);
                return;
            case 14:
                SerieDetailViewModel.onError((SerieDetailViewModel) target, (Throwable) obj);
                return;
            default:
                StreamingDetailViewModel.onError((StreamingDetailViewModel) target, (Throwable) obj);
                return;
        }
    }

    @Override
    public final void f(l1_2 scope) {
        switch (kind) {
            // Any kind other than 20 takes default and expects the gesture listener type in target.
            case 20:
                ((AtomicReference) target).set(scope.d);
                return;
            default:
                io.sentry.android.core.internal.gestures.c_2 gestureListener = (io.sentry.android.core.internal.gestures.c_2) target;
                gestureListener.getClass();
                // The comparison and scope.a() both run while holding scope.n, so other code that
                // locks the same object cannot change scope.b between the check and the call.
                // scope.a() runs only when scope.b is the same instance as the listener's g.
                synchronized (scope.n) {
                    if (scope.b == gestureListener.g) {
                        scope.a();
                    }
                }
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ((handlers.MediaActionHandler) this.target).getClass();
    }

    @Override
    public final void invoke(Object listener) {
        // Only kind 0 has an event to deliver.
        switch (this.kind) {
            case 0:
                a_2.h((b_2.a_2) this.target, (b_2) listener);
                return;
        }
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        ContextSwitchDialog.b((ContextSwitchDialog) this.target, response);
    }

    @Override
    public final void onTaskCompleted() {
        PayPalLogoutView.a((PayPalLogoutView) this.target);
    }

    /**
     * The buffer is cast to k_2 before it reaches the decoder in target, so only buffers of that
     * type can pass through here.
     */
    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        com.applovin.exoplayer2.i.d_2 decoder = (com.applovin.exoplayer2.i.d_2) this.target;
        decoder.a((com.applovin.exoplayer2.i.k_2) buffer);
    }

    /**
     * Kind 8 reports the panel's current selection to its listener; every other kind reloads the
     * data source's state provider.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 8:
                SeriesPanel.SeriesPanelHolder seriesPanelHolder = (SeriesPanel.SeriesPanelHolder) target;
                SeriesPanel seriesPanel = seriesPanelHolder.outer;
                // The panel fields are read when the task runs, so the listener gets whatever
                // current holds at that moment, not when the task was created.
                seriesPanel.listener.onSelected(seriesPanel.current);
                return;
            default:
                ((data.DataSource) target).stateProvider.reload();
                return;
        }
    }
}
