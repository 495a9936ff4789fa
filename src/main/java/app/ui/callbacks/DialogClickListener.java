/*
 * Asks the server to resend an email and then shows a prepared dialog. The click takes the episode
 * repository from the HomeFragment in the held FragmentHolder. It enqueues the API's resendEmail
 * call with a ResourceCallback bound to a new MutableLiveData. ResultObserver then updates the
 * captured button, layout and image button when a result is posted.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaria.R;

import app.listeners.ActionClickListener3;
import repository.ResourceCallback;
import data.EpisodeRepository;

public final class DialogClickListener implements View.OnClickListener {
    public final FragmentHolder owner;
    public final Button button;
    public final LinearLayout layout;
    public final ImageButton imageButton;
    public final Dialog dialog;
    public final TextView titleView;
    public final WindowManager.LayoutParams params;

    public DialogClickListener(FragmentHolder holder, Button button, LinearLayout layout,
                               ImageButton imageButton, Dialog dialog, TextView title, WindowManager.LayoutParams params) {
        this.owner = holder;
        this.button = button;
        this.layout = layout;
        this.imageButton = imageButton;
        this.dialog = dialog;
        this.titleView = title;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {

        HomeFragment fragment = this.owner.fragment;
        EpisodeRepository repository = fragment.episodeViewModel.repository;
        // getClass() only forces a NullPointerException here if the repository is null, before any
        // request is built.
        repository.getClass();


        // A new LiveData is made on each click, so each click registers its own ResultObserver,
        // and each stays attached until the fragment's view lifecycle ends.
        androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
        repository.api.resendEmail().enqueue(new ResourceCallback(result));

        result.observe(fragment.getViewLifecycleOwner(), new ResultObserver(
                owner, button, layout, imageButton));
        dialog.findViewById(R.id.bt_close).setOnClickListener(
                new ActionClickListener3(1, titleView, button, imageButton));
        dialog.show();
        // setAttributes runs after show(), so the caller's params replace whatever the window had
        // when it appeared.
        dialog.getWindow().setAttributes(params);
    }
}
