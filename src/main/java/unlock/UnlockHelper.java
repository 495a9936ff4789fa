package unlock;

/**
 * Holds whether the player controls are locked against touches.
 */
public final class UnlockHelper {
    public boolean locked;
}
