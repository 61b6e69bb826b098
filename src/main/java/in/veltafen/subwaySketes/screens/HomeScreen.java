/*
 * Shows the main menu: a background scaled to the screen and three YeloFocus buttons for New Game,
 * Help and Exit, with exactly one focused. A touch press focuses the button under the finger, and
 * a release over any button opens its screen. UP and DOWN move the focus, and FIRE or the key
 * named "g" opens the focused button. Back opens ExitScreen. New Game goes through
 * GameScreen.getinstance, so a session that is still set is shown again instead of a new one being
 * started.
 */
package in.veltafen.subwaySketes.screens;

import in.veltafen.subwaySketes.common.Config;
import in.veltafen.subwaySketes.common.ScaleImage;
import in.veltafen.subwaySketes.common.YeloFocus;
import in.veltafen.subwaySketes.midlet.MainMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HomeScreen extends Canvas implements CommandListener{

	YeloFocus focus1,focus2,focus3;
	/**
	 * Static, so it is replaced each time a HomeScreen is built.
	 */
	private static Image homeScreenImage;
	private Command backCommand;

	Alert alert;
	public HomeScreen(){
		setFullScreenMode(true);
		// Drops the static reference to the splash image once the menu takes over.
		SplashScreen.image = null;
		homeScreenImage = ScaleImage.CreateScaledImage(Config.getFolderImage(Config.HOMESCREENFOLDER, Config.home_bg),  Config.SCREEN_WIDTH, this.getHeight());
		// The buttons differ only in the fourth argument (50, 65, 80) and their label; focus1
		// starts focused.
		focus1 =  new YeloFocus(Config.focusButton, Config.unFocusButton,50,50,Config.HOMESCREENFOLDER,43,13,"New Game",0);
		focus2 =  new YeloFocus(Config.focusButton, Config.unFocusButton,50,65,Config.HOMESCREENFOLDER,43,13,"Help",0);
		focus3 =  new YeloFocus(Config.focusButton, Config.unFocusButton,50,80,Config.HOMESCREENFOLDER,43,13,"Exit",0);
		focus1.setFocus(true);
		backCommand = new Command("Back",Command.BACK,1);
		this.addCommand(backCommand);
		this.setCommandListener(this);
	}
	public void paint(Graphics g) {
		g.drawImage(homeScreenImage, 0, 0, 0);
		focus1.draw(g, 0);
		focus2.draw(g, 0);
		focus3.draw(g, 0);
	}
	protected void pointerPressed(int x, int y) {
		// The hit tests use strict bounds, so a press on a button's edge or outside every button
		// leaves the focus unchanged.
		if(x > focus1.getXCordinate() && x < focus1.getXCordinate() + focus1.getImageWidth() && y > focus1.getyCordinates() && y < focus1.getyCordinates() + focus1.getImageHeight()){
			focus1.setFocus(true);
			focus2.setFocus(false);
			focus3.setFocus(false);
			repaint();
		}else if(x > focus2.getXCordinate() && x < focus2.getXCordinate() + focus2.getImageWidth() && y > focus2.getyCordinates() && y < focus2.getyCordinates() + focus2.getImageHeight()){
			focus1.setFocus(false);
			focus2.setFocus(true);
			focus3.setFocus(false);
			repaint();
		}else if(x > focus3.getXCordinate() && x < focus3.getXCordinate() + focus3.getImageWidth()&& y > focus3.getyCordinates() && y < focus3.getyCordinates() + focus3.getImageHeight()){
			focus1.setFocus(false);
			focus2.setFocus(false);
			focus3.setFocus(true);
			repaint();
		}
	}
	protected void pointerReleased(int x,int y){
		if(x > focus1.getXCordinate() && x < focus1.getXCordinate() + focus1.getImageWidth() && y > focus1.getyCordinates() && y < focus1.getyCordinates() + focus1.getImageHeight()){
			// A release opens a screen even if the press began on another button.
			MainMidlet.display.setCurrent(GameScreen.getinstance());
		}else if(x > focus2.getXCordinate() && x < focus2.getXCordinate() + focus2.getImageWidth() && y > focus2.getyCordinates() && y < focus2.getyCordinates() + focus2.getImageHeight()){
			MainMidlet.display.setCurrent(new HelpScreen("Controls", Config.helpText, Config.helpImages));
		}else if(x > focus3.getXCordinate() && x < focus3.getXCordinate() + focus3.getImageWidth()&& y > focus3.getyCordinates() && y < focus3.getyCordinates() + focus3.getImageHeight()){
			MainMidlet.display.setCurrent(new ExitScreen());
		}
	}
	protected void keyPressed(int keyCode) {
		String key = this.getKeyName(keyCode);
		System.out.println("key"+key);
		int gameAction = this.getGameAction(keyCode);
		// Activation happens before the focus switch below, so it acts on the button focused when
		// the key arrived.
		if(key.equals("g") || gameAction == Canvas.FIRE){
			if(focus1.IsFocus){
				MainMidlet.display.setCurrent(GameScreen.getinstance());
			}else if(focus2.IsFocus){
				MainMidlet.display.setCurrent(new HelpScreen("Help", Config.helpText, Config.helpImages));
			}else if(focus3.IsFocus){
				MainMidlet.display.setCurrent(new ExitScreen());
			}
		}

		switch (gameAction) 
		{
		case Canvas.UP:
			// Focus stops at the top and bottom buttons instead of wrapping.
			if(focus3.IsFocus){
				focus2.setFocus(true);
				focus1.setFocus(false);
				focus3.setFocus(false);
			}else if(focus2.IsFocus){
				focus1.setFocus(true);
				focus2.setFocus(false);
				focus3.setFocus(false);
			}
			this.repaint();
			break;
		case Canvas.DOWN:
			if(focus1.IsFocus){
				focus2.setFocus(true);
				focus3.setFocus(false);
				focus1.setFocus(false);
			}else if(focus2.IsFocus){
				focus3.setFocus(true);
				focus1.setFocus(false);
				focus2.setFocus(false);
			}
			this.repaint();
			break;
		}
	}
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			MainMidlet.display.setCurrent(new ExitScreen());
		}
	}

}
