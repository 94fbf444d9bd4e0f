/*
 * Builds an in-memory game catalogue. Get_Games empties fifteen public static lists and refills
 * them with Item objects, one per game, taking each game's id from the shared counter index. That
 * id is also joined into the preference keys whose values, read through sp, are passed into each
 * Item, so an entry's id and its saved values both depend on its place in the build order.
 * Category lists are filled first, and chosen items also go to List_new and List_multiplayer.
 * SetGames then joins the twelve category lists into List_custom, set_profile maps an avatar
 * number to a drawable, and player_name holds fixed name strings.
 */
package com.zennetia.gamebox.Data;

import android.content.Context;
import android.widget.ImageView;

import com.zennetia.gamebox.Item;
import com.zennetia.gamebox.R;
import com.zennetia.gamebox.sp;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static. The implicit default constructor can still create instances, but they
 * carry no state of their own, so there is one shared set of lists for each loaded class. Every
 * reader sees whatever the latest Get_Games call left in them, and because the lists are public
 * and mutable, code anywhere can add or remove entries between builds.
 */
public class Data {

    /**
     * Each category list is created empty when the class loads and stays empty until Get_Games
     * runs, so a reader that runs earlier gets a list of size zero, never null. Get_Games clears
     * and refills this same list object rather than assigning a new one. A reference taken before
     * a rebuild therefore keeps pointing at the live contents, which are briefly empty while the
     * rebuild runs.
     */
    public static List<Item> List_casual = new ArrayList<>();
    public static List<Item> List_arcade = new ArrayList<>();
    public static List<Item> List_action = new ArrayList<>();
    public static List<Item> List_racing = new ArrayList<>();
    public static List<Item> List_puzzle = new ArrayList<>();
    public static List<Item> List_card = new ArrayList<>();
    public static List<Item> List_board = new ArrayList<>();
    public static List<Item> List_sport = new ArrayList<>();
    public static List<Item> List_word = new ArrayList<>();
    public static List<Item> List_adventure = new ArrayList<>();
    public static List<Item> List_educational = new ArrayList<>();
    public static List<Item> List_girls = new ArrayList<>();
    /**
     * After a full build this holds the twelve category lists joined in the order casual, arcade,
     * action, racing, puzzle, card, board, sport, word, adventure, educational, girls. That is 41
     * + 46 + 5 + 6 + 24 + 3 + 11 + 32 + 1 + 5 + 3 + 2 = 179 items, with ids 1 to 179 in ascending
     * order because ids are handed out in the same section order. List_new and List_multiplayer
     * are never copied in, so no game appears twice here and the ad entry is absent.
     */
    public static List<Item> List_custom = new ArrayList<>();
    /**
     * Filled as a side list during the category passes. It gets 27 games, each the same object
     * that also sits in its category list, followed by the ad entry with id 1000 as the last
     * element, for 28 items in all. Order follows build order: the seven casual additions come
     * first and the five sport additions last, just before the ad.
     */
    public static List<Item> List_new = new ArrayList<>();
    /**
     * Receives 19 games from the arcade, action, card, board and sport sections, in id order.
     * Membership comes only from the explicit add calls below. The third boolean passed to the
     * Item constructor does not by itself put an entry here.
     */
    public static List<Item> List_multiplayer = new ArrayList<>();

    /**
     * Running game id, package-private and changed only by Get_Games. It is reset to 0 at the
     * start of each build and incremented before every game, so ids run from 1 to 179 with no
     * gaps. Because it is a static field and not a local, it keeps its last value, 179, after the
     * final increment, and the ad entry's key lookups read that value.
     */
    static int index = 0;

