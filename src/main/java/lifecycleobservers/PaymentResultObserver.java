package lifecycleobservers;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.jaltaria.R;
import com.jaltaria.ui.splash.SplashActivity;

import app.network.Resource;

/**
 * Kind 5: the server's answer to a paid plan. When it arrives the user is told the subscription is
 * active and the app starts over from the splash screen, which loads the account again; a failed
 * request leaves the payment screen open.
 */
public final class PaymentResultObserver implements Observer<Object> {
    public final Activity activity;
    public final int kind;

    public PaymentResultObserver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object response) {
        if (response == null) return;
        if (response instanceof Resource && ((Resource<?>) response).status != Resource.Status.SUCCESS) {
            Toast.makeText(activity, "Payment failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, R.string.payment_done, Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
