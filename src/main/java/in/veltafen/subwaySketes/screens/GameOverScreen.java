/*
 * Shows the result of a finished run in a centred popup: this run's coins, the stored total coins,
 * and either a high-score message with the win image or a game-over message with the loss image.
 * The popup images and the focus widget are static, are built once at class load and are also used
 * by ExitScreen. As in ExitScreen, a pointer press moves focus and the release acts. Left (Replay)
 * shows the GameScreen instance, and right (Exit) shows a new HomeScreen. The fire key acts on
 * focus, and left or right keys move it.
 */
package in.veltafen.subwaySketes.screens;

import in.veltafen.subwaySketes.common.Config;
import in.veltafen.subwaySketes.common.ScaleImage;
import in.veltafen.subwaySketes.common.YeloFocus;
import in.veltafen.subwaySketes.midlet.MainMidlet;
import in.veltafen.subwaySketes.store.RMSData;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This screen is loaded when the game is over and gives details about it.
 *
 */
public class GameOverScreen extends Canvas {
	private Image[] arr;
	/**
	 * The popup frame is scaled to Config.getX(80) by Config.getY(80). The position fields x and y
	 * below are computed from its size.
	 */
	public static final Image WhiteScreenBG = ScaleImage.CreateScaledImage(Config.getFolderImage(Config.POPUP, "frame_popup.png"), Config.getX(80), Config.getY(80));
	/**
	 * focus1 is static and shared with ExitScreen, so each screen sets both focuses when it opens.
	 */
	public static YeloFocus focus1 = new YeloFocus(Config.popupButtonFocus, Config.popupButtonNormal, 88, 25, Config.POPUP, 30, 14, "New Game", 0);

	/**
	 * The full-screen backdrop is drawn first on both this screen and ExitScreen.
	 */
	public static final Image blankScreen = ScaleImage.CreateScaledImage(Config.getFolderImage(Config.POPUP, "black_popup.png"), Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);

	long score;
	private long score1;
	boolean isHighScore;
	int currentCoins;

	/**
	 * @param score A simple score shows it.
	 * @param isHighScore Represents whether a high score board to be loaded or not.
	 */

	public GameOverScreen(long score, int currentCoins, int gameOverType, boolean isHighScore) {

		// The constructor only stores the values. All drawing and the high-score save happen in
		// paint.
		this.isHighScore = isHighScore;
		this.currentCoins = currentCoins;
		this.score = score;
		setFullScreenMode(true);
		focus1.setFocusLeft(true);
		focus1.setFocusRight(false);

	}

	/**
	 * Static initializers run in textual order, and WhiteScreenBG is declared above, so it is
	 * already built here. Example: a 240 px screen and a 192 px frame give x = 24.
	 */
	public static int x = (Config.SCREEN_WIDTH - WhiteScreenBG.getWidth()) / 2;
	public static int y = (Config.SCREEN_HEIGHT - WhiteScreenBG.getHeight()) / 2;

