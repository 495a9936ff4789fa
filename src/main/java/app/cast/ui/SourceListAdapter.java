package app.cast.ui;

import data.DataSource;

/**
 * The watch-history sources list; a row can remove its entry from the local database.
 */
public final class SourceListAdapter {
    public final DataSource dataSource;

    public SourceListAdapter(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public final class SourceViewHolder {
        public final SourceListAdapter outer = SourceListAdapter.this;
    }
}
