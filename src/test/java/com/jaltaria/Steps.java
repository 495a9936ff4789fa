package com.jaltaria;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.model.SettingsResponse;
import app.ui.callbacks.HomeFragment;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltaria.start.Host;
import com.jaltaria.ui.payment.Payment;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.stripe.android.Stripe;

import java.io.File;
import java.util.List;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What a user does on the way to the jobs the tests run, and what the tests read on screen: tabs, list rows,
 * dialogs, search, sign-up, plans, settings.
 */
public final class Steps {
    private Steps() {
    }

    /** The fragment the main screen's bottom navigation shows. */
    @SuppressWarnings("unchecked")
    public static <T> T tab(Activity main) {
        Host.idle();
        return (T) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The row at position of list, once its adapter holds it and the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog shown last, once the main thread is idle. */
    public static Dialog dialog() {
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Sends a blank report, which the server refuses, through the screen's report form; gives its dialog. */
    public static Dialog reportBlank(Activity screen) {
        screen.findViewById(R.id.report_button).performClick();
        Dialog report = dialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("   ");
        ShadowToast.reset();
        report.findViewById(R.id.view_report).performClick();
        Host.idle();
        return report;
    }

    /** Taps button; gives the message of the notice it shows. */
    public static String notice(View button) {
        button.performClick();
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Picks the item at position of the list dialog on screen. */
    public static void pick(int position) {
        Host.idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, position, position);
        Host.idle();
    }

    /** Picks the item at position of the popup menu on screen. */
    public static void menu(int position) {
        Host.idle();
        ListView items = (ListView) shadowOf(ApplicationProvider.<Application>getApplicationContext()).getLatestPopupWindow().getContentView();
        items.performItemClick(null, position, position);
        Host.idle();
    }

    /** The next activity the given one started, waiting for it. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Searches for text on the main screen's Search tab and opens the first result; returns the screen it opens. */
    public static Activity search(Activity main, String text) {
        main.findViewById(R.id.navigation_search).performClick();
        Host.idle();
        ((EditText) main.findViewById(R.id.search_input)).setText(text);
        main.findViewById(R.id.search_button).performClick();
        row(main.findViewById(R.id.results_list), 0).performClick();
        return Host.follow(main);
    }

    /**
     * Searches for title and opens it; returns its details screen once it has bound the title and the licence
     * check has closed it.
     */
    public static Activity details(Activity main, String title) {
        Activity screen = search(main, title);
        Host.waitFor(() -> Host.visibleTexts(screen).contains(title));
        assertTrue(screen.isFinishing());
        return screen;
    }

    /** Registers a new account from the home screen's sign-in button; returns the main screen it opens. */
    public static Activity signUp(Activity main) {
        main.findViewById(R.id.account_button).performClick();
        Activity login = Host.follow(main);
        login.findViewById(R.id.register_button).performClick();
        Activity register = Host.follow(login);
        ((EditText) register.findViewById(R.id.name_input)).setText("Ada");
        ((EditText) register.findViewById(R.id.email_input)).setText("ada" + System.nanoTime() + "@example.org");
        ((EditText) register.findViewById(R.id.password_input)).setText("secret1");
        register.findViewById(R.id.register_button).performClick();
        return Host.follow(register);
    }

    /** Opens the home screen's drawer with the menu button of its toolbar. */
    public static void openDrawer(Activity main) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        main.findViewById(R.id.toolbar).findViewsWithText(found, main.getString(R.string.open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        Host.idle();
    }

    /** Opens the settings screen from the home screen's drawer. */
    public static Activity settings(Activity main) {
        openDrawer(main);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        return Host.follow(main);
    }

    /** Opens the add dialog of the main screen's downloads tab. */
    public static AlertDialog downloadDialog(Activity main) {
        main.findViewById(R.id.navigation_downloads).performClick();
        Host.idle();
        main.findViewById(R.id.add_button).performClick();
        return (AlertDialog) dialog();
    }

    /** Adds a download of url on the downloads tab; waits until its row shows name. */
    public static void download(Activity main, String url, String name) {
        AlertDialog add = downloadDialog(main);
        ((TextInputLayout) add.findViewById(R.id.url_layout)).getEditText().setText(url);
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> Host.visibleTexts(main).contains(name));
    }

    /** The server's settings as the app keeps them, with key set to value (a server configured so). */
    public static void setting(String key, Object value) {
        EasyPlexApp app = ApplicationProvider.getApplicationContext();
        Gson gson = new Gson();
        JsonObject settings = gson.toJsonTree(app.appSettings.getSettings()).getAsJsonObject();
        settings.add(key, gson.toJsonTree(value));
        app.appSettings.saveSettings(gson.fromJson(settings, SettingsResponse.class));
    }

    /** Launches the app (with the content server) and returns the home screen's fragment. */
    public static HomeFragment home() {
        Host.server();
        Activity main = Host.launch();
        Host.idle();
        return (HomeFragment) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The home screen's fragment of the main screen. */
    public static HomeFragment home(Activity main) {
        return (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
    }

    /** Connects a Cast device: starts a session of the Cast stand-in; returns it. */
    public static CastSession cast(Context context) {
        CastSession session = new CastSession();
        CastContext.getSharedInstance(context).getSessionManager().startSession(session);
        return session;
    }

    /** Launches the app and opens the first series of the home screen. */
    public static SerieDetailsActivity firstSeries() {
        HomeFragment home = home();
        row(home.binding.seriesList, 0).performClick();
        return (SerieDetailsActivity) Host.follow(home.requireActivity());
    }

    /** Launches the app, searches for text on the Search tab and opens the first result. */
    public static Activity search(String text) {
        return search(home().requireActivity(), text);
    }

    /** Taps a tab of the main screen's bottom navigation and waits for its screen. */
    public static void tab(Activity main, int itemId) {
        main.findViewById(itemId).performClick();
        Host.idle();
    }

    /** Taps the row or card that shows the text. */
    public static void tap(Activity screen, String text) {
        Host.row(screen.getWindow().getDecorView(), text).performClick();
    }

    /** The visible texts between the heading from and the heading to, both left out. */
    public static List<String> between(Activity screen, String from, String to) {
        List<String> texts = Host.visibleTexts(screen);
        return texts.subList(texts.indexOf(from) + 1, texts.indexOf(to));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The dialog shown last, once it shows text. */
    public static Dialog dialog(String text) {
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    public static List<String> texts(Dialog dialog) {
        return Host.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Opens the plans dialog from the home screen and taps the plan of that name; returns the dialog. */
    public static Dialog tapPlan(HomeFragment home, String name) {
        Dialog before = ShadowDialog.getLatestDialog();
        home.binding.plansButton.performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView plans = dialog.findViewById(R.id.recycler_view_plans);
        for (int i = 0; i < plans.getChildCount(); i++) {
            View row = plans.getChildAt(i);
            if (Host.visibleTexts(row).contains(name)) {
                row.performClick();
                return dialog;
            }
        }
        throw new AssertionError("no plan " + name);
    }

    /** Signs up and buys plan by card, the billing stand-in approving the payment; returns the main screen "start watching" opens. */
    public static Activity subscribe(String plan) {
        HomeFragment home = tab(signUp(Host.launch()));
        Host.waitFor(() -> home.profileManager.current() != null);
        tapPlan(home, plan);
        Payment payment = (Payment) Host.follow(home.requireActivity());
        Stripe.approveNextPayment("pm_" + System.nanoTime());
        payment.binding.cardNumber.setText("4242 4242 4242 4242");
        payment.binding.payButton.performClick();
        Host.waitFor(() -> dialog() != null && dialog().findViewById(R.id.btn_start_watching) != null);
        dialog().findViewById(R.id.btn_start_watching).performClick();
        HomeFragment paid = tab(Host.follow(payment));
        Host.waitFor(() -> paid.profileManager.current() != null);
        return paid.requireActivity();
    }

    /** Fills the sign-up form of the register screen and sends it; returns the screen that follows. */
    public static Activity register(Activity register, String name, String email) {
        ((EditText) register.findViewById(R.id.name_input)).setText(name);
        ((EditText) register.findViewById(R.id.email_input)).setText(email);
        ((EditText) register.findViewById(R.id.password_input)).setText("meadow58");
        register.findViewById(R.id.register_button).performClick();
        return Host.follow(register);
    }

    /** The app's Room database file. */
    public static File database(Context context) {
        return context.getDatabasePath("easyplex.db");
    }

    /** The app's Room database, opened once Room has made its tables. */
    public static SQLiteDatabase database() {
        Context app = ApplicationProvider.getApplicationContext();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database(app).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Room commits its tables with room_master_table, once the app's first query has opened it.
        Host.waitFor(() -> DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = 'room_master_table'") == 1);
        return db;
    }

    /** The number of rows of table. */
    public static int count(SQLiteDatabase db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Plays the home screen's latest episode at position in the app's player; returns the player. */
    public static EasyPlexMainPlayer playLatest(Activity main, int position) {
        HomeFragment home = tab(main);
        row(home.binding.episodesList, position).findViewById(R.id.play_button).performClick();
        return (EasyPlexMainPlayer) Host.start(next(main));
    }

    /** The address of the stream the player plays. */
    public static String playing(EasyPlexMainPlayer player) {
        return player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** Lets the device's time pass, a fifth of a second at a time, until the condition holds (a stream plays, timers run). */
    public static void playUntil(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 600);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Host.idle();
        }
    }

    /** Plays episode (0 the first) of the season a series screen shows, through the server at position in its server list. */
    public static EasyPlexMainPlayer playEpisode(Activity serie, int episode, int server) {
        row((RecyclerView) serie.findViewById(R.id.episode_list), episode).findViewById(R.id.episode_play).performClick();
        pick(server);
        return (EasyPlexMainPlayer) Host.start(next(serie));
    }

    /** Taps the item with that text in the popup menu on screen. */
    public static void popupItem(String text) {
        Host.idle();
        Application app = ApplicationProvider.getApplicationContext();
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.contentEquals(((MenuItem) items.getAdapter().getItem(i)).getTitle())) {
                items.performItemClick(null, i, i);
            }
        }
        Host.idle();
    }

    /** Drags the player's seek bar to its end, once the player knows how long the stream is. */
    public static void seekToEnd(EasyPlexMainPlayer player) {
        Host.waitFor(() -> player.exoPlayer.getDuration() > 0);
        SeekBar bar = player.findViewById(R.id.player_seek_bar);
        long now = SystemClock.uptimeMillis();
        float x = bar.getWidth() - bar.getPaddingRight();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        Host.idle();
    }

    /** Plays the player's episode or movie to its end; returns the title then up next ("" when the player closes instead). */
    public static String upNext(EasyPlexMainPlayer player) {
        seekToEnd(player);
        playUntil(() -> player.upNextTimer != null || player.upNextMedia != null || player.isFinishing());
        return player.binding.episodeTitleText.getText().toString();
    }
}
