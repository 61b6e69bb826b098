/*
 * Consumable shield pickup; Runner treats any consumable other than coins, shurikens and lives as
 * a shield grant.
 */
package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.common.Config;

public class Shield extends ConsumableObstacle {

	public Shield(int x, int y, World world) {
		super(x, y,Config.PWR_SHIELD, world);
	}
	
	public static int getShieldWidth(){
		return Config.PWR_SHIELD[0].getWidth();
	}

	public static int getShieldHeight() {
		return Config.PWR_SHIELD[0].getHeight();
	}
}
