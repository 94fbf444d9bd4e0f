/*
 * Declares the two game modes, PVP and PVC, as enum constants.
 */
package com.zennetia.gamebox.Games.game3;

enum GameType{
    PVP , PVC
}
