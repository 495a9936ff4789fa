package android.support.v4.media;

import android.content.Intent;
import android.os.Bundle;

/**
 * Outline: puts one string extra on the intent and hands back a fresh bundle for the caller's
 * further extras.
 */
public final class a_2 {
    private a_2() {
    }

    public static Bundle f(Intent intent, String key, String value) {
        intent.putExtra(key, value);
        return new Bundle();
    }
}
