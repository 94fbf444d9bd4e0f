/*
 * Enumerates four cell states: two players, the computer and an empty space.
 */
package com.zennetia.gamebox.Games.game3;

enum CellType {
    PLAYER1, PLAYER2, CPU, SPACE;
}
