/*
 * Single shared game controller. getController creates it on first use, and startNewGame builds a
 * fresh World and Runner and registers the controller as the world's listener. draw runs once per
 * frame: it advances score, duration and pace, ticks the world, and paints the world with the
 * coin, score and shield overlay. The static helpers read the shared instance's world and runner,
 * so getController and startNewGame must have run before they are called.
 */
package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.common.Config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game for generating all necessary events according to internal game state.
 */
public class Controller implements WorldListener {

	public static int DIS_W = Config.SCREEN_WIDTH;
	public static int DIS_H = Config.SCREEN_HEIGHT;

	/**
	 * Jump heights are fractions of screen height, truncated: on a 320-pixel screen they are 16
	 * and 28.
	 */
	public final static int MIN_JUMP_H = (int) (DIS_H * 0.05);
	public final static int MAX_JUMP_H = (int) (DIS_H * 0.09);
    private final static int BEGIN_CYCLE_RATE = 75;

	private final static int SCORE_BONUS_FOR_ENEMY_DEFEAT = 1000;
	private static Controller controller;

    private Runner ninja;
	private World world;
	private boolean isGameOver;
	private int cycleRate = BEGIN_CYCLE_RATE, cycleCounter, score;
	private int duration;
	private boolean isPaused;
	private PowerSprite coin, shield, enemyDefeat;
	private StringBuffer strHighScore = new StringBuffer("High Score: ");
	private int gameOverType;

	private Controller() {
		int gap = 5;
		// Coin
		int y = gap;
		coin = new PowerSprite(new Image[] { Config.COIN }, gap, y);

		y += coin.rect.height + gap;

		// Shield
		y += gap;
		shield = new PowerSprite(Config.PWR_SHIELD, 0, gap, Config.SCREEN_WIDTH >> 2,
				          0x808080);

		// The shield bar is centred horizontally, just below the coin counter.
		shield.rect.x = ((Config.SCREEN_WIDTH - shield.rect.width) >> 1);
		shield.rect.y = gap + coin.rect.height;
	}

	public void draw(Graphics g) {
		if (!isPaused) {
			// Score grows by one per unpaused frame, plus bonuses from taskAchieved.
			++score;

			/*
			 * Gradually increases the speed of the game according to various factors
			 */
			++cycleCounter;
			duration += cycleRate;
			// Every 151 unpaused frames, cycleRate drops by 2 while it is above 50, so it goes 75,
			// 73, ... 51, 49 and then stays at 49. duration adds cycleRate each frame and
			// getDurationInSeconds divides by 1000, so at 75 about 14 frames make one second.
			if (cycleCounter > 150 && cycleRate > (BEGIN_CYCLE_RATE - 25)) {
				cycleRate -= 2;
				cycleCounter = 0;
			}

			world.tick();

		}
		// Draw World
		world.draw(g);

		// Draw coins
		coin.draw(g, ninja.getCoins() + "");

		// High score and score are right-aligned using the current font, with the score one line
		// lower.
		g.drawString(strHighScore.toString(),
				Config.SCREEN_WIDTH - (g.getFont().stringWidth(strHighScore.toString())), 0, 0);
		g.drawString(score + "", Config.SCREEN_WIDTH - (g.getFont().stringWidth(score + "")),
				g.getFont().getHeight(), 0);

		// Draw shield
		if (ninja.isShielded()) {
			shield.draw(g, ninja.getShieldPowerPercentage());
		}
	}

	public static Controller getController() {
		if (controller == null)
			controller = new Controller();
		return controller;
	}

	public static int getWorldSpeed() {
		return controller.world.getSpeed();
	}

	public static int getDurationInSeconds() {
		return controller.duration / 1000;
	}

	public void startNewGame() {
		isGameOver = false;
		isPaused = false;
		score = 0;
		duration = 0;
		cycleRate = BEGIN_CYCLE_RATE;
		int x = (DIS_W / 7);

		world = new World(new XYRect(0, 0, DIS_W, DIS_H));
		world.addListener(this);
        ninja = new Runner(x, 0, Config.NINJA_FRAMES, world);
		ninja.setCanConsume(true);

		world.setNinja(ninja);
		world.initEnvironment();
	}

    /**
     * Revives the current runner at the top of the screen with full life, keeping the world, score
     * and duration instead of starting over.
     */
    public void resumeGame() {
        ninja.rect.y = 0;
        ninja.beingAttackedCount = 0;
        isGameOver = false;
        ninja.isUnderSpikes = false;
        ninja.isAlive = true;
		ninja.setFullLife();
    }

	public void setPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}

	public boolean isPaused() {
		return isPaused;
	}

	public int getScore() {
		return score;
	}

	public int getDuration() {
		return duration;
	}

	public void jump(int jumpRate) {
		if (!isGameOver)
			ninja.jumpWithVelocity(MAX_JUMP_H);
	}

	public void cancelJump() {
		if (!isGameOver)
			ninja.cancelJump();
	}

	/**
	 * Down cancels a jump in progress and otherwise rolls.
	 */
	public void navigationDown() {
		if (!isGameOver) {
			if (ninja.isInState(Runner.STATE_JUMP))
				ninja.cancelJump();
			else
				rollDown();
		}
	}

	public void rollDown() {
		if (!isGameOver)
			ninja.rollDown();
	}

	public void attack() {
	}

	public boolean isGameOver() {
		return isGameOver;
	}

	/**
	 * Input methods check the flag set here; draw keeps running regardless.
	 */
	public void gameOver(int type) {
		this.gameOverType = type;
		isGameOver = true;
	}

	public void taskAchieved(int taskType) {
		// ENEMY_DEFEATED comes from WorldListener, and each such event adds 1000 points.
		if (taskType == ENEMY_DEFEATED) {
			score += SCORE_BONUS_FOR_ENEMY_DEFEAT;
		}
	}

	public static int getNinjaAcceleration() {
		return controller.ninja.getAcceleration();
	}

	/**
	 * Helper method. Checks if the sprite goes out of game environment.
	 * 
	 * @param sprite
	 *            to be checked for being out of game boundary
	 * @return true is sprite is out of game boundary(completely, entirely)
	 */
	public static boolean isOutOfWorld(Sprite sprite) {
		// True only when world.intersectWith finds no overlap at all between the sprite's rect and
		// the world.
		return !controller.world.intersectWith(sprite.rect);
	}

	public static int getCycleRate() {
		return controller.cycleRate;
	}

	public static void setCycleRate(int cycleRate) {
		controller.cycleRate = cycleRate;
	}

	public int getCoins() {
		return ninja.getCoins();
	}

	public void setCoins(int coins) {
		ninja.setCoins(coins);
	}

	public void setHighscore(long highscore) {
		// The buffer is rebuilt, so the label is never appended to twice.
		strHighScore  = new StringBuffer("High Score: ");
		strHighScore.append(highscore);
	}

	public int getGameOverType() {
		return gameOverType;
	}

}
