package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.common.Config;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * World holds the buildings and the other sprites of the game.
 *
 */
public class World extends Sprite implements RemoveSpriteListener {
	private static final int MIN_GAP = 80;// extra distance beyond the world width before a new building is added

	/**
	 * Buildings are at least a quarter of the display height and a third of its width.
	 */
	private static final int MIN_BUILDING_H = Controller.DIS_H >> 2; // min h of buildings

	private static final int MIN_BUILDING_W = Controller.DIS_W / 3; // min width of buildings
	private static final int LIFE_INCREMENT = 5;

	/** List of buildings added in this world aka in queue. */
	protected Vector buildings;

	/** List of sprites added in this world apart from its buildings. */
	private Vector sprites;

	/** Notified with events occurred in this world. */
	private WorldListener listener;

	/** The ninja who is playing right now. */
	private Runner ninja;

	/** To make certain parameters random. */
	private Random random = new Random();

	/** The initial speed of ninja. */
	private int speed = Controller.DIS_W / 20;

	/** The frame count after which new opponent has to appear. */
	private long opponentAppearanceCount = (8 + random.nextInt(7)) * 1000 / Controller.getCycleRate();

	private Image bgBuilding1;
	private Image bgBuilding2;
	private int distance;
	/**
	 * Both counters drop by one per tick and stop at 0.
	 */
	private int lifeCounter = Config.LIFE_SHIELD_APPEAR_COUNTER;
	private int shieldCounter = Config.LIFE_SHIELD_APPEAR_COUNTER;
	private int opponentCount;

	private int resumeCyceRate = -1;

	/**
	 * Constructs world aka stage for the game.
	 *
	 * @param rect rect
	 */
	public World(XYRect rect) {
		// The world is the root sprite and has no containing world.
		super(rect, null);
		buildings = new Vector(3);
		sprites = new Vector();
		bgBuilding1 = Config.BACKGROUNDS[random.nextInt(Config.BACKGROUNDS.length)];
		bgBuilding2 = Config.BACKGROUNDS[random.nextInt(Config.BACKGROUNDS.length)];

	}

	/** Initializes list of buildings with the first building before game starts. */
	public void initEnvironment() {
		int h = getRandomHeight();
		Building.init();
		// The first building is twice the display width so the ninja starts on solid ground.
		// setNinja must be called before this, or setBase fails on a null ninja.
		Building bb = new Building(new XYRect(0, Controller.DIS_H - h, 2 * Controller.DIS_W, h), this);
		buildings.addElement(bb);
		ninja.setBase(bb);
	}

	/**
	 * {@inheritDoc} This paints the background, every building and other
	 * sprites on canvas.
	 */
	protected void draw(Graphics g) {

		// The second background follows at screen width. Both scroll left by distance.
		g.drawImage(bgBuilding1, -distance, rect.height - bgBuilding1.getHeight(), 0);
		g.drawImage(bgBuilding2, Config.SCREEN_WIDTH - distance, rect.height - bgBuilding2.getHeight(), 0);

		for (int i = 0; i < buildings.size(); i++) {
			((Sprite) buildings.elementAt(i)).draw(g);
		}
		for (int j = 0; j < sprites.size(); j++) {
			((Sprite) sprites.elementAt(j)).draw(g);
		}
	}

	/**
	 * {@inheritDoc} It schedules the generation of building queue and
	 * notifies the <code>WorldListener</code> when the game is over for the
	 * ninja.
	 */
	protected void tick() {
		// This fires on every tick while the condition holds, not once. GAME_OVER_FALLEN means the
		// ninja fell while still alive.
		if ((ninja.hasFallen() || !ninja.isAlive) && listener != null) {
			listener.gameOver(ninja.isAlive ? Config.GAME_OVER_FALLEN : ninja.killType);
		}
		if (lifeCounter > 0) {
			lifeCounter--;
		}
		if (shieldCounter > 0) {
			shieldCounter--;
		}

		// The queue is updated before buildings tick, so a newly added building ticks in the same
		// frame.
		updateScene();

		updateBuildingQueue();
		for (int i = 0; i < buildings.size(); i++) {
			((Building) buildings.elementAt(i)).tick();
		}

		detectCollisionAmongAttacableSprites();

		for (int j = 0; j < sprites.size(); j++) {
			((Sprite) sprites.elementAt(j)).tick();
		}
	}

	/**
	 * Reset counters to give extra life to Ninja
	 */
	public void resetLifeCounter() {
		if (lifeCounter <= 0) {
			lifeCounter = Config.LIFE_SHIELD_APPEAR_COUNTER;
		}
	}

	/**
	 * Reset counters to give Shield to Ninja
	 */
	public void resetShieldCounter() {
		if (shieldCounter <= 0) {
			shieldCounter = 60;
		}
	}

