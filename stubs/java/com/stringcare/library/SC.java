// Stand-in for StringCare (com.stringcare.library), which no registry here serves. It reveals and
// decodes nothing.
package com.stringcare.library;

import android.content.Context;

public final class SC {
    private SC() {
    }

    public static void init(Context context) {
    }
}
