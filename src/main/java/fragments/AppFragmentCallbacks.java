/*
 * Hooks fragment creation so that dependency injection runs before a fragment's own lifecycle
 * code. This only takes effect for fragment managers these callbacks are registered with.
 */
package fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaltaria.di.Injectable;

import dagger.android.support.AndroidSupportInjection;

/**
 * Injects every fragment that declares itself Injectable, before its own onAttach.
 */
public final class AppFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public final void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull Context context) {
        // Fragments that are not Injectable are passed through untouched.
        if (fragment instanceof Injectable) {
            AndroidSupportInjection.inject(fragment);
        }
    }
}
