/*
 * Adds experience to the ninja held by the game screen and raises its level when the total passes
 * the threshold for the next level.
 */
package ninja.awesome.game.gameobject;

import ninja.awesome.game.MainGameScreen;

public class XPSystem {
	double experiencePoint = 0.0;
	double maxExpPerLevel = 100;
	MainGameScreen game;

	public XPSystem(MainGameScreen game){
		this.game = game;
		
	}
	
	public void giveXP(int exp){
		game.getNinja().setExperiencePoint(game.getNinja().getExperiencePoint() + exp);
		if (experiencePoint >= maxExpPerLevel){
			game.getNinja().setExperiencePoint(game.getNinja().getNextLevel() + 1);
			game.getNinja().setExperiencePoint(game.getNinja().getExperiencePoint() + (maxExpPerLevel*2));
		} else if (game.getNinja().getExperiencePoint() > getXPForLevel(game.getNinja().getNextLevel())){
			game.getNinja().setLevel(game.getNinja().getLevel() + 1);
			game.getNinja().setNextLevel(game.getNinja().getNextLevel() + 1);
		}
	}
	
	public int getXPForLevel(int nextLevel){
		return nextLevel;
	}
}
