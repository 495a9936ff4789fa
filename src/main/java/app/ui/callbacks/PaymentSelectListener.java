package app.ui.callbacks;

/**
 * The choice of how to pay for a plan on the home screen: the plans of the account's payment
 * method (DialogActionListener kind 1) go to the screen's plan list, which shows them.
 */
public final class PaymentSelectListener {
    public final HomeFragment screen;
    /** The app code the plan request sends. */
    public final String code;

    public PaymentSelectListener(HomeFragment screen) {
        this.screen = screen;
        this.code = screen.settingsManager.getSettings().apiKey;
    }
}
