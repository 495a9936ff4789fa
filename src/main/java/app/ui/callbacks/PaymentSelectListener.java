package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.model.MediaResponse;
import billing.Plan;
import billing.PaymentInfo;

/**
 * The choice of how to pay for a plan on the home screen: the plans of the account's payment
 * method (DialogActionListener kind 1) are asked for again, and the chosen plan as the server lists
 * it goes to that method's payment screen.
 */
public final class PaymentSelectListener {
    public final HomeFragment screen;
    /** The app code the plan request sends. */
    public final String code;
    /** The plan the user tapped. */
    public final Plan plan;

    public PaymentSelectListener(HomeFragment screen, Plan plan) {
        this.screen = screen;
        this.code = screen.settingsManager.getSettings().apiKey;
        this.plan = plan;
    }

    /**
     * Opens payment with the "payment" extra: price, currency, name and id of the chosen plan as
     * plans lists it. A plan the server no longer lists opens nothing.
     */
    public void pay(MediaResponse plans, Class<? extends Activity> payment) {
        for (Plan listed : plans.plans()) {
            if (listed.id == plan.id) {
                screen.startActivity(new Intent(screen.requireActivity(), payment).putExtra("payment",
                        new PaymentInfo(listed.getPrice(), listed.currency, listed.getName(), String.valueOf(listed.id))));
                return;
            }
        }
    }
}
