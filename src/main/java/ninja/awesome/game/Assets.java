/*
 * Global store for the game's images, sounds, music tracks and donate strings, held in public
 * static fields that screens and widgets read directly. initializeResource loads sounds, images
 * and string resources through the game's Audio, Graphics and Resources and sets initialized last,
 * so the flag turns true only after every one of its assignments has run. playBgMusic separately
 * builds the two looping tracks without starting them. The image arrays have fixed lengths, and
 * initializeResource fills only their leading slots, leaving the rest null.
 */
package ninja.awesome.game;

import android.content.res.Resources;
import android.graphics.Typeface;

import ninja.awesome.R;
import ninja.awesome.framework.Audio;
import ninja.awesome.framework.Game;
import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Graphics.ImageFormat;
import ninja.awesome.framework.Image;
import ninja.awesome.framework.Music;
import ninja.awesome.framework.Sound;
import ninja.awesome.framework.impl.AndroidGame;

public class Assets {
    /**
     * LoadingScreen starts loading only while this is false; an exception from any load in
     * initializeResource leaves it false.
     */
    public static boolean initialized = false;
    /**
     * Among these single images initializeResource assigns only title, background, bottom and
     * boss; the rest start null.
     */
    public static Image title=null;
    public static Image myninja=null;
    public static Image attack=null;
    public static Image attackL=null;
    public static Image Life = null;
    public static Image attackR=null;
    public static Image takingdamage=null;
    public static Image background=null;
    public static Image weather1=null;
    public static Image weather2=null;
    public static Image weather3=null;
    public static Image bottom=null;
    public static Image enemyAttack=null;
    public static Image powerup=null;
    public static Image boss=null;
    /**
     * Typeface that GameButton, HighScoresScreen and LoadingScreen pass to their Paint for
     * on-screen text.
     */
    public static Typeface fontFace;
    
    /**
     * initializeResource writes swings[0..1], eBullet[0..1], ep[0..1] and only index 0 of
     * explosion, explosion2, mp, ninjaHealthIcon, shuriken and the scenery arrays, while at,
     * katanaAttack, strBullet and life get no entry from it.
     */
    public static Image[] at = new Image[2]; 
    public static Image[] swings = new Image[2]; 
    public static Image[] eBullet = new Image[10];
    public static Image[] explosion = new Image[6];
    public static Image[] explosion2 = new Image[7];
    public static Image[] mp = new Image[4];
    public static Image[] ep = new Image[7];
    public static Image[] ninjaHealthIcon = new Image[1];
    public static Image[] shuriken = new Image[1];
    public static Image[] katanaAttack = new Image[1];
    public static Image[] strBullet = new Image[2];
    public static Image[] life= new Image[2];
    public static Image[] building01 = new Image[2];
    public static Image[] building02 = new Image[2];
    public static Image[] road01 = new Image[1];
    public static Image[] bush01 = new Image[2];
    public static Image[] bush02= new Image[2];
    public static Image[] bush03 = new Image[3];
    public static Image[] tree01= new Image[1];
    public static Image[] tree02= new Image[1];
    public static Image[] tree03= new Image[1];
    public static Image[] tree04= new Image[1];

    // Main Menu
    public static Image menuBanner;
    public static Image menuBackground;
    public static Image newImage;
    
    // Buttons main menu
    public static Image btnMenuPlay;
    public static Image btnMenuHighScores;
    public static Image btnMenuDonate;
    
    /**
     * A normal and a pressed image are loaded for each control and menu button; a GameButton shows
     * its pressedImage, when set, in the PRESSED state.
     */
    public static Image btnMenuPlayPressed;
    public static Image btnMenuHighScoresPressed;
    public static Image btnMenuDonatePressed;
    
    // In-game control buttons icons
    public static Image btnShot = null;   
    public static Image btnJump = null;
    public static Image btnSlash = null;
	public static Image btnUp = null;
	public static Image btnDown = null;
	public static Image btnLeft = null;
	public static Image btnRight = null;
	public static Image btnUpPressed = null;
	public static Image btnDownPressed = null;
	public static Image btnLeftPressed = null;
	public static Image btnRightPressed = null;	
	
	public static Image btnJumpPressed;
	public static Image btnShotPressed;
	public static Image btnSlashPressed;
    
    /**
     * playBgMusic assigns theme and menu; fightMusic and menuMusic are not set in this class.
     */
    public static Music fightMusic;
    public static Music theme;
    public static Music menu;
    public static Music menuMusic;
    /**
     * Created by initializeResource from four WAV files, before any image loads.
     */
    public static Sound boom, power, slash, die;
    
    /**
     * Filled from Android string resources near the end of initializeResource.
     */
    public static String textDonate0;
    public static String textDonate1;
    public static String textDonate2;
    public static String textDonate3;
    
    /**
     * Each call creates fresh Music objects for theme and menu, set to loop at volume 1; this
     * method only prepares them and does not call play.
     */
    public static void playBgMusic(Game game)
    {
		
        theme = game.getAudio().createMusic("Battle_Line_v1_1_0.mp3");
        theme.setLooping(true);
        theme.setVolume(1);
       
        
        menu = game.getAudio().createMusic("menu.mp3");
        menu.setLooping(true);
        menu.setVolume(1);
       
     
    }
    
