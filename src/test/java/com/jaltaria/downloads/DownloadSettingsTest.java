/*
 * Robolectric tests of the download settings screen, opened from the downloads tab's settings
 * button. tap() finds a preference by its title text after laying out the preference RecyclerView
 * at a fixed size. Results from the ringtone and folder pickers are fed back with receiveResult.
 * Device conditions are faked: battery and charging with sticky ACTION_BATTERY_CHANGED intents,
 * the network through the ConnectivityManager shadow plus CONNECTIVITY_ACTION. Each case then
 * waits with Host.waitFor until the download row shows the status the setting should cause, such
 * as Pending while a condition is not met.
 */
package com.jaltaria.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.webkit.CookieManager;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadManager;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.downloadmanager.ui.settings.SettingsActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The download settings, opened from the downloads screen: the notification sound (ringtone
 * picker), the folder finished downloads move to (folder picker, opened at the folder picked last),
 * the browser's cookies, and downloading only while charging.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSettingsTest {

    @Test
    public void thePickedNotificationSoundIsKeptAndPreselectedNextTime() {
        Activity settings = section(R.string.pref_header_notifications);
        tap(settings, R.string.pref_notify_sound_title);
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        // With no sound picked yet, the picker opens preselected on the system default
        // notification sound.
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));

        Uri chime = Uri.parse("content://media/internal/audio/media/7");
        // receiveResult hands the picker's reply to the settings activity as a finished started
        // activity would.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chime));
        tap(settings, R.string.pref_notify_sound_title);
        picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(chime, picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));

        // Silent (no sound picked) is preselected next time as Silent, not as a sound
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, (Uri) null));
        tap(settings, R.string.pref_notify_sound_title);
        picker = shadowOf(settings).getNextStartedActivity();
        // The extra must be present yet null. That is how the picker is told Silent is the current
        // choice, as distinct from no existing choice being passed.
        assertTrue(picker.hasExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
        assertNull(picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
    }

    @Test
    public void theFolderPickedForFinishedDownloadsIsKeptAndShown() {
        Activity settings = section(R.string.pref_header_storage);
        tap(settings, R.string.pref_move_after_download_in_title);
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        // A document tree URI, the form ACTION_OPEN_DOCUMENT_TREE returns for a chosen folder.
        Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies");
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(folder));
        // Idling lets the stored value and the shown summary update before they are checked.
        Host.idle();
        assertEquals(folder.toString(), PreferenceManager.getDefaultSharedPreferences(settings)
                .getString(settings.getString(R.string.pref_key_move_after_download_in), null));
        assertTrue(Host.visibleTexts(settings).contains(folder.toString()));
        tap(settings, R.string.pref_move_after_download_in_title);
        // Opening the picker again passes the saved folder as EXTRA_INITIAL_URI, so it starts
        // where the user picked last.
        assertEquals(folder, shadowOf(settings).getNextStartedActivity().getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
    }

    @Test
    public void deletingTheBrowsersCookiesEmptiesTheStoreAndSaysSo() {
        // A cookie is set first so there is something for the delete action to remove.
        CookieManager.getInstance().setCookie("http://127.0.0.1:8937/", "session=abc");
        Activity settings = section(R.string.pref_header_browser);
        tap(settings, R.string.pref_browser_delete_cookies_title);
        // Idling lets the deletion and its confirmation text land before the checks.
        Host.idle();
        assertFalse(CookieManager.getInstance().hasCookies());
        assertTrue(Host.visibleTexts(settings).contains(settings.getString(R.string.pref_browser_delete_cookies_done)));
    }

    @Test
    public void withOnlyWhenChargingADownloadWaitsForTheCharger() {
        Host.server();
        Activity main = Host.launch();
        // EXTRA_PLUGGED 0 means on battery. The broadcast is sticky, so a receiver registered
        // later still gets this latest state.
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        main.findViewById(R.id.navigation_downloads).performClick();
        Host.idle();
        main.findViewById(R.id.settings_button).performClick();
        tap(Host.follow(main), R.string.only_when_charging);
        Steps.download(main, "http://127.0.0.1:8937/api/plans/plans/plans.json", "plans.json");
        // Once the engine reports no tasks, the row must still read Pending, meaning the download
        // was held back rather than run.
        Host.waitFor(DownloadManager.instance::hasNoTasks);
        assertEquals(main.getString(R.string.pending), Steps.text(main, R.id.download_status));

        // The sticky state is switched to AC before POWER_CONNECTED is sent, so anything reading
        // the sticky intent on that broadcast sees the charger plugged in.
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        main.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.finished)));
    }

    /** A server that takes the request and never answers keeps the download running. */
    @Test
    public void onBatteryTurningOnlyWhenChargingOnStopsTheRunningDownloadAndOffRunsItAgain() throws Exception {
        Host.server();
        Activity main = Host.launch();
        // The device is put on battery first, so turning the setting on takes effect at once.
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Steps.download(main, "http://127.0.0.1:" + slow.getLocalPort() + "/slow.mp4", main.getString(R.string.download_running));
            main.findViewById(R.id.settings_button).performClick();
            Activity settings = Host.follow(main);
            // The first tap turns the switch on, which should stop the running download. The
            // second tap turns it off, and the download runs again.
            tap(settings, R.string.only_when_charging);
            Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.pending)));
            tap(settings, R.string.only_when_charging);
            Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.download_running)));
        }
    }

    /** With the lowest battery level raised to 50, a download on battery stops once the battery falls below it. */
    @Test
    public void aRunningDownloadStopsOnceTheBatteryFallsBelowTheLowestLevelSet() throws Exception {
        Host.server();
        Activity main = Host.launch();
        // Level 60 out of 100, on battery: above the 50 set below, so the download can start.
        main.sendStickyBroadcast(battery(60));
        main.findViewById(R.id.navigation_downloads).performClick();
        Host.idle();
        main.findViewById(R.id.settings_button).performClick();
        Activity settings = Host.follow(main);
        // Turning on battery control brings up the seek bar for the custom lowest level.
        tap(settings, R.string.battery_control);
        SeekBar level = Host.row(settings.findViewById(androidx.preference.R.id.recycler_view),
                settings.getString(R.string.custom_battery_control)).findViewById(androidx.preference.R.id.seekbar);
        // Each right-key press moves the bar up, and the loop stops once progress + 5 reaches 50.
        // For example, at progress 45 the check 50 < 50 is false. No key is pressed if the bar is
        // already at 45 or more.
        while (level.getProgress() + 5 < 50) {
            level.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Steps.download(main, "http://127.0.0.1:" + slow.getLocalPort() + "/slow.mp4", main.getString(R.string.download_running));
            // 40 out of 100 on battery is below the level set, so the running download should drop
            // back to Pending.
            main.sendStickyBroadcast(battery(40));
            Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.pending)));
        }
    }

    private static Intent battery(int level) {
        // Level and scale give the charge as level/scale. With scale 100, battery(40) means 40
        // percent, always on battery.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /** A server that takes the request and never answers keeps the download running. */
    @Test
    public void withOnlyUnmeteredNetworksARunningDownloadWaitsOnceTheNetworkIsMetered() throws Exception {
        Host.server();
        Activity main = Host.launch();
        // The device starts on Wi-Fi, which is unmetered, so the download can start before the
        // switch to mobile.
        network(main, ConnectivityManager.TYPE_WIFI);
        main.findViewById(R.id.navigation_downloads).performClick();
        Host.idle();
        main.findViewById(R.id.settings_button).performClick();
        tap(Host.follow(main), R.string.unmetered_only);
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Steps.download(main, "http://127.0.0.1:" + slow.getLocalPort() + "/slow.mp4", main.getString(R.string.download_running));
            // Mobile counts as metered, so with the setting on the running download should wait.
            network(main, ConnectivityManager.TYPE_MOBILE);
            Host.waitFor(() -> Host.visibleTexts(main).contains(main.getString(R.string.pending)));
        }
    }

    /** The device's network becomes one of this type (mobile is metered), and the app hears of it. */
    private static void network(Activity main, int type) {
        // A connected, available network of the given type with subtype 0 becomes the shadow's
        // active network.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // CONNECTIVITY_ACTION makes receivers registered for it look at the new active network.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Opens the download settings from the downloads tab and there the section titled title. */
    private static Activity section(int title) {
        Host.server();
        Activity main = Host.launch();
        main.findViewById(R.id.navigation_downloads).performClick();
        Host.idle();
        main.findViewById(R.id.settings_button).performClick();
        // follow returns the activity the settings button started, which must be SettingsActivity.
        Activity settings = Host.follow(main);
        assertTrue(settings instanceof SettingsActivity);
        tap(settings, title);
        return settings;
    }

    /** Taps the preference titled title, once the list has laid out all its rows. */
    private static void tap(Activity settings, int title) {
        RecyclerView list = settings.findViewById(androidx.preference.R.id.recycler_view);
        // Measuring and laying out the list at 1080 by 4000 makes it bind rows for every
        // preference. Without this, rows past the visible height would have no views for Host.row
        // to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        Host.row(list, settings.getString(title)).performClick();
        // Idling lets the tap's effects, such as a started picker or a saved value, settle before
        // the caller checks them.
        Host.idle();
    }
}
