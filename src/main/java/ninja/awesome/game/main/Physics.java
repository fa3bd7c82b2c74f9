/*
 * Static overlap tests between pairs of game objects. Each takes the bounding rectangles from
 * getBounds and reports whether Rectangle.intersects finds them overlapping. The overloads differ
 * only in which object kinds and argument order they accept, so callers pick the one that matches
 * their types.
 */
package ninja.awesome.game.main;

import java.util.LinkedList;

import ninja.awesome.game.classes.Friendly;
import ninja.awesome.game.classes.Hostile;
import ninja.awesome.game.classes.Neutral;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.gameobject.Building;
import ninja.awesome.game.gameobject.Bush;
import ninja.awesome.game.gameobject.Tree;

public class Physics {

	public static boolean collision(Friendly f, Hostile h){
		Rectangle F_rect = f.getBounds();
		Rectangle H_rect = h.getBounds();
		
		/**Intersect where one block collides with another block*/
		if (Rectangle.intersects(F_rect, H_rect)) 
			return true; 
		else  
			return false; 
	} 

	/**
	 * Same test as the Friendly, Hostile form, with the rectangles passed in the other order.
	 */
	public static boolean collision(Hostile h, Friendly f){
		Rectangle H_rect = h.getBounds();  
		Rectangle F_rect = f.getBounds();

		/**Intersect where one block collides with another block*/
		if (Rectangle.intersects(H_rect, F_rect)) 
			return true; 
		else  
			return false; 
	} 
	
	public static boolean collision(Neutral n, Friendly f){
		Rectangle rect1 = n.getBounds();
		Rectangle F_rect = f.getBounds();

		if (Rectangle.intersects(rect1, F_rect)) 
			return true; 
		else  
			return false; 
	} 
	  
	public static boolean collision(Building bldg, Friendly f){
		Rectangle rect1 = bldg.getBounds();
		Rectangle F_rect = f.getBounds();

		if (Rectangle.intersects(rect1, F_rect)) 
			return true; 
		else  
			return false; 
	} 
	
	public static boolean collision(Hostile h, LinkedList<Friendly> fl){

		// Returns true at the first friendly that overlaps; an empty list gives false.
		for (int i = 0; i < fl.size(); i++){
			if (Rectangle.intersects(h.getBounds(), fl.get(i).getBounds()))
				return true;
		} 
		return false;
	} 
	
	public static boolean collision(Bush bush, Building building){		
		if (Rectangle.intersects(bush.getBounds(), building.getBounds())) 
			return true; 
		else  
			return false; 
	} 
	
	public static boolean collision(Tree tree, Building building){
	
		if (Rectangle.intersects(tree.getBounds(), building.getBounds())) 
			return true; 
		else  
			return false; 
	}
}
