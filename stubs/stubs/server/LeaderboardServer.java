/*
 * Stand-in for the leaderboard service at MainActivity.LeaderboardURL (not the app's code):
 * set_score adds the posted score to the user's daily, weekly and total sums of that game, and
 * get_lbd/{game}/?lbd_type=daily|weekly|total&hash= lists the top 50 of the current day, week or
 * all time and the caller's own row. Everything is kept in memory.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderboardServer extends Http {
    /** "type:period:game" -> user hash -> score */
    final Map<String, Map<String, Integer>> boards = new HashMap<>();

    public LeaderboardServer(int port) throws Exception {
        super(port);
        start();
    }

    static String board(String type, int game) {
        LocalDate day = LocalDate.now();
        String period = type.equals("daily") ? day.toString()
                : type.equals("weekly") ? day.get(IsoFields.WEEK_BASED_YEAR) + "-W" + day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                : "";
        return type + ":" + period + ":" + game;
    }

    @Override
    int answer(HttpExchange ex, String path, JSONObject out) throws Exception {
        String[] p = path.substring(1).split("/");
        if (p[0].equals("set_score")) {
            JSONObject in = body(ex);
            String user = in.optString("user_hash_id");
            int game = in.optInt("game_setup_id", -1), score = in.optInt("score", -1);
            if (user.isEmpty() || game < 0 || score < 0)
                throw new Refused(400, "user_hash_id, game_setup_id and a score are needed");
            for (String type : new String[]{"daily", "weekly", "total"})
                boards.computeIfAbsent(board(type, game), k -> new HashMap<>()).merge(user, score, Integer::sum);
            out.put("status", "ok");
            return 200;
        }
        if (p[0].equals("get_lbd") && p.length == 2) {
            Map<String, String> q = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            for (String kv : (query == null ? "" : query).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0)
                    q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            String type = q.getOrDefault("lbd_type", ""), hash = q.getOrDefault("hash", "");
            if (!type.equals("daily") && !type.equals("weekly") && !type.equals("total"))
                throw new Refused(400, "lbd_type is daily, weekly or total");
            List<Map.Entry<String, Integer>> rows = new ArrayList<>(boards.getOrDefault(board(type, Integer.parseInt(p[1])), Map.of()).entrySet());
            rows.sort((a, b) -> b.getValue() - a.getValue());
            JSONArray top = new JSONArray();
            JSONObject user = new JSONObject();
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = new JSONObject().put("rank", i + 1).put("user_id", rows.get(i).getKey()).put("score", rows.get(i).getValue());
                if (i < 50)
                    top.put(row);
                if (rows.get(i).getKey().equals(hash))
                    user = row;
            }
            out.put("leader_board", top).put("user", user);
            return 200;
        }
        throw new Refused(404, "no such call");
    }
}
