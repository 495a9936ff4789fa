package dialog;

/**
 * What a category spinner listener reports its dismissal to; it declares nothing.
 */
public interface DismissListener {
}
