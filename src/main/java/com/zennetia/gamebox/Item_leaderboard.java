package com.zennetia.gamebox;

/**
 * One row of the leaderboard (LeaderboardPage). avatar is the 1..9 index that Data.set_profile
 * turns into a drawable.
 */
public class Item_leaderboard {
    private int rank, avatar, score;
    private String user_id;

    public Item_leaderboard(int rank, int avatar, String user_id, int score) {
        this.rank = rank;
        this.avatar = avatar;
        this.user_id = user_id;
        this.score = score;
    }

    public int getrank() {
        return rank;
    }

    public int getavatar() {
        return avatar;
    }

    public String getuser_id() {
        return user_id;
    }

    public int getscore() {
        return score;
    }
}
