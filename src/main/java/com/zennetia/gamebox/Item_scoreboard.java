package com.zennetia.gamebox;

/**
 * One row of a duel's scoreboard (TurnoamentPage): the player's rank, avatar address, name and
 * best score.
 */
public class Item_scoreboard {
    private int Ranked, MaxScore;
    private String avatar, ProfileName;

    public Item_scoreboard(int Ranked, String avatar, String ProfileName, int MaxScore) {
        this.Ranked = Ranked;
        this.avatar = avatar;
        this.ProfileName = ProfileName;
        this.MaxScore = MaxScore;
    }

    public int getRanked() {
        return Ranked;
    }

    public String getavatar() {
        return avatar;
    }

    public String getProfileName() {
        return ProfileName;
    }

    public int getMaxScore() {
        return MaxScore;
    }
}
