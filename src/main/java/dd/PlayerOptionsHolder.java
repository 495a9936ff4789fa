package dd;

/**
 * The server chooser of an AdLoader row: PlayerSourceClickListener reaches the loader through it.
 */
public final class PlayerOptionsHolder {
    public final AdLoader this$0;

    public PlayerOptionsHolder(AdLoader loader) {
        this.this$0 = loader;
    }
}
