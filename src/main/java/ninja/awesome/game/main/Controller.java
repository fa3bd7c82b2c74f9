/*
 * Holds every world object in its own list by kind and runs them as one frame loop: update moves
 * each list, draw paints the back and middle layers, and drawForeground paints what must cover
 * them. The screen calls update, then draw, then drawForeground. Road pieces are recycled at the
 * edges to keep the road endless, and the spawn methods place scenery and enemies from a tile
 * direction. One Random is shared by all random spawning.
 */
package ninja.awesome.game.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.impl.AndroidGame;
import ninja.awesome.game.Assets;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.classes.Friendly;
import ninja.awesome.game.classes.Hostile;
import ninja.awesome.game.classes.Neutral;
import ninja.awesome.game.gameobject.Building;
import ninja.awesome.game.gameobject.Bush;
import ninja.awesome.game.gameobject.Enemy;
import ninja.awesome.game.gameobject.Enemy1;
import ninja.awesome.game.gameobject.Road;
import ninja.awesome.game.gameobject.Tree;
import ninja.awesome.game.gameobject.Weather;

public class Controller { 
	
	private static final HashMap EnemyBuilder = new HashMap<>();
	Building b; 
	Road rd; 
	Bush bush1, bush2; 
	Tree tree1, tree2; 
	Friendly f; 
	Hostile h;
	Neutral n;
	Weather weather; 
	private LinkedList <Weather> wl = new LinkedList<Weather>(); 
	private LinkedList <Building> bl = new LinkedList<Building>(); 
	private LinkedList <Friendly> fl = new LinkedList<Friendly>();
	private LinkedList <Hostile> hl = new LinkedList<Hostile>();
	/**
	 * Enemies and bosses have their own lists, apart from the general hostile list, and are drawn
	 * in the middle layer while hl is drawn in the foreground.
	 */
	private LinkedList <Hostile> enemyList = new LinkedList<Hostile>();
	private LinkedList <Hostile> bossList = new LinkedList<Hostile>();
	private LinkedList <Neutral> nl = new LinkedList<Neutral>();
	private LinkedList <Road> rl = new LinkedList<Road>(); 
	/**
	 * Bushes and trees come in pairs of lists: list 1 is drawn in the foreground, list 2 behind
	 * the buildings.
	 */
	private LinkedList <Bush> bushL1 = new LinkedList<Bush>();
	private LinkedList <Tree> treeL1 = new LinkedList<Tree>();
	private LinkedList <Bush> bushL2 = new LinkedList<Bush>();
	private LinkedList <Tree> treeL2 = new LinkedList<Tree>();

	Random r = new Random(); 
	//to get the methods from the Main Game screen
	MainGameScreen game; 
	//To access sprite sheet 
	Sprites s; 
	
	public Controller(MainGameScreen mainGame, Sprites s){
		this.game = mainGame;
		this.s = s;
	}
	
