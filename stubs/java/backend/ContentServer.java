// Stands in for the app's content server (not available here): a small HTTP server that answers the API the app
// calls through app.network.ApiService, computing each answer from the data in stubs/backend.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.paypal.checkout.PayPalCheckout;
import com.stripe.android.Stripe;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The content server: one router over the paths of ApiService, under the prefix /api/ (TMDB's under /tmdb/), with a handler method per
 * kind of answer. {code} path values are accepted and ignored. Unknown paths answer 404, bad input 422, both with
 * a JSON body {"code": status, "message": text}.
 */
public final class ContentServer {

    public static final String PREFIX = "/api/";
    /** Where the app's tmdb_url points: the TMDB paths a job calls. */
    public static final String TMDB_PREFIX = "/tmdb/";
    public static final int PAGE_SIZE = 12;
    /** Where the data files are, relative to the working directory (the project root). */
    public static final Path DATA_DIR = Path.of("stubs", "backend");

    /** An answer the server refuses with an HTTP status. */
    public static final class Failure extends RuntimeException {
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a client sent: the raw path, path values, query and form fields, files of a multipart form, bearer token. */
    private record Request(String path, Map<String, String> params, Map<String, String> query,
                           Map<String, String> form, Map<String, byte[]> files, String token) {
        String param(String name) {
            return params.get(name);
        }
    }

    private record Route(String method, String[] segments, Function<Request, JsonElement> handler) {
    }

    private static final Map<Integer, ContentServer> RUNNING = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final Comparator<JsonObject> BY_ID = Comparator.comparingInt(o -> o.get("id").getAsInt());
    private static final Comparator<JsonObject> BY_RATING =
            Comparator.<JsonObject>comparingDouble(o -> o.get("vote_average").getAsDouble()).reversed().thenComparing(BY_ID);
    private static final Comparator<JsonObject> LATEST_ADDED =
            Comparator.<JsonObject, String>comparing(o -> ContentStore.text(o, "created_at")).reversed().thenComparing(BY_ID);
    private static final Comparator<JsonObject> BY_YEAR =
            Comparator.<JsonObject, String>comparing(o -> ContentStore.text(o, "release_date")).reversed().thenComparing(BY_ID);
    private static final Comparator<JsonObject> BY_VIEWS =
            Comparator.<JsonObject>comparingLong(o -> o.has("views") ? o.get("views").getAsLong() : 0).reversed().thenComparing(BY_ID);
    private static final Comparator<JsonObject> BY_TITLE =
            Comparator.<JsonObject, String>comparing(o -> ContentStore.text(o, "title").toLowerCase(Locale.ROOT));

    private final int port;
    private final HttpServer http;
    private final ContentStore store;
    private final List<Route> routes = new ArrayList<>();
    private final MediaFiles files;

    private ContentServer(int port, ContentStore store) throws IOException {
        this.port = port;
        this.store = store;
        files = new MediaFiles(DATA_DIR, port);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::dispatch);
        files.serve(http);
        http.createContext("/avatars/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] image = store.avatar(path.substring(path.lastIndexOf('/') + 1));
            MediaFiles.send(exchange, image == null ? 404 : 200, "image/*", image == null ? new byte[0] : image);
        });
        // A video the player stops reading must not hold up the answers to other requests.
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1:port, or returns the one this JVM already runs there. */
    public static synchronized ContentServer start(int port) {
        ContentServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        try {
            ContentServer server = new ContentServer(port, ContentStore.load(DATA_DIR));
            RUNNING.put(port, server);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        synchronized (ContentServer.class) {
            RUNNING.remove(port);
        }
        http.stop(0);
    }

    private void routes() {
        get("settings/{code}", r -> store.settings());
        homeRoutes();

        // Catalogue lists, sorted and paged.
        Map<String, Comparator<JsonObject>> sorts = Map.of(
                "byrating", BY_RATING, "latestadded", LATEST_ADDED, "byyear", BY_YEAR, "byviews", BY_VIEWS);
        for (String kind : List.of("movies", "series", "animes")) {
            sorts.forEach((sort, order) -> get(kind + "/" + sort + "/{code}", r -> page(r, list(typeOf(kind), null, order))));
        }
        get("genres/{type}/all/{code}", this::genreAll);
        get("genres/{type}/show/{id}/{code}", this::genreItems);
        get("genres/{type}/showPlayer/{id}/{code}", this::genreItems);
        get("genres/media/type/{id}/{code}", r -> page(r, list(null, has("genres", id(r, "genres")), LATEST_ADDED)));
        get("networks/media/show/{id}/{code}", r -> page(r, list(null, has("networks", id(r, "networks")), LATEST_ADDED)));
        get("categories/streaming/show/{id}/{code}",
                r -> page(r, list("streaming", has("categories", id(r, "categories")), BY_TITLE)));
        get("filmographie/detail/{id}/{code}", r -> page(r, list(null, has("cast", id(r, "casters")), BY_YEAR)));
        get("media/{type}/{code}", this::latestEpisodes);
        get("animes/seasons/{id}/{code}", this::seasonPage);

        // Lookup lists.
        get("genres/list/{code}", r -> wrap("genres", store.table("genres")));
        get("categories/list/{code}", r -> wrap("categories", store.table("categories")));
        get("networks/lists/{code}", r -> wrap("networks", store.table("networks")));
        get("plans/plans/{code}", r -> wrap("plans", store.table("plans")));

        // Details.
        get("media/detail/{id}/{code}", r -> store.render(find("movie", r.param("id"))));
        get("series/show/{id}/{code}", r -> store.render(find("serie", r.param("id"))));
        get("animes/show/{id}/{code}", r -> store.render(find("anime", r.param("id"))));
        get("stream/show/{id}/{code}", r -> store.render(find("streaming", r.param("id"))));
        get("media/relateds/{id}/{code}", r -> relateds("movie", "genres", r));
        get("series/relateds/{id}/{code}", r -> relateds("serie", "genres", r));
        get("animes/relateds/{id}/{code}", r -> relateds("anime", "genres", r));
        get("streaming/relateds/{id}/{code}", r -> relateds("streaming", "categories", r));
        get("series/season/{id}/{code}", r -> season("serie", r));
        get("animes/season/{id}/{code}", r -> season("anime", r));
        get("series/episode/{id}/{code}", r -> wrap("items", List.of(episode("serie", r).episode())));
        get("animes/episode/{id}/{code}", r -> wrap("items", List.of(episode("anime", r).episode())));
        get("series/episodeshow/{id}/{code}", r -> episodeShow("serie", r));
        get("animes/episodeshow/{id}/{code}", r -> episodeShow("anime", r));
        get("cast/detail/{id}/{code}", r -> store.row("casters", id(r, "casters")));
        get("tmdb/person/{id}/external_ids", this::externalIds);
        get("tmdb/tv/{id}/credits", this::tvCredits);
        get("search/{query}/{code}", this::search);

        // Accounts.
        post("register", r -> token(store.register(r.form().get("name"), r.form().get("email"), r.form().get("password"))));
        post("login", r -> token(store.login(r.form().get("username"), r.form().get("password"))));
        get("user", this::user);
        get("user/logout", this::logout);
        get("account/isSubscribed", this::isSubscribed);
        get("subscription/checkexpiration", this::expiration);
        post("suggest/{code}", r -> store.suggest(store.user(r.token()), r.form().get("title"), r.form().get("message")));
        put("account/update", r -> {
            store.update(signedIn(r), r.form().get("name"), r.form().get("email"), r.form().get("password"));
            return message(0, "Your profile has been updated.");
        });

        // What users send about titles.
        post("report/{code}", this::report);
        post("media/addrating", this::rate);
        post("media/animes/addcomment", r -> comment("anime", r));
        get("media/animes/detail/comments/{id}/{code}", r -> comments("anime", r));
        delete("media/delete/comments/{id}", this::deleteComment);
        post("media/series/addcomment", r -> comment("serie", r));
        get("media/series/detail/comments/{id}/{code}", r -> comments("serie", r));
        post("media/episode/addcomment", r -> comment("episode", r));
        get("media/episodes/comments/{id}/{code}", r -> comments("episode", r));
        post("media/episodeAnime/addcomment", r -> comment("anime episode", r));
        get("media/episodesanimes/comments/{id}/{code}", r -> comments("anime episode", r));
        planRoutes();
        favouriteRoutes();
    }

    // Favourites of the four item types, and the movie comments.

    /**
     * {type}/addtofav/{id}, {type}/removefromfav/{id} and {type}/isMovieFavorite/{id} for movie, serie, anime and
     * streaming: the signed-in user's favourites (status "1" or "0" tells whether the item is one); media/addcomment
     * and media/detail/comments/{id} are the movies' comments.
     */
    private void favouriteRoutes() {
        for (String type : List.of("movie", "serie", "anime", "streaming")) {
            post(type + "/addtofav/{id}", r -> favourite(type, r, true));
            delete(type + "/removefromfav/{id}", r -> favourite(type, r, false));
            get(type + "/isMovieFavorite/{id}", r -> favourite(type, r, null));
        }
        post("media/addcomment", r -> comment("movie", r));
        get("media/detail/comments/{id}/{code}", r -> comments("movie", r));

        // What the player reads besides the catalogue: subtitles and the link extractor's source API.
        get("series/substitle/{imdb}/{code}", r -> files.subtitles(r.param("imdb")));
        get("animes/substitle/{imdb}/{code}", r -> files.subtitles(r.param("imdb")));
        post("source/{id}", r -> files.source(r.param("id")));
    }

    /**
     * Adds the id to the user's favourites of the type (add true), removes it (false) or only looks (null); answers
     * whether it is one. The app's list of movies holds its animes too, so an id is not checked against the type.
     */
    private JsonElement favourite(String type, Request r, Boolean add) {
        ContentStore.User user = signedIn(r);
        int id = number(r.param("id"), "id");
        JsonObject body = new JsonObject();
        body.addProperty("status", store.favourite(user, type + "/" + id, add) ? "1" : "0");
        return body;

    }

    /** What clients sent under a kind ("report", "rating"), oldest first. */
    public List<JsonObject> records(String kind) {
        return store.records(kind);
    }

    /** The account registered under this email, or null; its operator may set how it pays. */
    public ContentStore.User account(String email) {
        return store.account(email);
    }

    private void get(String path, Function<Request, JsonElement> handler) {
        routes.add(new Route("GET", path.split("/"), handler));
    }

    private void post(String path, Function<Request, JsonElement> handler) {
        routes.add(new Route("POST", path.split("/"), handler));
    }

    private void put(String path, Function<Request, JsonElement> handler) {
        routes.add(new Route("PUT", path.split("/"), handler));
    }

    private void delete(String path, Function<Request, JsonElement> handler) {
        routes.add(new Route("DELETE", path.split("/"), handler));
    }

    /** The home screen's lists: trending, upcoming. */
    private void homeRoutes() {
        get("media/suggestedcontent/{code}", r -> wrap("media_items", list(null, o -> !"streaming".equals(ContentStore.text(o, "type")), BY_VIEWS)));
        get("upcoming/latest/{code}", r -> {
            List<JsonObject> upcoming = store.table("upcoming");
            upcoming.sort(Comparator.comparing(o -> ContentStore.text(o, "release_date")));
            return wrap("upcoming", upcoming);
        });
        get("upcoming/show/{id}/{code}", r -> store.row("upcoming", id(r, "upcoming")));
    }

    // Handlers.

    /**
     * genres/{type}/all: every item of a type; "choosed" is the titles recommended to everyone (movies, series and
     * animes, best rated first), "allCasters" the casters.
     */
    private JsonElement genreAll(Request r) {
        return switch (r.param("type")) {
            case "choosed" -> page(r, list(null, o -> !"streaming".equals(ContentStore.text(o, "type")), BY_RATING));
            case "allCasters" -> page(r, store.table("casters"));
            default -> page(r, list(typeOf(r.param("type")), null, LATEST_ADDED));
        };
    }

    private JsonElement genreItems(Request r) {
        String type = typeOf(r.param("type"));
        return page(r, list(type, has("genres", id(r, "genres")), LATEST_ADDED));
    }

    /** media/{type}: the latest episodes of the series ("series"), the animes ("animes") or both ("latest"); the live channels by name ("streaming"). */
    private JsonElement latestEpisodes(Request r) {
        List<ContentStore.EpisodeRef> refs = new ArrayList<>();
        switch (r.param("type")) {
            case "streaming" -> {
                return page(r, list("streaming", o -> true, BY_TITLE), "data");
            }
            case "series" -> refs.addAll(store.episodes("serie"));
            case "animes" -> refs.addAll(store.episodes("anime"));
            case "latest" -> {
                refs.addAll(store.episodes("serie"));
                refs.addAll(store.episodes("anime"));
            }
            default -> throw new Failure(422, "Unknown media type " + r.param("type") + ".");
        }
        refs.sort(Comparator.<ContentStore.EpisodeRef, String>comparing(e -> ContentStore.text(e.episode(), "air_date"))
                .reversed().thenComparing(e -> e.episode().get("id").getAsInt()));
        List<JsonObject> feed = new ArrayList<>();
        for (ContentStore.EpisodeRef ref : refs) {
            feed.add(feedEntry(ref));
        }
        return page(r, feed, "data");
    }

    /** One entry of the latest-episodes feed: the episode, its season and show, and its first link; premium is the episode's own when it has one, else the show's. */
    private static JsonObject feedEntry(ContentStore.EpisodeRef ref) {
        JsonObject show = ref.show();
        JsonObject episode = ref.episode();
        JsonObject first = episode.getAsJsonArray("creatives").get(0).getAsJsonObject();
        JsonObject entry = new JsonObject();
        entry.addProperty("id", show.get("id").getAsInt());
        entry.addProperty("type", ContentStore.text(show, "type"));
        entry.addProperty("name", ContentStore.text(show, "name"));
        entry.addProperty("poster_path", ContentStore.text(show, "poster_path"));
        entry.addProperty("premium", (episode.has("premium") ? episode : show).get("premium").getAsInt());
        entry.addProperty("episode_id", episode.get("id").getAsInt());
        entry.addProperty("episode_tmdb", episode.get("tmdb_id").getAsInt());
        entry.addProperty("episode_name", ContentStore.text(episode, "name"));
        entry.addProperty("episode_number", episode.get("episode_number").getAsInt());
        entry.addProperty("season_number", ref.season().get("season_number").getAsInt());
        entry.addProperty("seasons_id", ref.season().get("id").getAsInt());
        entry.addProperty("still_path", ContentStore.text(episode, "still_path"));
        entry.addProperty("vote_average", episode.has("vote_average") ? episode.get("vote_average").getAsNumber() : null);
        entry.addProperty("air_date", ContentStore.text(episode, "air_date"));
        entry.addProperty("link", ContentStore.text(first, "link"));
        entry.addProperty("server", ContentStore.text(first, "server"));
        entry.addProperty("embed", ContentStore.text(first, "embed"));
        entry.addProperty("supported_hosts", first.get("supported_hosts").getAsInt());
        entry.addProperty("hls", first.get("hls").getAsInt());
        entry.add("videos", episode.getAsJsonArray("creatives").deepCopy());
        return entry;
    }

    /** animes/seasons/{id}: one page of a season's episodes under "items", with the season id. */
    private JsonElement seasonPage(Request r) {
        ContentStore.EpisodeRef ref = seasonOf("anime", r);
        JsonObject page = page(r, objects(ref.season().getAsJsonArray("items")), "items");
        page.add("id", ref.season().get("id"));
        return page;
    }

    /** Items of the same type sharing at least one genre (category, for live channels), most shared first. */
    private JsonElement relateds(String type, String key, Request r) {
        JsonObject item = find(type, r.param("id"));
        List<JsonElement> own = new ArrayList<>();
        item.getAsJsonArray(key).forEach(own::add);
        Function<JsonObject, Long> shared = o -> {
            long n = 0;
            for (JsonElement e : o.getAsJsonArray(key)) {
                n += own.contains(e) ? 1 : 0;
            }
            return n;
        };
        List<JsonObject> related = list(type, o -> o != item && shared.apply(o) > 0,
                Comparator.comparing(shared).reversed().thenComparing(BY_RATING));
        return wrap("media_items", related);
    }

    /** series/season, animes/season: the season's episodes, as links ("items"), as summaries ("episodes") and as episode rows ("data"). */
    private JsonElement season(String type, Request r) {
        ContentStore.EpisodeRef ref = seasonOf(type, r);
        List<JsonObject> episodes = objects(ref.season().getAsJsonArray("items"));
        JsonObject body = wrap("items", episodes);
        body.addProperty("id", ContentStore.text(ref.season(), "id"));
        body.add("episodes", summaries(episodes));
        JsonArray rows = new JsonArray();
        for (JsonObject episode : episodes) {
            rows.add(feedEntry(new ContentStore.EpisodeRef(ref.show(), ref.season(), episode)));
        }
        body.add("data", rows);
        return body;
    }

    private JsonElement episodeShow(String type, Request r) {
        JsonObject episode = episode(type, r).episode();
        JsonObject body = wrap("items", List.of(episode));
        body.addProperty("id", ContentStore.text(episode, "id"));
        body.add("episodes", summaries(List.of(episode)));
        return body;
    }

    private static JsonArray summaries(List<JsonObject> episodes) {
        JsonArray list = new JsonArray();
        for (JsonObject episode : episodes) {
            JsonObject summary = new JsonObject();
            summary.addProperty("tmdb_id", ContentStore.text(episode, "tmdb_id"));
            summary.addProperty("name", ContentStore.text(episode, "name"));
            summary.addProperty("episode_number", episode.get("episode_number").getAsInt());
            summary.addProperty("overview", ContentStore.text(episode, "overview"));
            summary.addProperty("image_path", ContentStore.text(episode, "still_path"));
            summary.addProperty("rating", ContentStore.text(episode, "vote_average"));
            summary.addProperty("link", ContentStore.text(playable(episode.getAsJsonArray("creatives")), "link"));
            list.add(summary);
        }
        return list;
    }

    /** The first of an episode's links that a player plays as it is (not a video host's or an embed page), else its first. */
    private static JsonObject playable(JsonArray links) {
        for (JsonElement link : links) {
            if (link.getAsJsonObject().get("supported_hosts").getAsInt() == 0 && link.getAsJsonObject().get("embed").getAsInt() == 0) {
                return link.getAsJsonObject();
            }
        }
        return links.get(0).getAsJsonObject();
    }

    /** search/{query}: items of every type whose title contains the query, ignoring case. */
    private JsonElement search(Request r) {
        String query = r.param("query").trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            throw new Failure(422, "The search query is empty.");
        }
        return wrap("items", list(null, o -> ContentStore.text(o, "title").toLowerCase(Locale.ROOT).contains(query), BY_TITLE));
    }

    /** report/{code}: a problem with a title (its name in title) described in message; signed out users may report. */
    private JsonElement report(Request r) {
        String title = r.form().get("title");
        String text = r.form().get("message");
        if (title == null || title.isBlank() || text == null || text.isBlank()) {
            throw new Failure(422, "The title and message fields are required.");
        }
        ContentStore.User user = store.user(r.token());
        JsonObject entry = new JsonObject();
        entry.addProperty("title", title);
        entry.addProperty("message", text);
        entry.addProperty("user_id", user == null ? 0 : user.id);
        store.record("report", entry);
        return message(0, "Report received.");
    }

    /**
     * media/addrating: a signed-in user's 0-10 rating of a movie, serie or anime, which becomes its vote average (the
     * anime screen sends its new score already averaged with the one shown).
     */
    private JsonElement rate(Request r) {
        ContentStore.User user = signedIn(r);
        String type = r.form().get("type");
        if (type == null || !List.of("movie", "serie", "anime").contains(type)) {
            throw new Failure(422, "The type must be movie, serie or anime.");
        }
        JsonObject item = find(type, String.valueOf(r.form().get("media_id")));
        double rating;
        try {
            rating = Double.parseDouble(r.form().get("rating"));
        } catch (NullPointerException | NumberFormatException e) {
            throw new Failure(422, "The rating must be a number.");
        }
        if (rating < 0 || rating > 10) {
            throw new Failure(422, "The rating must be between 0 and 10.");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("media_id", item.get("id").getAsInt());
        entry.addProperty("rating", rating);
        entry.addProperty("user_id", user.id);
        store.record("rating", entry);
        item.addProperty("vote_average", rating);
        return message(0, "Rating received.");
    }

    /** media/animes/addcomment: a signed-in user's comment (comments_message) on the item movie_id; answers it with its id. */
    private JsonElement comment(String type, Request r) {
        ContentStore.User user = signedIn(r);
        String text = r.form().get("comments_message");
        if (text == null || text.isBlank()) {
            throw new Failure(422, "The comments_message field is required.");
        }
        int id = commented(type, String.valueOf(r.form().get("movie_id")));
        JsonObject entry = new JsonObject();
        synchronized (store) {
            entry.addProperty("id", store.records("comment").size() + 1);
            entry.addProperty("type", type);
            entry.addProperty("media_id", id);
            entry.addProperty("comments_message", text.trim());
            entry.addProperty("user_id", user.id);
            entry.addProperty("user_name", user.name);
            store.record("comment", entry);
        }
        return entry;
    }

    /** media/animes/detail/comments/{id}: the comments on the item, oldest first, under "comments". */
    private JsonElement comments(String type, Request r) {
        int id = commented(type, r.param("id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : store.records("comment")) {
            if (type.equals(ContentStore.text(entry, "type")) && entry.get("media_id").getAsInt() == id && !entry.has("deleted")) {
                list.add(entry);
            }
        }
        return wrap("comments", list);
    }

    /** The id of what a comment of this type is on: a title of that type, or a series ("episode") or anime ("anime episode") episode. */
    private int commented(String type, String key) {
        if (!type.endsWith("episode")) {
            return find(type, key).get("id").getAsInt();
        }
        ContentStore.EpisodeRef ref = store.episode("episode".equals(type) ? "serie" : "anime", key);
        if (ref == null) {
            throw new Failure(404, "No episode " + key + ".");
        }
        return ref.episode().get("id").getAsInt();
    }

    /**
     * media/delete/comments/{id}: the signed-in user deletes a comment of their own (it is marked "deleted" and
     * listed no more); another user's comment is refused.
     */
    private JsonElement deleteComment(Request r) {
        ContentStore.User user = signedIn(r);
        synchronized (store) {
            for (JsonObject entry : store.records("comment")) {
                if (entry.get("id").getAsString().equals(r.param("id")) && !entry.has("deleted")) {
                    if (entry.get("user_id").getAsInt() != user.id) {
                        throw new Failure(403, "This comment is not yours.");
                    }
                    entry.addProperty("deleted", true);
                    JsonObject body = new JsonObject();
                    body.addProperty("status", "deleted");
                    return body;
                }
            }
        }
        throw new Failure(404, "No comment " + r.param("id") + ".");
    }

    /** The TMDB host's person/{id}/external_ids: the caster's Instagram name, when it has one. */
    private JsonElement externalIds(Request r) {
        JsonObject caster = store.row("casters", id(r, "casters"));
        JsonObject body = new JsonObject();
        body.addProperty("id", caster.get("id").getAsInt());
        body.add("instagram_id", caster.get("instagram_id"));
        return body;
    }

    /** TMDB's credits of the series with that external id: its cast. */
    private JsonElement tvCredits(Request r) {
        JsonObject body = new JsonObject();
        body.add("cast", store.render(find("serie", r.param("id"))).get("cast"));
        return body;
    }

    private JsonElement user(Request r) {
        ContentStore.User user = signedIn(r);
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("id", user.id);
        body.addProperty("name", user.name);
        body.addProperty("email", user.email);
        body.addProperty("payment_method", user.paymentMethod != null ? user.paymentMethod : store.settings().get("payment_method").getAsString());
        body.addProperty("premium", store.premium(user));
        JsonArray profiles = new JsonArray();
        for (int i = 0; i < user.profiles.size(); i++) {
            JsonObject profile = new JsonObject();
            profile.addProperty("id", i + 1);
            profile.addProperty("name", user.profiles.get(i));
            String avatar = user.id + "-" + (i + 1);
            profile.addProperty("avatar", store.avatar(avatar) == null ? null : "http://127.0.0.1:" + port + "/avatars/" + avatar);
            profiles.add(profile);
        }
        body.add("profiles", profiles);
        return body;
    }

    private JsonElement logout(Request r) {
        signedIn(r);
        store.logout(r.token());
        return message(0, "Logged out.");
    }

    private JsonElement isSubscribed(Request r) {
        JsonObject body = new JsonObject();
        body.addProperty("count", store.premium(signedIn(r)));
        return body;
    }

    /** The account's subscription: "none" without a paid plan, "expired" past its last day, else "active". */
    private JsonElement expiration(Request r) {
        JsonObject body = new JsonObject();
        body.addProperty("status", store.planStatus(signedIn(r)));
        return body;
    }

    // Password resets, profiles, plans and purchases.

    private void planRoutes() {
        post("password/email", this::passwordEmail);
        post("email/resend", r -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("email", signedIn(r).email);
            store.record("confirmation_mail", entry);
            return message(0, "A confirmation mail was sent.");
        });
        post("user/profile/create", r -> {
            int id = store.addProfile(signedIn(r), r.form().get("name"));
            JsonObject body = message(0, "Profile created.");
            body.addProperty("id", id);
            return body;
        });
        post("user/avatarProfile", r -> {
            if (r.files().size() != 1) {
                throw new Failure(422, "The image field is required.");
            }
            store.setAvatar(signedIn(r), number(r.form().get("id"), "id"), r.form().get("id2"), r.files().values().iterator().next());
            return message(0, "Avatar uploaded.");
        });
        post("addPlanToUser", r -> subscribe(signedIn(r), plan("name", r.form().get("pack_name")),
                Stripe.charge(r.form().get("stripe_token"))));
        post("updatePaypal", r -> subscribe(signedIn(r), plan("id", r.form().get("pack_id")),
                PayPalCheckout.capture(r.form().get("transaction_id"))));
        get("cancelSubscription", this::cancel);
        get("cancelSubscriptionPaypal", this::cancel);
        post("purchase/{id}", r -> {
            signedIn(r);
            throw new Failure(402, "No payment was completed for this title.");
        });
    }

    /** password/email: the reset link for a registered address is mailed (kept under "password_reset"). */
    private JsonElement passwordEmail(Request r) {
        String email = r.form().get("email");
        if (email == null || store.account(email) == null) {
            throw new Failure(422, "We can't find a user with that email address.");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("email", store.account(email).email);
        store.record("password_reset", entry);
        return message(0, "We have emailed your password reset link.");
    }

    /** The plan whose key (id or name) is value; 422 when none. */
    private JsonObject plan(String key, String value) {
        for (JsonObject plan : store.table("plans")) {
            if (plan.get(key).getAsString().equals(value)) {
                return plan;
            }
        }
        throw new Failure(422, "No plan " + value + ".");
    }

    /** Records the plan once the billing service says the payment went through; else 402. */
    private JsonElement subscribe(ContentStore.User user, JsonObject plan, boolean paid) {
        if (!paid) {
            throw new Failure(402, "The payment was not completed.");
        }
        store.subscribe(user, plan);
        JsonObject body = message(0, "Your subscription is active.");
        body.addProperty("premium", 1);
        body.addProperty("plan_end", user.planEnds.toString());
        return body;
    }

    /** cancelSubscription(Paypal): ends the account's plan; 422 without one. */
    private JsonElement cancel(Request r) {
        if (!store.cancel(signedIn(r))) {
            throw new Failure(422, "There is no subscription to cancel.");
        }
        return message(0, "Your subscription has been cancelled.");
    }

    // Helpers of the handlers.

    private ContentStore.User signedIn(Request r) {
        ContentStore.User user = store.user(r.token());
        if (user == null) {
            throw new Failure(401, "Unauthenticated.");
        }
        return user;
    }

    /** The item type a path word names: movies (or media), series, animes, streaming. */
    private static String typeOf(String word) {
        return switch (word) {
            case "movies", "media" -> "movie";
            case "series" -> "serie";
            case "animes" -> "anime";
            case "streaming" -> "streaming";
            default -> throw new Failure(422, "Unknown media type " + word + ".");
        };
    }

    /** The items of a type (every type when null) that pass the filter, in that order, rendered. */
    private List<JsonObject> list(String type, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.items(type)) {
            if (filter == null || filter.test(item)) {
                items.add(item);
            }
        }
        items.sort(order);
        items.replaceAll(store::render);
        return items;
    }

    /** Whether an item's id list key holds id. */
    private static Predicate<JsonObject> has(String key, int id) {
        return item -> {
            if (!item.has(key)) {
                return false;
            }
            for (JsonElement e : item.getAsJsonArray(key)) {
                if (e.getAsInt() == id) {
                    return true;
                }
            }
            return false;
        };
    }

    private JsonObject find(String type, String key) {
        JsonObject item = store.item(type, key);
        if (item == null) {
            throw new Failure(404, "No " + type + " " + key + ".");
        }
        return item;
    }

    private ContentStore.EpisodeRef seasonOf(String type, Request r) {
        ContentStore.EpisodeRef ref = store.season(type, number(r.param("id"), "id"));
        if (ref == null) {
            throw new Failure(404, "No season " + r.param("id") + ".");
        }
        return ref;
    }

    private ContentStore.EpisodeRef episode(String type, Request r) {
        ContentStore.EpisodeRef ref = store.episode(type, r.param("id"));
        if (ref == null) {
            throw new Failure(404, "No episode " + r.param("id") + ".");
        }
        return ref;
    }

    /** The {id} path value as the id of a row of table; 422 when not a number, 404 when no such row. */
    private int id(Request r, String table) {
        int id = number(r.param("id"), "id");
        if (store.row(table, id) == null) {
            throw new Failure(404, "No " + table + " row " + id + ".");
        }
        return id;
    }

    private static int number(String text, String name) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Failure(422, "The " + name + " must be a number.");
        }
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static JsonObject wrap(String key, List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        JsonObject body = new JsonObject();
        body.add(key, array);
        return body;
    }

    private JsonObject token(String token) {
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token);
        body.addProperty("user_id", store.user(token).id);
        body.addProperty("premium", store.premium(store.user(token)));
        body.addProperty("token_type", "Bearer");
        return body;
    }

    private static JsonObject message(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    private JsonObject page(Request r, List<JsonObject> items) {
        return page(r, items, "data");
    }

    /**
     * Page r's "page" query (1 when absent) of items, PAGE_SIZE a page, under listKey, with the paging keys of a
     * PagedResponse. A page past the last one is empty.
     */
    private JsonObject page(Request r, List<JsonObject> items, String listKey) {
        String asked = r.query().get("page");
        int page = asked == null ? 1 : number(asked, "page");
        if (page < 1) {
            throw new Failure(422, "The page must be at least 1.");
        }
        int total = items.size();
        int lastPage = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = (page - 1) * PAGE_SIZE;
        List<JsonObject> slice = from < total ? items.subList(from, Math.min(total, from + PAGE_SIZE)) : List.of();
        String path = "http://127.0.0.1:" + port + r.path();
        JsonObject body = wrap(listKey, slice);
        body.addProperty("current_page", page);
        body.addProperty("first_page_url", path + "?page=1");
        body.add("from", slice.isEmpty() ? JsonNull.INSTANCE : GSON.toJsonTree(from + 1));
        body.addProperty("last_page", lastPage);
        body.addProperty("last_page_url", path + "?page=" + lastPage);
        body.add("next_page_url", page < lastPage ? GSON.toJsonTree(path + "?page=" + (page + 1)) : JsonNull.INSTANCE);
        body.addProperty("path", path);
        body.addProperty("per_page", PAGE_SIZE);
        body.add("prev_page_url", page > 1 ? GSON.toJsonTree(path + "?page=" + (page - 1)) : JsonNull.INSTANCE);
        body.add("to", slice.isEmpty() ? JsonNull.INSTANCE : GSON.toJsonTree(from + slice.size()));
        body.addProperty("total", total);
        return body;
    }

    // The router.

    private void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            body = route(exchange);
        } catch (Failure f) {
            status = f.status;
            body = message(f.status, f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = message(500, "Server error: " + e);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        // The TMDB host's paths are routed under "tmdb/".
        String prefix = rawPath.startsWith(TMDB_PREFIX) ? "/" : PREFIX;
        if (!rawPath.startsWith(prefix)) {
            throw new Failure(404, "No route for " + method + " " + rawPath + ".");
        }
        String[] segments = rawPath.substring(prefix.length()).split("/", -1);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.segments(), segments);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (!route.method().equals(method)) {
                continue;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String form = new String(body, StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Map<String, String> fields = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? fields(form) : new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parts(body, contentType.substring(contentType.indexOf("boundary=") + 9), fields, files);
            }
            Request request = new Request(rawPath, params, fields(exchange.getRequestURI().getRawQuery()), fields, files,
                    auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
            return route.handler().apply(request);
        }
        throw new Failure(pathKnown ? 405 : 404, "No route for " + method + " " + rawPath + ".");
    }

    /** The path values of a route's {name} segments, or null when the path does not match the route. */
    private static Map<String, String> match(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String segment = URLDecoder.decode(segments[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            if (pattern[i].startsWith("{")) {
                if (segment.isEmpty()) {
                    return null;
                }
                params.put(pattern[i].substring(1, pattern[i].length() - 1), segment);
            } else if (!pattern[i].equals(segment)) {
                return null;
            }
        }
        return params;
    }

    /** The fields of a query string or form body. */
    private static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The parts of a multipart form body: those with a file name go to files, the others to fields, by part name. */
    private static void parts(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        // ISO-8859-1 keeps one char per byte, so a file's bytes come back whole.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(start < 0 ? "" : part.substring(0, start));
            if (!name.find()) {
                continue;
            }
            byte[] value = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, start).contains("filename=")) {
                files.put(name.group(1), value);
            } else {
                fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }
}
