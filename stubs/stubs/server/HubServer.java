/*
 * Stand-in for the game hub at MainActivity.BaseURL (not the app's code): profiles, public duels
 * (read from duels.json beside this file), joins, AES-coded scores and scoreboards, all kept in
 * memory. It also serves each duel's game page and logo, so GameURL and GameLogo stay on this
 * machine.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.zennetia.gamebox.Data.AES256Cipher;
import com.zennetia.gamebox.MainActivity;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class HubServer extends Http {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static class Profile {
        String uuid, name, avatar;
    }

    static class Duel {
        int id, gameId, plays;
        String gameName, title, logo;
        LocalDateTime expire;
        List<Profile> joined = new ArrayList<>();
        Map<Profile, Integer> best = new LinkedHashMap<>();
    }

    final Path root;
    final Map<String, Profile> byEmail = new HashMap<>(), byToken = new HashMap<>();
    final Map<Integer, Duel> duels = new LinkedHashMap<>();

    /** root is the project folder: duels come from root/stubs/stubs/server/duels.json. */
    public HubServer(int port, Path root) throws Exception {
        super(port);
        this.root = root;
        LocalDateTime now = LocalDateTime.now();
        JSONArray list = new JSONArray(Files.readString(root.resolve("stubs/stubs/server/duels.json")));
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            Duel d = new Duel();
            d.id = o.getInt("DuelID");
            d.gameId = o.getInt("GameID");
            d.gameName = o.getString("GameName");
            d.title = o.getString("DuelTitle");
            d.logo = o.getString("Logo");
            d.expire = now.plusHours(o.getInt("Hours"));
            duels.put(d.id, d);
        }
        start();
    }

    @Override
    int answer(HttpExchange ex, String path, JSONObject out) throws Exception {
        String[] p = path.substring(1).split("/");
        if (p[0].equals("game") && p.length == 2) {
            Duel d = byGame(p[1]);
            String page = "<!DOCTYPE html><html><body><h2>" + d.gameName + "</h2><input id=s type=number value=10>"
                    + "<button onclick=\"AndroidWebView.onMessage(JSON.stringify({type:'ACTION_SCORE',"
                    + "payload:{score:document.getElementById('s').value}}))\">Score</button></body></html>";
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return 0;
        }
        if (p[0].equals("logo") && p.length == 2) {
            Path png = root.resolve("src/main/res/drawable/" + byGame(p[1].replace(".png", "")).logo + ".png");
            if (!Files.exists(png))
                throw new Refused(404, "no logo");
            send(ex, 200, "image/png", Files.readAllBytes(png));
            return 0;
        }
        JSONObject in = body(ex);
        if (path.equals("/Profile/Insert"))
            return insertProfile(in, out);
        Profile me = byToken.get(ex.getRequestHeaders().getFirst("Authorization"));
        if (me == null)
            throw new Refused(401, "unknown token");
        LocalDateTime now = LocalDateTime.now();
        if (path.startsWith("/Duel/List/Run/") && p.length == 5) {
            int from = Integer.parseInt(p[3]), count = Integer.parseInt(p[4]);
            JSONArray items = new JSONArray();
            int n = 0;
            for (Duel d : duels.values()) {
                if (d.expire.isBefore(now) || n++ < from || items.length() >= count)
                    continue;
                items.put(new JSONObject().put("DuelID", d.id).put("GameID", d.gameId)
                        .put("GameName", d.gameName).put("DuelTitle", d.title)
                        .put("GameURL", url() + "game/" + d.gameId).put("GameLogo", url() + "logo/" + d.gameId + ".png")
                        .put("DuelExpireTime", TIME.format(d.expire))
                        .put("TotalSubscribe", new JSONArray().put(new JSONObject().put("TotalJoined", d.joined.size())))
                        .put("TotalGamePlay", new JSONArray().put(new JSONObject().put("TotalPlayed", d.plays))));
            }
            out.put("ResponseTime", TIME.format(now));
            // no running duel: the list comes without items
            if (items.length() > 0)
                out.put("items", items);
            return 200;
        }
        if (path.equals("/Duel/List/Join")) {
            Duel d = running(in, now);
            if (!d.joined.contains(me))
                d.joined.add(me);
            out.put("items", new JSONObject().put("DuelID", d.id).put("TotalJoined", d.joined.size()));
            return 200;
        }
        if (path.equals("/GameJoin/Score")) {
            Duel d = running(in, now);
            if (!d.joined.contains(me))
                throw new Refused(403, "join the duel first");
            String[] s = decode(in.optString("MaxScoreCode")).split("\\|");
            float score;
            try {
                score = Float.parseFloat(s[0]);
                if (s.length != 2 || Integer.parseInt(s[1]) != d.gameId || !(score >= 0) || Float.isInfinite(score))
                    throw new NumberFormatException();
            } catch (NumberFormatException e) {
                throw new Refused(400, "MaxScoreCode is not a score of this duel's game");
            }
            d.plays++;
            d.best.merge(me, (int) score, Math::max);
            out.put("items", new JSONObject().put("DuelID", d.id).put("MaxScore", d.best.get(me)));
            return 200;
        }
        if (path.startsWith("/Scoreboard/") && p.length == 4) {
            Duel d = duels.get(Integer.parseInt(p[1]));
            if (d == null)
                throw new Refused(404, "no such duel");
            int from = Integer.parseInt(p[2]), count = Integer.parseInt(p[3]);
            List<Map.Entry<Profile, Integer>> rows = new ArrayList<>(d.best.entrySet());
            rows.sort((a, b) -> b.getValue() - a.getValue());
            JSONArray items = new JSONArray();
            for (int i = from; i < rows.size() && i < from + count; i++) {
                Profile who = rows.get(i).getKey();
                items.put(new JSONObject().put("Ranked", i + 1).put("itsMe", who == me ? 1 : 0)
                        .put("MaxScore", rows.get(i).getValue()).put("ProfileName", who.name).put("avatar", who.avatar));
            }
            out.put("items", items);
            return 200;
        }
        throw new Refused(404, "no such call");
    }

    int insertProfile(JSONObject in, JSONObject out) throws Exception {
        String email = in.optString("ProfileEmail");
        if (email.isEmpty() || in.optString("ProfileDeviceID").isEmpty())
            throw new Refused(400, "ProfileEmail and ProfileDeviceID are needed");
        Profile me = byEmail.computeIfAbsent(email, k -> new Profile());
        if (me.uuid == null)
            me.uuid = UUID.randomUUID().toString();
        me.name = in.optString("ProfileName");
        me.avatar = in.optString("ProfileUrlAvatar");
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, me);
        out.put("items", new JSONObject().put("UUID", me.uuid).put("TokenValue", token));
        return 200;
    }

    Duel byGame(String gameId) throws Refused {
        for (Duel d : duels.values())
            if (String.valueOf(d.gameId).equals(gameId))
                return d;
        throw new Refused(404, "no such game");
    }

    Duel running(JSONObject in, LocalDateTime now) throws Refused {
        Duel d = duels.get(in.optInt("DuelID", -1));
        if (d == null || d.expire.isBefore(now))
            throw new Refused(404, "no such running duel");
        return d;
    }

    /** MaxScoreCode: Base64 of AES-CBC("score|GameID") with MainActivity's keyGame and ivGame. */
    static String decode(String code) throws Exception {
        try {
            byte[] plain = AES256Cipher.decrypt(appSecret("ivGame"), appSecret("keyGame"), Base64.getMimeDecoder().decode(code));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refused(400, "MaxScoreCode does not decrypt");
        }
    }

    static byte[] appSecret(String name) throws Exception {
        Field f = MainActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return ((String) f.get(null)).getBytes(StandardCharsets.UTF_8);
    }
}
