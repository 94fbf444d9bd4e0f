/*
 * Runs the online features end to end from the app's start, against local servers started before
 * each test and stopped after it. It covers Google sign-in and the hub profile, public duels and
 * their scoreboard, the leaderboard tabs, chat over a WebSocket, and the handling of failed or
 * incomplete replies. Helpers sign in through the chat button's prompt, wait by polling while
 * idling the main looper, lay out lists to read their rows, and open the next started page. hub
 * and otherPlayer act as a second player's app over plain HTTP. Some tests point MainActivity's
 * static BaseURL or LeaderboardURL at a server from serve, which records each request body.
 */
package com.zennetia.gamebox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.sun.net.httpserver.HttpServer;
import com.zennetia.gamebox.Data.LoginDialogClass;
import com.zennetia.gamebox.Data.TurnoamentDialogClass;
import com.zennetia.gamebox.Page.ChatPage;
import com.zennetia.gamebox.Page.LeaderboardPage;
import com.zennetia.gamebox.Page.TurnoamentPage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Servers;

/** The online features, from the app's start against the server stand-ins on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class OnlineJobsTest {
    /**
     * The Android id the test host reports. The leaderboard names this player by its first 8
     * characters, and the profile password must not contain it.
     */
    static final String DEVICE = TestHost.ANDROID_ID;
    Servers servers;

    @Before
    public void up() throws Exception {
        servers = Servers.start().pointApp();
    }

    @After
    public void down() throws Exception {
        servers.stop();
    }

    /**
     * Written by the HTTP server's thread and read by the test thread, hence a copy-on-write list.
     */
    final List<String> heardBodies = new CopyOnWriteArrayList<>();
    HttpServer own;

    /** A server of the test's own on 127.0.0.1: keeps each request body and answers the n-th call with replies[n] (the last repeats). */
    String serve(String... replies) throws IOException {
        // Port 0 lets the system choose a free port, which the returned URL then carries.
        own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        own.createContext("/", ex -> {
            heardBodies.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Since the body was just added, heardBodies.size() is this call's number. The min
            // makes calls past the last reply reuse it: with two replies, the third call gets
            // replies[1].
            byte[] b = replies[Math.min(heardBodies.size(), replies.length) - 1].getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        });
        own.start();
        return "http://127.0.0.1:" + own.getAddress().getPort() + "/";
    }

    @After
    public void stopOwn() {
        // Only tests that called serve have a server to stop. stop(0) does not wait for running
        // exchanges.
        if (own != null)
            own.stop(0);
    }

    /** Splash -> MainActivity, as the launcher starts the app. */
    static MainActivity startApp() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Chat without an account opens the sign-in prompt; its button asks Google, the host answers with result. */
    static ShadowActivity.IntentForResult askSignIn(MainActivity main) {
        main.findViewById(R.id.btn_play_chat).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof LoginDialogClass);
        prompt.findViewById(R.id.di_game_video).performClick();
        // The prompt's button starts Google's sign-in activity for a result. The request is
        // returned so the caller can answer it.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.getAction());
        return request;
    }

    MainActivity signIn(MainActivity main) throws Exception {
        // Answering OK with an account makes the app insert the profile at the hub. The wait ends
        // once a non-empty TokenValue is stored.
        shadowOf(main).receiveResult(askSignIn(main).intent, Activity.RESULT_OK,
                GoogleSignIn.accountResult("Sara", "sara@example.com", Uri.parse(servers.hub.url() + "logo/74.png")));
        until(() -> !sp.spRead_string(main, "TokenValue").isEmpty());
        return main;
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 seconds. Each round idles the main looper so
        // callbacks that network threads posted get run.
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean())
                return;
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        fail("timed out");
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create its
        // visible rows; findViewByPosition finds only rows already laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The page the app starts next (other started intents, such as permission requests, are passed over). */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> page) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each poll consumes one started intent, so non-matching ones are dropped. The one-element
        // array carries the matching intent out of the lambda.
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(page.getName()));
        return Robolectric.buildActivity(page, next[0]).setup();
    }

    /** A call to the hub as another player's app would make it. */
    JSONObject hub(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(servers.hub.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null)
            c.setRequestProperty("Authorization", token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        int status = c.getResponseCode();
        // Statuses of 400 and up carry their body in the error stream. The status is added to the
        // returned JSON so tests can check it.
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).put("status", status);
        }
    }

    String otherPlayer(String name) throws Exception {
        // Inserting a profile answers with its token under items.TokenValue, which later hub calls
        // send as Authorization.
        return hub("Profile/Insert", null, "{\"ProfileName\":\"" + name + "\",\"ProfileEmail\":\"" + name
                + "@example.com\",\"ProfileDeviceID\":\"x\",\"ProfileUrlAvatar\":\"\"}").getJSONObject("items").getString("TokenValue");
    }

    @Test
    public void signInShowsTheAccountAndStoresTheHubProfile_cancelToastsFailure() throws Exception {
        MainActivity main = startApp();
        shadowOf(main).receiveResult(askSignIn(main).intent, Activity.RESULT_CANCELED, null);
        // A cancelled sign-in only shows the failure toast; signing in afterwards still works.
        assertEquals(main.getString(R.string.r29o), ShadowToast.getTextOfLatestToast());

        signIn(main);
        assertEquals("sara@example.com", ((TextView) main.findViewById(R.id.txt_gmail)).getText().toString());
        assertEquals("Sara", ((TextView) main.findViewById(R.id.txt_name_avatar)).getText().toString());
        // 36 characters is the length of a UUID in its usual hyphenated text form.
        assertEquals(36, sp.spRead_string(main, "UUID").length());
        // A 200 for a duel list call with the stored token shows the hub accepts that token.
        assertEquals(200, hub("Duel/List/Run/0/30", sp.spRead_string(main, "TokenValue"), "{}").getInt("status"));
    }

    @Test
    public void publicDuelScoreboardJoinPlayAndScore() throws Exception {
        // Before the app starts, a second player joins duel 1 and posts a score encoded by
        // MainActivity.createGameInfo, the app's own encoding.
        String bob = otherPlayer("Bob");
        hub("Duel/List/Join", bob, "{\"DuelID\":\"1\"}");
        assertEquals(200, hub("GameJoin/Score", bob, "{\"DuelID\":\"1\",\"MaxScoreCode\":\"" + MainActivity.createGameInfo("99.0|74") + "\"}").getInt("status"));

        MainActivity main = signIn(startApp());
        main.findViewById(R.id.btn_play_public).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof TurnoamentDialogClass);
        RecyclerView duels = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_ligue);
        // The hub lists three public duels. The first card shows the one player and one play
        // recorded above.
        assertEquals(3, duels.getAdapter().getItemCount());
        View card = row(duels, 0);
        assertEquals("Snake Land weekend duel", text(card, R.id.DuelTitle));
        assertEquals("people: 1", text(card, R.id.TotalJoined));
        assertEquals("played: 1", text(card, R.id.GameTotalPlay));
        assertEquals("2", text(card, R.id.txt_day));

        // Playing the card opens the duel's scoreboard, whose adapter is set only once its data
        // arrives.
        card.findViewById(R.id.btn_play).performClick();
        ActivityController<TurnoamentPage> shown = open(main, TurnoamentPage.class);
        TurnoamentPage page = shown.get();
        RecyclerView board = page.findViewById(R.id.recyclerView_tur);
        until(() -> board.getAdapter() != null);
        assertEquals("Bob", text(row(board, 0), R.id.name));
        assertEquals("99", text(row(board, 0), R.id.score));

        page.findViewById(R.id.btn_play).performClick();
        PortGame game = open(page, PortGame.class).get();
        assertEquals(servers.hub.url() + "game/74", MainActivity.list.getulink());
        WebView web = game.findViewById(R.id.webview);
        ((PortGame.WebAppInterface) shadowOf(web).getJavascriptInterface("AndroidWebView"))
                .onMessage("{\"type\":\"ACTION_SCORE\",\"payload\":{\"score\":\"42\"}}");
        until(() -> ShadowLog.getLogsForTag("VOLLEY1").stream().anyMatch(l -> l.msg.contains("\"MaxScore\":42")));

        // Resuming the scoreboard reloads it, so this player's 42 shows at rank 2, behind the
        // other player's 99.
        shown.pause().resume();
        TextView myScore = page.findViewById(R.id.txt_myscore);
        until(() -> myScore.getText().toString().equals("42"));
        assertEquals("2", ((TextView) page.findViewById(R.id.txt_myrank)).getText().toString());
    }

    @Test
    public void hubRefusesScoresItCannotTrust() throws Exception {
        String bob = otherPlayer("Bob");
        String score = "{\"DuelID\":\"2\",\"MaxScoreCode\":\"%s\"}";
        String good = MainActivity.createGameInfo("10.0|76");
        // The hub answers 403 before the player has joined the duel and 401 for a token it does
        // not know. It answers 400 for a code that does not decode and 400 for text differing from
        // the accepted one after the bar. None of the refused scores reach the scoreboard.
        assertEquals(403, hub("GameJoin/Score", bob, String.format(score, good)).getInt("status"));
        hub("Duel/List/Join", bob, "{\"DuelID\":2}");
        assertEquals(401, hub("GameJoin/Score", "forged", String.format(score, good)).getInt("status"));
        assertEquals(400, hub("GameJoin/Score", bob, String.format(score, "AAAAAAAAAAAAAAAAAAAAAA==")).getInt("status"));
        assertEquals(400, hub("GameJoin/Score", bob, String.format(score, MainActivity.createGameInfo("10.0|74"))).getInt("status"));
        assertEquals(0, hub("Scoreboard/2/0/50", bob, "{}").getJSONArray("items").length());
    }

    @Test
    public void leaderboardTabsListPostedCoinsWithOwnRowInFooter_failureToasts() throws Exception {
        MainActivity main = startApp();
        // Two scores for this device, 7 and 5, which the board shows summed as 12. A third row is
        // posted directly for another user with 20.
        MainActivity.setLeaderboard(7, main);
        MainActivity.setLeaderboard(5, main);
        HttpURLConnection c = (HttpURLConnection) new URL(servers.leaderboard.url() + "set_score/").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("{\"game_setup_id\":829,\"score\":20,\"user_hash_id\":\"zz999999\"}".getBytes());
        assertEquals(200, c.getResponseCode());
        // Waits for both of the app's posts to log 200 under VOLLEY1 before opening the board.
        until(() -> ShadowLog.getLogsForTag("VOLLEY1").stream().filter(l -> l.msg.equals("200")).count() == 2);

        main.findViewById(R.id.action_leaderboard).performClick();
        LeaderboardPage page = open(main, LeaderboardPage.class).get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        View loading = page.findViewById(R.id.MainLoading);
        // 0 means the tab shown on opening. Every tab must list the same two rows, the other user
        // first, and show this device's rank and score in the footer.
        for (int tab : new int[]{0, R.id.radia_week, R.id.radia_total}) {
            if (tab != 0)
                page.findViewById(tab).performClick();
            until(() -> loading.getVisibility() == View.INVISIBLE);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("zz999999", text(row(list, 0), R.id.name));
            assertEquals(DEVICE.substring(0, 8), text(row(list, 1), R.id.name));
            assertEquals("12", text(row(list, 1), R.id.score));
            assertEquals(View.VISIBLE, page.findViewById(R.id.footer).getVisibility());
            assertEquals("2", text(page.findViewById(R.id.footer), R.id.rank));
            assertEquals("12", text(page.findViewById(R.id.footer), R.id.score));
        }

        // Nothing listens on port 1 on localhost, so the daily tab's request fails and the reload
        // toast shows.
        MainActivity.LeaderboardURL = "http://127.0.0.1:1/";
        page.findViewById(R.id.radia_daily).performClick();
        until(() -> page.getString(R.string.site_reload).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chatReachesEveryClientAndShowsOnlineCount() throws Exception {
        MainActivity main = signIn(startApp());
        main.findViewById(R.id.btn_play_chat).performClick();
        ChatPage page = open(main, ChatPage.class).get();
        TextView online = page.findViewById(R.id.textonline);
        // The online count comes from the chat server; a second client connecting raises it to 2.
        until(() -> online.getText().toString().equals("Online: 1"));

        List<String> heard = new CopyOnWriteArrayList<>();
        WebSocketClient bob = new WebSocketClient(URI.create(servers.chat.url())) {
            public void onOpen(ServerHandshake h) {
            }

            public void onMessage(String m) {
                heard.add(m);
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception e) {
            }
        };
        assertTrue(bob.connectBlocking());
        until(() -> online.getText().toString().equals("Online: 2"));

        ((EditText) page.findViewById(R.id.message_en)).setText("hello");
        page.findViewById(R.id.send_en).performClick();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The sent message must both appear in this page's list as its own message and reach the
        // other client.
        until(() -> list.getAdapter().getItemCount() == 1 && heard.stream().anyMatch(m -> m.contains("\"hello\"")));
        assertEquals("hello", text(row(list, 0), R.id.msg_me));

        bob.send("{\"chat\":{\"gmail\":\"bob@example.com\",\"user\":\"Bob\",\"avatar\":\"\",\"message\":\"hi Sara\"}}");
        until(() -> list.getAdapter().getItemCount() == 2);
        View bobsRow = row(list, 1);
        assertEquals("hi Sara", text(bobsRow, R.id.msg_another));
        // A message from another client fills the other side of the row, and the row hides its
        // own-message holder.
        assertEquals(View.GONE, bobsRow.findViewById(R.id.linearLayoutHolder_me).getVisibility());

        // a client that comes later gets the last messages
        ChatPage later = Robolectric.buildActivity(ChatPage.class).setup().get();
        RecyclerView laterList = later.findViewById(R.id.recyclerView);
        // A page built later, without an intent, receives the two earlier messages once it
        // connects.
        until(() -> laterList.getAdapter() != null && laterList.getAdapter().getItemCount() == 2);
        bob.closeBlocking();
    }

    @Test
    public void profilePasswordIsRandomKeptAndNotTheDeviceId() throws Exception {
        MainActivity.BaseURL = serve("{\"items\":{\"UUID\":\"u1\",\"TokenValue\":\"t1\"}}");
        MainActivity main = signIn(startApp());
        // A second start while signed in inserts the profile again, so the server hears two
        // bodies. Both must carry the same stored password.
        startApp(); // signed in already: the home screen inserts the profile again
        until(() -> heardBodies.size() == 2);
        String password = new JSONObject(heardBodies.get(0)).getString("ProfilePassword");
        assertFalse(password, password.contains(DEVICE));
        assertEquals(password, sp.spRead_string(main, "ProfilePassword"));
        assertEquals(password, new JSONObject(heardBodies.get(1)).getString("ProfilePassword"));
    }

    @Test
    public void duelListWithoutResponseTimeOrWithBadItemsHidesLoadingWithoutCrash() throws Exception {
        MainActivity main = signIn(startApp());
        // The first reply lacks ResponseTime and the second has items missing the fields the list
        // uses. Both calls must end with loading hidden and no duels listed.
        MainActivity.BaseURL = serve("{}", "{\"ResponseTime\":\"2026-01-01T00:00:00\",\"items\":[{\"DuelID\":1}]}");
        View loading = main.findViewById(R.id.MainLoading);
        for (int call = 1; call <= 2; call++) {
            main.findViewById(R.id.btn_play_public).performClick();
            int n = call;
            until(() -> heardBodies.size() == n && loading.getVisibility() == View.GONE);
        }
        RecyclerView duels = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_ligue);
        assertEquals(0, duels.getAdapter().getItemCount());
    }

    @Test
    public void leaderboardResponseLackingKeysToastsReloadAndHidesLoading() throws Exception {
        MainActivity main = startApp();
        MainActivity.LeaderboardURL = serve("{}", "{\"leader_board\":[{\"user_id\":\"zz999999\",\"score\":3}]}");
        // Counting from here lets each call be checked to add exactly one reload toast.
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.action_leaderboard).performClick();
        LeaderboardPage page = open(main, LeaderboardPage.class).get();
        View loading = page.findViewById(R.id.MainLoading);
        for (int call = 1; call <= 2; call++) {
            if (call == 2)
                page.findViewById(R.id.radia_week).performClick();
            int n = call;
            until(() -> heardBodies.size() == n && loading.getVisibility() == View.INVISIBLE);
            assertEquals(toasts + n, ShadowToast.shownToastCount());
            assertEquals(page.getString(R.string.site_reload), ShadowToast.getTextOfLatestToast());
        }
    }

    static long volleyDispatchers() {
        // Counts live Volley NetworkDispatcher threads; each new RequestQueue that is started adds
        // more of them.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    @Test
    public void duelScoreboardReusesOneRequestQueueAcrossResumes() throws Exception {
        MainActivity main = signIn(startApp());
        main.findViewById(R.id.btn_play_public).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof TurnoamentDialogClass);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_ligue), 0).findViewById(R.id.btn_play).performClick();
        ActivityController<TurnoamentPage> shown = open(main, TurnoamentPage.class);
        long first = volleyDispatchers();
        // Three pause/resume rounds must leave the count unchanged, showing that resuming reuses
        // the queue.
        for (int i = 0; i < 3; i++)
            shown.pause().resume();
        assertEquals(first, volleyDispatchers());
    }

    static int linksOpened(Activity page) {
        int n = 0;
        // Drains every started intent, counting only ACTION_VIEW, which is how the banner opens a
        // link.
        for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; )
            if (Intent.ACTION_VIEW.equals(i.getAction()))
                n++;
        return n;
    }

    static void tap(View v) {
        // Down, move and up at one point with zero times make a single tap for the banner's touch
        // handling.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    @Config(qualifiers = "fa") // the chat shows its banner in Persian only
    public void chatBannerOpensItsLinkOncePerTapAndNothingWithoutOne() throws Exception {
        MainActivity main = signIn(startApp());
        main.findViewById(R.id.btn_play_chat).performClick();
        ChatPage page = open(main, ChatPage.class).get();
        WebView banner = page.findViewById(R.id.web_ads);
        // Reports the banner page as finished loading, as a WebView would. The intents drained
        // next come from opening the page, not from taps.
        shadowOf(banner).getWebViewClient().onPageFinished(banner, "about:blank");
        linksOpened(page); // drop what opening the page started

        tap(banner); // the banner request has not given a link
        assertEquals(0, linksOpened(page));

        // The banner's link is kept in the private field _urlClick. Setting it by reflection gives
        // the page a link as a banner request would.
        Field url = ChatPage.class.getDeclaredField("_urlClick");
        url.setAccessible(true);
        url.set(page, "https://ads.example/offer");
        tap(banner);
        assertEquals(1, linksOpened(page));
    }
}
