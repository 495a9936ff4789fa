/*
 * Turns the Resource result of the resend-email request into on-screen feedback on the
 * HomeFragment held by a FragmentHolder. It gets the button, layout and image button from
 * DialogClickListener, which also registers it.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.jaltaria.R;

import app.network.Resource;
import utils.ActivityNavigator;

public final class ResultObserver implements Observer {
    public final FragmentHolder owner;
    public final Button button;
    public final LinearLayout layout;
    public final ImageButton imageButton;

    public ResultObserver(FragmentHolder holder, Button button, LinearLayout layout, ImageButton imageButton) {
        this.owner = holder;
        this.button = button;
        this.layout = layout;
        this.imageButton = imageButton;
    }

    @Override
    public final void onChanged(Object obj) {

        // The value must be a Resource; any other type throws ClassCastException here.
        Resource resource = (Resource) obj;

        FragmentHolder episodeObserver = owner;


        // getClass() only forces a NullPointerException if the holder is null, before any view is
        // touched.
        episodeObserver.getClass();


        // On SUCCESS, the button and image button are shown, the layout is hidden, and the
        // confirmation text is shown with the current profile's email appended. Any other status
        // shows the name of Status.ERROR.
        if (resource.status == Resource.Status.SUCCESS) {
            button.setVisibility(View.VISIBLE);
            this.layout.setVisibility(View.GONE);
            imageButton.setVisibility(View.VISIBLE);


            // The message needs a current profile; if profileManager.current() is null, building
            // the text throws.
            ActivityNavigator.showMessage(episodeObserver.fragment.requireActivity(),
                    episodeObserver.fragment.requireActivity().getString(
                            R.string.rest_confirmation_mail) + episodeObserver.fragment.profileManager.current().getEmail());


        } else {


            // The text shown is the constant's enum name, not a message taken from the resource.
            ActivityNavigator.showMessage(episodeObserver.fragment.requireActivity(),
                    Resource.Status.ERROR.toString());
        }
    }
}
