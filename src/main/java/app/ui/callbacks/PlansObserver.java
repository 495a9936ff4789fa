/*
 * Reacts to HomeFragment data in one of three ways, chosen by kind. Kind 0 builds a full-screen,
 * bottom-anchored dialog with a horizontal list of plans from the response and gives the
 * PlanAdapter the config, fragment and dialog. Kind 1 refreshes the trending media adapter with
 * new items and the current activity. Any other kind tells the user the subscription has ended,
 * starts SplashActivity and finishes the current activity.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogDismissListener;
import app.listeners.MediaItemAdapter;

import helpers.WindowUtils;

import planlist.PlanAdapter;

import com.jaltaria.R;
import com.jaltaria.ui.splash.SplashActivity;

import alerts.MessageDialog;

import utils.ActivityNavigator;
import helpers.SpacingItemDecoration;

import java.util.List;

import app.model.MediaItem2;
import app.model.MediaResponse;
import app.model.BaseResponse;
import config.AppConfig;
import billing.Plan;
import actions.MessageAction;

public final class PlansObserver implements Observer {
    /**
     * 0 = plans dialog, 1 = trending list, any other value = subscription-ended flow; the cast in
     * each branch must match.
     */
    public final int kind;
    public final HomeFragment fragment;

    public PlansObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (this.kind) {
            case 0:
                MediaResponse mediaResponse = (MediaResponse) obj;



                fragment.getClass();

                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutParams = android.support.v4.media.e_2.a(0,
                        androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_plans_display, true));
                WindowUtils.copyAttributes(dialog, layoutParams);
                // Gravity and sizes are set after copyAttributes, so these values override
                // whatever it wrote on the same params.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_plans);
                PlanAdapter planAdapter = new PlanAdapter();
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so plans scroll sideways;
                // reverseLayout false keeps the first plan at the start.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), 0, false));
                // No count check is needed: each dialog has its own new RecyclerView, so it gets
                // exactly one decoration.
                recyclerView.addItemDecoration(
                        new SpacingItemDecoration(1,
                                ActivityNavigator.spacing(fragment.requireActivity(), 0)));

                // The adapter is attached before its data is set; the notifyDataSetChanged below
                // makes the list bind the plans set afterwards.
                recyclerView.setAdapter(planAdapter);
                List<Plan> plans = mediaResponse.plans();
                AppConfig appConfig = fragment.config;

                planAdapter.items = plans;


                // Config, fragment and dialog are all in place before the refresh, so the first
                // bind of any row already sees them.
                planAdapter.planConfig = appConfig;
                planAdapter.screen = fragment;
                planAdapter.dialog = dialog;
                planAdapter.notifyDataSetChanged();

                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new DialogDismissListener(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            case 1:
                MediaResponse trendingResponse = (MediaResponse) obj;
                MediaItemAdapter mediaItemAdapter = fragment.mediaAdapter;
                List<MediaItem2> trendingList = trendingResponse.mediaItems();
                FragmentActivity requireActivity = fragment.requireActivity();

                // Items and activity are replaced together and then the whole list is redrawn.
                mediaItemAdapter.items = trendingList;
                mediaItemAdapter.activity = requireActivity;

                mediaItemAdapter.notifyDataSetChanged();
                break;
            default:
                BaseResponse apiResponse = (BaseResponse) obj;

                int requestCode2 = HomeFragment.REQUEST_CODE;
                // Whatever the response holds, this branch always ends the session; only API level
                // 25 exactly gets a MessageDialog with MessageAction(16), every other level a
                // short toast.
                if (Build.VERSION.SDK_INT == 25) {
                    MessageDialog create =
                            MessageDialog.create(fragment.requireActivity(), "You Subscription has ended !");
                    create.setAction(new MessageAction(16));
                    create.show();
                } else {
                    Toast.makeText(fragment.requireActivity(), "You Subscription has ended !",
                            Toast.LENGTH_SHORT).show();
                }


                // SplashActivity is started and the hosting activity finished, so back does not
                // return to this screen.
                fragment.startActivity(new Intent(fragment.requireActivity(),
                        SplashActivity.class));
                fragment.requireActivity().finish();
                break;
        }
    }
}
