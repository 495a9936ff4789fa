// Stands in for the files the content server's links name (not available here): the videos, the pages of the
// video hosts and their source API that the app's link extractor reads, and the subtitle archives.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The data of stubs/backend/files.json: "sources" (a hosted video's id → its files by quality, as the source API
 * answers them), "pages" (a host page's name → its text) and "subtitles" (entries with the episode's TMDB id, a
 * language title, a file name, a format and the subtitle text).
 */
final class MediaFiles {
    /** The server holds no films: every /videos/ address is a silent clip of this many seconds. */
    static final int VIDEO_SECONDS = 600;
    private static final int SAMPLE_RATE = 8000;

    private final JsonObject data;
    private final int port;

    MediaFiles(Path dir, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dir.resolve("files.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        this.port = port;
    }

    /** Serves /videos/{name}, /hosts/e/{page} and /subs/{file}.zip. */
    void serve(HttpServer http) {
        http.createContext("/videos/", exchange -> send(exchange, 200, "audio/wav", silence()));
        http.createContext("/hosts/e/", exchange -> {
            JsonElement page = data.getAsJsonObject("pages").get(name(exchange, ""));
            if (page == null) {
                send(exchange, 404, "text/plain", "No such page.".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "text/html; charset=utf-8", page.getAsString().getBytes(StandardCharsets.UTF_8));
            }
        });
        http.createContext("/subs/", exchange -> {
            String file = name(exchange, ".zip");
            for (JsonElement entry : data.getAsJsonArray("subtitles")) {
                JsonObject subtitle = entry.getAsJsonObject();
                if (subtitle.get("file").getAsString().equals(file)) {
                    send(exchange, 200, "application/zip", zip(file + "." + subtitle.get("format").getAsString(),
                            subtitle.get("text").getAsString()));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "No such subtitle.".getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The source API's answer for a hosted video: its files under "data", or a 404 for an unknown id. */
    JsonElement source(String id) {
        JsonElement files = data.getAsJsonObject("sources").get(id);
        if (files == null) {
            throw new ContentServer.Failure(404, "No video " + id + ".");
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("data", files.deepCopy());
        return body;
    }

    /** The subtitles of an episode (its TMDB id) under "comments": language title, archive link and format. */
    JsonElement subtitles(String episode) {
        JsonArray list = new JsonArray();
        for (JsonElement entry : data.getAsJsonArray("subtitles")) {
            JsonObject subtitle = entry.getAsJsonObject();
            if (subtitle.get("episode").getAsString().equals(episode)) {
                JsonObject item = new JsonObject();
                item.add("title", subtitle.get("title"));
                item.addProperty("link", "http://127.0.0.1:" + port + "/subs/" + subtitle.get("file").getAsString() + ".zip");
                item.add("format", subtitle.get("format"));
                list.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("comments", list);
        return body;
    }

    private static String name(HttpExchange exchange, String suffix) {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.endsWith(suffix) ? name.substring(0, name.length() - suffix.length()) : "";
    }

    /** A WAV file of VIDEO_SECONDS of silence: 8-bit mono PCM. */
    private static byte[] silence() {
        int bytes = VIDEO_SECONDS * SAMPLE_RATE;
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + bytes).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(bytes);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }

    private static byte[] zip(String entry, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
