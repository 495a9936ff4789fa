package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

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
    /**
     * The answer to an earlier report of the same screen, which its live data still holds: not this report's.
     */
    private final ReportResponse earlier;

    public ListAdapterHolder(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.earlier = kind == 0 ? ((AnimeDetailsActivity) activity).animeViewModel.report.getValue()
                : ((StreamingetailsActivity) activity).viewModel.reportLiveData.getValue();
    }

    @Override
    public void onChanged(ReportResponse response) {
        if (response != null && response != earlier && dialog.isShowing()) {
            AppUtils.showToast(activity, activity.getString(R.string.report_sent));
            dialog.dismiss();
        }
    }
}
