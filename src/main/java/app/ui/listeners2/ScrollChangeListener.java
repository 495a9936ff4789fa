/*
 * Fades in the details toolbar as the page scrolls. On each scroll event the toolbar background
 * alpha follows the scroll offset, and from 256 pixels down the series title is shown in the
 * toolbar.
 */
package app.ui.listeners2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import app.model.MediaItem2;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SerieDetailsActivity activity;
    public final MediaItem2 series;

    public ScrollChangeListener(SerieDetailsActivity activity, MediaItem2 series) {
        this.activity = activity;
        this.series = series;
    }

    @Override
    public final void onScrollChanged() {
        SerieDetailsActivity activity = this.activity;
        int scrollY = activity.binding.scrollView.getScrollY();
        // The color is used unchanged once scrollY reaches 256; below that only its alpha byte is
        // replaced.
        int color = Color.parseColor("#E6070707");
        if (scrollY < 256) {
            // Below 256 the scroll offset becomes the alpha byte, capped by the color's own alpha
            // 0xE6; RGB is kept. At scrollY 128 the alpha is 0x80.
            color = (Math.min(scrollY, color >>> 24) << 24) | (color & 16777215);
            activity.binding.toolbarTitle.setText("");
            activity.binding.toolbarTitle.setVisibility(View.GONE);
        } else {
            // From 256 on the title is shown; nearer the top it is cleared and removed from
            // layout.
            activity.binding.toolbarTitle.setText(this.series.getTitle());
            activity.binding.toolbarTitle.setVisibility(View.VISIBLE);
        }
        activity.binding.toolbar.setBackgroundColor(color);
    }
}