	public void update() {
		int i;
		//update weather
		for(i = 0; i < wl.size(); i++) {  
			weather = wl.get(i);  
			weather.update(); 
		}
		
		//update friendly sprites 
		for(i = 0; i < fl.size(); i++) {  
			f = fl.get(i); 

			//so it doesn't get through out of the screen 
			if(f.getY() < 0) { 
				removeFriendly(f);  
			} 
			f.update(); 
		}
		
		for(i = 0; i < bossList.size(); i++){
			bossList.get(i).update(); 			
		} 
		for(i = 0; i < enemyList.size(); i++){ 
			enemyList.get(i).update(); 			
		} 		
		  
		//update hostile sprites 
		for( i = 0; i < hl.size(); i++) { 
			h = hl.get(i);  
			h.update();  
		}		
		  
		//update neutral sprites 
		for( i = 0; i < nl.size(); i++) { 
			n = nl.get(i);  
			n.update();  
		}  
		
		//update buildings' sprites 
		for( i = 0; i < bl.size(); i++) { 
			b = bl.get(i);  
			b.update();  
		}  
		
		//update bush
		for( i = 0; i < bushL1.size(); i++) {
			bush1 = bushL1.get(i);
			bush1.update();
		}  
		
		for( i = 0; i < bushL2.size(); i++) { 
			bush2 = bushL2.get(i);
			bush2.update();
		}
		
		//update tree
		for( i = 0; i < treeL1.size(); i++) {
			tree1 = treeL1.get(i);
			tree1.update();
		}  
		for( i = 0; i < treeL2.size(); i++) { 
			 tree2 = treeL2.get(i);
			tree2.update();
		} 
		
		// Road changes are gathered in rmList and aList and applied after the loops, so the list
		// keeps its size and order while it is walked.
		List<Road> rmList = new ArrayList<Road>();
		List<Road> aList = new ArrayList<Road>();
		
		for (Road r: rl) { 
			r.update();
		} 
		
		for (i=0; i<rl.size(); i++) {
			Road r = rl.get(i);
			// A piece scrolled past -1000 is replaced by a new one at 2000, and one past 2000 by a
			// new one at -1000, so the road keeps wrapping around in either scroll direction.
			if (r.xLoc < -1000) {
				rmList.add(r);
				Road addedRoad = new Road(2000, AndroidGame.ROAD_Y,game, this, s);
				aList.add(addedRoad);
				// The new piece gets one update, so it has moved as far this frame as the pieces
				// updated above.
				addedRoad.update();
			} else if (r.xLoc > 2000) {
				rmList.add(r);
				Road addedRoad = new Road(-1000, AndroidGame.ROAD_Y,game, this, s);
				aList.add(addedRoad);
				addedRoad.update();
			}
		} 
		
		rl.removeAll(rmList);
		rl.addAll(aList); 
	}  
	
	/**
	 * Painting order sets depth: roads first, then far trees and bushes, buildings, bosses,
	 * enemies, neutrals, weather, and friendlies last, each covering what came before.
	 */
	public void draw(Graphics g) {   
		int i;       
		
		for(i = 0; i < rl.size(); i++) { 
			rd = rl.get(i);
			rd.draw(g);
		} 
		
		for(i = 0; i < treeL2.size(); i++) {
			tree2 = treeL2.get(i);
			tree2.draw(g);
		} 
		for(i = 0; i < bushL2.size(); i++) {  
			bush2 = bushL2.get(i);  
			bush2.draw(g);			
		}
		for(i = 0; i < bl.size(); i++) {
			b = bl.get(i);
			b.draw(g);
		} 
		
			for(Hostile boss : bossList){ 
				boss.draw(g);
			} 
			
			for(Hostile enemy : enemyList){
				enemy.draw(g);
			}
			  
		for(i = 0; i < nl.size(); i++) {  
			 n = nl.get(i);  
			 n.draw(g);
		}  
		for(i = 0; i < wl.size(); i++) {
			weather = wl.get(i);
			weather.draw(g);  
		}  
		for(i = 0; i < fl.size(); i++) {  
			f = fl.get(i); 
			f.draw(g); 
		} 
	} 
	
	/**
	 * Called after draw, so hostiles and the near trees and bushes cover everything draw painted.
	 */
	public void drawForeground(Graphics g) {   
		int i; 
		for(i = 0; i< hl.size(); i++) {  
			h = hl.get(i);  
			h.draw(g);
		} 
		
		for(i = 0; i< hl.size(); i++) {  
			h = hl.get(i);  
			h.draw(g);
		} 
		
		for(i = 0; i < treeL1.size(); i++) {
			tree1 = treeL1.get(i);
			tree1.draw(g);
		}  
		for(i = 0; i < bushL1.size(); i++) {  
			bush1 = bushL1.get(i);  
			bush1.draw(g);			
		}
	} 
	
	
	/****************************** 
	 * Friendly 
	 ******************************/
	public void addFriendly(Friendly block) { 
		fl.add(block); 
		// Every added friendly plays the slash sound once.
		Assets.slash.play(1); 
	}
	
	
	public void removeFriendly (Friendly fb) { 
		fl.remove(fb);
	}
	