	/**
	 * Check if we should give an extra life to ninja
	 * @return Returns true if Ninja has to be given the life
	 */
	public boolean shouldGiveLife() {
		if (lifeCounter <= 0) {
			return true;
		}
		return false;

	}
	/**
	 * check if Shield must be given to ninja
	 * @return Returns true if Shield has to be given
	 */
	public boolean shouldGiveShield() {
		// This tests == 0, so the -10 set by stopShieldCounter keeps it false until
		// resetShieldCounter rearms it.
		if (shieldCounter == 0) {
			return true;
		}
		return false;

	}
	/**
	 *Function to stop the shield counter
	 */
	public void stopShieldCounter() {
		shieldCounter = -10;
	}

	private void updateScene() {
		// The background moves at a quarter of the world speed, e.g. a display width of 240 gives
		// speed 12 and 3 px per tick.
		distance += speed >> 2;
		if (distance >= bgBuilding1.getWidth()) {
			bgBuilding1 = bgBuilding2;
			bgBuilding2 = Config.BACKGROUNDS[random.nextInt(Config.BACKGROUNDS.length)];
			distance = 0;
		}
	}

	/**
	 * Sets the ninja in this world.
	 *
	 * @param sprite sprite
	 */
	public void setNinja(Runner sprite) {
		ninja = sprite;
		// The ninja is also kept in sprites so it is drawn and ticked with them.
		sprites.addElement(sprite);

	}

	/**
	 * Returns the horizontal speed of the world.
	 *
	 * @return speed speed
	 */
	public int getSpeed() {
		return speed;
	}

	/**
	 * Adds the WorldListener to be noticed about the game events.
	 *
	 * @param listener
	 *            listener
	 */
	public void addListener(WorldListener listener) {
		// A null listener is ignored. Only one listener is kept, and a later call replaces it.
		if (listener != null) this.listener = listener;
	}

	/**
	 * This is the core part of world responsible for random building generation
	 * at right place in a queue.
	 */
	private void updateBuildingQueue() {
		// buildings must never be empty, or firstElement throws. initEnvironment must have run
		// first.
		Building first = (Building) buildings.firstElement();
		// A building is dropped only once it lies fully off the left edge. An unconsumed shield on
		// it rearms the shield counter.
		if (first.rect.x + first.rect.width < 0) {
			for (int i = 0; i < first.obstacles.length; i++) {
				if (first.obstacles[i] instanceof Shield) {
					if (!((Shield) first.obstacles[i]).isConsumed) {
						resetShieldCounter();
					}
				}
			}
			buildings.removeElementAt(0);
		}
		Building last = (Building) buildings.lastElement();
		// A building is appended once the last one ends within 80 px past the world width.
		if (last.rect.x + last.rect.width < rect.width + MIN_GAP) {
			int h = getRandomHeight();
			XYRect[] trajectory = ninja.getjumpTrajectory();
			int mid = trajectory.length >> 1;
			// Picks a point in the second half of the jump, index mid to length-3. The trajectory
			// needs at least 5 entries or nextInt throws. For example, length 10 gives indices 5
			// to 7. This local rect shadows the field.
			XYRect rect = trajectory[mid + random.nextInt(trajectory.length - mid - 2)];

			// The gap is the jump point's x minus one and a half ninja widths.
			Building building = new Building(new XYRect(last.rect.x + last.rect.width + rect.x - 3 * (ninja.rect.width >> 1), Controller.DIS_H - h, getRandomWidth(), h), this);
			buildings.addElement(building);
		}
	}

	/**
	 * This is the helper function for random height of next building.
	 *
	 * @return height height
	 */
	private int getRandomHeight() {
		// Height ranges from DIS_H/4 to DIS_H/4 + DIS_H/5 - 1, e.g. 80 to 143 for a height of 320.
		return MIN_BUILDING_H + random.nextInt(Controller.DIS_H / 5);
	}

	/**
	 * This is the helper function for random width of next building.
	 *
	 * @return width width
	 */
	private int getRandomWidth() {

		// Width ranges from DIS_W/3 to DIS_W/3 + 2*DIS_W - 1.
		return MIN_BUILDING_W + random.nextInt(2 * Controller.DIS_W);

	}

	private void detectCollisionAmongAttacableSprites() {
		for (int j = 0; j < sprites.size(); j++) {
			Sprite sp = (Sprite) sprites.elementAt(j);
		}
	}

	public void attack(XYRect from, int inDirection) {

	}

	public void removeSprite(Sprite sprite) {
	}
	public Runner getNinja() {
		return ninja;
	}
	public Vector getBuildings() {
		// This is the live Vector, so callers change the queue itself.
		return buildings;
	}
}
