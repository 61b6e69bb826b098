package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.common.Config;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * A roof segment drawn from left, middle and right bitmaps. It carries the obstacles generated for
 * it and moves them along with itself.
 */
public class Building extends Sprite {

	// / Min. and Max. interval of spikes in terms of blocks(number)
    private final static int SPIKE_OR_FIREBALL_COUNTER_MIN = 1;
    private final static int SPIKE_OR_FIREBALL_COUNTER_MAX = 5;
	protected Obstacles[] obstacles;
	private static Random random = new Random();
	// / Holds how many blocks can be there before new Spikes
    static int spikeOrFireballCounter = SPIKE_OR_FIREBALL_COUNTER_MIN + random.nextInt(SPIKE_OR_FIREBALL_COUNTER_MAX - 1);
	int TotalWidth;

	public Building(XYRect rect, World world) {
		super(rect, world);
		initObstacles();
	}

    public static void init() {
        spikeOrFireballCounter = SPIKE_OR_FIREBALL_COUNTER_MIN + random.nextInt(SPIKE_OR_FIREBALL_COUNTER_MAX - 1);
    }

	private void initObstacles() {
		XYRect[] trajectory = world.getNinja().getjumpTrajectory();

		//Add Spikes/Fileball
		boolean canAddSpikesOrFireball = canAddSpikesOrFireball();
        //Enlarge Building for Spikes/Fireball
        if (canAddSpikesOrFireball) rect.width = 3 * (Controller.DIS_W / 2);
		// A hazard building was just widened to 1.5 screen widths. It gets no boxes, coins, life
		// or shield.
		int spikeOrFireballCount = (canAddSpikesOrFireball ? 1 : 0);

		// Add Box
		int boxCount = Controller.getDurationInSeconds() >= 20 && !canAddSpikesOrFireball ? random.nextInt(4) : 0;
		//Ensure minimum distance between two BOX
		boxCount = rect.width > 30*(7+boxCount) ? boxCount : 0;

		// Add Coins
		int coinType = canAddSpikesOrFireball ? 0 : random.nextInt(3);
		// coinType 0 places a flat row. Any other value places one coin per trajectory point,
		// following the jump arc.
		int coinCount = coinType != 0 ? trajectory.length : 10;
		// Room needed for the coins. For example, 10 coins 12 px wide need 2 + 120 = 122 px.
		int coinRequiredWidth = 2 + (coinType != 0 ? (trajectory.length * Coins.getCoinWidth()) :
								(coinCount * Coins.getCoinWidth()));
		// Coins appear only when they fit and on a 1-in-4 roll. The fit check also keeps the later
		// nextInt bound positive.
		coinCount = rect.width > coinRequiredWidth ? (random.nextInt(4) == 0 ? coinCount : 0) : 0;

        // Add Life
		int lifeCount = world.shouldGiveLife() && !canAddSpikesOrFireball && world.getNinja().isLifeNeeded() ? 1 : 0;
		// A placed life restarts the world's life counter.
		if (lifeCount > 0) world.resetLifeCounter();

		// Add Shield
		int shieldCount = world.shouldGiveShield() && !canAddSpikesOrFireball && !world.getNinja().isShielded() ? 1 : 0;
		// A placed shield stops the world's shield counter.
		if (shieldCount == 1) world.stopShieldCounter();

		// Creates array for holding Obstacles to Add
		obstacles = new Obstacles[spikeOrFireballCount + boxCount + coinCount + lifeCount + shieldCount];

        // The index is shared across the sections below. Filling boxes, coins, life, shield and
        // then the hazard matches the sum that sized the array.
        int index;
		for (index = 0; index < boxCount; index++) {
			try { // Exception should not occur and if it does then eat it
				// nextInt needs a positive bound. boxCount is zeroed unless the width exceeds
				// 30*(7+boxCount), for example 300 px for 3 boxes.
				obstacles[index] = new Obstacles(rect.x + random.nextInt(rect.width - 30*(7+boxCount)), 0, Config.BOX, world);
				obstacles[index].setBase(this);
			} catch (Exception e) {
			}
		}

		// Adds Coins
		if (coinCount > 0) {
			addCoins(index, random.nextInt(rect.width - coinRequiredWidth), trajectory, coinType);
			index += coinCount;
		}

        // Adds Life
		if (lifeCount > 0) {
			// The pickup floats above the roof by up to the height of the middle trajectory point.
			// That height must be positive for nextInt.
			obstacles[index] = new Life(rect.x + random.nextInt(rect.width - Life.getLifeWidth()), rect.y -Life.getLifeHeight() -
					random.nextInt(trajectory[trajectory.length >> 1].y), world);
			obstacles[index].setBase(this);
			index++;
		}

		// Adds Shield
		if (shieldCount > 0) {
			obstacles[index] = new Shield(rect.x + random.nextInt(rect.width - Shield.getShieldWidth()), rect.y -Shield.getShieldHeight() -
					random.nextInt(trajectory[trajectory.length >> 1].y), world);
			obstacles[index].setBase(this);
			index++;
		}

        // Place Spike/Fireball in the middle of the building.
		if (spikeOrFireballCount > 0) {
            // Select any one spike/fireball at random
            int isSpike = random.nextInt(2);

            // The last trajectory point's x is the jump length. Spikes take it as their width.
            obstacles[index] = isSpike == 0 ? new Spikes(rect.x, rect.y, trajectory[trajectory.length - 1].x, world) : new FireBall(rect.x, rect.y, world);
            // Centres the hazard on the roof. For example, width 360 and jump length 120 give
            // rect.x + 120.
            obstacles[index].rect.x = rect.x + ((rect.width - trajectory[trajectory.length - 1].x) >> 1);
            obstacles[index].setBase(this);
            index++;
		}
	}

