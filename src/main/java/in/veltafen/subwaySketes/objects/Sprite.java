package in.veltafen.subwaySketes.objects;

import javax.microedition.lcdui.Graphics;

/**
 * The abstract class to represent a sprite in the game.
 */
public abstract class Sprite {
	/** World containing entity. */
	World world;

	/** Area covered by entity in world. */
	protected XYRect rect;

	/**
	 * Constructs entity in the world at given location.
	 *
	 * @param rect rect
	 * @param world world
	 */
	public Sprite(XYRect rect, World world) {
		// The rect is held by reference, so changing its fields moves the sprite. A World passes a
		// null world.
		this.rect = rect;
		this.world = world;
	}

	/**
	 * Draws sprite on the canvas graphics.
	 *
	 * @param g
	 *            graphics
	 */
	protected abstract void draw(Graphics g);

	/**
	 * This method is called on every tick of the game enabling its state
	 * updation in the world for every cycle of game.
	 */
	protected abstract void tick();

	/**
	 * Returns the top y-coordinate visible to given fallableSprite.
	 *
	 * @param fallableSprite
	 *            fallableSprite
	 * @return y-coordinate visible to falling entity
	 */
	public int getSurfaceForSprite(FallableSprite fallableSprite) {
		// By default this is the top edge, whichever sprite asks. Subclasses may return a
		// different surface.
		return rect.y;
	}

	/**
	 * Checks if this entity intersects with given bounds.
	 *
	 * @param xyRect
	 *            xyRect xy bounds
	 * @return <code>true</code> if this entity intersects with given
	 *         <code>xyRect</code>, <code>false</code> otherwise
	 */
	public boolean intersectWith(XYRect xyRect) {
		// Rectangles that only touch at an edge do not count as intersecting.
		return this.rect.intersects(xyRect);
	}
}
