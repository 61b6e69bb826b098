/*
 * Runs one play session and hands off to the game-over or home screen when it ends. The
 * constructor loads the stored high score into the shared Controller, starts a new game and starts
 * a thread whose run loop repaints at the controller's cycle rate until the game is over or the
 * player exits. Swipes, keys and the Back command drive the controller. Back, or a tap on the
 * back.png corner, pauses play behind a Yes/No alert. getinstance keeps one instance in the static
 * screen field, and each ending path nulls it so the next request builds a fresh game.
 */
package in.veltafen.subwaySketes.screens;

import com.emobtech.googleanalyticsme.Event;
import com.emobtech.googleanalyticsme.Tracker;

import in.veltafen.subwaySketes.common.Config;
import in.veltafen.subwaySketes.midlet.MainMidlet;
import in.veltafen.subwaySketes.objects.Controller;
import in.veltafen.subwaySketes.objects.MediaPlayerUtils;
import in.veltafen.subwaySketes.store.RMSData;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import vInAppAdEngine.VservManager;

public class GameScreen extends GameCanvas implements Runnable , CommandListener {
	
	private Controller controller;
	/**
	 * Set only by the exit alert's Yes, so the run loop stops without saving coins or showing a
	 * game-over screen.
	 */
	private boolean isGameExited;
	private Alert alert;
	private Command backCommand;

	/**
	 * Cleared on every path that leaves the session; while set, getinstance returns the running
	 * game instead of starting a new one.
	 */
	public static GameScreen screen;

	/**
	 * Touch-down point recorded by pointerPressed; pointerReleased subtracts it to get the swipe
	 * direction.
	 */
	int startxpoint, startyPoint;

	public GameScreen() {
		super(false);
		this.setFullScreenMode(true);
		this.controller = Controller.getController();
		this.controller.setHighscore(RMSData.getScore());
		// The game is reset before start() so the new loop does not see a previous game-over state
		// and exit at once.
		this.controller.startNewGame();
		start();
		isGameExited = false;
		Config.gameCount++;
		backCommand = new Command("Back",Command.BACK,1);
		this.addCommand(backCommand);
		this.setCommandListener(this);
	}

	public void start() {
		// Each call starts another loop thread; the resume path calls this again because the
		// earlier loop has already returned.
		new Thread(this).start();//calls run()
	}

	public void paint(Graphics g) {
		controller.draw(g);
		// Drawn after the controller so the back button stays on top, anchored to the bottom-right
		// corner; pointerReleased tests the same rectangle.
		g.drawImage(Config.getImage("back.png"), Config.SCREEN_WIDTH -Config. getImage("back.png").getWidth(), Config.SCREEN_HEIGHT - Config.getImage("back.png").getHeight(), 0);
	}
	/**
	 * Lazily builds the screen, which also starts a new game; the session ends by nulling screen.
	 */
	public static GameScreen getinstance(){
		if(screen==null){
			screen = new GameScreen();
		}
		return screen;
	}

