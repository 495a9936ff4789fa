/*
 * Checks single screens and settings on a fresh app. It covers the forgot-password navigation and
 * its fade animation, and the subtitle background list stored in default shared preferences. It
 * also covers Wi-Fi only stopping a trailer when connectivity reports a cellular transport, and
 * the avatar button, which needs a profile name before it sends a gallery request for PNG and JPEG
 * images. Each test starts the test server before launching and reads the outcomes through
 * Robolectric shadows.
 */
package com.jaltaria.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.login.LoginActivity;
import com.jaltaria.ui.login.PasswordForget;
import com.jaltaria.ui.users.UserProfiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Sign-in and settings screens: forgot password (J19), subtitle colour (J17), avatar (J21). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void forgotPasswordAndBackToLoginSwitchScreens() {
        Host.server();
        Activity main = Host.launch();
        main.findViewById(R.id.account_button).performClick();
        Activity login = Host.follow(main);
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.forgot_password).performClick();
        // The enter animation is read from the login activity right after the click, since the
        // transition is recorded on the activity that started the next screen.
        assertEquals(R.anim.animate_fade_enter, shadowOf(login).getPendingTransitionEnterAnimationResourceId());
        Activity forgot = Host.follow(login);
        assertTrue(forgot instanceof PasswordForget);
        forgot.findViewById(R.id.back_to_login).performClick();
        // back_to_login finishes the forgot screen instead of stacking a new login on top; follow
        // then yields the LoginActivity underneath.
        assertTrue(forgot.isFinishing());
        assertTrue(Host.follow(forgot) instanceof LoginActivity);
    }

    @Test
    public void theSubtitleBackgroundPickedInSettingsIsKept() {
        Host.server();
        Activity settings = Steps.settings(Host.launch());
        settings.findViewById(R.id.subtitle_color_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView colours = dialog.getListView();
        // The list has seven entries and position 3 is "Red"; clicking position 3 with id 3 stores
        // that label under subs_background and closes the dialog.
        assertEquals(7, colours.getCount());
        assertEquals("Red", colours.getItemAtPosition(3));
        colours.performItemClick(null, 3, 3);
        assertEquals("Red", PreferenceManager.getDefaultSharedPreferences(settings).getString("subs_background", null));
        assertTrue(!dialog.isShowing());
    }

    /** With "Wi-Fi only" turned on in Settings, a movie's trailer on a mobile network warns instead of playing. */
    @Test
    public void wifiOnlyTurnedOnInSettingsKeepsATrailerFromPlayingOnMobileData() {
        Host.server();
        Activity main = Host.launch();
        // A single click switches Wi-Fi only on, starting from its default state on a freshly
        // launched app.
        Steps.settings(main).findViewById(R.id.wifi_switch).performClick();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities holding only the cellular transport, set on the active network, make the
        // device look as if it is on mobile data.
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), cellular);

        Activity movie = Steps.details(main, "Iron Meridian");
        movie.findViewById(R.id.trailer_button).performClick();
        assertTrue(Steps.texts(Steps.dialog()).contains(movie.getString(R.string.wifi_warning_message)));
        // No activity was started, so the trailer never began playing.
        assertNull(shadowOf(movie).getNextStartedActivity());
    }

    @Test
    public void anAvatarIsPickedFromTheGalleryOnceTheProfileHasAName() {
        Host.server();
        Activity settings = Steps.settings(Steps.signUp(Host.launch()));
        settings.findViewById(R.id.profiles_button).performClick();
        Activity profiles = Host.follow(settings);
        assertTrue(profiles instanceof UserProfiles);
        profiles.findViewById(R.id.add_profile_button).performClick();
        ShadowActivity shadow = shadowOf(profiles);
        profiles.findViewById(R.id.avatar_button).performClick();
        assertEquals("You must choose a profile name before choosing an avatar !", ShadowToast.getTextOfLatestToast());
        // Without a name, the avatar button shows a toast and starts no picker.
        assertNull(shadow.getNextStartedActivity());

        ((UserProfiles) profiles).binding.nameInputLayout.getEditText().setText("Kids");
        profiles.findViewById(R.id.avatar_button).performClick();
        // The request code must be ImagePicker.REQUEST_CODE so that the library handles the
        // result; the MIME list limits the gallery to PNG and JPEG.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(ImagePicker.REQUEST_CODE, picker.requestCode);
        assertArrayEquals(new String[]{"image/png", "image/jpg", "image/jpeg"}, picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
    }
}
