/*
 * Single-frame consumable obstacle that shows the coin image; the static width lets callers space
 * coins without creating one.
 */
package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.common.Config;

import javax.microedition.lcdui.Image;

/**
 * Coins Obstacle
 */
public class Coins extends ConsumableObstacle {

    public Coins(int x, int y, World world) {
        super(x, y, new Image[]{Config.COIN}, world);
    }

    public static int getCoinWidth() {
        return Config.COIN.getWidth();
    }
}
