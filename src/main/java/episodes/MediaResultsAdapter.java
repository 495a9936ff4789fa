package episodes;

import android.content.Context;

/**
 * Search results of every type; a tapped result opens the details screen of its type.
 */
public final class MediaResultsAdapter {
    public final Context context;

    public MediaResultsAdapter(Context context) {
        this.context = context;
    }
}
