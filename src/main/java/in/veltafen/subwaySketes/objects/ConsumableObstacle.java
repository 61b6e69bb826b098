/*
 * Obstacle that takes its size from its first frame, has mass 10 and cannot fall, and that stops
 * drawing and ticking once isConsumed is set.
 */
package in.veltafen.subwaySketes.objects;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Consumable obstacles like Coins, life, etc
 */
public class ConsumableObstacle extends Obstacles {

    protected boolean isConsumed;

    public ConsumableObstacle(int x, int y, Image[] frames, World world) {
        // frames must hold at least one image, because frames[0] gives the collision size.
        super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()), world);
        this.frames = frames;
        mass = 10;
        canFall = false;
    }

    protected void draw(Graphics g) {
        if (isConsumed) return;
        super.draw(g);
    }

    protected void tick() {
        if (isConsumed) return;
        super.tick();
    }

}
