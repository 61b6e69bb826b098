/*
 * A confirmation popup that asks whether to leave the game. It borrows GameOverScreen's static
 * focus widget, backdrop images and popup position, so its constructor resets both focus flags to
 * put focus on the left button. The constructor also requests an ad, and the ad callbacks store an
 * image or a text that paint draws at the top. A pointer press only moves focus, and the release
 * acts: left ends the midlet, right opens a new HomeScreen. The fire key acts on the current
 * focus, and left or right keys move it.
 */
package in.veltafen.subwaySketes.screens;

import com.emobtech.googleanalyticsme.PageView;
import com.emobtech.googleanalyticsme.Tracker;

import in.veltafen.subwaySketes.common.Config;
import in.veltafen.subwaySketes.midlet.MainMidlet;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

/**
 * Custom Exit Alert 
 *
 */
public class ExitScreen extends Canvas implements VservAdListener {
	private VservManager vservManager;
	private VservAd vservAd;
	Image imageAd;
	String textAd;

	public ExitScreen() {
		setFullScreenMode(true);
		GameOverScreen.focus1.setFocusLeft(true);
		GameOverScreen.focus1.setFocusRight(false);
		initlize();
	}

	private void initlize() {
		Hashtable vservConfigTable = new Hashtable();
		vservConfigTable.put("appId", "YOUR_APP_ID");
		vservManager = new VservManager(Config.midlet, vservConfigTable);

		// The ad is built with this screen as its listener, so the result comes back through
		// vservAdReceived or vservAdFailed. pointerPressed reads vservAd, so this must run before
		// any pointer event; the constructor makes sure of that.
		vservAd = new VservAd(this);
		vservAd.requestAd();

	}

	/**
	 * Only the "image" and "text" types are kept, and any other type changes nothing. Each type
	 * has its own field, so if ads of both types arrive, paint draws both.
	 */
	public void vservAdReceived(Object ad) {
		if (((VservAd) ad).getAdType().equals("image")) {
			imageAd = (Image) ((VservAd) ad).getAd();
			System.out.println("image");
		} else if (((VservAd) ad).getAdType().equals("text")) {
			textAd = (String) ((VservAd) ad).getAd();
			System.out.println("text");
		}
	}

	public void vservAdFailed(Object ad) {
		System.out.println("not received");
	}

	protected void showNotify() {
	}

	/**
	 * The drawing order gives the layers: backdrop, then the frame at GameOverScreen.x/y, then the
	 * buttons and question, then the ad at y 0 on top. Centring example: a 240 px screen with a
	 * 200 px ad gives x = (240 − 200) / 2 = 20.
	 */
	protected void paint(Graphics g) {
		g.drawImage(GameOverScreen.blankScreen, 0, 0, 0);
		GameOverScreen.focus1.drawBaseImage(g, GameOverScreen.WhiteScreenBG, GameOverScreen.x, GameOverScreen.y);
		GameOverScreen.focus1.draw(g, "Yes", "No", "Are you sure you want to exit?", Config.POP_UP_TEXT_COLOR, 0x000000);
		if (imageAd != null) g.drawImage(imageAd, (Config.SCREEN_WIDTH - imageAd.getWidth()) / 2, 0, 0);
		if (textAd != null) g.drawString(textAd, (Config.SCREEN_WIDTH - g.getFont().stringWidth(textAd)) / 2, 0, 0);
	}

