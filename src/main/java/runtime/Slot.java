package runtime;

/**
 * A value the outline android.support.v4.media.b_2.i null-checks; it declares nothing.
 */
public interface Slot {
}
