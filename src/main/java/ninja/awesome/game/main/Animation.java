/*
 * Steps through the frames of a sprite sheet and draws the current one. Frames sit side by side in
 * a row, tempNumber picks the column and action picks the row. A run method is called once per
 * tick to advance the frame, then drawAnimation copies that cell to the screen.
 */
package ninja.awesome.game.main;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;

public class Animation {
	private Image img; 
	private int index = 0; 
	private int count = 0; 
	private int imageNumber = 0; 
	private int tempNumber = 0; 
	private double imageHeight = 0; 
	private double imageWidth = 0; 
	private int action = 0; 
	private int speed; 
	
	public Animation(int speed, Image img, double height, double width, int number){ 
		this.speed = speed; 
		this.img = img; 
		imageHeight = height; 
		imageWidth = width; 
		imageNumber = number;
		tempNumber = 0;
	} 
	
	/**
	 * Same as the other constructor, but starts on frame startImage instead of frame 0.
	 */
	public Animation(int speed, Image img, double height, double width, int number, int startImage){
		this.speed = speed; 
		this.img = img; 
		imageHeight = height; 
		imageWidth = width; 
		imageNumber = number; 
		tempNumber = startImage;
	}
	
	public void runAnimation(){ 
		index++;
		// The frame advances once every speed + 1 calls; with speed 3, the fourth call moves it
		// on.
		if(index > speed) { 
			index = 0;  
			tempNumber++; 
		} 
		
		// Wraps back to the first frame, so the animation loops through frames 0 to imageNumber -
		// 1.
		if(tempNumber >= imageNumber){ 
			tempNumber = 0; 
     } 
   } 
	
	public void runAnimationWithoutLoop(){ 
		index++;
		
		if(index > speed) { 
			index = 0;  
			tempNumber++; 
		} 
		
		// Clamps to the last frame, so a one-shot animation holds its final pose.
		if(tempNumber >= imageNumber){ 
			tempNumber = imageNumber - 1; 
		} 
	} 
	
	public void drawAnimation(Graphics g, double x, double y){ 
		// The source cell spans one frame: with 64 by 64 frames, frame 2 of row 1 copies x 128 to
		// 192 and y 64 to 128. The doubles are truncated to int.
		g.drawImage(img, (int)x, 
				            (int)y, 
				            (int)imageWidth + (int)x, 
				            (int)imageHeight + (int)y, 
				            tempNumber*(int)imageWidth, 
				            action*(int)imageHeight, 
				            tempNumber*(int)imageWidth + (int)imageWidth, 
				            action*(int)imageHeight + (int)imageHeight);
	}  
	public void setCount(int count){ 
		this.count = count; 
	} 
	
	public int getCount() { 
	    return this.count; 
	} 
	public int getSpeed(){ 
		return this.speed; 
	}
	
	
	public void setSpeed(int speed) { 
		this.speed = speed; 
	} 
	
	public void setImageHeight(int height) { 
		this.imageHeight = height; 
	}  
	
	public void setImageWidth(int width) { 
		this.imageWidth = width; 
	} 
	
	public void setImageNumber(int number ) { 
		this.imageNumber = number;
	} 
	
	public void setAction(int action) { 
		this.action = action; 
	} 
	
	public int getImageNumber(){ 
		return imageNumber;
	} 
	
	public void setTempNumber(int tempNum){ 
		this.tempNumber = tempNum;
	} 
	
	public int getTempNumber(){ 
		return this.tempNumber; 
	} 

	public void setImage(Image img) { 
		this.img = img; 
	} 

	public Image getImage() { 
		return this.img; 
	} 
}
