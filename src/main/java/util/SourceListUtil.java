package util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import servers.ServerEntry;

/**
 * Builds the link lists the extractors report.
 */
public final class SourceListUtil {
    private static final Pattern HEIGHT = Pattern.compile("(\\d{3,4})");

    private SourceListUtil() {
    }

    /**
     * Adds one link, its JSON escapes undone; an empty address adds nothing.
     */
    public static void addSource(String url, String label, ArrayList<ServerEntry> list) {
        if (url == null) return;
        String clean = url.replace("\\/", "/").trim();
        if (clean.isEmpty()) return;
        ServerEntry entry = new ServerEntry();
        entry.url = clean;
        entry.label = label;
        list.add(entry);
    }

    /**
     * Orders links by the resolution in their labels, highest first ("1080p" before "720p");
     * labels without one keep their place after them.
     */
    public static ArrayList<ServerEntry> sortSources(ArrayList<ServerEntry> list) {
        ArrayList<ServerEntry> sorted = new ArrayList<>(list);
        Collections.sort(sorted, (a, b) -> Integer.compare(height(b.label), height(a.label)));
        return sorted;
    }

    private static int height(String label) {
        if (label == null) return -1;
        Matcher m = HEIGHT.matcher(label);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }
}
