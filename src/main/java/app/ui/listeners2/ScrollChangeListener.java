package app.ui.listeners2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import app.model.MediaItem2;

/**
 * Fades the toolbar in as the series details scroll, and shows the title once past 256 px.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SerieDetailsActivity activity;
    public final MediaItem2 series;

    public ScrollChangeListener(SerieDetailsActivity seriedetailsActivity, MediaItem2 mediaItem2) {
        this.activity = seriedetailsActivity;
        this.series = mediaItem2;
    }

    @Override
    public final void onScrollChanged() {
        SerieDetailsActivity seriedetailsActivity = this.activity;
        int scrollY = seriedetailsActivity.binding.scrollView.getScrollY();
        int parseColor = Color.parseColor("#E6070707");
        if (scrollY < 256) {
            // Below 256 the scroll offset becomes the alpha byte, capped by the color's own alpha
            // 0xE6; RGB is kept. At scrollY 128 the alpha is 0x80.
            parseColor = (Math.min(scrollY, parseColor >>> 24) << 24) | (parseColor & 16777215);
            seriedetailsActivity.binding.toolbarTitle.setText("");
            seriedetailsActivity.binding.toolbarTitle.setVisibility(View.GONE);
        } else {
            seriedetailsActivity.binding.toolbarTitle.setText(this.series.getTitle());
            seriedetailsActivity.binding.toolbarTitle.setVisibility(View.VISIBLE);
        }
        seriedetailsActivity.binding.toolbar.setBackgroundColor(parseColor);
    }
}
