/*
 * Records the full-screen canvas size in Config.SCREEN_WIDTH and Config.SCREEN_HEIGHT, which the
 * other screens read for layout, then scales the splash image to that size and calls
 * Config.loadBitmap.
 */
package in.veltafen.subwaySketes.screens;

import in.veltafen.subwaySketes.common.Config;
import in.veltafen.subwaySketes.common.ScaleImage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas{

	/**
	 * Static so that HomeScreen's constructor can null it.
	 */
	public static Image image;

	public SplashScreen(){
		setFullScreenMode(true);
		Config.SCREEN_WIDTH = this.getWidth();
		Config.SCREEN_HEIGHT = this.getHeight();
		image = ScaleImage.CreateScaledImage(Config.getFolderImage("SplashScreen", Config.splash_screen_Image),  Config.SCREEN_WIDTH , Config.SCREEN_HEIGHT);
		Config.loadBitmap();
	}


	protected void paint(Graphics g) {
		g.drawImage(image, 0, 0, 0);
	}


}