	/****************************** 
	 * Hostile 
	 ******************************/
	public void addHostile(Hostile h) { 
		this.hl.add(h); 
	} 
	
	public void removeHostile(Hostile h) { 
		this.hl.remove(h); 
	}
	
	/****************************** 
	 * Weather 
	 ******************************/
	public void addWeather(Weather w) { 
		this.wl.add(w); 
	}
	
	/****************************** 
	 * Buildings 
	 ******************************/      
	public void addBuilding(Building b) { 
		this.bl.add(b); 
	}  
	
	public void removeBuilding(Building b) { 
		this.bl.remove(b); 
	} 
	
	/****************************** 
	 * Road 
	 ******************************/      
	public void addRoad(Road rd) { 
		this.rl.add(rd); 
	}    
	
	public void removeRoad(Road rd) { 
		this.rl.remove(rd); 
	} 
	
	/****************************** 
		 * Bushes 
		 ******************************/ 
		public void addBush1(Bush bh) { 
			bushL1.add(bh); 
		} 
		
		public void removeBush(Bush bh){ 
			bushL1.remove(bh);
		} 		
		
		public void addBush2(Bush bh) { 
			bushL2.add(bh); 
		} 
		
		public void removeBush2(Bush bh){ 
			bushL2.remove(bh);
		} 
		
	/****************************** 
	 * Trees 
	 ******************************/
	public void removeTree1(Tree tree){ 
		treeL1.remove(tree); 
	}  
	
	public void addTree1(Tree tree) { 
		this.treeL1.add(tree); 
	}    
	
	public void removeTree2(Tree tree){ 
		treeL2.remove(tree); 
	}  
	
	public void addTree2(Tree tree) { 
		this.treeL2.add(tree); 
	}    
	
	/****************************** 
	 * enemies 
	 ******************************/
	public void spawnRandomEnemy(int numEnemies){ 
		// Spawns with no health change.
		spawnRandomEnemy(numEnemies, 0);
	} 
	
	public void spawnRandomEnemy(int numEnemies, int healthAdjust){
		// A numEnemies of zero or less spawns nothing.
		for(int index = 0; index<numEnemies; index++){
            // Two coin flips per enemy: one picks the side, x -100 on the left or 1380 on the
            // right, and the other picks Enemy or Enemy1, so exactly one of the two locals ends up
            // set.
            int side = r.nextInt(2);
            Enemy newEnemy = null;
            Enemy1 newEnemy1 = null;

            if(side == 0){	//spawn from left
                if(r.nextInt(2) == 0){
                    newEnemy = new Enemy(-100, getRandomYForEnemy(), 1, this, game, s);
                }else{
                    newEnemy1 = new Enemy1(-100, getRandomYForEnemy(), 1, this, game, s);
                }
            }else{	//Spawns from right
                if(r.nextInt(2) == 0){
                    newEnemy = new Enemy(1380, getRandomYForEnemy(), 1, this, game, s);
                }else{
                    newEnemy1 = new Enemy1(1380, getRandomYForEnemy(), 1, this, game, s);
                }
            }
            
            if(newEnemy != null){
            	// Health and max health both become base health plus healthAdjust; a base of 10
            	// with an adjust of 5 gives 15 of 15.
            	int currentHealth = newEnemy.getHealth();
            	newEnemy.setHealth(currentHealth + healthAdjust);
            	newEnemy.setMaxHealth(currentHealth + healthAdjust);
            	enemyList.add(newEnemy); 
            }else if(newEnemy1 != null){
            	int currentHealth = newEnemy1.getHealth();
            	newEnemy1.setHealth(currentHealth + healthAdjust);
            	newEnemy1.setMaxHealth(currentHealth + healthAdjust);
            	enemyList.add(newEnemy1); 
            }
            
		}
	}
	
