package episodes;

import dao.DownloadDao;

/**
 * The downloads list; a row can save its title to the local store.
 */
public final class DownloadListAdapter {
    public final EntryRepository entryRepository;

    public DownloadListAdapter(EntryRepository entryRepository) {
        this.entryRepository = entryRepository;
    }

    /**
     * Where saved titles go.
     */
    public static final class EntryRepository {
        public final DownloadDao entryStore;

        public EntryRepository(DownloadDao entryStore) {
            this.entryStore = entryStore;
        }
    }

    public final class ItemHolder {
        public final DownloadListAdapter outer = DownloadListAdapter.this;

        /**
         * The row a pending save belongs to.
         */
        public final class SaveAction {
            public final ItemHolder captured = ItemHolder.this;
        }
    }
}
