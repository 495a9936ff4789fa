package dd;

/**
 * The server chooser of an AdLoader row: PlayerSourceClickListener reaches the loader through it.
 */
public final class PlayerOptionsHolder {
    public final AdLoader loader;

    public PlayerOptionsHolder(AdLoader loader) {
        this.loader = loader;
    }
}
