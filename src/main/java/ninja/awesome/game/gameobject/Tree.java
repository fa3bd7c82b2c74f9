/*
 * Scenery tree of a random variant that shifts by the negated ninja speedX each update, which is
 * how sideways movement shows while the ninja's own x stays fixed. While the game reports a
 * building block, scrolling is suppressed when facing right. Facing left, a tree at x above 0
 * calls spawnTree(-1) while either tree list holds fewer than two trees, and otherwise removes
 * itself from both lists once beyond x 2000; facing right mirrors this with x below 0, -2000 and
 * spawnTree(1).
 */
package ninja.awesome.game.gameobject;

import java.util.Random;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.compat.Rectangle;
import ninja.awesome.game.main.Animation;
import ninja.awesome.game.main.Controller;
import ninja.awesome.game.main.Sprites;

public class Tree extends GameObj{
	

	
	private int speed = 5;
	private int ticks = 0;
	private int timer = 0;
	private int imageNumber = 1;
	private double imageWidth = 0;
	private double imageHeight = 0;	
	private int whatTree = 0;
	
	int level = 0;	
	private int left =0;
	private int right =1;
	private boolean buildingCollide = false;
	
	private String direction="left";




	Random r = new Random();
	Sprites s;
	Controller c;
	MainGameScreen game;
	private Image [] tree;
	Animation anim;
	
	
	
	public Tree(int x, int y, MainGameScreen game, Controller c,  Sprites s){
		super(x,y);
		this.s =s;
		this.c = c;
		this.game =game;
		whatTree = r.nextInt(4);//tree is any random number between 0-3
		tree = s.getTree(whatTree);
		
		//resize bounding boxes because some trees might be smaller
		if(whatTree == 0){
			imageWidth = 181;
			imageHeight = 150;
			yLoc +=82;
		}else if(whatTree == 1){
			imageWidth = 200;
			imageHeight = 157;
			yLoc +=79;
		}else if(whatTree == 2){
			imageWidth = 261;
			imageHeight = 236;
			yLoc -=5;
		}else if(whatTree == 3){
			imageWidth = 218;
			imageHeight = 69;
			yLoc +=160;
		}
		this.anim = new Animation(0,tree[0], imageHeight, imageWidth, imageNumber);
		
	}	
	public void update() {		
		// right is the multiplier for rightward scrolling: 0 holds the tree in place, 1 lets it
		// move.
		if(game.getBuildingBlock()){
			right=0;
		}else{
			right=1;
		}
		
		if(game.getNinja().getDirection().equals("left")){
			xLoc-= game.getNinja().getSpeedX()*1;				
			if(xLoc>0){
				if(c.getTree1().size()>=2 && c.getTree2().size()>=2){
					if(xLoc>2000){
						c.removeTree1(this);
						c.removeTree2(this);
						}
					}else{
						c.spawnTree(-1);
					}
				}					

		}else if(game.getNinja().getDirection().equals("right")){
				xLoc-= game.getNinja().getSpeedX()*right;				
				if(xLoc<0){
					if ((c.getTree1().size()>=2 && c.getTree2().size()>=2)){
						if(xLoc<-2000){
							c.removeTree1(this);
							c.removeTree2(this);
						}
					}else{
						c.spawnTree(1);
					}
				}					
			}
		
		}

	public void draw(Graphics g) {
		anim.drawAnimation(g, xLoc, yLoc);
		}

		
		public int getX(){
			return xLoc;
		}
		public int getY(){
			return yLoc;
		}
		public void setX(int x){
			xLoc=x;
		}
		public void setY(int y){
			yLoc=y;
		}

		
		public Rectangle getBounds(){
			return new Rectangle(xLoc,yLoc,(int) imageWidth,(int) imageHeight);
}
		

	}
