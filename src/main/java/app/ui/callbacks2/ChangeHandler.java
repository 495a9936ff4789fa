/*
 * Acts as a single LiveData observer class for many unrelated screens. The constructor fixes a
 * target object and a kind number. Each onChanged call uses the kind to cast the target and the
 * emitted value to the types that branch expects, then updates that target. Kinds 0 to 6 update
 * the app's own screens through their bindings and fields. Kinds 7 to 21, and every other value,
 * hand the pair to a static method on a library class. The kind is final, so one instance always
 * runs the same branch.
 */
package app.ui.callbacks2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaltaria.ui.casts.CastDetailsActivity;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.settings.SettingsActivity;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.WebViewFragment;
import com.paypal.android.platform.authsdk.otplogin.ui.error.OtpErrorFragment;
import com.paypal.android.platform.authsdk.otplogin.ui.error.OtpErrorViewModel;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.addcard.view.customview.PayPalAddCardHeader;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardLoadingState;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsInfoHeader;
import com.paypal.pyplcheckout.ui.feature.cancel.CancelViewModel;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.activities.PYPLHomeActivity;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCryptoCurrencyConversionView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalTopBannerView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.ShippingView;
import com.stripe.android.model.BankStatuses;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.AddPaymentMethodFpxView;

import java.util.List;

import app.model.CategoryList;
import app.network.Resource;
import app.ui.listeners2.MoviePanel;

import com.jaltaria.databinding.ListBinding;

import kotlin.jvm.functions.Function1;

import app.model.MediaResponse;
import categories.CategoryClickListener;

import app.model.AuthResponse;
import app.model.CountResult;

import controllers.CategoryController;
import controllers.CategorySpinnerListener;
import controllers.PlayerController;

import mylist.ListAdapterHolder;
import mylist.ListController;

import adapters.PlaybackState;

import utils.ActivityNavigator;
import app.util.DialogUtils;
import helpers.SpacingItemDecoration;

import config.PrefKeys;

import app.session.SessionStore;

// ========== ChangeHandler.java ==========
public final class ChangeHandler implements Observer {
    /**
     * Selects the branch in onChanged. Values 0 to 21 have their own cases, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Its type must match the kind. A wrong pairing compiles but throws ClassCastException on the
     * first emitted value, not at construction.
     */
    public final Object target;

