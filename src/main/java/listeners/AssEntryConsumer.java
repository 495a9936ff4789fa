package listeners;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.model.FileHeader;

/**
 * Kind 1: unpacks each entry of a downloaded ass subtitle archive as 1.ass and loads it into the
 * player.
 */
public final class AssEntryConsumer implements Consumer<FileHeader> {
    public final EasyPlexMainPlayer.SubtitleDownloadCallback callback;
    public final File archive;
    public final int kind;

    public AssEntryConsumer(EasyPlexMainPlayer.SubtitleDownloadCallback callback, File archive, int kind) {
        this.callback = callback;
        this.archive = archive;
        this.kind = kind;
    }

    @Override
    public final void accept(FileHeader header) {
        SubtitleEntries.load(callback, archive, header, "1.ass");
    }
}
