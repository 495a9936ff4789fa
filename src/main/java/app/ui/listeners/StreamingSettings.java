package app.ui.listeners;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * The values of the add-download dialog. Callers write a field, then notify its BR id so the
 * bound views follow.
 */
public final class StreamingSettings extends BaseObservable {

    public String url;

    public String referer;

    public String checksum;

    public String userAgent;

    public int quantity;

    @Bindable
    public final String getUrl() {
        return url;
    }

    @Bindable
    public final String getReferer() {
        return referer;
    }

    @Bindable
    public final String getChecksum() {
        return checksum;
    }

    @Bindable
    public final int getQuantity() {
        return quantity;
    }
}
