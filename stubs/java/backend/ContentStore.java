// Stands in for the app's content server (not available here): the catalogue read from stubs/backend/*.json and
// the accounts registered while the server runs.
package backend;

import at.favre.lib.crypto.bcrypt.BCrypt;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's data: media items by type ("movie", "serie", "anime", "streaming"), the lookup tables their id
 * lists point into, the settings object, and the users and tokens of this run.
 */
public final class ContentStore {

    /** One episode with the season and the series or anime it belongs to. */
    public record EpisodeRef(JsonObject show, JsonObject season, JsonObject episode) {
    }

    /** A registered account. The password is kept as a salted SHA-256 hash. */
    public static final class User {
        public final int id;
        public String name;
        public String email;
        private final String salt;
        private final String passwordHash;
        /** The bcrypt hash the app sent with a profile update; once set, it is the password. */
        private String bcryptHash;
        /** The name of the plan a paid checkout recorded; null until one completes, and again once cancelled. */
        public String plan;
        /** The last day of the recorded plan. */
        public LocalDate planEnds;
        /** The account's profiles, oldest first. */
        public final List<String> profiles = new ArrayList<>();
        /** How the account pays for a plan ("paypal", "stripe"); null takes the settings' payment_method. */
        public String paymentMethod;

        User(int id, String name, String email, String salt, String passwordHash) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.salt = salt;
            this.passwordHash = passwordHash;
        }
    }

    private static final Map<String, String> MEDIA_FILES = Map.of(
            "movie", "movies.json", "serie", "series.json", "anime", "animes.json", "streaming", "streaming.json");
    private static final List<String> TABLES = List.of("genres", "networks", "categories", "casters", "plans", "upcoming");

    private final Map<String, List<JsonObject>> media = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final JsonObject settings;
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<JsonObject>> received = new HashMap<>();

    private ContentStore(JsonObject settings) {
        this.settings = settings;
    }

    /** Reads every data file of dir; a missing or malformed file fails the start. */
    public static ContentStore load(Path dir) throws IOException {
        ContentStore store = new ContentStore(read(dir.resolve("settings.json")).getAsJsonObject());
        for (String type : List.of("movie", "serie", "anime", "streaming")) {
            List<JsonObject> items = objects(read(dir.resolve(MEDIA_FILES.get(type))));
            for (JsonObject item : items) {
                item.addProperty("type", type);
                item.addProperty("is_anime", type.equals("anime") ? 1 : 0);
            }
            store.media.put(type, items);
        }
        for (String table : TABLES) {
            store.tables.put(table, objects(read(dir.resolve(table + ".json"))));
        }
        return store;
    }

    private static JsonElement read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    private static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array.getAsJsonArray()) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    public JsonObject settings() {
        return settings.deepCopy();
    }

    /** The items of one type, or of every type when type is null, in file order. */
    public List<JsonObject> items(String type) {
        if (type != null) {
            return new ArrayList<>(media.get(type));
        }
        List<JsonObject> all = new ArrayList<>();
        media.values().forEach(all::addAll);
        return all;
    }

    /** The item of that type whose id or external (TMDB) id is key, or null. */
    public JsonObject item(String type, String key) {
        for (JsonObject item : media.get(type)) {
            if (key.equals(text(item, "id")) || key.equals(text(item, "external_id"))) {
                return item;
            }
        }
        return null;
    }

    public List<JsonObject> table(String name) {
        return new ArrayList<>(tables.get(name));
    }

    /** The row of a lookup table with that id, or null. */
    public JsonObject row(String table, int id) {
        for (JsonObject row : tables.get(table)) {
            if (row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    /** Every episode of the series (type "serie") or animes (type "anime"). */
    public List<EpisodeRef> episodes(String type) {
        List<EpisodeRef> list = new ArrayList<>();
        for (JsonObject show : media.get(type)) {
            for (JsonElement season : show.getAsJsonArray("seasons")) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("items")) {
                    list.add(new EpisodeRef(show, season.getAsJsonObject(), episode.getAsJsonObject()));
                }
            }
        }
        return list;
    }

    /** The season with that id (episode null), or null. */
    public EpisodeRef season(String type, int id) {
        for (JsonObject show : media.get(type)) {
            for (JsonElement season : show.getAsJsonArray("seasons")) {
                if (season.getAsJsonObject().get("id").getAsInt() == id) {
                    return new EpisodeRef(show, season.getAsJsonObject(), null);
                }
            }
        }
        return null;
    }

    /** The episode whose id or TMDB id is key, or null. */
    public EpisodeRef episode(String type, String key) {
        for (EpisodeRef ref : episodes(type)) {
            if (key.equals(text(ref.episode(), "id")) || key.equals(text(ref.episode(), "tmdb_id"))) {
                return ref;
            }
        }
        return null;
    }

    /**
     * A copy of a raw item as the app reads it: genres, networks and categories id lists become their rows (a live
     * channel's categories are its genres too), cast ids become cast members, views become text.
     */
    public JsonObject render(JsonObject raw) {
        JsonObject item = raw.deepCopy();
        for (String table : List.of("genres", "networks", "categories")) {
            if (item.has(table)) {
                item.add(table, rows(table, item.getAsJsonArray(table)));
            }
        }
        if (item.has("cast")) {
            item.add("cast", rows("casters", item.getAsJsonArray("cast")));
        }
        if (!item.has("genres") && item.has("categories")) {
            item.add("genres", item.get("categories").deepCopy());
        }
        if (item.has("views")) {
            item.addProperty("views", item.get("views").getAsString());
        }
        return item;
    }

    private JsonArray rows(String table, JsonArray ids) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject row = row(table, id.getAsInt());
            if (row != null) {
                rows.add(row.deepCopy());
            }
        }
        return rows;
    }

    /** A member's text, or null when the item has no such key. */
    public static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Keeps what a client sent under its kind (report, rating, suggestion, comment). */
    public synchronized void record(String kind, JsonObject entry) {
        received.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry);
    }

    /** What clients sent under a kind, oldest first. */
    public synchronized List<JsonObject> records(String kind) {
        return new ArrayList<>(received.getOrDefault(kind, List.of()));
    }

    /** Registers an account and signs it in; returns its new token. */
    public synchronized String register(String name, String email, String password) {
        checkProfile(name, email);
        if (password == null || password.length() < 6) {
            throw new ContentServer.Failure(422, "The password must be at least 6 characters.");
        }
        String key = email.toLowerCase();
        if (usersByEmail.containsKey(key)) {
            throw new ContentServer.Failure(422, "The email has already been taken.");
        }
        String salt = randomHex(16);
        User user = new User(usersByEmail.size() + 1, name.trim(), email, salt, hash(salt, password));
        usersByEmail.put(key, user);
        return issueToken(user);
    }

    /** Signs in with email and password; returns a new token. */
    public synchronized String login(String email, String password) {
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            throw new ContentServer.Failure(422, "The username and password fields are required.");
        }
        User user = usersByEmail.get(email.toLowerCase());
        if (user == null || !(user.bcryptHash != null
                ? BCrypt.verifyer().verify(password.toCharArray(), user.bcryptHash).verified
                : user.passwordHash.equals(hash(user.salt, password)))) {
            throw new ContentServer.Failure(401, "These credentials do not match our records.");
        }
        return issueToken(user);
    }

    /**
     * Changes the account's name and email, and its password when a bcrypt hash of one is given. Spaces around the
     * email go, as the edit form's check leaves them out and sends the field as typed.
     */
    public synchronized void update(User user, String name, String email, String bcryptHash) {
        email = email == null ? null : email.trim();
        checkProfile(name, email);
        User other = usersByEmail.get(email.toLowerCase());
        if (other != null && other != user) {
            throw new ContentServer.Failure(422, "The email has already been taken.");
        }
        usersByEmail.remove(user.email.toLowerCase());
        user.name = name.trim();
        user.email = email;
        if (bcryptHash != null) {
            user.bcryptHash = bcryptHash;
        }
        usersByEmail.put(email.toLowerCase(), user);
    }

    private static void checkProfile(String name, String email) {
        if (name == null || name.isBlank()) {
            throw new ContentServer.Failure(422, "The name field is required.");
        }
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ContentServer.Failure(422, "The email must be a valid email address.");
        }
    }

    /** The account registered under this email, or null. */
    public synchronized User account(String email) {
        return usersByEmail.get(email.toLowerCase());
    }

    /** The user a token belongs to, or null. */
    public synchronized User user(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** Forgets the token; false when it was not signed in. */
    public synchronized boolean logout(String token) {
        return token != null && usersByToken.remove(token) != null;
    }

    /** Keeps a suggestion, with its sender's id when signed in; returns it with its new id. */
    public synchronized JsonObject suggest(User user, String title, String message) {
        if (message == null || message.isBlank()) {
            throw new ContentServer.Failure(422, "The message field is required.");
        }
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("id", records("suggestion").size() + 1);
        suggestion.addProperty("user_id", user == null ? null : user.id);
        suggestion.addProperty("title", title);
        suggestion.addProperty("message", message.trim());
        record("suggestion", suggestion);
        return suggestion.deepCopy();
    }

    // Plans, profiles and password resets.

    /** Records a paid plan on the account: it runs for the plan's pack_duration days from today. */
    public synchronized void subscribe(User user, JsonObject plan) {
        user.plan = text(plan, "name");
        user.planEnds = LocalDate.now().plusDays(Long.parseLong(text(plan, "pack_duration")));
    }

    /** Ends the account's plan; false when it had none. */
    public synchronized boolean cancel(User user) {
        boolean had = user.plan != null;
        user.plan = null;
        user.planEnds = null;
        return had;
    }

    /** "none" without a plan, "expired" once its last day has passed, else "active". */
    public synchronized String planStatus(User user) {
        return user.plan == null ? "none" : user.planEnds.isBefore(LocalDate.now()) ? "expired" : "active";
    }

    /** 1 while the account's plan is active, else 0. */
    public int premium(User user) {
        return planStatus(user).equals("active") ? 1 : 0;
    }

    /** Adds a profile to the account; returns its id (its place in the list, from 1). */
    public synchronized int addProfile(User user, String name) {
        if (name == null || name.isBlank()) {
            throw new ContentServer.Failure(422, "The name field is required.");
        }
        user.profiles.add(name.trim());
        return user.profiles.size();
    }

    private final Map<String, byte[]> avatars = new HashMap<>();

    /** Keeps image as the avatar of the account's profile with that id and name. */
    public synchronized void setAvatar(User user, int profile, String name, byte[] image) {
        if (profile < 1 || profile > user.profiles.size() || !user.profiles.get(profile - 1).equals(name)) {
            throw new ContentServer.Failure(422, "No profile " + profile + " named " + name + ".");
        }
        avatars.put(user.id + "-" + profile, image);
    }

    /** The avatar kept under name (the account's id and the profile's, as "3-1"), or null. */
    public synchronized byte[] avatar(String name) {
        return avatars.get(name);
    }

    // Favourites.

    private final Map<Integer, Set<String>> favourites = new HashMap<>();

    /**
     * Adds key ("movie/102") to the user's favourites when add is true, removes it when false, leaves them as they
     * are when null; returns whether key is a favourite now.
     */
    public synchronized boolean favourite(User user, String key, Boolean add) {
        Set<String> keys = favourites.computeIfAbsent(user.id, id -> new HashSet<>());
        if (add != null && add) {
            keys.add(key);
        } else if (add != null) {
            keys.remove(key);
        }
        return keys.contains(key);
    }

    private String issueToken(User user) {
        String token = randomHex(32);
        usersByToken.put(token, user);
        return token;
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return hex(data);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
