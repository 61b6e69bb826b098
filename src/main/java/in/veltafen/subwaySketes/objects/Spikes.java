package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.common.Config;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The sprite to represent spikes on a building.
 */
public class Spikes extends Obstacles {
	/** List of active objects which have come under these spikes. */
	private Vector activeObjects;

	/**
	 * Constructs spikes.
	 *
	 * @param x
	 *            x
	 * @param y
	 *            y
	 * @param width
	 *            width of spikes
	 * @param world
	 *            world
	 */
	public Spikes(int x, int y, int width, World world) {
		super(new XYRect(x, y, width, Config.SPIKES[0].getHeight()), world);
		frames = Config.SPIKES;
		mass = 4;
		canFall = false;
		// The y passed in is the surface the spikes stand on, so the box is lifted by its own
		// height to rest on top of it.
		rect.y -= rect.height;
		// Trims the width to whole spike frames, e.g. a width of 50 with 16-pixel frames becomes
		// 48.
		rect.width = rect.width - (rect.width % frames[0].getWidth());

		activeObjects = new Vector();
	}

	/**
	 * Constructs a spike.
	 *
	 * @param x
	 *            x
	 * @param y
	 *            y
	 * @param frames
	 *            frames
	 * @param world
	 *            world
	 */
	public Spikes(int x, int y, Image[] frames, World world) {
		super(x, y, frames, world);
		isWalkable = false;
		canFall = false;
		rect.y -= rect.height;
		activeObjects = new Vector();
	}

	protected void draw(Graphics g) {
		for (int x = rect.x; x < rect.x + rect.width; x += frames[0].getWidth())
			g.drawImage(frames[0], x, rect.y, 0);
	}

	/**
	 * {@inheritDoc}
	 * Puts all active objects back into the running state and marks them as no
	 * longer under spikes.
	 */
	public void setDestroyed(boolean isDestroyed) {
		super.setDestroyed(isDestroyed);
		// Every runner ever added is released. The list is not cleared, so entries stay after
		// destruction.
		for (Enumeration en = activeObjects.elements(); en.hasMoreElements();) {
			Runner runner = (Runner) en.nextElement();
			runner.setState(STATE_RUNING);
			runner.isUnderSpikes = false;
		}
	}

	/**
	 * {@inheritDoc}
	 * Active objects that are marked as under spikes but no longer intersect
	 * with the spikes are put back into the running state.
	 */
	protected void tick() {
		super.tick();
		for (Enumeration en = activeObjects.elements(); en.hasMoreElements();) {
			Runner runner = (Runner) en.nextElement();
			// Only runners still flagged and no longer overlapping are reset. Entries are never
			// removed from the list.
			if (!intersectWith(runner.rect) && runner.isUnderSpikes) {
				runner.setState(STATE_RUNING);
				runner.isUnderSpikes = false;
			}
		}
	}

	/**
	 * Adds the given sprite to the list if not already there.
	 *
	 * @param activeObject
	 *            activeObject
	 */
	public void addActiveObject(Sprite activeObject) {
		// Duplicates are ignored. tick and setDestroyed cast every entry to Runner, so only Runner
		// instances may be added.
		if (!activeObjects.contains(activeObject)) {
			activeObjects.addElement(activeObject);
		}
	}
}