	public void run() {
		while (!controller.isGameOver() && !isGameExited){
			this.repaint(); //calls paint()
			try {
				Thread.sleep(Controller.getCycleRate());
			} catch (Throwable e) {
			}
		}
		// The exit alert has already shown HomeScreen, so nothing more is done.
		if(isGameExited) return;
		// with enough saved coins the player is offered to resume instead of ending
		final int  ttlCoins =(int)(RMSData.getClassicGameTotalCoins()+controller.getCoins());
		if(ttlCoins>=Config.NUM_COIN_REDEEMABLE_TO_LIFE){
			showConfirmation("", "You can resume from here by redeeming your 2000 coins.",ttlCoins);
		}else{
			System.out.println("else");
			// No resume is possible, so this run's coins are added to the stored total before the
			// game-over screen.
			RMSData.setClassicGameTotalCoins(RMSData.getClassicGameTotalCoins()+controller.getCoins());
			Hashtable vservConfigTableAd = new Hashtable();
			vservConfigTableAd.put("zoneId", "YOUR_VSERV_ZONE_ID");
			vservConfigTableAd.put("showAt", "end");
			// The ad manager is built from a zone and placement table and not kept; the call alone
			// triggers it.
			new VservManager(Config.midlet, vservConfigTableAd);
			// The last flag tells GameOverScreen whether this score beats the stored best.
			if(controller.getScore()>RMSData.getScore()){
				MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), controller.getCoins() ,controller.getGameOverType(), true));
			}else{
				MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), controller.getCoins() ,controller.getGameOverType(), false));
			}
			screen = null;

		}
	}
	/**
	 * The alert's buttons are told apart by label. Yes ends the session; No shows the same
	 * instance again and unpauses only if the game is still running, since callers pause it before
	 * opening this alert.
	 */
	protected void exitConfirmation(String title, String text) {
		alert = new Alert(title, text, null, AlertType.CONFIRMATION);
		alert.addCommand(new Command("Yes", Command.OK, 1));
		alert.addCommand(new Command("No", Command.CANCEL, 1));
		alert.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				if (c.getLabel().equals("Yes")) {
					isGameExited = true;
					MainMidlet.display.setCurrent(new HomeScreen());
					screen = null;
				}
				if (c.getLabel().equals("No")) {
					MainMidlet.display.setCurrent(getinstance());
					isGameExited = false;
					if(!controller.isGameOver()) controller.setPaused(false);
					alert = null;
				}
			}
		});
		MainMidlet.display.setCurrent(alert);
	}
	public void showConfirmation(String title,String text , final int ttlCoins) {
		alert = new Alert(title, text, null, AlertType.CONFIRMATION);
		alert.addCommand(new Command("Yes", Command.OK, 1));
		alert.addCommand(new Command("No", Command.CANCEL, 1));
		alert.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				if (c.getLabel().equals("Yes")) {
					// With less than the threshold stored, the shortfall comes from this run. For
					// example, with a threshold of 2000, stored 1500 and run coins 600 give
					// ttlCoins 2100 and coinsLeft 100: the run keeps 100 coins and the stored
					// total becomes 2100-2000-100 = 0.
					int coinsLeft = 0;
					if(RMSData.getClassicGameTotalCoins()<Config.NUM_COIN_REDEEMABLE_TO_LIFE){
						coinsLeft = (int) (ttlCoins - Config.NUM_COIN_REDEEMABLE_TO_LIFE);
					}
					controller.setCoins(coinsLeft);
					MainMidlet.display.setCurrent(getinstance());
					// The game is resumed before a new loop starts, so the loop's isGameOver check
					// passes.
					controller.resumeGame();
					start();
					// With 2000 or more saved, coinsLeft stays 0: this run's coins move into the
					// stored total, which becomes ttlCoins minus 2000.
					RMSData.setClassicGameTotalCoins(ttlCoins-Config.NUM_COIN_REDEEMABLE_TO_LIFE-coinsLeft);
					alert = null;
				}
				if (c.getLabel().equals("No")) {
					// Declining saves the coins and ends like the no-resume path, but builds no ad
					// manager.
					RMSData.setClassicGameTotalCoins(RMSData.getClassicGameTotalCoins()+controller.getCoins());
					if(controller.getScore()>RMSData.getScore()){
						MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), controller.getCoins() ,controller.getGameOverType(), true));
					}else{
						MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(), controller.getCoins() ,controller.getGameOverType(), false));
					}
					alert = null;
					screen = null;
				}
			}
		});
		MainMidlet.display.setCurrent(alert);
	}



	protected void pointerReleased(int x, int y) {
		// The release counts as a back press when it lands in the back.png corner, measured with
		// strict bounds on x and a lower bound on y.
		if(x > Config.SCREEN_WIDTH - Config.getImage("back.png").getWidth() && x<Config.SCREEN_WIDTH && y>Config.SCREEN_HEIGHT - Config.getImage("back.png").getHeight()){
			exitConfirmation(" ", "Are you sure you want to exit?");
			if(!controller.isGameOver()) controller.setPaused(true);
		}
		// vertical swipe: down slides, up jumps
		int xdiff = x - startxpoint;
		int ydiff = y - startyPoint;
		// A mostly horizontal drag, or a tap where both differences are 0, does nothing. Pressing
		// at (100,200) and releasing at (110,150) gives xdiff 10 and ydiff -50, so the player
		// jumps.
		if(Math.abs(xdiff) < Math.abs(ydiff)){
			if(ydiff  > 0){                    
				controller.navigationDown();
			}else{
				controller.jump(1);
			}
		}
	}
	protected void pointerPressed(int x, int y) {
		startxpoint = x;
		startyPoint = y;
	}
	/**
	 * Runs each time the canvas becomes visible, including the return from an alert, so the music
	 * restarts and a Play_Started event is queued again.
	 */
	protected void showNotify() {
		System.out.println("show notify");
		MediaPlayerUtils.getInstance().playMedia("subwayskates.mp3",-1);
		Tracker tracker = Tracker.getInstance(Config.midlet, "UA-XXXXXXXX-X");
		tracker.addToQueue(new Event("Game_Play", "Play_Started" , "Game_Play" ,null));
	}
	protected void keyPressed(int keyCode) {
		System.out.println(this.getKeyName(keyCode)+""+this.getGameAction(keyCode));
		// Game actions and the keys named "2" and "8" both map to jump and slide.
		switch (this.getGameAction(keyCode)) {
		case GameCanvas.UP:
			controller.jump(1);
			break;

		case GameCanvas.DOWN:
			controller.navigationDown();
			break;
		}
		if(this.getKeyName(keyCode).equals("2")){
			controller.jump(1);
		}else if(this.getKeyName(keyCode).equals("8")){
			controller.navigationDown();
		}
	}
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			exitConfirmation(" ", "Are you sure you want to exit?");
			if(!controller.isGameOver()) controller.setPaused(true);
		}
	}

	/**
	 * Stops the music and queues a Play_End event carrying the current score whenever the canvas
	 * is hidden, including while an alert is showing.
	 */
	protected void hideNotify() {
		MediaPlayerUtils.getInstance().stopMedia();
		Tracker tracker = Tracker.getInstance(Config.midlet,"UA-XXXXXXXX-X");
		tracker.addToQueue(new Event("Game_Play", "Play_End" , "Game_Play" ,new Integer(controller.getScore())));
	}
}
