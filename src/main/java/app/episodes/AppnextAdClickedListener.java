/*
 * Handles an Appnext ad click by reading a static typeId picked by kind: 0 reads the settings
 * dialog handler's value, and any other value reads MoviesFragment.RewardedAdHolder's.
 */
package app.episodes;

import com.appnext.core.callbacks.OnAdClicked;

import dd.MoviesFragment;

/**
 * Implements Appnext's OnAdClicked callback interface.
 */
public final class AppnextAdClickedListener implements OnAdClicked {
   /**
    * Fixed at construction; only 0 has its own case.
    */
   public final int kind;

    public AppnextAdClickedListener(int kind) {
        this.kind = kind;
    }
        @Override
        public final void adClicked() {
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
