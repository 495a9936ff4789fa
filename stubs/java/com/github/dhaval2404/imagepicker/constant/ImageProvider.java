// Stand-in for the ImagePicker library (com.github.dhaval2404), which no registry here serves: where an
// image is picked from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    BOTH, GALLERY, CAMERA
}
