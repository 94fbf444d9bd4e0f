package com.zennetia.gamebox;

/**
 * One game of the catalog (see Data.Get_Games for the order of the constructor's arguments). The
 * stored play count and score are read again from the prefs where they are shown, so they are not
 * kept here.
 */
public class Item {
    private int id, uAvatar, fav, count_allplay, count_highscore;
    private String cat, uName, ulink, orientation, tutorial;
    private boolean lock, isNew, multi, fire;

    public Item(int id, int uAvatar, int fav, String cat, String uName, String ulink, String orientation,
                boolean lock, boolean isNew, boolean multi, int count_play, int countscore,
                int count_allplay, int count_highscore, String tutorial) {
        this.id = id;
        this.uAvatar = uAvatar;
        this.fav = fav;
        this.cat = cat;
        this.uName = uName;
        this.ulink = ulink;
        this.orientation = orientation;
        this.lock = lock;
        this.isNew = isNew;
        this.multi = multi;
        this.count_allplay = count_allplay;
        this.count_highscore = count_highscore;
        this.tutorial = tutorial;
    }

    public int getid() { return id; }
    public int getuAvatar() { return uAvatar; }
    public int getfav() { return fav; }
    public void setfav(int fav) { this.fav = fav; }
    public String getcat() { return cat; }
    public String getuName() { return uName; }
    public String getulink() { return ulink; }
    /** "port" or "land": the screen the game is played on. */
    public String getOrientation() { return orientation; }
    public boolean getlock() { return lock; }
    public boolean getNew() { return isNew; }
    public void setNew(boolean isNew) { this.isNew = isNew; }
    public boolean getMulti() { return multi; }
    public boolean getFire() { return fire; }
    public void setFire(boolean fire) { this.fire = fire; }
    public int getcount_allplay() { return count_allplay; }
    public int getcount_highscore() { return count_highscore; }
    /** A link to the game's tutorial, or "" when it has none. */
    public String getTutorial() { return tutorial; }
}
