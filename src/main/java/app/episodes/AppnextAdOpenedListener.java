/*
 * Handles an Appnext ad-opened event the same way as the click listener: kind 0 reads the settings
 * dialog handler's static typeId, and any other kind reads MoviesFragment.RewardedAdHolder's.
 */
package app.episodes;

import com.appnext.core.callbacks.OnAdOpened;

import dd.MoviesFragment;

/**
 * Implements Appnext's OnAdOpened callback interface.
 */
public final class AppnextAdOpenedListener implements OnAdOpened {
   public final int kind;

    public AppnextAdOpenedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adOpened() {
        switch(kind){
            case 0: {
                int typeId = SettingsDialogAdapter.SettingsDialogClickHandler.typeId;
                break;
            }
            default: {
                int typeId = MoviesFragment.RewardedAdHolder.typeId;
            }
        }
    }
}
