/*
 * Plain holder for one duel: the constructor copies its nine arguments into fields without
 * checking or deriving anything, and each getter returns its field unchanged.
 */
package com.zennetia.gamebox;

/**
 * One public duel of the hub's Duel/List/Run list, as TurnoamentDialogClass reads it.
 * DuelExpireTime holds the pieces of IsoDateDifferent's "days:hours:minutes:seconds" text.
 */
public class Item_turnoament {
    /**
     * Ids and counts are stored as given, and nothing here keeps TotalJoined or GameTotalPlay in
     * any range.
     */
    private int DuelID, GameID, GameTotalPlay, TotalJoined;
    private String GameName, GameURL, GameLogo, DuelTitle;
    private String[] DuelExpireTime;

    public Item_turnoament(int DuelID, int GameID, int GameTotalPlay, int TotalJoined, String GameName,
                           String GameURL, String GameLogo, String DuelTitle, String[] DuelExpireTime) {
        this.DuelID = DuelID;
        this.GameID = GameID;
        this.GameTotalPlay = GameTotalPlay;
        this.TotalJoined = TotalJoined;
        this.GameName = GameName;
        this.GameURL = GameURL;
        this.GameLogo = GameLogo;
        this.DuelTitle = DuelTitle;
        // The array reference itself is kept, not a copy, so later writes to the caller's array
        // show through getDuelExpireTime.
        this.DuelExpireTime = DuelExpireTime;
    }

    public int getDuelID() {
        return DuelID;
    }

    public int getGameID() {
        return GameID;
    }

    public int getGameTotalPlay() {
        return GameTotalPlay;
    }

    public int getTotalJoined() {
        return TotalJoined;
    }

    public String getGameName() {
        return GameName;
    }

    public String getGameURL() {
        return GameURL;
    }

    public String getGameLogo() {
        return GameLogo;
    }

    public String getDuelTitle() {
        return DuelTitle;
    }

    public String[] getDuelExpireTime() {
        // Returns the same stored array, so a reader that writes into it changes this item for
        // every other reader.
        return DuelExpireTime;
    }
}
