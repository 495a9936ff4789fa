/*
 * Inflates the player layout each time the view is created and keeps the binding in a public
 * field, which the playback-state handler uses to reach the player view.
 */
package controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jaltaria.databinding.FragmentPlayerControllerBinding;

/**
 * Hosts a player view; ChangeHandler kind 1 passes each new playback state on to it.
 */
public class PlayerController extends Fragment {
    public FragmentPlayerControllerBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false, because the fragment manager adds the returned
        // root to the container itself.
        binding = FragmentPlayerControllerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
