/*
 * Stand-in launcher (not the app's code): starts the three server stand-ins of this package on
 * 127.0.0.1 (the game hub, the leaderboard service and the chat server) and points the app's
 * settings at them. Port 0 takes a free port.
 */
package stubs.server;

import com.zennetia.gamebox.MainActivity;

import java.nio.file.Path;

import app.AppController;

public class Servers {
    public final HubServer hub;
    public final LeaderboardServer leaderboard;
    public final ChatServer chat;

    Servers(int hubPort, int leaderboardPort, int chatPort, Path root) throws Exception {
        hub = new HubServer(hubPort, root);
        leaderboard = new LeaderboardServer(leaderboardPort);
        chat = new ChatServer(chatPort);
    }

    /** Starts all three on free ports; duels.json is read from the project folder (the working folder). */
    public static Servers start() throws Exception {
        return new Servers(0, 0, 0, Path.of(""));
    }

    /** Points MainActivity.BaseURL, MainActivity.LeaderboardURL and AppController.urlchat at these servers. */
    public Servers pointApp() {
        MainActivity.BaseURL = hub.url();
        MainActivity.LeaderboardURL = leaderboard.url();
        AppController.urlchat = chat.url();
        return this;
    }

    public void stop() throws InterruptedException {
        hub.stop();
        leaderboard.stop();
        chat.close();
    }

    /** args: [hubPort leaderboardPort chatPort [projectFolder]]; prints the three addresses and serves until killed. */
    public static void main(String[] args) throws Exception {
        int[] port = new int[3];
        for (int i = 0; i < 3 && i < args.length; i++)
            port[i] = Integer.parseInt(args[i]);
        Servers s = new Servers(port[0], port[1], port[2], Path.of(args.length > 3 ? args[3] : ""));
        System.out.println("hub " + s.hub.url());
        System.out.println("leaderboard " + s.leaderboard.url());
        System.out.println("chat " + s.chat.url());
    }
}
