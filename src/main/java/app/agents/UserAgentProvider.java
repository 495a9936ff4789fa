package app.agents;

import android.content.Context;

/**
 * Where the device's own browser user agent is read (WebSettings.getDefaultUserAgent needs a
 * context).
 */
public final class UserAgentProvider {
    public final Context context;

    public UserAgentProvider(Context context) {
        this.context = context;
    }
}