    /**
     * Rebuilds the whole catalogue in one pass: reset the counter, empty all lists, build each
     * game in a fixed order, then flatten the category lists into List_custom. The context is used
     * for every getString call and is passed to every sp.spRead_int call. A null context leads to
     * a NullPointerException no later than the first context.getString call, which runs after the
     * lists have already been emptied. Calling the method again re-reads the stored value for
     * every key and builds fresh Item objects. The old objects are dropped from the lists, not
     * updated in place.
     */
    public static void Get_Games(Context context) {
        // Restarting at 0 keeps ids, and so keys such as "fav1", identical on every call. Without
        // it, a second call would continue from 179 and the first game would become 180, reading
        // keys that belong to no game from the first build.
        index = 0;

        // Every list is emptied before refilling because the code below only appends. Skipping any
        // of these clears would leave the previous build's objects in place, and each entry of
        // that list would appear twice after a second call, three times after a third, and so on.
        Data.List_casual.clear();
        Data.List_arcade.clear();
        Data.List_action.clear();
        Data.List_racing.clear();
        Data.List_puzzle.clear();
        Data.List_card.clear();
        Data.List_board.clear();
        Data.List_sport.clear();
        Data.List_word.clear();
        Data.List_adventure.clear();
        Data.List_educational.clear();
        Data.List_girls.clear();
        // This clear matters most, because SetGames appends the twelve category lists without
        // checking for existing entries. A second build without this line would grow List_custom
        // from 179 to 358 items.
        Data.List_custom.clear();
        // List_new and List_multiplayer are cleared as well, even though SetGames never reads
        // them. Their add calls are spread through the category sections and would otherwise pile
        // up across builds.
        Data.List_new.clear();
        Data.List_multiplayer.clear();

        //1 ===== START CASUAL GAMES =====
        index++;
        // Worked example of the per-game pattern. Here index is 1, so the three lookups use the
        // keys "fav1", "count_play1" and "countscore1". The URL is the url_game string resource
        // with "element-blocks" appended directly. The Item receives the id, a drawable resource
        // id, the looked-up ints, the category string "casual", the title exactly as written, the
        // URL, the "port" string, three boolean literals, and two int literals plus an empty
        // string that are fixed for this entry.
        Item game_elementblocks = new Item(index, R.drawable.game_elementblocks, sp.spRead_int(context, "fav" + index), "casual", "ELEMENT BLOCKS", context.getString(R.string.url_game) + "element-blocks", "port", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 2980, 71, "");
        // Adding to List_casual right after construction fixes this game's position in that list.
        // Casual entries end up in the same order as their ids, 1 to 41.
        List_casual.add(game_elementblocks);

        index++;
        // Id 2. Each game's id equals the number of index++ steps run before it, so ids depend
        // only on position. Inserting a game between id 1 and this line would give this entry id 3
        // and make it read "fav3", "count_play3" and "countscore3", values saved under a different
        // game. The only insertion point that leaves every existing id unchanged is directly after
        // the last game, id 179.
        Item game_bottlech = new Item(index, R.drawable.game_bottlech, sp.spRead_int(context, "fav" + index), "casual", "BOTTLE CHALLENGE", context.getString(R.string.url_game) + "bottle-challenge", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 3890, 69, "");
        List_casual.add(game_bottlech);

        index++;
        // Java evaluates constructor arguments left to right, so for each game the lookups for
        // "fav", "count_play" and "countscore" run in that order. All three use the same index
        // value, because index changes only on the separate increment line before the constructor.
        Item game_galaxydefense = new Item(index, R.drawable.game_galaxydefense, sp.spRead_int(context, "fav" + index), "casual", "GALAXY DEFENSE", context.getString(R.string.url_game) + "galaxy-defense", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 4502, 78, "");
        List_casual.add(game_galaxydefense);

        index++;
        // Passes "land" where the entries before it passed "port". Every game in the file carries
        // exactly one of these two literals, and nothing here turns one into the other.
        Item game_colorshape = new Item(index, R.drawable.game_colorshape, sp.spRead_int(context, "fav" + index), "casual", "COLOR SHAPE", context.getString(R.string.url_game) + "color-shape", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7800, 80, "");
        List_casual.add(game_colorshape);

        index++;
        Item game_flipcube = new Item(index, R.drawable.game_flipcube, sp.spRead_int(context, "fav" + index), "casual", "FLIP CUBE", context.getString(R.string.url_game) + "flip-cube", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5987, 76, "");
        List_casual.add(game_flipcube);

        index++;
        Item game_icy = new Item(index, R.drawable.game_icy, sp.spRead_int(context, "fav" + index), "casual", "ICY", context.getString(R.string.url_game) + "icy", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8508, 54, "");
        List_casual.add(game_icy);

        index++;
        // The first boolean literal is true here, as it is for ids 1, 11 and 18 in this section.
        // The flags are set per game by hand and are not derived from position, id or category.
        Item game_hexblitz = new Item(index, R.drawable.game_hexblitz, sp.spRead_int(context, "fav" + index), "casual", "HEX BLITZ", context.getString(R.string.url_game) + "hex-blitz", "land", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 4607, 68, "");
        List_casual.add(game_hexblitz);

        index++;
        Item game_missiledefense = new Item(index, R.drawable.game_missiledefense, sp.spRead_int(context, "fav" + index), "casual", "MISSILE DEFENSE", context.getString(R.string.url_game) + "missile-defense", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5975, 80, "");
        List_casual.add(game_missiledefense);

        index++;
        Item game_speedspin = new Item(index, R.drawable.game_speedspin, sp.spRead_int(context, "fav" + index), "casual", "SPEED SPIN", context.getString(R.string.url_game) + "speed-spin", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7359, 76, "");
        List_casual.add(game_speedspin);

        index++;
        Item game_bubbleshooter = new Item(index, R.drawable.game_bubbleshooter, sp.spRead_int(context, "fav" + index), "casual", "BUBBLE SHOOTER", context.getString(R.string.url_game) + "bubble-shooter", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7746, 65, "");
        List_casual.add(game_bubbleshooter);

        index++;
        // One of six entries built on the url_game_key resource instead of url_game; the others
        // are ids 12, 104, 105, 106 and 131. The slug is appended with no separator added, so the
        // choice of base string alone decides which prefix this URL gets.
        Item game_hoopshot = new Item(index, R.drawable.game_hoopshot, sp.spRead_int(context, "fav" + index), "casual", "HOOP SHOT", context.getString(R.string.url_game_key) + "hoop-shot", "port", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5487, 82, "");
        List_casual.add(game_hoopshot);

        index++;
        Item game_towercrash3d = new Item(index, R.drawable.game_towercrash3d, sp.spRead_int(context, "fav" + index), "casual", "TOWER CRASH 3D", context.getString(R.string.url_game_key) + "tower-crash-3d", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 4480, 71, "");
        List_casual.add(game_towercrash3d);

        index++;
        Item game_descensus = new Item(index, R.drawable.game_descensus, sp.spRead_int(context, "fav" + index), "casual", "DESCENSUS 2", context.getString(R.string.url_game) + "descensus-2", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6760, 65, "");
        List_casual.add(game_descensus);

        index++;
        Item game_chgrav = new Item(index, R.drawable.game_chgrav, sp.spRead_int(context, "fav" + index), "casual", "CHOOSE GRAVITY", context.getString(R.string.url_game) + "choose-gravity", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7106, 55, "");
        List_casual.add(game_chgrav);

        index++;
        Item game_neogravity = new Item(index, R.drawable.game_neogravity, sp.spRead_int(context, "fav" + index), "casual", "NEO GRAVITY", context.getString(R.string.url_game) + "neo-gravity", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5588, 76, "");
        List_casual.add(game_neogravity);

        index++;
        Item game_trickyball = new Item(index, R.drawable.game_trickyball, sp.spRead_int(context, "fav" + index), "casual", "TRICKY BALL", context.getString(R.string.url_game) + "tricky-ball", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 4712, 57, "");
        List_casual.add(game_trickyball);

        index++;
        Item game_pixelreaction = new Item(index, R.drawable.game_pixelreaction, sp.spRead_int(context, "fav" + index), "casual", "PIXEL REACTION", context.getString(R.string.url_game) + "pixel-reaction", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8702, 75, "");
        List_casual.add(game_pixelreaction);

        index++;
        // From id 18 on, many casual entries pass true as the second boolean, and titles in this
        // stretch are lowercase. Title casing and flags are both passed to Item exactly as
        // written, since nothing here normalises them.
        Item game_furious = new Item(index, R.drawable.game_furious, sp.spRead_int(context, "fav" + index), "casual", "furious road", context.getString(R.string.url_game) + "furious-road", "port", true, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7485, 48, "");
        List_casual.add(game_furious);

        index++;
        Item game_goldminer = new Item(index, R.drawable.game_goldminer, sp.spRead_int(context, "fav" + index), "casual", "gold miner", context.getString(R.string.url_game) + "gold-miner", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7167, 80, "");
        List_casual.add(game_goldminer);

        index++;
        Item game_knife = new Item(index, R.drawable.game_knife, sp.spRead_int(context, "fav" + index), "casual", "knife ninja", context.getString(R.string.url_game) + "knife-ninja", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5660, 68, "");
        List_casual.add(game_knife);

        index++;
        Item game_stickmanfighter = new Item(index, R.drawable.game_stickmanfighter, sp.spRead_int(context, "fav" + index), "casual", "stickman fighter", context.getString(R.string.url_game) + "stickman-fighter", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5497, 68, "");
        List_casual.add(game_stickmanfighter);

        index++;
        Item game_sticksoldier = new Item(index, R.drawable.game_sticksoldier, sp.spRead_int(context, "fav" + index), "casual", "stick soldier", context.getString(R.string.url_game) + "stick-soldier", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 3892, 70, "");
        List_casual.add(game_sticksoldier);

        index++;
        Item game_hungryhal = new Item(index, R.drawable.game_hungryhal, sp.spRead_int(context, "fav" + index), "casual", "hungry hal", context.getString(R.string.url_game) + "hungry-hal", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5976, 69, "");
        List_casual.add(game_hungryhal);

        index++;
        Item game_whackall = new Item(index, R.drawable.game_whackall, sp.spRead_int(context, "fav" + index), "casual", "whack all", context.getString(R.string.url_game) + "whack-all", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6320, 45, "");
        List_casual.add(game_whackall);

        index++;
        // The appended suffix includes a file path, giving a URL that ends in
        // "balance/index.html", while most entries end at a bare slug. Because the join is
        // verbatim, any slash between base and slug has to be part of the url_game string itself.
        Item game_balance = new Item(index, R.drawable.game_balance, sp.spRead_int(context, "fav" + index), "casual", "balance", context.getString(R.string.url_game) + "balance/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8901, 63, "");
        List_casual.add(game_balance);

        index++;
        Item game_timberzack = new Item(index, R.drawable.game_timberzack, sp.spRead_int(context, "fav" + index), "casual", "timber zack", context.getString(R.string.url_game) + "timberzack/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7154, 70, "");
        List_casual.add(game_timberzack);

        index++;
        // The drawable here is R.drawable.gear, not a name with the game_ prefix. The icon
        // resource, the variable name and the id are independent of one another, and only the id,
        // 27, ties this entry to its stored values.
        Item game_gearescap = new Item(index, R.drawable.gear, sp.spRead_int(context, "fav" + index), "casual", "gear escape", context.getString(R.string.url_game) + "gearescape/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8300, 72, "");
        List_casual.add(game_gearescap);

        index++;
        Item game_gobble = new Item(index, R.drawable.gobble, sp.spRead_int(context, "fav" + index), "casual", "gobble snake", context.getString(R.string.url_game) + "gobblesnake/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6253, 55, "");
        List_casual.add(game_gobble);

        index++;
        // Slugs mix hyphens, underscores and mixed case, such as "ball_blaster" here and
        // "Archery_L" later. They are copied into the URL unchanged, so their exact spelling is
        // all that decides the resulting address.
        Item game_ballblaster = new Item(index, R.drawable.game_blaster, sp.spRead_int(context, "fav" + index), "casual", "ball blaster", context.getString(R.string.url_game) + "ball_blaster", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 4801, 63, "");
        List_casual.add(game_ballblaster);

        index++;
        Item game_bumper = new Item(index, R.drawable.game_bumper, sp.spRead_int(context, "fav" + index), "casual", "car bumper", context.getString(R.string.url_game) + "car_bumper", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8501, 63, "");
        List_casual.add(game_bumper);

        index++;
        Item game_fill = new Item(index, R.drawable.game_fill, sp.spRead_int(context, "fav" + index), "casual", "fill a cup", context.getString(R.string.url_game) + "fill_a_cup", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6201, 63, "");
        List_casual.add(game_fill);

        index++;
        Item game_painter = new Item(index, R.drawable.game_painter, sp.spRead_int(context, "fav" + index), "casual", "house painter", context.getString(R.string.url_game) + "house_painter", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7401, 63, "");
        List_casual.add(game_painter);

        index++;
        Item game_balls = new Item(index, R.drawable.game_shooting, sp.spRead_int(context, "fav" + index), "casual", "shooting balls", context.getString(R.string.url_game) + "shooting_balls", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8401, 63, "");
        List_casual.add(game_balls);

        index++;
        Item game_space = new Item(index, R.drawable.game_space, sp.spRead_int(context, "fav" + index), "casual", "space box", context.getString(R.string.url_game) + "spacebox", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6354, 63, "");
        List_casual.add(game_space);

        index++;
        // First game that also goes to List_new, at id 35. From here to the end of the casual
        // section, every entry (ids 35 to 41) is added to both lists, which gives List_new its
        // first seven items.
        Item game_dunkshot = new Item(index, R.drawable.game_dunkshot, sp.spRead_int(context, "fav" + index), "casual", "dunk shot", context.getString(R.string.url_game) + "dunk-shot", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8750, 75, "");
        List_casual.add(game_dunkshot);
        // The same object is placed in both lists, not a copy. A change made to this Item through
        // List_new is visible through List_casual and, after SetGames, through List_custom as
        // well.
        List_new.add(game_dunkshot);

        index++;
        // Where a slug ends in _L or _P, the "land" or "port" literal passed with it matches that
        // ending in every entry of this file, as with Archery_L and "land" here. They are two
        // separate literals, so editing one does not change the other.
        Item game_archery = new Item(index, R.drawable.game_archery, sp.spRead_int(context, "fav" + index), "casual", "Archery", context.getString(R.string.url_game) + "Archery_L", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6550, 75, "");
        List_casual.add(game_archery);
        List_new.add(game_archery);

        index++;
        Item game_colorup = new Item(index, R.drawable.game_colorup, sp.spRead_int(context, "fav" + index), "casual", "color up", context.getString(R.string.url_game) + "color_up_P", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6850, 75, "");
        List_casual.add(game_colorup);
        List_new.add(game_colorup);

        index++;
        Item game_jumpball = new Item(index, R.drawable.game_jumpball, sp.spRead_int(context, "fav" + index), "casual", "Jump Ball", context.getString(R.string.url_game) + "Endless_Jump_Ball_P", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7750, 75, "");
        List_casual.add(game_jumpball);
        List_new.add(game_jumpball);

        index++;
        Item game_flippyknife = new Item(index, R.drawable.game_flippyknife, sp.spRead_int(context, "fav" + index), "casual", "Flippy knife", context.getString(R.string.url_game) + "Flippy_knife_P", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7250, 75, "");
        List_casual.add(game_flippyknife);
        List_new.add(game_flippyknife);

        index++;
        // The slug "ShapeBalance" has no _P or _L ending, unlike its neighbours. The "port"
        // literal passed here is the only place this entry gets that value.
        Item game_shapebalance = new Item(index, R.drawable.game_shapebalance, sp.spRead_int(context, "fav" + index), "casual", "Shape Balance", context.getString(R.string.url_game) + "ShapeBalance", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8650, 75, "");
        List_casual.add(game_shapebalance);
        List_new.add(game_shapebalance);

        index++;
        // Last casual entry, id 41, so the arcade section below starts at id 42. Inserting or
        // removing any casual entry would shift every later id, and with it every later game's
        // keys.
        Item game_slide = new Item(index, R.drawable.game_slide, sp.spRead_int(context, "fav" + index), "casual", "Slide & Fall", context.getString(R.string.url_game) + "Slide_and_Fall_P", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5450, 75, "");
        List_casual.add(game_slide);
        List_new.add(game_slide);

        //2 ===== START ARCADE GAMES =====
        index++;
        // First arcade entry, id 42, reading "fav42", "count_play42" and "countscore42". Ids keep
        // counting across sections instead of restarting, which keeps keys unique across the whole
        // catalogue.
        Item monsaterup = new Item(index, R.drawable.game_monstersup, sp.spRead_int(context, "fav" + index), "arcade", "MONSTERS UP", context.getString(R.string.url_game) + "monsters-up", "port", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6675, 64, "");
        List_arcade.add(monsaterup);

        index++;
        Item game_goldmine = new Item(index, R.drawable.game_goldmine, sp.spRead_int(context, "fav" + index), "arcade", "GOLD MINE", context.getString(R.string.url_game) + "gold-mine", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6757, 55, "");
        List_arcade.add(game_goldmine);

        index++;
        Item game_fidgespinner = new Item(index, R.drawable.game_fidgespinner, sp.spRead_int(context, "fav" + index), "arcade", "FIDGET SPINNER", context.getString(R.string.url_game) + "fidget-spinner", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8789, 80, "");
        List_arcade.add(game_fidgespinner);

        index++;
        Item game_skullgold = new Item(index, R.drawable.game_skullgold, sp.spRead_int(context, "fav" + index), "arcade", "SKULL GOLD", context.getString(R.string.url_game) + "skull-gold", "land", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9163, 65, "");
        List_arcade.add(game_skullgold);

        index++;
        Item game_centiblocks = new Item(index, R.drawable.game_centiblocks, sp.spRead_int(context, "fav" + index), "arcade", "CENTI BLOCKS", context.getString(R.string.url_game) + "centi-blocks", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10768, 70, "");
        List_arcade.add(game_centiblocks);

        index++;
        Item game_fatcat = new Item(index, R.drawable.game_flapcat, sp.spRead_int(context, "fav" + index), "arcade", "FLAP CAT", context.getString(R.string.url_game) + "flapcat", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12632, 82, "");
        List_arcade.add(game_fatcat);

        index++;
        Item game_pinball = new Item(index, R.drawable.game_pinball, sp.spRead_int(context, "fav" + index), "arcade", "PINBALL", context.getString(R.string.url_game) + "pinball", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12426, 45, "");
        List_arcade.add(game_pinball);

        index++;
        Item game_colortower = new Item(index, R.drawable.game_colortower, sp.spRead_int(context, "fav" + index), "arcade", "COLOR TOWER", context.getString(R.string.url_game) + "color-tower", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 11855, 54, "");
        List_arcade.add(game_colortower);

        index++;
        Item game_minijump = new Item(index, R.drawable.game_minijump, sp.spRead_int(context, "fav" + index), "arcade", "MINI JUMP", context.getString(R.string.url_game) + "mini-jump", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 11725, 75, "");
        List_arcade.add(game_minijump);

        index++;
        Item game_monsterbox = new Item(index, R.drawable.game_monsterbox, sp.spRead_int(context, "fav" + index), "arcade", "MONSTER BOXES", context.getString(R.string.url_game) + "monster-boxes", "land", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12554, 72, "");
        List_arcade.add(game_monsterbox);

        index++;
        Item game_saws = new Item(index, R.drawable.game_saws, sp.spRead_int(context, "fav" + index), "arcade", "SAWS", context.getString(R.string.url_game) + "saws", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 13869, 45, "");
        List_arcade.add(game_saws);

        index++;
        Item game_danger = new Item(index, R.drawable.game_danger, sp.spRead_int(context, "fav" + index), "arcade", "DANGER", context.getString(R.string.url_game) + "danger", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8985, 65, "");
        List_arcade.add(game_danger);

        index++;
        Item game_falling = new Item(index, R.drawable.game_falling, sp.spRead_int(context, "fav" + index), "arcade", "FALLING DOTS", context.getString(R.string.url_game) + "falling-dots", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7752, 40, "");
        List_arcade.add(game_falling);

        index++;
        Item game_rototare = new Item(index, R.drawable.game_rotar, sp.spRead_int(context, "fav" + index), "arcade", "ROTARE", context.getString(R.string.url_game) + "rotare", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8847, 52, "");
        List_arcade.add(game_rototare);

        index++;
        Item game_ten = new Item(index, R.drawable.game_ten, sp.spRead_int(context, "fav" + index), "arcade", "TEN", context.getString(R.string.url_game) + "ten", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7756, 63, "");
        List_arcade.add(game_ten);

        index++;
        Item game_sticksamurai = new Item(index, R.drawable.game_sticksamurai, sp.spRead_int(context, "fav" + index), "arcade", "STICK SAMURAI", context.getString(R.string.url_game) + "stick-samurai", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6958, 74, "");
        List_arcade.add(game_sticksamurai);

        index++;
        Item game_fishingfrenzy = new Item(index, R.drawable.game_fishingfrenzy, sp.spRead_int(context, "fav" + index), "arcade", "FISHING FRENZY", context.getString(R.string.url_game) + "fishing-frenzy", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8658, 65, "");
        List_arcade.add(game_fishingfrenzy);

        index++;
        Item game_notfill = new Item(index, R.drawable.game_notfill, sp.spRead_int(context, "fav" + index), "arcade", "NOT FILL", context.getString(R.string.url_game) + "dont-you-fillit", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6795, 72, "");
        List_arcade.add(game_notfill);

        index++;
        Item game_schollrun = new Item(index, R.drawable.game_stickmanschoolrun, sp.spRead_int(context, "fav" + index), "arcade", "SCHOOL RUN", context.getString(R.string.url_game) + "school-run", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 55352, 82, "");
        List_arcade.add(game_schollrun);

        index++;
        Item game_trex = new Item(index, R.drawable.game_trex, sp.spRead_int(context, "fav" + index), "arcade", "TREX RUNNER", context.getString(R.string.url_game) + "t-rex-runner", "land", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 57975, 55, "");
        List_arcade.add(game_trex);

        index++;
        Item game_snakeland = new Item(index, R.drawable.game_snakeland, sp.spRead_int(context, "fav" + index), "arcade", "SNAKE LAND", context.getString(R.string.url_game) + "snake-land", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6854, 74, "");
        List_arcade.add(game_snakeland);

        index++;
        Item game_agar = new Item(index, R.drawable.game_agar, sp.spRead_int(context, "fav" + index), "arcade", "AGAR BALL", context.getString(R.string.url_game) + "agar-ball", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6447, 54, "");
        List_arcade.add(game_agar);

        index++;
        Item game_colortile = new Item(index, R.drawable.game_ctile, sp.spRead_int(context, "fav" + index), "arcade", "COLOR TILE", context.getString(R.string.url_game) + "color-tile", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7878, 75, "");
        List_arcade.add(game_colortile);

        index++;
        Item game_rocketshooter = new Item(index, R.drawable.game_rshooter, sp.spRead_int(context, "fav" + index), "arcade", "ROCKET SHOOTER", context.getString(R.string.url_game) + "rocket-shooter", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8445, 71, "");
        List_arcade.add(game_rocketshooter);

        index++;
        // Sheep party, id 66, is the only arcade game put into List_multiplayer and the first item
        // of that list. It is also the first entry in the file whose third boolean literal is
        // true.
        Item game_sheepparty = new Item(index, R.drawable.game_sheepparty, sp.spRead_int(context, "fav" + index), "arcade", "SHEEP PARTY", context.getString(R.string.url_game) + "sheep-party", "port", false, false, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6542, 65, "");
        List_arcade.add(game_sheepparty);
        // Adding to List_multiplayer right after the category list keeps List_multiplayer in id
        // order: 66 first, then 90 and 92, and onward through the card, board and sport sections.
        List_multiplayer.add(game_sheepparty);

        index++;
        Item game_boxing = new Item(index, R.drawable.game_boxing, sp.spRead_int(context, "fav" + index), "arcade", "boxing hero", context.getString(R.string.url_game) + "boxing-hero", "land", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9124, 74, "");
        List_arcade.add(game_boxing);

        index++;
        Item game_baskets = new Item(index, R.drawable.game_baskets, sp.spRead_int(context, "fav" + index), "arcade", "crazy baskets", context.getString(R.string.url_game) + "crazy-baskets", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10745, 65, "");
        List_arcade.add(game_baskets);

        index++;
        // Title "kick ball" (id 69) also appears in the sport section at id 149. Titles are not
        // unique and are not used to build keys, so the two entries keep separate stored values
        // through their different ids.
        Item game_kick = new Item(index, R.drawable.game_kick, sp.spRead_int(context, "fav" + index), "arcade", "kick ball", context.getString(R.string.url_game) + "kick-ball", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10554, 58, "");
        List_arcade.add(game_kick);

        index++;
        Item game_minidrift = new Item(index, R.drawable.game_minidrift, sp.spRead_int(context, "fav" + index), "arcade", "mini drifts", context.getString(R.string.url_game) + "minidrifts/index.html", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12654, 74, "");
        List_arcade.add(game_minidrift);

        index++;
        // Title "switch color" and slug "switch-ball" use different words. The URL is built only
        // from the slug literal, so renaming the title never changes this entry's address. The id
        // here is 71.
        Item game_switch = new Item(index, R.drawable.game_switch, sp.spRead_int(context, "fav" + index), "arcade", "switch color", context.getString(R.string.url_game) + "switch-ball", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 13785, 65, "");
        List_arcade.add(game_switch);

        index++;
        Item game_shotball = new Item(index, R.drawable.game_shotball, sp.spRead_int(context, "fav" + index), "arcade", "trick shoot", context.getString(R.string.url_game) + "trickshotball", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 13354, 58, "");
        List_arcade.add(game_shotball);

        index++;
        Item game_guns = new Item(index, R.drawable.game_guns, sp.spRead_int(context, "fav" + index), "arcade", "two guns", context.getString(R.string.url_game) + "two-guns", "port", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10945, 56, "");
        List_arcade.add(game_guns);

        index++;
        Item game_buster = new Item(index, R.drawable.game_buster, sp.spRead_int(context, "fav" + index), "arcade", "zombie buster", context.getString(R.string.url_game) + "zombi-buster", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12354, 56, "");
        List_arcade.add(game_buster);

        index++;
        Item game_lostplanet = new Item(index, R.drawable.game_planet, sp.spRead_int(context, "fav" + index), "arcade", "lost planet", context.getString(R.string.url_game) + "lost_planet", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10875, 65, "");
        List_arcade.add(game_lostplanet);

        index++;
        Item game_spacet = new Item(index, R.drawable.game_spacet, sp.spRead_int(context, "fav" + index), "arcade", "tour in space", context.getString(R.string.url_game) + "tour-in-space", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10985, 74, "");
        List_arcade.add(game_spacet);

        index++;
        Item game_box = new Item(index, R.drawable.game_box, sp.spRead_int(context, "fav" + index), "arcade", "jump box", context.getString(R.string.url_game) + "jump-box", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12865, 55, "");
        List_arcade.add(game_box);

        index++;
        Item game_warships = new Item(index, R.drawable.game_warships, sp.spRead_int(context, "fav" + index), "arcade", "warships", context.getString(R.string.url_game) + "warships", "land", true, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8987, 66, "");
        List_arcade.add(game_warships);

        index++;
        Item game_boyskiller = new Item(index, R.drawable.game_boyskiller, sp.spRead_int(context, "fav" + index), "arcade", "boys killer", context.getString(R.string.url_game) + "boyskiller", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7454, 76, "");
        List_arcade.add(game_boyskiller);

        index++;
        Item game_linefollower = new Item(index, R.drawable.game_linefollower, sp.spRead_int(context, "fav" + index), "arcade", "line follower", context.getString(R.string.url_game) + "linefollower/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12456, 60, "");
        List_arcade.add(game_linefollower);

        index++;
        Item game_dontcut = new Item(index, R.drawable.game_dont, sp.spRead_int(context, "fav" + index), "arcade", "don't cut", context.getString(R.string.url_game) + "dontcut/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 13870, 40, "");
        List_arcade.add(game_dontcut);

        index++;
        Item game_sushislash = new Item(index, R.drawable.game_sushislashng, sp.spRead_int(context, "fav" + index), "arcade", "sushi slash", context.getString(R.string.url_game) + "sushislashng/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10745, 65, "");
        List_arcade.add(game_sushislash);

        index++;
        Item game_colorfall = new Item(index, R.drawable.game_color, sp.spRead_int(context, "fav" + index), "arcade", "color-fall", context.getString(R.string.url_game) + "colorfall/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10974, 71, "");
        List_arcade.add(game_colorfall);

        index++;
        Item game_xylophone = new Item(index, R.drawable.xylophone, sp.spRead_int(context, "fav" + index), "arcade", "xylophone", context.getString(R.string.url_game) + "xylophone/index.html", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12214, 58, "");
        List_arcade.add(game_xylophone);

        index++;
        // Gun Bullets, id 85, begins the three arcade additions to List_new (ids 85, 86 and 87),
        // which follow the seven casual ones in that list.
        Item game_gun = new Item(index, R.drawable.game_gunbullets, sp.spRead_int(context, "fav" + index), "arcade", "Gun Bullets", context.getString(R.string.url_game) + "Gun_Bullets_P", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8750, 75, "");
        List_arcade.add(game_gun);
        List_new.add(game_gun);

        index++;
        Item game_balljump = new Item(index, R.drawable.game_balljump, sp.spRead_int(context, "fav" + index), "arcade", "Ball Jump", context.getString(R.string.url_game) + "Pink_Ball_Jump_P", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7650, 75, "");
        List_arcade.add(game_balljump);
        List_new.add(game_balljump);

        index++;
        // V-Shooter closes the arcade section at id 87, which is 41 casual plus 46 arcade games.
        // The action section starts at 88.
        Item game_shooter = new Item(index, R.drawable.game_shooter, sp.spRead_int(context, "fav" + index), "arcade", "V-Shooter", context.getString(R.string.url_game) + "ValentineShooter_P", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7450, 75, "");
        List_arcade.add(game_shooter);
        List_new.add(game_shooter);

        //3 ===== START ACTION GAMES =====
        index++;
        // First action entry, id 88. The section has five games, ids 88 to 92, and its last three
        // all go to List_new.
        Item game_runintodeath = new Item(index, R.drawable.game_runintodeath, sp.spRead_int(context, "fav" + index), "action", "RUN INTO DEATH", context.getString(R.string.url_game) + "run-Into-death", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12354, 78, "");
        List_action.add(game_runintodeath);

        index++;
        Item game_stickmanboxing = new Item(index, R.drawable.game_stickmanboxing, sp.spRead_int(context, "fav" + index), "action", "STICKMAN BOXING", context.getString(R.string.url_game) + "stickman-boxing", "land", true, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6724, 70, "");
        List_action.add(game_stickmanboxing);

        index++;
        // 20 punch, id 90, is added to three lists: its category list, List_new and
        // List_multiplayer. All three hold the same object, and List_custom will hold it once more
        // through the action list, so four lists refer to one Item after a build.
        Item game_20punch = new Item(index, R.drawable.game_punch, sp.spRead_int(context, "fav" + index), "action", "20 punch", context.getString(R.string.url_game) + "20-punch", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8750, 75, "");
        List_action.add(game_20punch);
        List_new.add(game_20punch);
        List_multiplayer.add(game_20punch);

        index++;
        // Alien tank, id 91, goes to List_new but not to List_multiplayer, unlike the entries on
        // either side of it. Each addition is written out explicitly, so nothing ties membership
        // in the two side lists together.
        Item game_alientank = new Item(index, R.drawable.game_alien, sp.spRead_int(context, "fav" + index), "action", "alien tank", context.getString(R.string.url_game) + "alien-tank-defender", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5650, 75, "");
        List_action.add(game_alientank);
        List_new.add(game_alientank);

        index++;
        // Rabbit punch, id 92, is the last action entry and repeats the three-list pattern of id
        // 90. After it, List_new holds 13 games and List_multiplayer holds 3.
        Item game_rabbitpunch = new Item(index, R.drawable.game_rabbit, sp.spRead_int(context, "fav" + index), "action", "rabbit punch", context.getString(R.string.url_game) + "rabbit-punch", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9250, 75, "");
        List_action.add(game_rabbitpunch);
        List_new.add(game_rabbitpunch);
        List_multiplayer.add(game_rabbitpunch);

        //4 ===== START RACING GAMES =====
        index++;
        // Racing covers ids 93 to 98. None of its six entries goes to List_new or
        // List_multiplayer, so they can be reached only through List_racing and List_custom.
        Item game_drift = new Item(index, R.drawable.game_drift, sp.spRead_int(context, "fav" + index), "racing", "CUP RACING", context.getString(R.string.url_game) + "drift-cup-racing", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12658, 54, "");
        List_racing.add(game_drift);

        index++;
        Item game_highwayrider = new Item(index, R.drawable.game_highwayrider, sp.spRead_int(context, "fav" + index), "racing", "HIGHWAY RIDER", context.getString(R.string.url_game) + "highway-rider", "land", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8902, 58, "");
        List_racing.add(game_highwayrider);

        index++;
        Item game_monstertrucks = new Item(index, R.drawable.game_monstertrucks, sp.spRead_int(context, "fav" + index), "racing", "MONSTER TRUCKS", context.getString(R.string.url_game) + "monster-trucks", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8654, 85, "");
        List_racing.add(game_monstertrucks);

        index++;
        Item game_street = new Item(index, R.drawable.game_street, sp.spRead_int(context, "fav" + index), "racing", "street race", context.getString(R.string.url_game) + "streetrace-fury", "land", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7002, 57, "");
        List_racing.add(game_street);

        index++;
        Item game_horse = new Item(index, R.drawable.game_horse, sp.spRead_int(context, "fav" + index), "racing", "horse racing", context.getString(R.string.url_game) + "horse-racing", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8356, 79, "");
        List_racing.add(game_horse);

        index++;
        // The title mentions a puzzle, but the category string is "racing" and the entry goes to
        // List_racing. The category string and the list an entry is added to are separate
        // per-entry choices. They agree for every game in this file, so a new entry needs both
        // kept in step by hand. This is id 98, the last racing game.
        Item game_monster = new Item(index, R.drawable.game_monster, sp.spRead_int(context, "fav" + index), "racing", "monster truck puzzle", context.getString(R.string.url_game) + "monster_truck_puzzle", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6501, 63, "");
        List_racing.add(game_monster);

        //5 ===== START PUZZLE GAMES =====
        index++;
        // First puzzle entry, id 99. The puzzle section spans 24 games, ids 99 to 122, and its
        // last six, ids 117 to 122, are also added to List_new.
        Item game_animalscrush = new Item(index, R.drawable.game_animalscrush, sp.spRead_int(context, "fav" + index), "puzzle", "ANIMALS CRUSH", context.getString(R.string.url_game) + "animals-crush", "port", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8745, 98, "");
        List_puzzle.add(game_animalscrush);

        index++;
        Item game_plumper = new Item(index, R.drawable.game_plumper, sp.spRead_int(context, "fav" + index), "puzzle", "PLUMBER", context.getString(R.string.url_game) + "plumber", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9845, 69, "");
        List_puzzle.add(game_plumper);

        index++;
        Item game_sokoban = new Item(index, R.drawable.game_sokoban, sp.spRead_int(context, "fav" + index), "puzzle", "SOKOBAN", context.getString(R.string.url_game) + "sokoban", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10985, 82, "");
        List_puzzle.add(game_sokoban);

        index++;
        Item game_letspark = new Item(index, R.drawable.game_letspark, sp.spRead_int(context, "fav" + index), "puzzle", "LETS PARK", context.getString(R.string.url_game) + "lets-park", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12475, 65, "");
        List_puzzle.add(game_letspark);

        index++;
        Item game_slidingpuzzle = new Item(index, R.drawable.game_slidingpuzzle, sp.spRead_int(context, "fav" + index), "puzzle", "SLIDING PUZZLE", context.getString(R.string.url_game) + "sliding-puzzle", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8524, 65, "");
        List_puzzle.add(game_slidingpuzzle);

        index++;
        Item game_fruitcrush = new Item(index, R.drawable.game_fruitcrash, sp.spRead_int(context, "fav" + index), "puzzle", "FRUIT CRUSH", context.getString(R.string.url_game_key) + "fruit-crush-frenzy", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5354, 72, "");
        List_puzzle.add(game_fruitcrush);

        index++;
        Item game_jewelishblitz = new Item(index, R.drawable.game_jewelishblitz, sp.spRead_int(context, "fav" + index), "puzzle", "JEWELISH BLITZ", context.getString(R.string.url_game_key) + "jewelish-blitz", "port", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6045, 65, "");
        List_puzzle.add(game_jewelishblitz);

        index++;
        Item game_canlyland = new Item(index, R.drawable.game_candyland, sp.spRead_int(context, "fav" + index), "puzzle", "CANDY LAND", context.getString(R.string.url_game_key) + "back-to-candyland-1", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9568, 74, "");
        List_puzzle.add(game_canlyland);

        index++;
        Item game_lines = new Item(index, R.drawable.game_lines, sp.spRead_int(context, "fav" + index), "puzzle", "LINES", context.getString(R.string.url_game) + "lines", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8254, 66, "");
        List_puzzle.add(game_lines);

        index++;
        Item game_finddiff = new Item(index, R.drawable.game_find, sp.spRead_int(context, "fav" + index), "puzzle", "find differences", context.getString(R.string.url_game) + "find-differences", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8645, 85, "");
        List_puzzle.add(game_finddiff);

        index++;
        Item game_square = new Item(index, R.drawable.game_square, sp.spRead_int(context, "fav" + index), "puzzle", "square stacker", context.getString(R.string.url_game) + "square-stacker", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9974, 72, "");
        List_puzzle.add(game_square);

        index++;
        Item game_tronix = new Item(index, R.drawable.game_tonix, sp.spRead_int(context, "fav" + index), "puzzle", "tronix", context.getString(R.string.url_game) + "tronix/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5854, 98, "");
        List_puzzle.add(game_tronix);

        index++;
        Item game_power = new Item(index, R.drawable.game_powerblocks, sp.spRead_int(context, "fav" + index), "puzzle", "power blocks", context.getString(R.string.url_game) + "powerblocks/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9654, 58, "");
        List_puzzle.add(game_power);

        index++;
        Item game_ballsort = new Item(index, R.drawable.game_ballsort, sp.spRead_int(context, "fav" + index), "puzzle", "ball sort", context.getString(R.string.url_game) + "ball_sort", "port", true, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7501, 63, "");
        List_puzzle.add(game_ballsort);

        index++;
        Item game_clash = new Item(index, R.drawable.game_clash, sp.spRead_int(context, "fav" + index), "puzzle", "gem clash", context.getString(R.string.url_game) + "gem_clash", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6701, 63, "");
        List_puzzle.add(game_clash);

        index++;
        Item game_match3 = new Item(index, R.drawable.game_match3, sp.spRead_int(context, "fav" + index), "puzzle", "gems match3", context.getString(R.string.url_game) + "gems_match3", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7901, 63, "");
        List_puzzle.add(game_match3);

        index++;
        Item game_charge = new Item(index, R.drawable.game_charge, sp.spRead_int(context, "fav" + index), "puzzle", "charge it", context.getString(R.string.url_game) + "charge_it", "port", true, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6801, 63, "");
        List_puzzle.add(game_charge);

        index++;
        Item game_liquid = new Item(index, R.drawable.game_liquid, sp.spRead_int(context, "fav" + index), "puzzle", "liquid sort", context.getString(R.string.url_game) + "liquid_sort", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7701, 63, "");
        List_puzzle.add(game_liquid);

        index++;
        Item game_dunkline = new Item(index, R.drawable.game_dunkline, sp.spRead_int(context, "fav" + index), "puzzle", "dunk line", context.getString(R.string.url_game) + "dunk-line", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7350, 75, "");
        List_puzzle.add(game_dunkline);
        List_new.add(game_dunkline);

        index++;
        Item game_cutninja = new Item(index, R.drawable.game_cutninja, sp.spRead_int(context, "fav" + index), "puzzle", "Cut Ninja", context.getString(R.string.url_game) + "Cut_Casino_Ninja_L", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6950, 75, "");
        List_puzzle.add(game_cutninja);
        List_new.add(game_cutninja);

        index++;
        Item game_hexagons = new Item(index, R.drawable.game_hexagons, sp.spRead_int(context, "fav" + index), "puzzle", "Hexagons Defend", context.getString(R.string.url_game) + "Hexagons_Defend", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9250, 75, "");
        List_puzzle.add(game_hexagons);
        List_new.add(game_hexagons);

        index++;
        Item game_knifebreak = new Item(index, R.drawable.game_knifebreak, sp.spRead_int(context, "fav" + index), "puzzle", "Knife Break", context.getString(R.string.url_game) + "Knife_Break", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9150, 75, "");
        List_puzzle.add(game_knifebreak);
        List_new.add(game_knifebreak);

        index++;
        Item game_mystic = new Item(index, R.drawable.game_mystic, sp.spRead_int(context, "fav" + index), "puzzle", "Mystic Blocks", context.getString(R.string.url_game) + "Mystic_Blocks", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6550, 75, "");
        List_puzzle.add(game_mystic);
        List_new.add(game_mystic);

        index++;
        // Tank Battle, id 122, ends the puzzle section and is the last of the six puzzle additions
        // to List_new. At this point List_new holds 7 + 3 + 3 + 6 = 19 games.
        Item game_battle = new Item(index, R.drawable.game_battle, sp.spRead_int(context, "fav" + index), "puzzle", "Tank Battle", context.getString(R.string.url_game) + "Tank_Battle_Blast_P", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7350, 75, "");
        List_puzzle.add(game_battle);
        List_new.add(game_battle);

        //6 ===== START CARD GAMES =====
        index++;
        // First card entry, id 123. The card section covers ids 123 to 125, and only this one is
        // added to List_multiplayer.
        Item game_4colors = new Item(index, R.drawable.game_fourcolors, sp.spRead_int(context, "fav" + index), "card", "4 COLORS", context.getString(R.string.url_game) + "4-colors", "land", true, false, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12456, 74, "");
        List_card.add(game_4colors);
        List_multiplayer.add(game_4colors);

        index++;
        // Duo cards, id 124, passes true as its third boolean, like 4 colors above, but has no
        // List_multiplayer add, so it is not in that list. Membership there is decided only by the
        // add calls, while Item receives the flag unchanged.
        Item game_duocards = new Item(index, R.drawable.game_duo, sp.spRead_int(context, "fav" + index), "card", "duo cards", context.getString(R.string.url_game) + "duo-cards", "port", false, false, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6254, 82, "");
        List_card.add(game_duocards);

        index++;
        Item game_freecell = new Item(index, R.drawable.game_cell, sp.spRead_int(context, "fav" + index), "card", "free cell", context.getString(R.string.url_game) + "freecell", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7654, 75, "");
        List_card.add(game_freecell);

        //7 ===== START BOARD GAMES =====
        index++;
        // First board entry, id 126, and the first of ten board games added to List_multiplayer
        // straight after their category list.
        Item game_9mens = new Item(index, R.drawable.game_ninemens, sp.spRead_int(context, "fav" + index), "board", "9MENS", context.getString(R.string.url_game) + "9-mens", "port", true, false, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8021, 59, "");
        List_board.add(game_9mens);
        List_multiplayer.add(game_9mens);

        index++;
        // Sudoku, id 127, is the one board entry without a List_multiplayer add, so the board
        // section puts ten of its eleven games into that list.
        Item game_sudoku = new Item(index, R.drawable.game_sudoku, sp.spRead_int(context, "fav" + index), "board", "SUDOKU", context.getString(R.string.url_game) + "sudoku", "port", false, false, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7875, 85, "");
        List_board.add(game_sudoku);

        index++;
        Item game_reversi = new Item(index, R.drawable.game_reversi, sp.spRead_int(context, "fav" + index), "board", "REVERSI", context.getString(R.string.url_game) + "reversi", "port", false, false, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7456, 68, "");
        List_board.add(game_reversi);
        List_multiplayer.add(game_reversi);

        index++;
        Item game_4inrow = new Item(index, R.drawable.game_fourinarow, sp.spRead_int(context, "fav" + index), "board", "4IN ROW", context.getString(R.string.url_game) + "4-in-a-row", "land", false, false, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8352, 74, "");
        List_board.add(game_4inrow);
        List_multiplayer.add(game_4inrow);

        index++;
        Item game_tic_tac_toe = new Item(index, R.drawable.game_tictactoe, sp.spRead_int(context, "fav" + index), "board", "TIC TAC TOE", context.getString(R.string.url_game) + "tic-tac-toe", "port", true, false, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6254, 76, "");
        List_board.add(game_tic_tac_toe);
        List_multiplayer.add(game_tic_tac_toe);

        index++;
        // Classic chess, id 131, is the only board entry built on url_game_key. Its URL gets a
        // different prefix from its neighbours, while its keys follow the same pattern, "fav131"
        // and so on.
        Item game_chess = new Item(index, R.drawable.game_classicchess, sp.spRead_int(context, "fav" + index), "board", "CLASSIC CHESS", context.getString(R.string.url_game_key) + "chess-classic", "port", true, false, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12147, 83, "");
        List_board.add(game_chess);
        List_multiplayer.add(game_chess);

        index++;
        Item game_checkers = new Item(index, R.drawable.game_checkers, sp.spRead_int(context, "fav" + index), "board", "checkers", context.getString(R.string.url_game) + "checkers", "port", false, true, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 13325, 71, "");
        List_board.add(game_checkers);
        List_multiplayer.add(game_checkers);

        index++;
        Item game_snake = new Item(index, R.drawable.game_snakes, sp.spRead_int(context, "fav" + index), "board", "snakes-ladders", context.getString(R.string.url_game) + "snakes-ladders", "port", false, true, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10856, 65, "");
        List_board.add(game_snake);
        List_multiplayer.add(game_snake);

        index++;
        // Backgammon, id 134, starts the three board games added to both List_new and
        // List_multiplayer. Its third boolean literal is false even though it is added to
        // List_multiplayer, another case where that list follows the add calls rather than the
        // flag.
        Item game_backgammon = new Item(index, R.drawable.game_backgammon, sp.spRead_int(context, "fav" + index), "board", "backgammon", context.getString(R.string.url_game) + "classic-backgammon", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10950, 75, "");
        List_board.add(game_backgammon);
        List_new.add(game_backgammon);
        List_multiplayer.add(game_backgammon);

        index++;
        Item game_goose = new Item(index, R.drawable.game_goose, sp.spRead_int(context, "fav" + index), "board", "goose", context.getString(R.string.url_game) + "goose-game", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8750, 75, "");
        List_board.add(game_goose);
        List_new.add(game_goose);
        List_multiplayer.add(game_goose);

        index++;
        // Ludo, id 136, closes the board section. List_new now holds 22 games and List_multiplayer
        // holds 14.
        Item game_ludo = new Item(index, R.drawable.game_ludo, sp.spRead_int(context, "fav" + index), "board", "ludo", context.getString(R.string.url_game) + "ludo", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 3750, 75, "");
        List_board.add(game_ludo);
        List_new.add(game_ludo);
        List_multiplayer.add(game_ludo);

        //8 ===== START SPORT GAMES =====
        index++;
        // First sport entry, id 137, and the first of five sport games added to List_multiplayer
        // (ids 137, 150, 154, 164 and 166).
        Item game_billiards = new Item(index, R.drawable.game_billiards, sp.spRead_int(context, "fav" + index), "sport", "BILLIARDS", context.getString(R.string.url_game) + "billiards", "land", false, false, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6974, 79, "");
        List_sport.add(game_billiards);
        List_multiplayer.add(game_billiards);

        index++;
        Item game_cup = new Item(index, R.drawable.game_cup, sp.spRead_int(context, "fav" + index), "sport", "world cup 2023", context.getString(R.string.url_game) + "world-cup-2023", "land", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 4546, 82, "");
        List_sport.add(game_cup);

        index++;
        // The titles "free-kick" here (id 139) and "free kick" at id 155 differ by one character,
        // and their slugs ("3d-freekick" and "freekick") differ too. Nothing in this file checks
        // titles or slugs for collisions, so near-duplicates stay as separate games with their own
        // ids and keys.
        Item game_free = new Item(index, R.drawable.game_freekick, sp.spRead_int(context, "fav" + index), "sport", "free-kick", context.getString(R.string.url_game) + "3d-freekick", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6457, 86, "");
        List_sport.add(game_free);

        index++;
        Item game_basketball = new Item(index, R.drawable.game_basketball, sp.spRead_int(context, "fav" + index), "sport", "basketball practice", context.getString(R.string.url_game) + "basketball-practice", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9354, 73, "");
        List_sport.add(game_basketball);

        index++;
        Item game_basketball1 = new Item(index, R.drawable.game_basket, sp.spRead_int(context, "fav" + index), "sport", "basketball shooter", context.getString(R.string.url_game) + "basketball-shooter", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10684, 59, "");
        List_sport.add(game_basketball1);

        index++;
        Item game_onfireshots = new Item(index, R.drawable.game_onfire, sp.spRead_int(context, "fav" + index), "sport", "onfire shots", context.getString(R.string.url_game) + "onfire-shots", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12745, 85, "");
        List_sport.add(game_onfireshots);

        index++;
        Item game_soccerheads = new Item(index, R.drawable.game_heads, sp.spRead_int(context, "fav" + index), "sport", "soccer heads", context.getString(R.string.url_game) + "soccer-heads", "land", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10324, 80, "");
        List_sport.add(game_soccerheads);

        index++;
        Item game_swimming = new Item(index, R.drawable.game_swimming, sp.spRead_int(context, "fav" + index), "sport", "swimming", context.getString(R.string.url_game) + "swimming_pro", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12245, 75, "");
        List_sport.add(game_swimming);

        index++;
        Item game_tennis3d = new Item(index, R.drawable.game_tennis, sp.spRead_int(context, "fav" + index), "sport", "tennis 3d", context.getString(R.string.url_game) + "tennis-3d", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10745, 88, "");
        List_sport.add(game_tennis3d);

        index++;
        Item game_penalty = new Item(index, R.drawable.game_penalty, sp.spRead_int(context, "fav" + index), "sport", "cup penalty", context.getString(R.string.url_game) + "world-cup-penalty", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 13475, 95, "");
        List_sport.add(game_penalty);

        index++;
        Item game_skeet = new Item(index, R.drawable.game_skeet, sp.spRead_int(context, "fav" + index), "sport", "skeet", context.getString(R.string.url_game) + "skeet", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7845, 91, "");
        List_sport.add(game_skeet);

        index++;
        Item game_stickmanbike = new Item(index, R.drawable.game_bike, sp.spRead_int(context, "fav" + index), "sport", "stickman bike", context.getString(R.string.url_game) + "stickman-bike", "land", true, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6903, 87, "");
        List_sport.add(game_stickmanbike);

        index++;
        Item game_kickball = new Item(index, R.drawable.game_kickball, sp.spRead_int(context, "fav" + index), "sport", "kick ball", context.getString(R.string.url_game) + "kickball/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5987, 79, "");
        List_sport.add(game_kickball);

        index++;
        Item game_fulbito = new Item(index, R.drawable.game_fulbito, sp.spRead_int(context, "fav" + index), "sport", "fulbito", context.getString(R.string.url_game) + "fulbito/index.html", "port", false, true, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9745, 64, "");
        List_sport.add(game_fulbito);
        List_multiplayer.add(game_fulbito);

        index++;
        Item game_basketbal1 = new Item(index, R.drawable.game_basket1, sp.spRead_int(context, "fav" + index), "sport", "basketball", context.getString(R.string.url_game) + "basketball", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7501, 63, "");
        List_sport.add(game_basketbal1);

        index++;
        Item game_bowling = new Item(index, R.drawable.game_bowling, sp.spRead_int(context, "fav" + index), "sport", "bowling classic", context.getString(R.string.url_game) + "bowlingclassic", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6501, 63, "");
        List_sport.add(game_bowling);

        index++;
        Item game_dunk = new Item(index, R.drawable.game_dunk, sp.spRead_int(context, "fav" + index), "sport", "dunk ball", context.getString(R.string.url_game) + "dunk-ball", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5501, 63, "");
        List_sport.add(game_dunk);

        index++;
        Item game_finger = new Item(index, R.drawable.game_finger, sp.spRead_int(context, "fav" + index), "sport", "finger goal", context.getString(R.string.url_game) + "finger_goal", "port", false, true, true, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6501, 63, "");
        List_sport.add(game_finger);
        List_multiplayer.add(game_finger);

        index++;
        Item game_freekick1 = new Item(index, R.drawable.game_freekick1, sp.spRead_int(context, "fav" + index), "sport", "free kick", context.getString(R.string.url_game) + "freekick", "port", true, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12501, 63, "");
        List_sport.add(game_freekick1);

        index++;
        Item game_pinbasketball = new Item(index, R.drawable.game_pinbasketball, sp.spRead_int(context, "fav" + index), "sport", "pin basketball", context.getString(R.string.url_game) + "pin_basketball", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6501, 63, "");
        List_sport.add(game_pinbasketball);

        index++;
        Item game_ping = new Item(index, R.drawable.game_ping, sp.spRead_int(context, "fav" + index), "sport", "ping pong", context.getString(R.string.url_game) + "ping_pong", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7851, 63, "");
        List_sport.add(game_ping);

        index++;
        Item game_pong = new Item(index, R.drawable.game_pong, sp.spRead_int(context, "fav" + index), "sport", "pong soccer", context.getString(R.string.url_game) + "pongsoccer", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6481, 63, "");
        List_sport.add(game_pong);

        index++;
        Item game_swipebasketball = new Item(index, R.drawable.game_swipebasketball, sp.spRead_int(context, "fav" + index), "sport", "swipe basketball", context.getString(R.string.url_game) + "swipe_basketball", "port", true, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7231, 63, "");
        List_sport.add(game_swipebasketball);

        index++;
        Item game_wobblyboxing = new Item(index, R.drawable.game_wobbly, sp.spRead_int(context, "fav" + index), "sport", "wobbly boxing", context.getString(R.string.url_game) + "wobbly_boxing", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6481, 63, "");
        List_sport.add(game_wobblyboxing);

        index++;
        Item game_8ball = new Item(index, R.drawable.game_pool, sp.spRead_int(context, "fav" + index), "sport", "8 ball pool", context.getString(R.string.url_game) + "8ball_pool", "land", true, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9761, 63, "");
        List_sport.add(game_8ball);

        index++;
        Item game_hockey = new Item(index, R.drawable.game_hockey, sp.spRead_int(context, "fav" + index), "sport", "hockey battle", context.getString(R.string.url_game) + "hockeybattle", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8441, 63, "");
        List_sport.add(game_hockey);

        index++;
        Item game_basketball5vs5 = new Item(index, R.drawable.game_unbasketball, sp.spRead_int(context, "fav" + index), "sport", "ultimate basketball", context.getString(R.string.url_game) + "ultimate_basketball", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9711, 63, "");
        List_sport.add(game_basketball5vs5);

        index++;
        // Foosball, id 164, starts the sport additions to List_new and is also added to
        // List_multiplayer.
        Item game_soccerdesk = new Item(index, R.drawable.game_foosball, sp.spRead_int(context, "fav" + index), "sport", "foosball", context.getString(R.string.url_game) + "foosball", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 5450, 75, "");
        List_sport.add(game_soccerdesk);
        List_new.add(game_soccerdesk);
        List_multiplayer.add(game_soccerdesk);

        index++;
        // Football kick, id 165, is added to List_new only. The two side lists take different
        // subsets of the last five sport games: List_new gets 164 to 168, while List_multiplayer
        // gets only 164 and 166.
        Item game_footballkick = new Item(index, R.drawable.game_football, sp.spRead_int(context, "fav" + index), "sport", "football kick", context.getString(R.string.url_game) + "football-kick", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7430, 75, "");
        List_sport.add(game_footballkick);
        List_new.add(game_footballkick);

        index++;
        // Giro Football, id 166, is the last game added to List_multiplayer, which reaches its
        // final size of 19 here.
        Item game_giro = new Item(index, R.drawable.game_girofootball, sp.spRead_int(context, "fav" + index), "sport", "Giro Football", context.getString(R.string.url_game) + "Giro_Football", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9460, 75, "");
        List_sport.add(game_giro);
        List_new.add(game_giro);
        List_multiplayer.add(game_giro);

        index++;
        Item game_golf = new Item(index, R.drawable.game_golfworld, sp.spRead_int(context, "fav" + index), "sport", "Golf World", context.getString(R.string.url_game) + "GolfWorld_P", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 8540, 75, "");
        List_sport.add(game_golf);
        List_new.add(game_golf);

        index++;
        // Minimal Skate, id 168, ends the sport section and is the last game added to List_new
        // before the ad entry, bringing that list to 27 games.
        Item game_skate = new Item(index, R.drawable.game_skate, sp.spRead_int(context, "fav" + index), "sport", "Minimal Skate", context.getString(R.string.url_game) + "Minimal_Skate_P", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7750, 75, "");
        List_sport.add(game_skate);
        List_new.add(game_skate);


        //9 ===== START WORD GAMES =====
        index++;
        // Make words, id 169, is the only word game, so List_word holds a single item after a
        // build.
        Item game_wordcreate = new Item(index, R.drawable.game_makewords, sp.spRead_int(context, "fav" + index), "word", "MAKE WORDS", context.getString(R.string.url_game) + "make-words", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12277, 69, "");
        List_word.add(game_wordcreate);

        //10 ===== START ADVENTURE GAMES =====
        index++;
        // Adventure spans ids 170 to 174. Like word, educational and girls, none of its entries
        // goes to List_new or List_multiplayer.
        Item game_doctoracorn = new Item(index, R.drawable.game_doctoracorn, sp.spRead_int(context, "fav" + index), "adventure", "DOCTOR ACORN", context.getString(R.string.url_game) + "doctor-acorn", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9147, 75, "");
        List_adventure.add(game_doctoracorn);

        index++;
        Item game_adventur = new Item(index, R.drawable.game_foxadventur, sp.spRead_int(context, "fav" + index), "adventure", "FOX ADVENTURER", context.getString(R.string.url_game) + "fox-adventurer", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 6688, 84, "");
        List_adventure.add(game_adventur);

        index++;
        Item game_prehistorc = new Item(index, R.drawable.game_prehistoric, sp.spRead_int(context, "fav" + index), "adventure", "PREHISTORIC", context.getString(R.string.url_game) + "prehistoric", "land", true, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12718, 80, "");
        List_adventure.add(game_prehistorc);

        index++;
        // The title "CAT_GHOSTS" keeps its underscore, while the slug is "cat-and-ghosts". Like
        // every title, it is stored exactly as typed. This is id 173.
        Item game_ngh = new Item(index, R.drawable.game_catandghosts, sp.spRead_int(context, "fav" + index), "adventure", "CAT_GHOSTS", context.getString(R.string.url_game) + "cat-and-ghosts", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12365, 75, "");
        List_adventure.add(game_ngh);

        index++;
        // Last adventure entry, id 174; educational starts at 175.
        Item game_princess = new Item(index, R.drawable.game_princess, sp.spRead_int(context, "fav" + index), "adventure", "princess", context.getString(R.string.url_game) + "princess", "land", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 7277, 70, "");
        List_adventure.add(game_princess);

        //11 ===== START EDUCATIONAL GAMES =====
        index++;
        // Educational spans ids 175 to 177. Hangman's slug has no path, while math and coloring
        // append "/index.html". Each URL is still just the base string plus a literal suffix.
        Item game_hangman = new Item(index, R.drawable.game_hangman, sp.spRead_int(context, "fav" + index), "educational", "HANGMAN", context.getString(R.string.url_game) + "hangman", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10977, 64, "");
        List_educational.add(game_hangman);

        index++;
        Item game_math = new Item(index, R.drawable.game_math, sp.spRead_int(context, "fav" + index), "educational", "math", context.getString(R.string.url_game) + "math/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 9699, 82, "");
        List_educational.add(game_math);

        index++;
        Item game_coloring = new Item(index, R.drawable.coloring, sp.spRead_int(context, "fav" + index), "educational", "coloring", context.getString(R.string.url_game) + "coloring/index.html", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12755, 85, "");
        List_educational.add(game_coloring);

        //12 ===== START FOR GIRL GAMES =====
        index++;
        // Girls is the final category, ids 178 and 179. It is also the last list passed to
        // SetGames, so these two are the last entries of List_custom.
        Item game_mygirl = new Item(index, R.drawable.game_model, sp.spRead_int(context, "fav" + index), "girls", "model girl", context.getString(R.string.url_game) + "my-model-girl", "land", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 12457, 69, "");
        List_girls.add(game_mygirl);

        index++;
        // Dentist, id 179, is the last game. index stays at 179 after this line, because the ad
        // entry below does not increment it.
        Item game_dentist = new Item(index, R.drawable.game_dentistl, sp.spRead_int(context, "fav" + index), "girls", "Dentist", context.getString(R.string.url_game) + "dentist/index.html", "port", false, true, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 10750, 75, "");
        List_girls.add(game_dentist);

        //Ad entry at the end of the new list
        Item adv = new Item(1000, R.drawable.logo_new, sp.spRead_int(context, "fav" + index), "girls", "ads", "", "port", false, false, false, sp.spRead_int(context, "count_play" + index), sp.spRead_int(context, "countscore" + index), 0, 705, "");
        // Added after all the category sections so that it is always the final element of
        // List_new. Moving this line earlier would place it among the games in that list.
        List_new.add(adv);
        //Allgames
        SetGames(List_casual);
        // With the casual call just above, these twelve calls set List_custom's order. Since ids
        // were handed out in the same section order, List_custom ends up sorted by id from 1 to
        // 179. List_new and List_multiplayer are not passed, so their items reach List_custom once
        // each, through their category lists.
        SetGames(List_arcade);
        SetGames(List_action);
        SetGames(List_racing);
        SetGames(List_puzzle);
        SetGames(List_card);
        SetGames(List_board);
        SetGames(List_sport);
        SetGames(List_word);
        SetGames(List_adventure);
        SetGames(List_educational);
        // Girls is appended last. Any new category list needs its own SetGames call here, or its
        // games will be missing from List_custom while still present in their own list.
        SetGames(List_girls);
    }

    /**
     * Appends every element of the given list to List_custom in order, without clearing it or
     * checking for entries already there. The caller must clear first, and Get_Games does so at
     * the start of each build. Items are added by reference, so List_custom shares objects with
     * the source list. An empty list adds nothing and leaves List_custom unchanged.
     */
    static void SetGames(List<Item> list) {
        // list.size() is re-read on every pass. For any category list it stays constant during the
        // loop. Passing List_custom itself would grow it by one on each step, so the loop would
        // never reach the end.
        for (int i = 0; i < list.size(); i++) {
            // get(i) returns the stored reference and add appends it, so after this call the same
            // Item object sits in both the category list and List_custom. For an ArrayList source,
            // each get is a constant-time lookup.
            List_custom.add(list.get(i));
        }
    }

    /**
     * Sets the background of the given ImageView to one of nine avatar drawables chosen by number.
     * The parameter named index hides the static field of the same name, so the switch reads the
     * argument, not the game counter. For example, set_profile(4, v) calls
     * v.setBackgroundResource(R.drawable.avatar4). A null view throws a NullPointerException for
     * the values 1 to 9.
     */
    public static void set_profile(int index, ImageView user) {
        // Only 1 to 9 have cases and there is no default branch. Zero, negative numbers and
        // anything above 9 return without touching the view, which keeps whatever background it
        // already had.
        switch (index) {
            case 1:
                // Each case names its drawable explicitly, so a number and its resource are linked
                // only through this switch.
                user.setBackgroundResource(R.drawable.avatar1);
                break;
            case 2:
                user.setBackgroundResource(R.drawable.avatar2);
                break;
            case 3:
                user.setBackgroundResource(R.drawable.avatar3);
                break;
            case 4:
                user.setBackgroundResource(R.drawable.avatar4);
                break;
            case 5:
                user.setBackgroundResource(R.drawable.avatar5);
                break;
            case 6:
                user.setBackgroundResource(R.drawable.avatar6);
                break;
            case 7:
                user.setBackgroundResource(R.drawable.avatar7);
                break;
            case 8:
                user.setBackgroundResource(R.drawable.avatar8);
                break;
            // Case 9 is the highest avatar handled. A tenth avatar needs a new case here, because
            // no arithmetic maps numbers to resource ids.
            case 9:
                user.setBackgroundResource(R.drawable.avatar9);
                break;
        }
    }

    /**
     * Public static array of given-name strings: Latin-script names in alphabetical order,
     * followed by Arabic-script names. Nothing in this class reads it. As a public, non-final
     * field holding a mutable array, it can be replaced or edited from anywhere, and any index
     * used on it must stay below its current length.
     */
    public static String[] player_name =
            {
                    "Aakav", "Aakesh", "Aakil", "Aaliyah", "Aamin", "Aanandini",
                    "Aandaleeb", "Aarna", "Aatmadeva", "Aatmik", "Abhaya", "Abhiraja",
                    "Abigail", "Achala", "Adamya", "Addison", "Adheesha", "Adhideva",
                    "Adhika", "Adhiraj", "Aditi", "Adry", "Agastya", "Agilan", "Ahalya",
                    "Aharnish", "Ahilya", "Aija", "Aja", "Ajalaa", "Ajanabh", "Ajay",
                    "Ajeya", "Ajia", "Ajit", "Akhila", "Akhilendra", "Akilesh", "Akshay",
                    "Alexa", "Alexandra", "Alexis", "Alice", "Alka", "Allison", "Alok",
                    "Alyssa", "Amar", "Amaram", "Amarjaa", "Ambar", "Amelia", "Amirthini",
                    "Amoli", "Amrit", "Amul", "Amulya", "Amutha", "Anadi", "Anaka",
                    "Anala", "Anandita", "Anang", "Ananta", "Ananya", "Anbarasi", "Anbu",
                    "Andal", "Anganaa", "Angayarkanni", "Angee", "Anil", "Anila",
                    "Anjali", "Anjay", "Anju", "Anjuli", "Anna", "Annabelle", "Anshu",
                    "Anuka", "Anupa", "Anupriyaa", "Anura", "Anuradha", "Anusha",
                    "Anusheela", "Apsara", "Aradhana", "Arasu", "Aria", "Ariana",
                    "Arianna", "Arivazhagi", "Arivoli", "Arpana", "Arumugam", "Arungedan",
                    "Arvindaa", "Aryabhata", "Ashish", "Ashley", "Ashok", "Ashvaghosha",
                    "Ashwin", "Ashywyn", "Asmee", "Atharv", "Atyaananda", "Aubree",
                    "Aubrey", "Audrey", "Aurora", "Autumn", "Ava", "Avan", "Avanindra",
                    "Avery", "Azha", "Baasu", "Bakul", "Balabhadra", "Balakrishna",
                    "Baldev", "Balraj", "Banhi", "Banita", "Basant", "Beeja", "Bella",
                    "Bhakati", "Bhamini", "Bhanu", "Bhanumati", "Bharati", "Bhaskara",
                    "Bhasvan", "Bhaswar", "Bhavika", "Bhavnish", "Bhoja", "Bhuma",
                    "Bhumika", "Bishvajit", "Brahma", "Brianna", "Brooklyn", "Camila",
                    "Caroline", "Chahna", "Chaitali", "Chaitanya", "Chameli", "Chandani",
                    "Chander", "Charita", "Charlotte", "Chella", "Chintak", "Chloe",
                    "Claire", "Damayanti", "Darsh", "Darsha", "Deshad", "Deshan", "Deva",
                    "Devaki", "Deval", "Devanand", "Deven", "Devendra", "Devi", "Devika",
                    "Devraj", "Dhara", "Dharma", "Dhaval", "Dhruv", "Didi", "Din",
                    "Divya", "Drisana", "Durga", "Eleanor", "Elizabeth", "Ella", "Ellie",
                    "Emily", "Emma", "Eshana", "Eva", "Evelyn", "Faith", "Gabriella",
                    "Geet", "Genesis", "Gianna", "Grace", "Hailey", "Hannah", "Hansika",
                    "Harper", "Harshil", "Hasina", "Hazel", "Hiral", "Iishim", "Inderjit",
                    "Indu", "Iniyan", "Isabella", "Ishaan", "Ishana", "Ishani", "Ishara",
                    "Jai", "Jamaica", "Janak", "Janisha", "Jarita", "Jasleen", "Jasmeet",
                    "Jasmine", "Jaswinder", "Jaya", "Jayanti", "Jenika", "Jenisha",
                    "Johar", "Juhi", "Julia", "Kaeya", "Kalinda", "Kalynda", "Kanan",
                    "Kanisha", "Kash", "Kashvi", "Katherine", "Kavi", "Kavita", "Kayla",
                    "Kaylee", "Kennedy", "Khloe", "Kimaya", "Kum", "Kylie", "Lakshman",
                    "Lalit", "Lanisha", "Lauren", "Layla", "Leah", "Lillian", "Lily",
                    "Lucy", "Lydia", "Mackenzie", "Madeline", "Madelyn", "Madison",
                    "Mahavir", "Mahika", "Makayla", "Manu", "Marjane", "Maya", "Melanie",
                    "Mia", "Mila", "Monisha", "Nalin", "Naman", "Naomi", "Natalie", "Navi",
                    "Naya", "Neena", "Neesha", "Neha", "Nevaeh", "Nila", "Nisha", "Nishad",
                    "Nora", "Olivia", "Paisley", "Penelope", "Peyton", "Piper", "Pooja",
                    "Prabhat", "Pradeep", "Praneel", "Prasad", "Pravin", "Rachana",
                    "Raghav", "Rajesh", "Ranjana", "Rashana", "Rashanda", "Reva", "Rikita",
                    "Riley", "Ruan", "Ruby", "Rukmini", "Rupinder", "Sadie", "Sahil",
                    "Sajan", "Salena", "Salina", "Samantha", "Sanjeev", "Sanjiv", "Sarah",
                    "Satish", "Savannah", "Scarlett", "Serenity", "Shaan", "Shaili",
                    "Shakeela", "Shalee", "Shaleena", "Shalena", "Shalene", "Shalina",
                    "Shalini", "Shantae", "Shantai", "Shantay", "Shante", "Shantee",
                    "Shanti", "Shaylah", "Shila", "Shyla", "Sitara", "Skylar", "Sofia",
                    "Soma", "Sony", "Sophia", "Sophie", "Stella", "Sujay", "Suveer",
                    "Tamia", "Tanaia", "Tanay", "Tanaya", "Tanea", "Tanika", "Taylor",
                    "Tej", "Tenzin", "Ujala", "Vaiga", "Valin", "Vandan", "Vanika",
                    "Vanita", "Varen", "Varsha", "Veena", "Victoria", "Vimal", "Vinita",
                    "Violet", "Yanisha", "Yosha", "Zoe", "Zoey", "اُسامه", "احسان", "احمد", "احمدحسین", "احمدرضا", "احمدعلی", "احیا",
                    "اخلاص", "ادریس", "ادنا", "ادهم", "ادیب", "ادیبه", "ارسطو", "ارشاد", "ارشد", "ارکان",
                    "اریسا", "ازهار", "اسد", "اسدالله", "اسرا", "اسعد", "اسکندر", "اسما", "اسمر", "اشرف",
                    "اشواق", "اصغر", "اطلس", "اطهر", "اعتماد", "اعظم", "اعلا", "افتخار", "افضل", "اقبال",
                    "اقدس", "اقلیما", "اکبر", "اکرام", "اکرم", "التفات", "الهام", "الهه", "الیا", "الیار",
                    "الیکا", "الینا", "امان"
            };

}