    /**
     * Check whether we can add Spikes or Fireball on this building.
     *
     * @return True if spikes/fireball can be added and resets internal counter.
     */
    private boolean canAddSpikesOrFireball() {
        // Each call consumes one building from the counter. A hazard is placed when it reaches 0,
        // and the counter is then re-rolled to 1 to 4.
        if (spikeOrFireballCounter == 0) {
            spikeOrFireballCounter = SPIKE_OR_FIREBALL_COUNTER_MIN + random.nextInt(SPIKE_OR_FIREBALL_COUNTER_MAX - 1);
            return true;
        } else {
            spikeOrFireballCounter--;
            return false;
        }
    }

    /**
	 * Adds Coins on Building
	 */
	private void addCoins(int index, int offset, XYRect[] trajectory, int coinType) {
		for (int j = 0; j < trajectory.length; j++) {
			try { // Exception should not occur and if it does then eat it
				obstacles[index + j] = new Coins(offset + rect.x + (j * Coins.getCoinWidth()),
						rect.y - (coinType != 0 ? trajectory[j].y : 0)-Coins.getCoinWidth(), world);
				obstacles[index + j].setBase(this);
			} catch (Exception e) {
			}
		}
	}

	
	/**
	 * Adds Shuriken to Building
	 */
	private void addPowers(int index, int offset, XYRect[] trajectory, int shurikenType) {
		for (int j = 0; j < trajectory.length; j++) {
			try { // Exception should not occur and if it does then eat it
				obstacles[index + j] = new Shuriken(offset + rect.x + (j * Shuriken.getShurikenWidth()),
						rect.y - (shurikenType != 0 ? trajectory[j].y : 0)-Shuriken.getShurikenWidth(), world);
				obstacles[index + j].setBase(this);
			} catch (Exception e) {
			}
		}
	}

	int imageWidth = Config.BMP_MID.getWidth();
	int imageHeight = Config.BMP_MID.getHeight();
	int diff;

	protected void draw(Graphics g) {

		g.drawImage( Config.BMP_LEFT, rect.x, rect.y, 0);

		// The middle span excludes both end caps and assumes the two caps are equally wide. The
		// tile count rounds up. For example, a span of 100 with 30 px tiles draws 4 tiles, and the
		// last is 10 px wide.
		TotalWidth = rect.width - (2 * (Config.BMP_RIGHT.getWidth()));
		int c = TotalWidth / Config.BMP_MID.getWidth();
		if (TotalWidth % Config.BMP_MID.getWidth() != 0)
			c = c + 1;
		for (int i = 0; i < c; i++) {
			g.drawRegion(Config.BMP_MID, 0, 0, (TotalWidth > imageWidth ? imageWidth : TotalWidth), imageHeight, 0,
						rect.x + Config.BMP_LEFT.getWidth() + (imageWidth * i), rect.y, 0);
			TotalWidth = TotalWidth - imageWidth;
		}

		 g.drawImage( Config.BMP_RIGHT, rect.x + rect.width - Config.BMP_RIGHT.getWidth(),
				rect.y, 0);

		for (int i = 0; i < obstacles.length; i++) {
			obstacles[i].draw(g);
		}
	}

    protected void tick() {
		// Obstacles move by the same speed as the building, so they stay fixed relative to it.
		moveWithSpeed(Controller.getWorldSpeed());
	}

	private void moveWithSpeed(int speed) {
		rect.x -= speed;
		for (int i = 0; i < obstacles.length; i++) {
			obstacles[i].moveWithSpeed(speed);
			obstacles[i].tick();
		}
	}

    /**
     * Checks to see the building has spikes or fireball on it
     * @return true if yes, else false
     */
    public boolean hasSpikesOrFireball() {
        for (int i = 0; i < obstacles.length; i++) {
            if (obstacles[i] instanceof Spikes || obstacles[i] instanceof FireBall)
                return true;
        }
        return false;
    }

	/**
	 * Obstacles on building can become ground for Ninja.
	 */
	public int getSurfaceForSprite(FallableSprite sprite) {
		for (int i = 0; i < obstacles.length; i++) {
			Obstacles ob = obstacles[i];
			// Skips obstacles that cannot be stood on, and the sprite itself.
			if (!ob.isWalkable || sprite.equals(ob)) continue;
			// A falling sprite lands on an obstacle only while its top is above the roof.
			if (!sprite.isFalling || (sprite.isFalling && sprite.rect.y < rect.y)) {
				// The sprite must be over the left half of the obstacle to stand on it.
				if (sprite.rect.x >= ob.rect.x && sprite.rect.x <= ob.rect.x + (ob.rect.width >> 1)) {
					return ob.rect.y;
				}
			}
		}
		return super.getSurfaceForSprite(sprite);
	}
}
