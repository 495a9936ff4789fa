/*
 * Drawer toggle tying the activity's drawer to its toolbar, with R.string.open and R.string.close
 * as the accessibility descriptions for opening and closing.
 */
package app.ui.callbacks;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

public final class MainDrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {


    public MainDrawerToggle(FragmentActivity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, com.jaltaria.R.string.open, com.jaltaria.R.string.close);
    }
}
