/*
 * Lists the three phases a round moves through, from lobby to restart.
 */
package de.pelvodor.main;

public enum Gamestate {LOBBY,INGAME,RESTARTING}
