package player;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.jaltaria.R;

/**
 * Kind 9: the settings screen's refresh of an expired subscription came back; the user is told
 * that the subscription ended.
 */
public final class ScreenObserver implements Observer<Object> {
    public final Activity activity;
    public final int kind;

    public ScreenObserver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object result) {
        if (result != null) {
            Toast.makeText(activity, R.string.subscription_expired, Toast.LENGTH_LONG).show();
        }
    }
}
