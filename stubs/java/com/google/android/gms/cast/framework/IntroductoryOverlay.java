// Stand-in for Google Cast: the one-time overlay that introduces the cast button. Nothing is drawn;
// remove() ends a shown overlay and tells the dismissed listener.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

public interface IntroductoryOverlay {
    void show();

    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {
        private OnOverlayDismissedListener listener;

        public Builder(Activity activity, View view) {
        }

        public Builder(Activity activity, MenuItem menuItem) {
        }

        public Builder setTitleText(String titleText) {
            return this;
        }

        public Builder setOverlayColor(int colorRes) {
            return this;
        }

        /**
         * Ignored, so every overlay built here shows; in Cast a single-time overlay that has
         * already been shown once does not show again.
         */
        public Builder setSingleTime() {
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            OnOverlayDismissedListener dismissed = listener;
            return new IntroductoryOverlay() {
                private boolean showing;

                @Override
                public void show() {
                    showing = true;
                }

                @Override
                public void remove() {
                    if (showing) {
                        showing = false;
                        if (dismissed != null) {
                            dismissed.onOverlayDismissed();
                        }
                    }
                }
            };
        }
    }
}