	private int getRandomYForEnemy(){
		// Gives a y from ROAD_Y - 20 to ROAD_Y + ROAD_HEIGHT - 21; nextInt throws
		// IllegalArgumentException if ROAD_HEIGHT is not positive.
		return AndroidGame.ROAD_Y + r.nextInt(AndroidGame.ROAD_HEIGHT) - 20;
	}
	
	/** 
	 * Spawns objects according to the tile direction
	 */
	
	public void spawnBuilding(int tileDirection){
		// Tile 0 sits at x 0; any other tile is placed at WIDTH * tileDirection + 300, so
		// direction -1 gives 300 - WIDTH.
		if (tileDirection == 0)
			this.addBuilding(new Building(0, 20, game, this, s));
		else
		addBuilding(new Building(MainGameScreen.WIDTH*tileDirection+20+280, 20, game, this, s));
	}
	
	public void spawnTree(int tileDirection){
		// Near trees (list 1) go at y 330 and far trees (list 2) at y 190, with the far one
		// shifted 400 to the right on non-zero tiles.
		if (tileDirection == 0){
			addTree1(new Tree(0, 330, game, this, s));
			addTree2(new Tree(0, 190, game, this, s));
			} 
		else {
			addTree1(new Tree(MainGameScreen.WIDTH * tileDirection, 330, game, this, s));
			addTree2(new Tree(MainGameScreen.WIDTH * tileDirection + 400, 190, game, this, s));
		}
	}
	
	public void spawnRoad(int tileDirection){
		// Direction 0 lays the three starting pieces at -1000, 0 and 1000; any other direction
		// adds one piece at direction times 1000.
		if (tileDirection == 0){
			addRoad(new Road(-1000, AndroidGame.ROAD_Y, game, this, s));
			addRoad(new Road(0, AndroidGame.ROAD_Y, game, this, s));
			addRoad(new Road(1000, AndroidGame.ROAD_Y, game, this, s));
		}
		else
			addRoad(new Road(tileDirection * 1000, AndroidGame.ROAD_Y, game, this, s));	
	}
	
	public void spawnBush(int tileDirection){
		// Bushes step 1908 per tile, with near ones at y 540 and far ones at y 347.
		if (tileDirection == 0){
			addBush1(new Bush(0, 540, game, this, s));
			addBush2(new Bush(0, 347, game, this, s));
		}
		else {
			addBush1(new Bush(1908*tileDirection, 540, game, this, s));
			addBush2(new Bush(1908*tileDirection, 347, game, this, s));
		}
	}
	/****************************** 
	 * NPC 
	 ******************************/
	
	public void addNeutral(Neutral n) { 
		nl.add(n); 
	} 
	
	public void removeNeutral(Neutral n) { 
		nl.remove(n); 
	}  
	
	/****************************** 
	 * Getters
	 ******************************/
	public LinkedList<Friendly> getFriendly() { 
			// Returns the live list, not a copy, so changes made by the caller show up in the next
			// update and draw.
			return fl;  
	} 
	
	public LinkedList<Hostile> getHostile() { 
		return hl;  
	}

	public LinkedList<Neutral> getNeutral() { 
		return nl;  
	} 
	
	
	public LinkedList<Building> getBuilding() { 
		return bl;  
	} 
	
	public LinkedList<Road> getRoad() { 
		return rl;  
	} 
	
	public LinkedList<Bush> getBush1() { 
		return bushL1;  
	} 
	
	public LinkedList<Bush> getBush2() { 
		return bushL2;  
	}  
	
	public LinkedList<Tree> getTree1() { 
		return treeL1;  
	} 
	
	public LinkedList<Tree> getTree2() { 
		return treeL2;  
	}

	public LinkedList<Hostile> getBossList() {
		return bossList;
	}

	public void setBossList(LinkedList<Hostile> bossList) {
		// Replaces the list that update and draw walk; the old list is no longer touched here.
		this.bossList = bossList;
	}

	public LinkedList<Hostile> getEnemyList() {
		return enemyList;
	}

	public void setEnemyList(LinkedList<Hostile> enemyList) {
		this.enemyList = enemyList;
	}
}
