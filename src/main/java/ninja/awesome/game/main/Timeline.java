/*
 * Schedules enemy and boss spawns for three levels from repeated calls to run, which read the
 * elapsed time and the controller's enemy and boss lists. Levels 1 and 2 step through phases -1, 0
 * and 1 by whole seconds since the level began, spawning waves at fixed intervals and one enemy
 * whenever none remain, then move on through setLevel after 120 seconds. Level 3 alternates boss
 * and enemy waves with five-second delays until the win flag is set.
 */
package ninja.awesome.game.main;

import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.gameobject.Boss;

public class Timeline {
    private int level;
    private int phase;
    /**
     * Elapsed seconds, measured from startTime, at which the latest wave spawned.
     */
    private long lastSpawn;
    /**
     * Wall-clock milliseconds at which the current level began.
     */
    private long startTime;
    /**
     * Millisecond timestamps used only in level 3 to delay the next boss or enemy wave by five
     * seconds.
     */
    private long bossKilledTime;
    private long allRobotsKilledTime;
    private boolean isBossKilled = false;
    private boolean isAllRobotsKilled = false;
    private boolean isWin = false;

    public Timeline(int level) {
        this.level = level;
        this.setStartTime(System.currentTimeMillis());
        this.setLastSpawn(0);
        // Phase -1 makes the first run call spawn the opening wave.
        this.setPhase(-1);
    }

    /**
     * Restarts the elapsed time at zero, and phase -1 gives a fresh opening wave on the next run;
     * run itself calls this to move from level 1 to 2 and from 2 to 3.
     */
    public void setLevel(int level)
    {
        this.level = level;
        this.setStartTime(System.currentTimeMillis());
        this.setLastSpawn(0);
        this.setPhase(-1);
    }

    public void run(Controller controller, MainGameScreen game, int ticks, boolean bossSpawn, int totalKilled)
    {
        // Truncated to whole seconds, so every tick within one second sees the same value.
        long gameDuration = ((System.currentTimeMillis() - this.getStartTime()) / 1000);

        if (level == 1) {
            switch (this.getPhase()) {
                case -1: //Spawn initial attackers
                    controller.spawnRandomEnemy(4);
                    this.setLastSpawn(gameDuration);
                    this.setPhase(0);
                    break;
                case 0: //wait for 10 seconds and restart
                    // The lastSpawn < gameDuration test stops a repeat within one second: after a
                    // wave at second 10, lastSpawn is 10, so later ticks in that second fail until
                    // second 20 matches.
                    if (this.getLastSpawn() < gameDuration && (gameDuration - this.getLastSpawn()) == 10) {
                        controller.spawnRandomEnemy(4);
                        this.setLastSpawn(gameDuration);
                    }
                    if (controller.getEnemyList().size() == 0) controller.spawnRandomEnemy(1);
                    // True from second 61, so if the last wave was at 60, phase 1 next spawns at
                    // 72.
                    if (gameDuration > 60) this.setPhase(1);
                    break;
                case 1: //wait for 12 seconds and restart (session end)
                    if (this.getLastSpawn() < gameDuration && (gameDuration - this.getLastSpawn()) == 12) {
                        controller.spawnRandomEnemy(6);
                        this.setLastSpawn(gameDuration);
                    }
                    if (controller.getEnemyList().size() == 0) controller.spawnRandomEnemy(1);
                    if (gameDuration > 120) this.setLevel(2);
                    break;
            }
        } else if (level == 2) {
            switch (this.getPhase()) {
                case -1: //Spawn initial attackers
                    controller.spawnRandomEnemy(10);
                    this.setLastSpawn(gameDuration);
                    this.setPhase(0);
                    break;
                case 0: //Wait for 10 seconds and restart
                    if (this.getLastSpawn() < gameDuration && (gameDuration - this.getLastSpawn()) == 10) {
                        controller.spawnRandomEnemy(10, 10);
                        this.setLastSpawn(gameDuration);
                    }
                    if (controller.getEnemyList().size() == 0) controller.spawnRandomEnemy(1);
                    if (gameDuration > 60) this.setPhase(1);
                    break;
                case 1: //wait for 12 seconds and restart (session end)
                    if (this.getLastSpawn() < gameDuration && (gameDuration - this.getLastSpawn()) == 12) {
                        controller.spawnRandomEnemy(10, 20);
                        this.setLastSpawn(gameDuration);
                    }
                    if (controller.getEnemyList().size() == 0) controller.spawnRandomEnemy(1);
                    if (gameDuration > 120) this.setLevel(3);
                    break;
            }
        } else if (level == 3) {
            // After the opening wave, level 3 uses no elapsed seconds; phase 0 reacts only to the
            // two lists emptying.
            switch (phase) {
                case -1: //Spawn initial boss and attackers
                    int spawnAt = 1030;
                    controller.spawnRandomEnemy(5, 20);
                    Boss boss = new Boss(spawnAt, 10, controller.game, controller, controller.s);
                    controller.getBossList().add(boss);
                    this.setPhase(0);
                    break;
                case 0: //wait for boss to die, spawn attacker, wait for attackers to die, spawn boss, repeat
                    // The flag guards record only the first moment each list emptied, so later
                    // ticks don't refresh the timestamp.
                    if (controller.getBossList().size() == 0 && !isBossKilled) {
                        isBossKilled = true;
                        controller.spawnRandomEnemy(5, 20);
                        bossKilledTime = System.currentTimeMillis();
                    }
                    if (controller.getEnemyList().size() == 0 && !isAllRobotsKilled) {
                        isAllRobotsKilled = true;
                        allRobotsKilledTime = System.currentTimeMillis();
                    }
                    // A win needs both flags set in the same call; otherwise the boss respawn is
                    // tested first, so at most one wave is added per call, and clearing a flag
                    // lets its list be watched again.
                    if (isBossKilled && isAllRobotsKilled) {
                        isWin = true;
                    } else if (isBossKilled && System.currentTimeMillis() - bossKilledTime > 5000) {
                        controller.getBossList().add(new Boss(1030, 10, controller.game, controller, controller.s));
                        isBossKilled = false;
                    } else if (isAllRobotsKilled && System.currentTimeMillis() - allRobotsKilledTime > 5000) {
                        controller.spawnRandomEnemy(5, 20);
                        isAllRobotsKilled = false;
                    }
            }
        }
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public long getLastSpawn() {
        return lastSpawn;
    }

    public void setLastSpawn(long lastSpawn) {
        this.lastSpawn = lastSpawn;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Nothing clears this once it is set, and setLevel does not reset it.
     */
    public boolean isWin() {
        return isWin;
    }
}