	protected void paint(Graphics g) {
		g.setColor(0x00000000);
		g.drawImage(blankScreen, 0, 0, 0);
		focus1.drawBaseImage(g, WhiteScreenBG, x, y);
		g.setColor(0x000000);
		// Text rows sit at a percentage of (frame height − font height) below the frame top: 5,
		// 14, 23 and 32. Example: a 256 px frame and a 16 px font put this row at y + 240·23/100 =
		// y + 55.
		g.drawString("Coins " + currentCoins, x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Coins " + currentCoins)) / 2, y + ((WhiteScreenBG.getHeight() - g.getFont().getHeight()) * 23) / 100, 0);

		g.drawString("Total Coins " + RMSData.getClassicGameTotalCoins(), x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Total Coins " + RMSData.getClassicGameTotalCoins())) / 2, y + ((WhiteScreenBG.getHeight() - g.getFont().getHeight()) * 32) / 100, 0);

		if (isHighScore) {
			// The score is saved inside paint, so it is written again on every repaint, not just
			// once.
			RMSData.setScore(score);
			g.drawString("Congratulations!!!", x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Congratulations!!!")) / 2, y + ((WhiteScreenBG.getHeight() - g.getFont().getHeight()) * 5) / 100, 0);
			g.drawString("High Score: " + score, x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("High Score: " + score)) / 2, y + ((WhiteScreenBG.getHeight() - g.getFont().getHeight()) * 14) / 100, 0);

			// The image is centred horizontally, and its top is at y + (H − 0.6·imgH)/2, truncated
			// to int. Example: H 256 and an image 100 px tall give y + 98.
			g.drawImage(Config.winImage, x + (WhiteScreenBG.getWidth() - Config.winImage.getWidth()) / 2, (int) (y + (WhiteScreenBG.getHeight() - (.6 * Config.winImage.getHeight())) / 2), 0);

		} else {
			g.drawString("Game Over", x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Game Over")) / 2, y + ((WhiteScreenBG.getHeight() - g.getFont().getHeight()) * 5) / 100, 0);
			g.drawString("Score: " + score, x + (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Score: " + score)) / 2, y + ((WhiteScreenBG.getHeight() - g.getFont().getHeight()) * 14) / 100, 0);
			g.drawImage(Config.lossImage, x + (WhiteScreenBG.getWidth() - Config.lossImage.getWidth()) / 2, (int) (y + (WhiteScreenBG.getHeight() - (.6 * Config.lossImage.getHeight())) / 2), 0);
		}
		// An empty message leaves only the Replay and Exit buttons on the widget.
		focus1.draw(g, "Replay", "Exit", "", Config.POP_UP_TEXT_COLOR, 0x000000);
	}

	protected void showNotify() {

	}

	protected void hideNotify() {
		play = false;
		// Asks the runtime to collect garbage once this screen leaves the display.
		Runtime.getRuntime().gc();
	}

	boolean play = true;
	private static int interval = 200;
	private int count;

	protected void pointerPressed(int x, int y) {
		if (x > focus1.getLeftX() && x < (focus1.getLeftX() + focus1.getImageWidth()) && y > (focus1.getY()) && y < (focus1.getY() + focus1.getImageHeight())) {
			System.out.println("hi");
			focus1.setFocusLeft(true);
			focus1.setFocusRight(false);

		} else if (x > focus1.getRightX() && x < (focus1.getRightX() + focus1.getImageWidth()) && y > (focus1.getY()) && y < (focus1.getY() + focus1.getImageHeight())) {
			focus1.setFocusLeft(false);
			focus1.setFocusRight(true);
		}
		this.repaint();
	}

	protected void pointerReleased(int x, int y) {

		// Acting on release, with the same bounds as the press, lets a press move focus without
		// starting a new game.
		if (x > focus1.getLeftX() && x < (focus1.getLeftX() + focus1.getImageWidth()) && y > (focus1.getY()) && y < (focus1.getY() + focus1.getImageHeight())) {

			MainMidlet.display.setCurrent(GameScreen.getinstance());
		} else if (x > focus1.getRightX() && x < (focus1.getRightX() + focus1.getImageWidth()) && y > (focus1.getY()) && y < (focus1.getY() + focus1.getImageHeight())) {

			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}

	protected void keyPressed(int keyCode) {

		String key = this.getKeyName(keyCode);
		System.out.println("key" + key);
		// Selection fires when the device names the key "g" or on the fire key. Left focus replays.
		int gameAction = this.getGameAction(keyCode);
		if (key.equals("g") || gameAction == Canvas.FIRE) {
			if (focus1.IsFocusLeft) {

				// Replay reuses the instance returned by GameScreen.getinstance() and does not
				// build a new screen.
				MainMidlet.display.setCurrent(GameScreen.getinstance());

			} else {
				MainMidlet.display.setCurrent(new HomeScreen());
			}
		}
		// This check runs after any fire handling in the same call, and focus moves only from the
		// opposite side.
		if (gameAction == Canvas.RIGHT) {
			if (focus1.IsFocusLeft) {
				focus1.setFocusRight(true);
				focus1.setFocusLeft(false);
			}
		} else if (gameAction == Canvas.LEFT) {
			if (focus1.IsFocusRight) {
				focus1.setFocusLeft(true);
				focus1.setFocusRight(false);
			}
		}

		this.repaint();
	}

}
