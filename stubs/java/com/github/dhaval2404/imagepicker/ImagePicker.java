// Stand-in for the ImagePicker library (com.github.dhaval2404), which no registry here serves. start()
// opens the system's image chooser for a result (REQUEST_CODE); the picked image comes back as the
// result's data URI. Cropping and resizing are not rebuilt.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class ImagePicker {
    public static final int REQUEST_CODE = 2404;

    private ImagePicker() {
    }

    public static final class Builder {
        private final Activity activity;
        private ImageProvider provider = ImageProvider.BOTH;
        private String[] mimeTypes = new String[0];

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public Builder crop() {
            return this;
        }

        public Builder crop(float x, float y) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            Intent intent;
            if (provider == ImageProvider.CAMERA) {
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                if (mimeTypes.length > 0) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
            }
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
