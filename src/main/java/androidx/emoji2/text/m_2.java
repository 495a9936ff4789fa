package androidx.emoji2.text;

import player.PlayerStateHolder;

/**
 * Runnable group chosen by kind. Kind 9 hides the player controls of the state holder in target;
 * the holder posts it a second after the last playback tick.
 */
public final class m_2 implements Runnable {
    public final Object d;
    public final int c;

    public m_2(Object target, int kind) {
        this.d = target;
        this.c = kind;
    }

    @Override
    public final void run() {
        ((PlayerStateHolder) this.d).controlsVisible.set(false);
    }
}
