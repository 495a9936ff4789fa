package filebrowser;

import dagger.internal.Factory;

/**
 * Each get() returns a new FileManagerViewModel.
 */
public final class FileManagerViewModel_Factory implements Factory<FileManagerViewModel> {

    @Override
    public final FileManagerViewModel get() {
        return new FileManagerViewModel();
    }
}
