/*
 * Shows the app's short alert dialogs. Each public method looks up a title and a message in the
 * string resources and passes them to the one private builder. The builder adds a single OK button
 * with no listener, so tapping it only closes the dialog. showMessage passes a null title, which
 * the builder skips, so that dialog shows the message alone.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;

import com.jaltaria.R;

/**
 * The short notices of the app: a message, and the titled notices for premium titles, missing
 * streams, failed logins, mobile data and failed requests. Each has one OK button.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static void showMessage(Context context, String message) {
        show(context, null, message);
    }

    public static void showPremiumRequired(Context context) {
        show(context, context.getString(R.string.premium_required_title), context.getString(R.string.premium_required_message));
    }

    public static void showSubscriptionRequired(Context context) {
        show(context, context.getString(R.string.subscription_required_title), context.getString(R.string.subscription_required_message));
    }

    public static void showNoStream(Context context) {
        show(context, context.getString(R.string.no_stream_title), context.getString(R.string.no_stream_message));
    }

    public static void showLoginError(Context context) {
        show(context, context.getString(R.string.login_error_title), context.getString(R.string.login_error_message));
    }

    public static void showWifiWarning(Context context) {
        show(context, context.getString(R.string.wifi_warning_title), context.getString(R.string.wifi_warning_message));
    }

    public static void showError(Context context) {
        show(context, context.getString(R.string.error_title), context.getString(R.string.error_message));
    }

    /**
     * context must be able to show windows, such as an activity. builder.show both creates and
     * displays the dialog and its result is dropped, so callers have no handle to dismiss it
     * themselves.
     */
    private static void show(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.listeners_ok, null);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
