/*
 * One observer class serving several screens, with the kind code deciding how the untyped owner,
 * payload and value are cast and used. Kind 0 shows recommended paged items for a HomeFragment in
 * a three-column grid with a new MediaGridAdapter. Kind 1 closes a MovieDetailsActivity report
 * dialog and confirms once a report response arrives. Kind 2 shows or hides resume progress on a
 * ResumeAdapter holder for one ad unit. Any other kind passes a Boolean on to
 * ComposeFormDataCollectionFragment.n with its FormViewModel.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.R;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.ComposeFormDataCollectionFragment;

import app.model.ReportResponse;
import resume.ResumeAdapter;
import utils.ActivityNavigator;
import helpers.SpacingItemDecoration;
import com.jaltaria.databinding.ResumeBinding;
import com.stripe.android.paymentsheet.forms.FormViewModel;
import app.model.AdUnit;
import app.model.ResumeResponse;
import androidx.paging.PagedList;

public final class ScreenObserver implements Observer {
    public final int kind;
    /**
     * Owner by kind: 0 HomeFragment, 1 MovieDetailsActivity, 2 ResumeAdapter.ResumeHolder, other
     * ComposeFormDataCollectionFragment; a mismatch throws ClassCastException.
     */
    public final Object owner;
    /**
     * Payload by kind: 0 RecyclerView, 1 Dialog, 2 AdUnit, other FormViewModel.
     */
    public final Object payload;

    public ScreenObserver(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object obj) {
        RecyclerView list;
        switch (this.kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) owner;
                list = (RecyclerView) payload;
                PagedList data = ((PagedList) obj);
                if (data != null) {
                    list.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    if (list.getItemDecorationCount() == 0) list.addItemDecoration(new SpacingItemDecoration(3, ActivityNavigator.spacing(fragment.requireActivity(), 0)));

                    // A new adapter is made per emission instead of the fragment's movieAdapter,
                    // so this list never shares an adapter with the main grids.
                    search.MediaGridAdapter recommended = new search.MediaGridAdapter();
                    recommended.submitList(data);
                    list.setAdapter(recommended);
                } else {


                    fragment.getClass();
                }
                break;
            case 1:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) owner;
                Dialog dialog = (Dialog) payload;
                ReportResponse reportResponse = ((ReportResponse) obj);


                movieDetailsActivity.getClass();


                // A null report leaves the dialog open and shows nothing.
                if (reportResponse != null) {
                    dialog.dismiss();


                    ActivityNavigator.showMessage(movieDetailsActivity.getApplicationContext(),
                            movieDetailsActivity.getString(R.string.report_sent));
                }
                break;
            case 2:
                ResumeAdapter.ResumeHolder holder = (ResumeAdapter.ResumeHolder) owner;
                AdUnit adUnit = (AdUnit) payload;
                ResumeResponse resume = (ResumeResponse) obj;


                ResumeBinding binding = holder.binding;


                if (resume != null) {
                    // Progress shows only when the media id and position are set, the media id
                    // equals the ad unit id as a string (id 42 matches "42"), and the resume
                    // belongs to the current user.
                    if (resume.getMediaId() != null && resume.getPosition() != null && resume.getMediaId().equals(String.valueOf(adUnit.getId())) && ActivityNavigator.currentUserId(holder.outer.session).equals(resume.getUserId())) {


                        int position = resume.getPosition();
                        int totalDuration =
                                resume.getDuration();
                        // The product is computed in double, so a large position cannot overflow
                        // an int before scaling; e.g. position 300 of duration 1200 gives 300 *
                        // 100 / 1200 = 25.0.
                        double percent = ((double) (position) * 100.0d) / totalDuration;

                        binding.progressBar.setVisibility(View.VISIBLE);
                        // The cast truncates, so 33.9 percent shows as 33.
                        binding.progressBar.setProgress((int) percent);
                        binding.timeText.setVisibility(View.VISIBLE);
                        binding.timeText.setText(ActivityNavigator.formatTime(android.support.v4.media.b_2.c(resume, resume.getDuration()), true));
                    } else {

                        // A non-matching resume zeroes and hides both the bar and the time text.
                        binding.progressBar.setProgress(0);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.timeText.setVisibility(View.GONE);
                    }
                } else {

                    binding.progressBar.setProgress(0);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.timeText.setVisibility(View.GONE);
                }
                break;
            default:
                // Casts the owner, payload and value and hands them on as they are; a non-Boolean
                // value throws ClassCastException.
                ComposeFormDataCollectionFragment.n((ComposeFormDataCollectionFragment) owner,
                        (FormViewModel) payload, (Boolean) obj);
        }
    }
}
