package fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaltaria.di.Injectable;

import dagger.android.support.AndroidSupportInjection;

/**
 * Injects every fragment that declares itself Injectable, before its own onCreate.
 */
public final class AppFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public final void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment fragment, @Nullable Bundle savedInstanceState) {
        if (fragment instanceof Injectable) {
            AndroidSupportInjection.inject(fragment);
        }
    }
}
