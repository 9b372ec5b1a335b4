package scoreservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the REST score service that network/WebService calls and for the news feed (the
 * real ones can't be had here). It serves ../shared/API.md's calls on 127.0.0.1 from a season data
 * file, read again on every request so that an edited file shows on the app's next refresh:
 * "season" {key, name}, "teams" {key: {name, short_name, pool}}, "cards" (match cards in the
 * shape the app reads, with venue and winner_team) and "news" [{title, description, link}].
 * Tokens, the season's matches, the points table and the stats are worked out here.
 */
public class ScoreService {

    static final long TOKEN_SECONDS = 24 * 60 * 60;
    static final String[] AUTH_FIELDS = {"app_id", "access_key", "secret_key", "device_id"};

    final HttpServer server;
    final File seasonFile;
    // access token -> expiry, in unix seconds
    final Map<String, Long> tokens = new ConcurrentHashMap<String, Long>();

    /** port 0 takes any free one. */
    public ScoreService(int port, File seasonFile) throws IOException {
        this.seasonFile = seasonFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address that WebService's BASE_URL takes; the news feed is at news/ below it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json";
        String body;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parameters(exchange);
            JSONObject file = new JSONObject(new String(Files.readAllBytes(seasonFile.toPath()), StandardCharsets.UTF_8));
            String season = "/season/" + file.getJSONObject("season").getString("key") + "/";
            if (path.equals("/auth/") && exchange.getRequestMethod().equals("POST")) {
                body = authenticate(params).toString();
            } else if (path.equals("/news/")) {
                type = "application/rss+xml";
                body = rss(file.getJSONArray("news"));
            } else if (!path.startsWith(season)) {
                code = 404;
                body = failure(404, "Not found").toString();
            } else if (!validToken(params.get("access_token"))) {
                code = 403;
                body = failure(403, "Invalid access token").toString();
            } else {
                JSONObject data = new JSONObject();
                String call = path.substring(season.length());
                if (call.equals("")) {
                    data.put("season", season(file));
                } else if (call.equals("recent_matches/")) {
                    data.put("cards", file.getJSONArray("cards"));
                } else if (call.equals("points/")) {
                    data.put("points", points(file));
                } else if (call.equals("stats/")) {
                    data.put("stats", stats(file.getJSONArray("cards")));
                } else {
                    code = 404;
                }
                body = code == 404 ? failure(404, "Not found").toString() : new JSONObject().put("status", true).put("data", data).toString();
            }
        } catch (JSONException e) {
            code = 500;
            body = "{\"status\":false,\"status_code\":500,\"status_msg\":\"Bad season data\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The query string's and the form body's fields together. */
    static Map<String, String> parameters(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    static JSONObject failure(int code, String message) throws JSONException {
        return new JSONObject().put("status", false).put("status_code", code).put("status_msg", message);
    }

    JSONObject authenticate(Map<String, String> params) throws JSONException {
        for (String field : AUTH_FIELDS) {
            if (params.get(field) == null || params.get(field).isEmpty()) {
                return failure(400, "Missing " + field);
            }
        }
        String token = UUID.randomUUID().toString();
        long expires = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        tokens.put(token, expires);
        return new JSONObject().put("status", true)
                .put("auth", new JSONObject().put("access_token", token).put("expires", String.valueOf(expires)));
    }

    boolean validToken(String token) {
        Long expires = token == null ? null : tokens.get(token);
        return expires != null && System.currentTimeMillis() / 1000 < expires;
    }

    /** The season with its matches, built from the cards. */
    static JSONObject season(JSONObject file) throws JSONException {
        JSONObject matches = new JSONObject();
        JSONArray cards = file.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            JSONObject teams = new JSONObject();
            for (String side : new String[]{"a", "b"}) {
                JSONObject team = card.getJSONObject("teams").getJSONObject(side);
                teams.put(side, new JSONObject().put("key", team.get("key")).put("name", team.get("name")).put("short_name", team.get("short_name")));
            }
            matches.put(card.getString("key"), new JSONObject()
                    .put("key", card.get("key"))
                    .put("name", teams.getJSONObject("a").get("short_name") + " vs " + teams.getJSONObject("b").get("short_name"))
                    .put("status", card.get("status"))
                    .put("description", card.opt("description"))
                    .put("winner_team", card.isNull("winner_team") ? JSONObject.NULL : card.get("winner_team"))
                    .put("start_date", card.get("start_date"))
                    .put("venue", card.get("venue"))
                    .put("teams", teams));
        }
        JSONObject season = file.getJSONObject("season");
        return new JSONObject().put("key", season.get("key")).put("name", season.get("name")).put("matches", matches);
    }

    /** "49.3" overs are 297 balls. */
    static int balls(String overs) {
        String[] parts = overs.split("\\.");
        return Integer.parseInt(parts[0]) * 6 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    /**
     * The points table from the completed cards: 2 points a win, 1 a tie or no result. A completed
     * card without a winner is a tie when both sides batted and made the same runs, else no result. The net
     * run rate leaves no-result matches out and counts a side that was all out as having faced
     * its full 50 overs.
     */
    static JSONArray points(JSONObject file) throws JSONException {
        JSONObject teams = file.getJSONObject("teams");
        Map<String, int[]> table = new LinkedHashMap<String, int[]>(); // played, won, lost, tied, nr, runs for, balls faced, runs against, balls bowled
        for (Iterator<String> keys = teams.keys(); keys.hasNext(); ) {
            table.put(keys.next(), new int[9]);
        }
        JSONArray cards = file.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            if (!card.getString("status").equals("completed")) {
                continue;
            }
            String winner = card.isNull("winner_team") ? "" : card.getString("winner_team");
            JSONObject a = card.getJSONObject("innings").getJSONObject("a_1"), b = card.getJSONObject("innings").getJSONObject("b_1");
            boolean tie = winner.isEmpty() && balls(a.getString("overs")) > 0 && balls(b.getString("overs")) > 0
                    && a.getInt("runs") == b.getInt("runs");
            for (String side : new String[]{"a", "b"}) {
                int[] row = table.get(card.getJSONObject("teams").getJSONObject(side).getString("key"));
                JSONObject own = side.equals("a") ? a : b, other = side.equals("a") ? b : a;
                row[0]++;
                if (winner.isEmpty()) {
                    row[tie ? 3 : 4]++;
                } else {
                    row[winner.equals(side) ? 1 : 2]++;
                }
                if (!winner.isEmpty() || tie) {
                    row[5] += own.getInt("runs");
                    row[6] += own.getInt("wickets") == 10 ? 300 : balls(own.getString("overs"));
                    row[7] += other.getInt("runs");
                    row[8] += other.getInt("wickets") == 10 ? 300 : balls(other.getString("overs"));
                }
            }
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (Map.Entry<String, int[]> entry : table.entrySet()) {
            int[] row = entry.getValue();
            double nrr = (row[6] == 0 ? 0 : row[5] * 6.0 / row[6]) - (row[8] == 0 ? 0 : row[7] * 6.0 / row[8]);
            rows.add(new JSONObject().put("team", entry.getKey()).put("pool", teams.getJSONObject(entry.getKey()).getString("pool"))
                    .put("played", row[0]).put("won", row[1]).put("lost", row[2]).put("tied", row[3]).put("nr", row[4])
                    .put("points", 2 * row[1] + row[3] + row[4]).put("net_run_rate", String.format(Locale.US, "%+.3f", nrr)));
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.optString("pool"))
                .thenComparing(row -> -row.optInt("points"))
                .thenComparing(row -> -Double.parseDouble(row.optString("net_run_rate"))));
        return new JSONArray(rows);
    }

    /** One player's figures over every card's innings "1". */
    static class Player {
        String name;
        boolean batted, bowled;
        int runs, fours, sixes, wickets, catches;
        JSONObject bestInnings, bestBowling;
    }

    static JSONObject stats(JSONArray cards) throws JSONException {
        Map<String, Player> players = new LinkedHashMap<String, Player>();
        for (int i = 0; i < cards.length(); i++) {
            JSONObject cardPlayers = cards.getJSONObject(i).optJSONObject("players");
            for (Iterator<String> keys = cardPlayers == null ? new ArrayList<String>().iterator() : cardPlayers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Player player = players.computeIfAbsent(key, k -> new Player());
                player.name = cardPlayers.getJSONObject(key).getString("name");
                JSONObject innings = cardPlayers.getJSONObject(key).getJSONObject("match").getJSONObject("innings").optJSONObject("1");
                JSONObject batting = innings == null ? null : innings.optJSONObject("batting");
                JSONObject bowling = innings == null ? null : innings.optJSONObject("bowling");
                JSONObject fielding = innings == null ? null : innings.optJSONObject("fielding");
                if (batting != null) {
                    player.batted = true;
                    player.runs += batting.getInt("runs");
                    player.fours += batting.getInt("fours");
                    player.sixes += batting.getInt("sixes");
                    if (player.bestInnings == null || batting.getInt("runs") > player.bestInnings.getInt("runs")
                            || (batting.getInt("runs") == player.bestInnings.getInt("runs") && batting.getInt("balls") < player.bestInnings.getInt("balls"))) {
                        player.bestInnings = new JSONObject().put("runs", batting.getInt("runs")).put("balls", batting.getInt("balls"))
                                .put("fours", batting.getInt("fours")).put("sixes", batting.getInt("sixes"));
                    }
                }
                if (bowling != null) {
                    player.bowled = true;
                    player.wickets += bowling.getInt("wickets");
                    if (player.bestBowling == null || bowling.getInt("wickets") > player.bestBowling.getInt("wickets")
                            || (bowling.getInt("wickets") == player.bestBowling.getInt("wickets") && bowling.getInt("runs") < player.bestBowling.getInt("runs"))) {
                        player.bestBowling = new JSONObject().put("runs", bowling.getInt("runs"))
                                .put("balls", balls(bowling.getString("overs"))).put("wickets", bowling.getInt("wickets"));
                    }
                }
                if (fielding != null) {
                    player.catches += fielding.getInt("catches");
                }
            }
        }
        List<Player> all = new ArrayList<Player>(players.values());
        JSONObject batting = new JSONObject()
                .put("most_runs", board(all, p -> p.batted, p -> p.runs, "batting", p -> new JSONObject().put("runs", p.runs)))
                .put("best", board(all, p -> p.batted, p -> p.bestInnings.getInt("runs") * 1000 - p.bestInnings.getInt("balls"), "batting",
                        p -> new JSONObject().put("best", p.bestInnings)))
                .put("most_fours", board(all, p -> p.fours > 0, p -> p.fours, "batting", p -> new JSONObject().put("fours", p.fours)))
                .put("most_sixes", board(all, p -> p.sixes > 0, p -> p.sixes, "batting", p -> new JSONObject().put("sixes", p.sixes)));
        JSONObject bowling = new JSONObject()
                .put("best", board(all, p -> p.bowled, p -> p.bestBowling.getInt("wickets") * 1000 - p.bestBowling.getInt("runs"), "bowling",
                        p -> new JSONObject().put("best", p.bestBowling)))
                .put("most_wickets", board(all, p -> p.wickets > 0, p -> p.wickets, "bowling", p -> new JSONObject().put("wickets", p.wickets)));
        JSONObject fielding = new JSONObject()
                .put("catches", board(all, p -> p.catches > 0, p -> p.catches, "fielding", p -> new JSONObject().put("catches", p.catches)));
        return new JSONObject().put("batting", batting).put("bowling", bowling).put("fielding", fielding);
    }

    interface Figure<T> {
        T of(Player player) throws JSONException;
    }

    /** The players that pass, best score first, as {full_name, stats: {section: figures}}. */
    static JSONArray board(List<Player> players, java.util.function.Predicate<Player> include, Figure<Integer> score,
                           String section, Figure<JSONObject> figures) throws JSONException {
        List<Player> listed = new ArrayList<Player>();
        Map<Player, Integer> scores = new HashMap<Player, Integer>();
        for (Player player : players) {
            if (include.test(player)) {
                listed.add(player);
                scores.put(player, score.of(player));
            }
        }
        listed.sort(Comparator.comparing((Player p) -> -scores.get(p)).thenComparing(p -> p.name));
        JSONArray board = new JSONArray();
        for (Player player : listed) {
            board.put(new JSONObject().put("full_name", player.name).put("stats", new JSONObject().put(section, figures.of(player))));
        }
        return board;
    }

    /** The news items as an RSS 2.0 feed. */
    static String rss(JSONArray news) throws JSONException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
                + "<title>Cricket news</title><link>http://127.0.0.1/</link><description>Tournament news</description>\n");
        for (int i = 0; i < news.length(); i++) {
            JSONObject item = news.getJSONObject(i);
            xml.append("<item><title>").append(escape(item.getString("title")))
                    .append("</title><description>").append(escape(item.getString("description")))
                    .append("</description><link>").append(escape(item.getString("link"))).append("</link></item>\n");
        }
        return xml.append("</channel></rss>\n").toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
