package androidx.emoji2.text;

import player.PlayerStateHolder;

/**
 * Runnable group chosen by kind. Kind 9 hides the player controls of the state holder in target;
 * the holder posts it a second after the last playback tick.
 */
public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((PlayerStateHolder) this.target).controlsVisible.set(false);
    }
}
