/*
 * Base for world obstacles: cycles its frames each tick, applies gravity while canFall is set,
 * scrolls left with the world, and can be knocked off its base with startFall.
 */
package in.veltafen.subwaySketes.objects;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Obstacles extends FallableSprite {

	public static final int WH = 30;
	protected Image[] frames;
	private int frameCount;
	/**
	 * This isFalling hides FallableSprite's field of the same name; startFall, moveWithSpeed and
	 * getLowerBound use this one.
	 */
	protected boolean canFall = true, isFalling;
	private boolean isDestroyed;
	protected boolean isWalkable;

	public Obstacles(int x, int y, Image[] frames, World world) {
		super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()),
				world);
		this.frames = frames;
		this.mass = 2;
		isWalkable = true;
	}

	public Obstacles(XYRect rect, World world) {
		super(rect, world);
	}

	@Override
	protected void draw(Graphics g) {
		g.drawImage(frames[frameCount], rect.x, rect.y, 0);
	}

	@Override
	protected void tick() {
		frameCount++;
		frameCount %= frames.length;
		if (canFall)
		super.tick();
	}

	public void moveWithSpeed(int speed) {
		if (!isFalling)
			rect.x -= speed;
	}

	public boolean isDestroyed() {
		return isDestroyed;
	}

	public void setDestroyed(boolean isDestroyed) {
		this.isDestroyed = isDestroyed;
	}

	@Override
	public void onAnimationComplete(AnimationSprite sprite) {

	}

	/**
	 * With mass 2, a start of 10 drops the obstacle 10, 14 and 18 pixels on successive ticks, and
	 * the off-screen bound lets it leave the screen.
	 */
	public void startFall(int velocity) {
		this.velocity = velocity;
		setState(STATE_JUMP);
		isFalling = true;

	}

	@Override
	protected int getLowerBound() {
		if (isFalling)
			return Controller.DIS_H + rect.height;
		return super.getLowerBound();
	}

}
