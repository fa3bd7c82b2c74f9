package ninja.awesome.game.main;

import ninja.awesome.framework.Image;
import ninja.awesome.game.Assets;
import ninja.awesome.game.MainGameScreen;

/**
 * Hands the game objects their images from Assets. Images that Assets never loads (the attack,
 * life, power-up and weather images) are handed out as null: nothing may draw them.
 */
public class Sprites {

	public Sprites(MainGameScreen game) {
	}

	public Image[] getMP() {
		return Assets.mp;
	}

	public Image[] getNinjaHealthIcon() {
		return Assets.ninjaHealthIcon;
	}

	public Image[] getExplosion() {
		return Assets.explosion;
	}

	public Image[] getExplosion2() {
		return Assets.explosion2;
	}

	public Image[] getAttack() {
		return Assets.at;
	}

	public Image[] getSwings() {
		return Assets.swings;
	}

	public Image[] getShuriken() {
		return Assets.shuriken;
	}

	public Image[] getEnemySprite() {
		return Assets.ep;
	}

	public Image[] getEnemyBullet() {
		return Assets.eBullet;
	}

	public Image getBoss() {
		return Assets.boss;
	}

	/**
	 * 0 is the long bush, 1 the middle one, anything else the short one.
	 */
	public Image[] getBushSprite(int whatBush) {
		if (whatBush == 0) return Assets.bush01;
		if (whatBush == 1) return Assets.bush02;
		return Assets.bush03;
	}

	/**
	 * 0 and 1 are the green trees, 2 the sakura, anything else the cut tree.
	 */
	public Image[] getTree(int whatTree) {
		if (whatTree == 0) return Assets.tree01;
		if (whatTree == 1) return Assets.tree02;
		if (whatTree == 2) return Assets.tree03;
		return Assets.tree04;
	}

	public Image[] getBuilding(int whatBuilding) {
		return whatBuilding == 0 ? Assets.building01 : Assets.building02;
	}

	public Image[] getRoad() {
		return Assets.road01;
	}

	public Image getLife() {
		return Assets.Life;
	}

	public Image getPowerUp() {
		return Assets.powerup;
	}

	public Image getWeatherSprite1() {
		return Assets.weather1;
	}

	public Image getWeatherSprite2() {
		return Assets.weather2;
	}

	public Image getWeatherSprite3() {
		return Assets.weather3;
	}
}