    /**
     * Takes AndroidGame rather than Game because it needs getResources for the donate strings.
     */
    public static void initializeResource(AndroidGame game) {
    	Graphics g = game.getGraphics();
    	Audio audio = game.getAudio();
    	 
        boom = audio.createSound("snd_explosion2.wav");
        power = audio.createSound("powerup.wav");
        slash = audio.createSound("slash.wav");
        die = audio.createSound("lghit.wav");
        
       
    	// menuBanner and title each get their own newImage call on Title.png, as menuBackground
    	// and background do on water.png.
    	menuBanner = g.newImage("Title.png", ImageFormat.ARGB8888) ;
        menuBackground = g.newImage("water.png", ImageFormat.ARGB8888) ;
        title = g.newImage("Title.png", ImageFormat.ARGB8888);
        newImage= g.newImage("newImage.jpg", ImageFormat.ARGB8888);
    
        boss=g.newImage("Boss.png", ImageFormat.ARGB8888);
        
        /* Image */
         ninjaHealthIcon[0] = g.newImage("ninja1_hp_1.png", ImageFormat.ARGB8888);
         
         swings[0] = g.newImage("swingRight.png", ImageFormat.ARGB8888);
         swings[1] = g.newImage("swingLeft.png", ImageFormat.ARGB8888);
        
         shuriken[0] = g.newImage("projectile01.png", ImageFormat.ARGB8888);        
         background = g.newImage("water.png", ImageFormat.ARGB8888);
         bottom = g.newImage("bottom.png", ImageFormat.ARGB8888);
         
        eBullet[0] = g.newImage("enemybullet.png", ImageFormat.ARGB8888);      
        eBullet[1] = g.newImage("bugBullet.png", ImageFormat.ARGB8888);  
        explosion[0] = g.newImage("explosion1_strip6.png", ImageFormat.ARGB8888);
        explosion2[0] = g.newImage("explosion2_strip7.png", ImageFormat.ARGB8888);
        
        mp[0]=g.newImage("ninja.png", ImageFormat.ARGB8888);
                
        ep[0] = g.newImage("robotsprite.png", ImageFormat.ARGB8888); 
        ep[1] = g.newImage("robutBug.png", ImageFormat.ARGB8888); 
         
        // Scenery images
        building01[0]= g.newImage("building01.png", ImageFormat.ARGB8888);
        building02[0]= g.newImage("building02.png", ImageFormat.ARGB8888);
        road01[0]= g.newImage("road01.png", ImageFormat.ARGB8888);        
        bush01[0]= g.newImage("bushes_long.png", ImageFormat.ARGB8888);
        bush02[0]= g.newImage("bushes_middle.png", ImageFormat.ARGB8888);
        bush03[0]= g.newImage("bushes_short.png", ImageFormat.ARGB8888);
        tree01[0]= g.newImage("green_tree1.png", ImageFormat.ARGB8888);
        tree02[0]= g.newImage("green_tree2.png", ImageFormat.ARGB8888);
        tree03[0]= g.newImage("sakura_tree.png", ImageFormat.ARGB8888);
        tree04[0]= g.newImage("cut_tree.png", ImageFormat.ARGB8888);
        
        // In-game control buttons icons
        btnJump = g.newImage("btn_jump.png", ImageFormat.ARGB8888);
        btnShot = g.newImage("btn_shot.png", ImageFormat.ARGB8888);
        btnSlash = g.newImage("btn_slash.png", ImageFormat.ARGB8888);
        btnJumpPressed = g.newImage("btn_jump_pressed.png", ImageFormat.ARGB8888);
        btnShotPressed = g.newImage("btn_shot_pressed.png", ImageFormat.ARGB8888);
        btnSlashPressed = g.newImage("btn_slash_pressed.png", ImageFormat.ARGB8888);

        // Buttons of main menu
        btnMenuPlay = g.newImage("btn_play.png", ImageFormat.ARGB8888);
        btnMenuHighScores = g.newImage("btn_high_scores.png", ImageFormat.ARGB8888);
        btnMenuDonate = g.newImage("btn_donate.png", ImageFormat.ARGB8888);
        
        // Buttons when pressed
        btnMenuPlayPressed = g.newImage("btn_play_pressed.png", ImageFormat.ARGB8888);
        btnMenuHighScoresPressed = g.newImage("btn_high_scores_pressed.png", ImageFormat.ARGB8888);
        btnMenuDonatePressed = g.newImage("btn_donate_pressed.png", ImageFormat.ARGB8888);
        
        btnUp = g.newImage("btn_up.png", ImageFormat.ARGB8888);
        btnDown = g.newImage("btn_down.png", ImageFormat.ARGB8888);
        btnLeft = g.newImage("btn_left.png", ImageFormat.ARGB8888);
        btnRight = g.newImage("btn_right.png", ImageFormat.ARGB8888);

        btnUpPressed = g.newImage("btn_up_pressed.png", ImageFormat.ARGB8888);
        btnDownPressed = g.newImage("btn_down_pressed.png", ImageFormat.ARGB8888);
        btnLeftPressed = g.newImage("btn_left_pressed.png", ImageFormat.ARGB8888);
        btnRightPressed = g.newImage("btn_right_pressed.png", ImageFormat.ARGB8888);
 
        // Strings load after every image and sound, just before the flag is set.
        Resources res = game.getResources();
        textDonate0 = res.getString(R.string.donate_text_0);
        textDonate1 = res.getString(R.string.donate_text_1);
        textDonate2 = res.getString(R.string.donate_text_2);
        textDonate3 = res.getString(R.string.donate_text_3);

    	initialized = true;
   }
    

}
