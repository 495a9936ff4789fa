package speedlisteners;

import android.content.DialogInterface;

import java.util.List;

import player.PlayerStateHolder;
import speedcontrol.SpeedController;

/**
 * Choice listener of the speed dialog. Kind 1: the chosen row's speed goes to the player and its
 * label to the presenter's speed label, then the dialog closes.
 */
public final class PlaybackSpeedListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SpeedController controller;
    public final List<Float> speeds;
    public final List<String> labels;

    public PlaybackSpeedListener(int kind, SpeedController controller, List<Float> speeds, List<String> labels) {
        this.kind = kind;
        this.controller = controller;
        this.speeds = speeds;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        controller.player.setPlaybackSpeed(speeds.get(which));
        if (controller.activity instanceof contract.PlayerHost) {
            ((PlayerStateHolder) ((contract.PlayerHost) controller.activity).getPresenter())
                    .speedLabel.set(labels.get(which));
        }
        dialog.dismiss();
    }
}