	protected void pointerPressed(int x, int y) {
		// Taps in the top AD_MANAGER_HEIGHT px go to the ad only when it has an action. The same tap
		// is still checked against the buttons.
		if (x > 0 && x < Config.SCREEN_WIDTH && y > 0 && y < Config.AD_MANAGER_HEIGHT && vservAd.hasAction) vservAd.handleAdAction();
		// The button hit tests use strict bounds: the left button spans getLeftX to getLeftX +
		// getImageWidth, and both buttons span getY to getY + getImageHeight vertically. A press
		// on the left button also queues the end page view.
		if (x > GameOverScreen.focus1.getLeftX() && x < (GameOverScreen.focus1.getLeftX() + GameOverScreen.focus1.getImageWidth()) && y > (GameOverScreen.focus1.getY()) && y < (GameOverScreen.focus1.getY() + GameOverScreen.focus1.getImageHeight())) {
			GameOverScreen.focus1.setFocusLeft(true);
			GameOverScreen.focus1.setFocusRight(false);

			Tracker tracker = Tracker.getInstance(Config.midlet, "UA-00000000-0");
			tracker.addToQueue(new PageView("/midlet_end"));

		} else if (x > GameOverScreen.focus1.getRightX() && x < (GameOverScreen.focus1.getRightX() + GameOverScreen.focus1.getImageWidth()) && y > (GameOverScreen.focus1.getY()) && y < (GameOverScreen.focus1.getY() + GameOverScreen.focus1.getImageHeight())) {
			GameOverScreen.focus1.setFocusLeft(false);
			GameOverScreen.focus1.setFocusRight(true);
		}
		this.repaint();
	}

	protected void pointerReleased(int x, int y) {

		// The release repeats the press hit test, so a drag that ends outside both buttons does
		// nothing.
		if (x > GameOverScreen.focus1.getLeftX() && x < (GameOverScreen.focus1.getLeftX() + GameOverScreen.focus1.getImageWidth()) && y > (GameOverScreen.focus1.getY()) && y < (GameOverScreen.focus1.getY() + GameOverScreen.focus1.getImageHeight())) {

			try {
				Config.midlet.destroyApp(false);
			} catch (MIDletStateChangeException e) {
			}
			// shows the end-of-session ad
			Hashtable vservConfigTableAd = new Hashtable();
			vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
			vservConfigTableAd.put("showAt", "end");
			new vAdEngine.VservManager(Config.midlet, vservConfigTableAd);

		} else if (x > GameOverScreen.focus1.getRightX() && x < (GameOverScreen.focus1.getRightX() + GameOverScreen.focus1.getImageWidth()) && y > (GameOverScreen.focus1.getY()) && y < (GameOverScreen.focus1.getY() + GameOverScreen.focus1.getImageHeight())) {

			// A new HomeScreen is built on each return.
			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}

	protected void keyPressed(int keyCode) {

		String key = this.getKeyName(keyCode);
		System.out.println("key" + key);
		// Confirmation fires when the device names the key "g" or on the fire key. Left focus
		// exits, and right focus goes home.
		int gameAction = this.getGameAction(keyCode);
		if (key.equals("g") || gameAction == Canvas.FIRE) {
			// The flag is read straight from the shared widget, so it reflects the last press or
			// key on either screen.
			if (GameOverScreen.focus1.IsFocusLeft) {

				Tracker tracker = Tracker.getInstance(Config.midlet, "UA-00000000-0");
				tracker.addToQueue(new PageView("/midlet_end"));
				try {
					Config.midlet.destroyApp(false);
				} catch (MIDletStateChangeException e) {
				}
				// shows the end-of-session ad
				Hashtable vservConfigTableAd = new Hashtable();
				vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
				vservConfigTableAd.put("showAt", "end");
				new vAdEngine.VservManager(Config.midlet, vservConfigTableAd);
			} else {

				MainMidlet.display.setCurrent(new HomeScreen());
			}
		}
		// The game action is checked even after a confirmation was handled.
		if (gameAction == Canvas.RIGHT) {
			// Focus moves only from the other side, so pressing right again keeps it on the right.
			if (GameOverScreen.focus1.IsFocusLeft) {
				GameOverScreen.focus1.setFocusRight(true);
				GameOverScreen.focus1.setFocusLeft(false);
			}
		} else if (gameAction == Canvas.LEFT) {
			if (GameOverScreen.focus1.IsFocusRight) {
				GameOverScreen.focus1.setFocusLeft(true);
				GameOverScreen.focus1.setFocusRight(false);
			}
		}

		this.repaint();
	}

}
