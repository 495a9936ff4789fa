/*
 * Runs one of several profile actions from HomeFragment, picked by the action code. Action 0 opens
 * a full-screen casters dialog fed through a switchMap on the casters view model. Action 1 opens
 * the login screen. Action 2 signs out, wipes local state and restarts at SplashActivity. Action 3
 * and any other value open the terms or privacy link, with a string-resource fallback when the URL
 * is missing.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks2.CasterAdapter;

import helpers.WindowUtils;

import com.facebook.login.LoginManager;
import com.jaltaria.R;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.splash.SplashActivity;
import com.jaltaria.ui.viewmodels.CastersViewModel;

import transforms.CasterTransform;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * 0 = casters dialog, 1 = login, 2 = sign out, 3 = terms link, any other value = privacy link.
     */
    public final int action;
    public final HomeFragment fragment;

    public ProfileClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final HomeFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutParams = android.support.v4.media.e_2.a(0,
                        androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_movies_by_genres, false));
                WindowUtils.copyAttributes(dialog, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                RecyclerView casterList = dialog.findViewById(R.id.rv_movies_genres);
                TextView titleView = dialog.findViewById(R.id.movietitle);

                // The adapter is built on the fragment's shared casterData, so it shows whatever
                // that list holds when rows are bound.
                final CasterAdapter casterAdapter = new CasterAdapter(fragment.requireActivity(), fragment.casterData);
                titleView.setText(R.string.casters);
                // The name is set before the switchMap is observed, so the first observation
                // already maps "allCasters" through CasterTransform.
                fragment.castersViewModel.casterName.setValue("allCasters");
                CastersViewModel castersViewModel = fragment.castersViewModel;
                // Each click creates a new switchMap LiveData and observer; it stays attached
                // until the fragment's view is destroyed, also after the dialog is closed.
                Transformations.switchMap(castersViewModel.casterName, new CasterTransform(castersViewModel, 1))
                        .observe(fragment.getViewLifecycleOwner(),
                                new CasterObserver(fragment, casterList, casterAdapter));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                android.support.v4.media.session.g_2.j(dialog, 5, dialog.findViewById(R.id.bt_close),
                        layoutParams);

                break;
            case 1:
                fragment.startActivity(new Intent(fragment.requireActivity(), LoginActivity.class));
                break;
            case 2:
                // Sign-out is asynchronous and its completion is not waited for; the local
                // clean-up below runs straight away.
                fragment.auth.signOut().addOnCompleteListener(fragment.requireActivity(),
                        new com.applovin.exoplayer2.c0_2(0));


                // All local state is cleared in a fixed order ending with the local store;
                // clearAll runs while the store is still open, and close() comes last.
                LoginManager.getInstance().logOut();
                fragment.cache.clear();
                fragment.profileManager.clear();
                fragment.config.clear();
                fragment.prefs.clear();

                fragment.localStore.clearAll();

                fragment.localStore.close();
                fragment.startActivity(new Intent(fragment.requireActivity(),
                        SplashActivity.class));
                // Finishing the activity after starting SplashActivity leaves no way back into the
                // signed-out screen.
                fragment.requireActivity().finish();

                break;
            case 3:

                // A terms URL that is null, empty or only spaces falls back to R.string.yobex; a
                // real URL is started from the activity.
                if (fragment.config.getSettings().getTermsUrl() == null || fragment.config.getSettings().getTermsUrl().trim().isEmpty()) {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.getString(R.string.yobex))));
                } else {
                    fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.config.getSettings().getTermsUrl())));
                }

                break;
            default:
                // A null or empty privacy URL falls back to R.string.yobex.
                if (fragment.config.getSettings().getPrivacyUrl() == null || fragment.config.getSettings().getPrivacyUrl().isEmpty()) {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.getString(R.string.yobex))));
                } else {
                    // Unlike the terms branch, no trim() is applied, so a URL of only spaces is
                    // parsed and started as given.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.config.getSettings().getPrivacyUrl())));
                }

                break;
        }
    }
}
