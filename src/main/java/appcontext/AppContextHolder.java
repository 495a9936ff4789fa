package appcontext;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for code that has no other way to reach it.
 */
public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    private AppContextHolder() {
    }
}
