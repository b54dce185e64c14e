/*
 * Runs the game's phase timers as Bukkit repeating tasks that fire once per second (no delay,
 * 20-tick period). The lobby countdown announces chosen seconds and, at zero, starts the game
 * countdown and teleports players to the map. The game countdown, at zero, starts the restart
 * countdown, which shuts the server down at its own zero.
 */
package de.pelvodor.templates.countdowns;

import de.pelvodor.main.Gamestate;
import de.pelvodor.main.Template;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Countdown {

    public boolean lobbystarted = false;
    public boolean restartstarted = false;
    int lobbycd;
    int gamecd;
    int restartcd;

    /**
     * Copied once at construction, so later changes to Template.main.lobby or ingame do not reach
     * this instance; the restart timer instead counts down Template.main.restart directly.
     */
    int lobby = Template.main.lobby;
    int ingame = Template.main.ingame;

    public Countdown() {

    }

    public void startLobbyCD () {
        // Stops repeated calls from scheduling a second lobby task.
        if(lobbystarted) {
            return;
        }
        lobbystarted = true;

        lobbycd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Template.main, new Runnable() {
            @Override
            public void run() {
                if(lobby >= 1) {
                    // && binds tighter than ||, so this matches 60, 30, 15 or 1 to 5; each
                    // player's level then shows the remaining seconds.
                    if(lobby == 60 || lobby == 30 || lobby == 15 || lobby <= 5 && lobby >= 1) {
                        if (lobby == 1 ) {
                            Bukkit.broadcastMessage(Template.main.pr + "§a Das Spiel startet in§c " + lobby + "§a Sekunde!");
                        } else {
                            Bukkit.broadcastMessage(Template.main.pr + "§a Das Spiel startet in§c " + lobby + "§a Sekunden!");
                        }
                        for(Player all : Bukkit.getOnlinePlayers()) {
                            all.setLevel(lobby);
                        }
                    }
                } else if(lobby == 0) {
                    // The trailing decrement still runs after cancelling, leaving lobby at -1.
                    startGameCD();
                    Template.main.lm.mapTeleport();
                    Bukkit.getScheduler().cancelTask(lobbycd);
                }
                lobby--;
            }
        }, 0L, 20L);
    }

    public void startrestartCD() {
        Template.main.state = Gamestate.RESTARTING;

        if(!restartstarted) {
            restartstarted = true;
        }

        restartcd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Template.main, new Runnable() {
            @Override
            public void run() {
                if(Template.main.restart >= 1) {
                    if (Template.main.restart == 60 || Template.main.restart == 30 || Template.main.restart == 15 || (Template.main.restart <= 5 && Template.main.restart >= 1)) {
                        if (Template.main.restart == 1 ) {
                            Bukkit.broadcastMessage(Template.main.pr + "§a Das Spiel restartet in§c " + Template.main.restart + "§a Sekunde!");
                        } else {
                            Bukkit.broadcastMessage(Template.main.pr + "§a Das Spiel restartet in§c " + Template.main.restart + "§a Sekunden!");
                        }
                        for(Player all : Bukkit.getOnlinePlayers()) {
                            all.setLevel(Template.main.restart);
                        }
                    }
                } else if( Template.main.restart == 0) {
                    Bukkit.shutdown();
                    Bukkit.getScheduler().cancelTask(restartcd);
                }
                Template.main.restart--;
            }
        }, 0L, 20L);
    }

    public void startGameCD() {
        Template.main.state = Gamestate.INGAME;
        gamecd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Template.main, new Runnable() {
            @Override
            public void run() {
                // With ingame at 3, runs see 3, 2, 1, 0, so restart begins on the fourth run;
                // afterwards ingame is negative, so this branch is not taken again.
                if(ingame == 0) {
                    startrestartCD();
                }
                ingame--;
            }
        }, 0L, 20L);
    }


}
