package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.jaltaria.R;

import app.model.ReportResponse;
import app.util.AppUtils;

/**
 * The answer to a report sent from a details screen's report dialog (kind 0 anime, kind 4 live
 * channel): thanks the user and closes the dialog.
 */
public final class ListAdapterHolder implements Observer<ReportResponse> {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public ListAdapterHolder(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(ReportResponse response) {
        if (response != null && dialog.isShowing()) {
            AppUtils.showToast(activity, activity.getString(R.string.report_sent));
            dialog.dismiss();
        }
    }
}
