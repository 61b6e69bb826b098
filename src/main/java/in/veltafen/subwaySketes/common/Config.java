/*
 * Holds the game's shared static state: the midlet reference, screen size, resource names, UI and
 * help strings, game constants and the sprite Image fields, plus helpers for loading, scaling and
 * drawing. loadBitmap fills the sprite fields by loading each resource with getImage or
 * getFolderImage and resizing it through scaleBitmap. scaleBitmap uses the single screen-based
 * factor from calculateAspectRatioFit and the pixel resampling in ScaleImage, while backgrounds
 * are stretched straight to the screen. SCREEN_WIDTH and SCREEN_HEIGHT start at 0 and are not
 * assigned in this class, so they must be set before loadBitmap, getX or getY give useful results.
 */
package in.veltafen.subwaySketes.common;

import in.veltafen.subwaySketes.midlet.MainMidlet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Config {
	/**
	 * Public and not assigned in this class; being static, it lets any class reach the running
	 * MainMidlet through Config.
	 */
	public static MainMidlet midlet;
	
	public static final String appName = "SubwaySketes";
	public final static String GA_ID = "GA_TRACKING_ID";
	 public final static String BillBoardID = "BILLBOARD_AD_ID";
	 public final static String  BannerID = "BANNER_AD_ID";
	public static final int WHITE = 0x00FFFFFF;
	public static final String blacktransparent="black_popup.png";
	/**
	 * Both start at 0 and are read by getX, getY and loadBitmap; while they are 0, getX returns 0
	 * and calculateAspectRatioFit gives a factor of 0.
	 */
	public static int  SCREEN_WIDTH= 0;
	public static int  SCREEN_HEIGHT= 0;
	public static String HOMESCREENFOLDER= "HomeScreen";
	public static String GAMESCREENFOLDER= "gameScreen";
	public static final String SplashScreen="SplashScreen";
	public static final String FIREBALLFOLDER="fireball";
	public static final String back="back.png";
	public static final long GUID_PLAY=1000;
	public static final long GUID_PAUSE=1001;
	public static final long GUID_STOP_BGAPP=9999;
	/**
	 * These codes, with GAME_OVER_KILLED_WITH_SPIKES and GAME_OVER_KILLED_BY_BURNING further down,
	 * take the values 0 to 3; a new reason needs a value none of them uses.
	 */
	public static final int GAME_OVER_KILLED = 0;
	public static final int GAME_OVER_FALLEN = 1;
	/**
	 * The three game types are 1, 2 and 3, so none of them is 0.
	 */
	public static final int	TYPE_CHALLENGE	=	1;	
	public static final int	TYPE_TIMERMODE	=	2;
	public static final int TYPE_CLASSIC	=	3;
	public static int SPLASH_SCREEN_TIME=2000;
	public static final String playbg = "game_bg.jpg";
	public static String play_bg = "home1_bg.jpg";
	public static  String splash_screen_Image = "bg_home.png";
	private static Random random = new Random();
	public static String home_bg="bg_home.jpg";
	public static String focusButton="btn_play_focus.png";
	public static String unFocusButton="btn_play.png";
	public static String POPUP="popup";
	public static String popupButtonFocus="btn_popup_focus.png";
	public static String popupButtonNormal="btn_popup.png";
	public static String tabButton="button1.png";
	public static String bubbleSelector="frame_focus.png";
	public static int gameCount=0;
	public static final String popupunFocusButton="btn_popup.png";

	public static final int GAME_OVER_KILLED_WITH_SPIKES = 2;
	public static final int GAME_OVER_KILLED_BY_BURNING = 3;
	/**
	 * drawMultilineString sets this colour before each text it draws, replacing whatever colour
	 * the Graphics had.
	 */
	public static final int FOCUS_COLOR=0x000000;
	public static final int NONFOCUS_COLOR=0x000000;
	public static final int POP_UP_TEXT_COLOR=0xFFFFFF;
	public static final int RED = 0xFF0000;
	/**
	 * Read as a 0xRRGGBB value, 128 is 0x000080: blue at 128 with red and green at 0.
	 */
	public static final int NAVY = 128;

	public static final int AD_MANAGER_HEIGHT= 55;
	
	
	public static final  String game_name_height = "gamename-hight.jpg";
	public static final String POPUP_BG="frame_popup.png";
	public static final String PIXEL_Image_WIDTH = "pixel_width.png"; 
	public static int MAX_LANES = 0;
	public static String popup_focusButton="btn_popup_focus.png";


	public static final String TOP_SCORE= "Top Scores";
	public static final String HELP="Help";
	public static final String PLAY_TEXT="New Game";
	public static final String SCORES="Scores";
	public static final String RESUME="Resume";
	public static final String SCORE="Score: ";

	public static final String EXIT_MSG="Are you sure you want to exit?";
	public static final String NO_TEXT="No";
	public static final String YES_TEXT="Yes";
	public static final String EXIT_TEXT="Exit";
	public static final String LATER_TEXT="Later";
	public static final String LIKED_IT_TEXT="Liked It!!!";
	public static final String DISABLE_SOUND_TEXT="Disable Sound";
	public static final String ENABLE_SOUND_TEXT="Enable Sound";

	public static final String REPLAY_TEXT	="Replay";
	public static final String CONGRATS_TEXT="Congratulations!!!";
	public static final String BEAT_SCORE_TEXT="You beat previous high score.";
	public static final String PREVIOUS_SCORE="Previous Score: ";
	public static final String HIGH_SCORE="High Score: ";
	public static final String YOU_LOSE="You Lose!!!!";
	public static final String SCORE_TEXT="Score: ";
	public static final String OK_TEXT="Ok";

	public static final String HELP_GOAL_HEADER = "Goal";
	public static final String HELP_1_HEADER = "Controls";
	public static final String HELP_1_1_BITMAP = "ninja_jump.png";
	public static final String HELP_1_1_TEXT = "Swipe up To Jump";
	public static final String HELP_1_2_BITMAP = "boy_sitting.png";
	public static final String HELP_1_2_TEXT ="Swipe down to cancel jump. To bend.";
	public static final String HELP_2_HEADER = "Powers";
	public static final String HELP_2_1_BITMAP = "shield_1.png";
	public static final String HELP_2_1_TEXT = "Protects Skater against hurdles and Blocks.";
	public static final String HELP_2_2_TEXT = "A weapon to " +
			"kill evil ninja. Collect shurikens while running as they are limited in number. So use it carefully.";
	public static final String HELP_2_3_BITMAP = "gem.png";
	public static final String HELP_2_3_TEXT = "Increase Skater health";
	public static final String HELP_2_4_BITMAP = "coin.png";
	public static final String HELP_2_4_TEXT = "Redeem 2000 coins to get one life.";
	public static final String HELP_3_1_BITMAP = "box.png";
	public static final String HELP_3_1_TEXT = "Reduces Skates life.";
	public static final String HELP_3_2_BITMAP = "help_spikes.png";
	public static final String HELP_3_2_TEXT = "Spikes: Skates can dodge spikes by bend";
	public static final String HELP_3_3_BITMAP = "help_fire.png";
	public static final String HELP_3_3_TEXT = "Fireball:Skates can dodge fireball by bend";
	
	/**
	 * Seven entries in the same topic order as helpImages in loadBitmap (jump, squat, shield, gem,
	 * coin, box, spikes), keeping one index per topic; a new topic has to be added to both at the
	 * same position.
	 */
	public static final String[] helpText = {HELP_1_1_TEXT,HELP_1_2_TEXT,HELP_2_1_TEXT,HELP_2_3_TEXT,HELP_2_4_TEXT,
		HELP_3_1_TEXT,HELP_3_2_TEXT};

	public static final String REDEEM_COINS = "You can resume from here by " +
			"redeeming your 2000 coins.";

	public static final String TOTAL_TEXT = "Total Coins";
	public static final String COLLECTED_TEXT = "Collected";
	public static final String GAME_OVER_TEXT = "Game Over";
	public static final String SOUND_FOCUS_ENABLE="sound_on_focus.png";
	public static final String SOUND_FOCUS_DISABLE="sound_off_focus.png";
	public static final String SOUND_ENABLE="sound_on.png";
	public static final String SOUND_DISABLE="sound_off.png";
	public static final String BG_SOUND="subwayskates.mp3";
	public static final int INITIAL_ROCKETS = 3;
	public static final int GAME_SCREEN_FONT_COLOR = 0xFFFFFF;
	public static final int LIFE_SHIELD_APPEAR_COUNTER = 120; // make life/shield 
	// show every x calls. 
	public static final int COIN_SHURIKEN_COUNT = 10;
	/**
	 * The number 2000 is also written into HELP_2_4_TEXT and REDEEM_COINS, so changing it means
	 * changing those strings too.
	 */
	public static final long NUM_COIN_REDEEMABLE_TO_LIFE = 2000;
	
	// Game Graphics management 
	public static final String ninjaFolder="ninja";

	/**
	 * Every sprite field stays null until loadBitmap runs, and each call of loadBitmap replaces
	 * them with newly loaded and scaled images.
	 */
	public static Image[] FIREBALL ;
	public static Image[] SPIKES ;
	public static Image[] helpImages;
	public static Image winImage;
	public static Image lossImage;
	public static Image ICON_SHURIKEN;
	public static Image[] BACKGROUNDS;
	/**
	 * Five rows of different lengths: rows 0 and 4 hold ninja_1 to ninja_6, rows 1 and 2 a single
	 * boy_sitting frame, and row 3 five boy_sitting frames, so code reading a row must use that
	 * row's own length.
	 */
	public static Image[][] NINJA_FRAMES;
	public static Image[] COIN_FRAME;
	public static Image[] SHURIKEN_FRAME;
	public static Image BMP_SHURIKEN;
	public static Image[] LIFE_FRAMES;
	public static Image[] SHIELD_FRAME;
	public static Image[] PWR_SHIELD;
	public static Image[] BOX;
	public static Image COIN;
	public static Image BMP_LEFT;
	public static Image BMP_MID;
	public static Image BMP_RIGHT;
	public static Image[] BLOOD_SPILL_FORWARD_FRAME;
	public static Image[] BLOOD_SPILL_BACKWARD_FRAME;

	/**
	 * SCREEN_WIDTH and SCREEN_HEIGHT must be set before this runs, because while both are 0 the
	 * scale factor is 0. Every sprite shares the one factor from calculateAspectRatioFit.
	 */
	public static void loadBitmap(){
		// A resource that fails to load comes back as null, and scaleBitmap then throws
		// NullPointerException on getWidth; this ends loadBitmap and leaves every later field as
		// it was. Both FIREBALL entries load and scale the same file separately.
		FIREBALL=new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(FIREBALLFOLDER,"spikes.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(FIREBALLFOLDER,"spikes.png"))
		};
		SPIKES=new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("spikes.png"))
		};
		winImage = scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("win_image.png"));
		lossImage = scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("lose_image.png"));
		ICON_SHURIKEN = scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("shuriken_active.png"));
		// Backgrounds go straight to ScaleImage at full screen size, so unlike the sprites they
		// fill the screen and may lose their aspect ratio; on a 480x800 screen any source becomes
		// exactly 480x800.
		BACKGROUNDS = new Image[]{
				ScaleImage.CreateScaledImage(getImage("buildings1.jpg"),SCREEN_WIDTH,SCREEN_HEIGHT),
				ScaleImage.CreateScaledImage(getImage("buildings1.jpg"),SCREEN_WIDTH,SCREEN_HEIGHT)
		};

		// Ninja related images //
		NINJA_FRAMES = new Image[][]{
				{scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_1.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_2.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_3.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_4.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_5.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_6.png"))
				},
				{scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"boy_sitting.png"))},
				{scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"boy_sitting.png"))},	
				{scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"boy_sitting.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"boy_sitting.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"boy_sitting.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"boy_sitting.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"boy_sitting.png"))},	
				 {scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_1.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_2.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_3.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_4.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_5.png")),
				 scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_6.png"))}
		};

		// Coin related images //
		COIN_FRAME = new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("coin_1.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("coin_2.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("coin_3.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("coin_4.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("coin_5.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("coin_6.png"))
		};

		// shuriken related images
		SHURIKEN_FRAME = new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("pwr_shuriken.png"))
		};
		BMP_SHURIKEN = scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("shuriken.png"));


		// life related images 
		LIFE_FRAMES = new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("gem.png"))
		};

		// shield related images
		SHIELD_FRAME = new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("shield_1.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("shield_2.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("shield_3.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("shield_4.png"))
		};
		PWR_SHIELD= new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("pwr_shield_1.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("pwr_shield_2.png"))
		};
		//box image
		BOX = new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("box.png"))
		};
		// coin image
		COIN = scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("coin.png"));

		// Train related images
		BMP_LEFT = scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("train01_start.png"));
		BMP_MID = scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("train01_middle.png"));
		BMP_RIGHT = scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("train01_end.png"));

		// blood spill images
		BLOOD_SPILL_FORWARD_FRAME =  new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("blood_1.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("blood_2.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("blood_3.png"))
		};
		BLOOD_SPILL_BACKWARD_FRAME =  new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("blood2_1.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("blood2_2.png")),
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("blood2_3.png"))
		};
		// help images
		helpImages =  new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"ninja_jump.png")),// ninja jump
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getFolderImage(ninjaFolder,"boy_sitting.png")),// ninja squat
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("shield_1.png")),// shield
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("gem.png")),// gem
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("coin.png")),// coin
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("box.png")),// box 
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("help_spikes.png"))}; // spikes
	}
	/**
	 * Loads an image from the root of the resources
	 * @param imageName
	 * @return img, or null if it could not be loaded
	 */
	public static Image getImage(String imageName){
		try {
			// The leading slash makes the name absolute from the root of the application's
			// resources; a missing file makes createImage throw IOException, which is caught,
			// printed and turned into null.
			return Image.createImage(new StringBuffer("/").append(imageName).toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	public static Image getFolderImage(String folderName, String imageName){
		try {
			// Builds a path such as "/ninja/ninja_1.png" and handles a failed load the same way as
			// getImage.
			return Image.createImage(new StringBuffer("/").append(folderName).append("/").append(imageName).toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static int getX(int x){
		// Percent of the screen width: multiplying before dividing keeps precision, and the
		// division truncates, so 33 on a 176-wide screen gives 5808/100 = 58.
		return (SCREEN_WIDTH*x)/100;
	}
	public static int getY(int y){
		// Same percent rule for the height: 50 on a 320-high screen gives 160.
		return (SCREEN_HEIGHT*y)/100;
	}

	/**
	 * @ Param text, multiple lines of text
	 * @ Param font, the font used by the text on screen
	 * @ Param width, the width available to draw the text
	 * @ Returns Vector 
	 */
	static Vector wrap(String text,Font font,int width) {
		// A null text gives an empty Vector; an empty text gives one empty line.
		Vector result=new Vector();

		if (text==null) 
			return result;

		// current is where the line being built starts, lineBreak is the last space known to fit
		// (or -1 before the first), and nextSpace is the next candidate break, which carries over
		// from one line to the next.
		boolean hasMore=true;
		int current=0;
		int lineBreak=-1;
		int nextSpace=-1;    

		while(hasMore) {
			int linewidth;
			// advance word by word until the line no longer fits (or the text ends)
			do {
				lineBreak=nextSpace; 

				// Reaching the last character ends the text, and the last line is then everything
				// from current to the end.
				if (lineBreak==text.length()-1) { //we are at the end of the string
					hasMore=false; 
					break;
				}

				nextSpace=text.indexOf(' ',lineBreak+1);

				// With no further space, the rest of the text is measured as one more word ending
				// at the last index.
				if (nextSpace==-1) 
					nextSpace=text.length()-1;

				// Measures from the line start up to, but not including, the candidate break; a
				// fit moves on to the next word, and a miss leaves lineBreak at the last break
				// that fitted.
				linewidth=font.substringWidth(text, current,nextSpace-current);
			} while (linewidth<=width);

			// The line runs through lineBreak, so each line but the last keeps its trailing space.
			// For "go to bed" with room for "go to" but not "go to be", the lines are "go to " and
			// "bed".
			String line=text.substring(current,lineBreak+1);
			result.addElement(line);
			current=lineBreak+1;
		}

		return result;   
	}

	public static int drawMultilineString(Graphics g,Font font, String str, int x, int y, int anchor, int width)  {
		g.setFont(font);
		g.setColor(FOCUS_COLOR);
		// Each line is drawn font.getHeight() below the previous one and shifted right by half the
		// room it leaves in width, so with a left anchor it is centred between x and x + width; a
		// line wider than width gets a negative shift and starts left of x.
		Vector lines=wrap(str,font, width);
		for (int i=0;i<lines.size();++i){
			int liney=y+i*font.getHeight();
			g.drawString((String)lines.elementAt(i),x + ((width - g.getFont().stringWidth((String)lines.elementAt(i)))/2 ), liney,anchor);
		}       
		// Returns the y just below the last line: 3 lines of a 20-pixel font from y = 100 return
		// 160, which a caller can use as the next row.
		return  y + lines.size()*font.getHeight();
	}
	/**
	 *  Return the scaled Image based on screen size and image size...
	 *  @param targetScreenwidth, width of screen
	 *  @param targetScreenHeight, height of screen
	 *  @param bitmap, background image
	 */


	public static Image scaleBitmap(int targetScreenwidth,int targetScreenHeight,Image bitmap) {
		// The factor depends only on the screen, so every sprite keeps its shape and is resized by
		// the same amount: at factor 2 a 40x60 image becomes 80x120, and at 0.6875 a 30-wide image
		// becomes 20 because the cast truncates 20.625.
		float scaleFactor=calculateAspectRatioFit(targetScreenwidth,  targetScreenHeight);

		// A factor of 0, or a size that truncates to 0, gives a zero dimension, which
		// Image.createRGBImage in ScaleImage rejects with IllegalArgumentException.
		return ScaleImage.CreateScaledImage(bitmap, (int)(bitmap.getWidth()*scaleFactor), (int)(bitmap.getHeight()*scaleFactor));
	}

	/**
	 * Shared and overwritten by every calculateAspectRatioFit call, so it holds only the factor
	 * from the latest call.
	 */
	static float ratio;

	/**
	 * Parameters are the screen size, not an image size. The division is in float, so a screen
	 * smaller than 240x320 shrinks the sprites: 480x800 gives min(800/320, 480/240) = 2, 240x320
	 * gives 1 and 176x220 gives 0.6875. The 320 side is matched to the longer screen edge in either
	 * orientation.
	 */
	public static float calculateAspectRatioFit(int srcWidth,int srcHeight)
	{
		if(srcWidth > srcHeight){
			// Landscape: an 800x480 screen gives min(2.5, 2) = 2. A square screen takes the other
			// branch, which gives side/320, the same as this branch would.
			ratio = Math.min(srcWidth / 320f, srcHeight / 240f);
		}else{
			ratio = Math.min(srcHeight / 320f, srcWidth / 240f);

		}
		return ratio;
	}
}
