/*
 * Opens the about dialog from the drawer menu, then the plans and clear-my-list dialogs from their
 * buttons, and closes each one through its bt_close view. shownAfter waits until Robolectric's
 * latest dialog is new and showing, so each step passes in the dialog before it; closes asserts
 * that the dialog is hidden right after the click.
 */
package com.jaltaria.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.material.navigation.NavigationView;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Close buttons (J23) of the home screen's dialogs: about, plans and clear-my-list. */
@RunWith(RobolectricTestRunner.class)
public class CloseButtonsTest {

    @Test
    public void eachHomeDialogClosesWithItsCloseButton() {
        Host.server();
        Activity main = Host.launch();
        Steps.openDrawer(main);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_aboutus, 0);
        Dialog about = shownAfter(null);
        closes(about);

        main.findViewById(R.id.plans_button).performClick();
        Dialog plans = shownAfter(about);
        assertTrue(Host.visibleTexts(plans.getWindow().getDecorView()).containsAll(List.of("Monthly", "Yearly")));
        closes(plans);

        main.findViewById(R.id.clear_button).performClick();
        closes(shownAfter(plans));
    }

    /**
     * Polls until ShadowDialog's latest dialog is set and differs from previous; with null, as on
     * the first call, any dialog passes.
     */
    private static Dialog shownAfter(Dialog previous) {
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(previous, dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void closes(Dialog dialog) {
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
