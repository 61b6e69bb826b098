/*
 * Consumable life pickup drawn with the life frames; collecting one cancels up to half of Runner's
 * allowed hits.
 */
package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.common.Config;

public class Life extends ConsumableObstacle {

	public Life(int x, int y, World world) {
		super(x, y,Config.LIFE_FRAMES, world);
	}
	
	public static int getLifeWidth(){
		return Config.LIFE_FRAMES[0].getWidth();
	}

	public static int getLifeHeight() {
		return Config.LIFE_FRAMES[0].getHeight();
	}
}
