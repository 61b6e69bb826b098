/*
 * Consumable pickup built from the shuriken frames; Runner adds one power when it collects one.
 */
package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.common.Config;

public class Shuriken extends ConsumableObstacle {

	public Shuriken(int x, int y, World world) {
		super(x, y,Config.SHURIKEN_FRAME, world);
	}
	public static int getShurikenWidth(){
		return Config.SHURIKEN_FRAME[0].getWidth();
	}
	@Override
	protected void tick() {
		// a shuriken neither animates nor falls
	}
}