    /**
     * Argument order is target then kind, the reverse of ClickHandler's constructor, which takes
     * the kind first.
     */
    public ChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs once per emission from whatever LiveData this observer is registered on. The emitted
     * value is cast inside each branch, so its type must match the kind as well.
     */
    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) target;
                String subtitle = (String) obj;
                // Wraps the emitted text in parentheses, so the value Actor is shown as (Actor). A
                // null value is shown as (null), because Java string concatenation turns null into
                // that text.
                castDetailsActivity.binding.subtitle.setText("(" + subtitle + ")");
                break;
            }
            case 1: {
                PlayerController playerController = (PlayerController) target;
                PlaybackState playbackState = (PlaybackState) obj;
                // Each emitted playback state goes to the player view in the controller's binding
                // as it is, with no check of its value.
                playerController.binding.player.setState(playbackState);
                break;
            }
            case 2: {
                CategoryController categoryController = (CategoryController) target;
                CategoryList categoryList = (CategoryList) obj;
                // The apply button's listener is replaced on every emission before the list is
                // checked, so it is set even when the network list is empty.
                categoryController.binding.applyButton.setOnClickListener(
                        new CategoryClickListener(categoryController, 2));
                // A null network list throws here. An empty list only shows the empty view.
                if (!categoryList.getNetworks().isEmpty()) {
                    categoryController.binding.emptyView.setVisibility(View.GONE);
                    categoryController.binding.categorySpinner.setItem(categoryList.getNetworks());
                    // The first network is selected before the selection listener is attached on
                    // the next statement.
                    categoryController.binding.categorySpinner.setSelection(0, true);
                    categoryController.binding.categorySpinner.setOnItemSelectedListener(
                            new CategorySpinnerListener(categoryController));
                } else {
                    categoryController.binding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                LoginActivity loginActivity = (LoginActivity) target;
                Resource resource = (Resource) obj;
                // The loading state is shown first on every emission. Only the failure branch
                // hides it again, while the success branch leaves it up as the main screen opens.
                loginActivity.startLoading();
                loginActivity.binding.errorView.setVisibility(View.GONE);
                loginActivity.binding.loadingView.setVisibility(View.VISIBLE);
                // Every status other than SUCCESS takes the failure branch, which shows the error
                // view and a login error dialog.
                if (resource.status == Resource.Status.SUCCESS) {
                    SessionStore sessionStore = loginActivity.sessionStore;
                    AuthResponse authResponse = (AuthResponse) resource.data;
                    // resource.data is cast to AuthResponse only in this branch, and the session
                    // store receives it before openMain is called.
                    sessionStore.save(authResponse);
                    loginActivity.openMain();
                } else {
                    loginActivity.binding.errorView.setVisibility(View.VISIBLE);
                    loginActivity.binding.loadingView.setVisibility(View.GONE);
                    DialogUtils.showLoginError(loginActivity);
                }
                break;
            }
            case 4: {
                ListController listController = (ListController) target;
                List list = (List) obj;
                // The adapter is attached before its items are replaced. notifyDataSetChanged
                // below then makes the list redraw with the new items.
                listController.binding.listView.setAdapter(listController.adapter);
                ListAdapterHolder listAdapterHolder = listController.adapter;
                FragmentActivity requireActivity = listController.requireActivity();
                // The holder keeps a reference to the emitted list itself, together with the
                // activity returned by requireActivity, which it uses as its context.
                listAdapterHolder.items = list;
                listAdapterHolder.context = requireActivity;
                listAdapterHolder.notifyDataSetChanged();
                ListBinding listBinding = listController.binding;
                // The empty view is wired on each emission, after the adapter and its items are in
                // place.
                listBinding.listView.setEmptyView(listBinding.emptyView);
                break;
            }
            case 5: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) target;
                MediaResponse mediaResponse = (MediaResponse) obj;
                int i2 = SerieDetailsActivity.DEFAULT_FLAG;
                serieDetailsActivity.getClass();
                // The screen's episode rows take the season's episodes before they are attached to
                // the list.
                MoviePanel episodeAdapter = serieDetailsActivity.episodeAdapter;
                episodeAdapter.setEpisodes(mediaResponse.getItems(), mediaResponse.getData());
                if (!serieDetailsActivity.launchedFromLink) {
                    serieDetailsActivity.finishAffinity();
                }
                serieDetailsActivity.binding.episodeList.setAdapter(episodeAdapter);
                serieDetailsActivity.binding.episodeList.setHasFixedSize(true);
                serieDetailsActivity.binding.episodeList.setNestedScrollingEnabled(false);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL and the layout is not reversed,
                // so episodes scroll sideways. Nested scrolling is turned off so the row does not
                // take part in an outer scroll.
                serieDetailsActivity.binding.episodeList.setLayoutManager(
                        new LinearLayoutManager(serieDetailsActivity, 0, false));
                // Guarded by the decoration count so that repeated emissions do not stack spacing
                // decorations, each of which would add more space between episodes.
                if (serieDetailsActivity.binding.episodeList.getItemDecorationCount() == 0) serieDetailsActivity.binding.episodeList.addItemDecoration(
                        new SpacingItemDecoration(1,
                                ActivityNavigator.spacing(serieDetailsActivity, 0)));
                if (serieDetailsActivity.prefs.getString(PrefKeys.getKey(), PrefKeys.getDefault())
                        .equals(PrefKeys.getDefault())) {
                    serieDetailsActivity.finishAffinity();
                }
                // Follows the adapter's count after setEpisodes. Here 0 is View.VISIBLE and 8 is
                // View.GONE, so the empty view appears only when there are no episodes.
                if (episodeAdapter.getItemCount() == 0) {
                    serieDetailsActivity.binding.emptyView.setVisibility(0);
                } else {
                    serieDetailsActivity.binding.emptyView.setVisibility(8);
                }
                break;
            }
            case 6: {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                CountResult countResult = (CountResult) obj;
                int i3 = SettingsActivity.DEFAULT_FLAG;
                settingsActivity.getClass();
                // Only a count of zero or less resets the code controller and starts observing its
                // result with a ResultObserver of kind 6. A positive count does nothing. A null
                // count throws NullPointerException on intValue().
                if (countResult.getCount().intValue() <= 0) {
                    settingsActivity.codeController.reset();
                    settingsActivity.codeController.result.observe(settingsActivity,
                            new ResultObserver(settingsActivity, 6));
                }
                break;
            }
            case 7: {
                // Kinds 7 to 21 do no work of their own. Each casts the target and the value and
                // passes both, unchanged, to a static method on the target's class.
                WebViewFragment.m((WebViewFragment) target, (Boolean) obj);
                break;
            }
            case 8: {
                OtpErrorFragment.n((OtpErrorFragment) target,
                        (OtpErrorViewModel.OtpErrorViewState) obj);
                break;
            }
            case 9: {
                PayPalAddCardHeader.a((PayPalAddCardHeader) target, (AddCardLoadingState) obj);
                break;
            }
            case 10: {
                PayPalBillingAgreementsInfoHeader.c((PayPalBillingAgreementsInfoHeader) target,
                        (ContingencyEventsModel) obj);
                break;
            }
            case 11: {
                PayPalConversionRateInfoView.b((PayPalConversionRateInfoView) target, (String) obj);
                break;
            }
            case 12: {
                PYPLHomeActivity.n((PYPLHomeActivity) target, (CancelViewModel.State) obj);
                break;
            }
            case 13: {
                PayPalCryptoCurrencyConversionView.e(
                        (PayPalCryptoCurrencyConversionView) target, (Boolean) obj);
                break;
            }
            case 14: {
                PayPalPoliciesAndRightsLinkView.p(
                        (PayPalPoliciesAndRightsLinkView) target, (ContingencyEventsModel) obj);
                break;
            }
            case 15: {
                PayPalTopBannerView.c((PayPalTopBannerView) target, (Boolean) obj);
                break;
            }
            case 16: {
                ShippingView.b((ShippingView) target, (ContingencyEventsModel) obj);
                break;
            }
            case 17: {
                PaymentLauncherConfirmationActivity.n(
                        (PaymentLauncherConfirmationActivity) target, (PaymentResult) obj);
                break;
            }
            case 18: {
                PaymentSheetActivity.M((PaymentSheetActivity) target, (PaymentSheetViewState) obj);
                break;
            }
            case 19: {
                // For kind 19 the target is a Function1, not an activity, even though the static
                // method belongs to PaymentSheetActivity.
                PaymentSheetActivity.H((Function1) target, (PaymentSheetViewState) obj);
                break;
            }
            case 20: {
                ChallengeActivity.q((ChallengeActivity) target, (ChallengeResult) obj);
                break;
            }
            case 21: {
                ChallengeFragment.m((ChallengeFragment) target, (ChallengeRequestResult) obj);
                break;
            }
            default: {
                // Reached by kind 22 and by any kind without a case. A kind that does not fit any
                // case therefore ends here and fails on the cast to AddPaymentMethodFpxView.
                AddPaymentMethodFpxView.a((AddPaymentMethodFpxView) target, (BankStatuses) obj);
                break;
            }
        }
    }
}
