package in.veltafen.subwaySketes.objects;

/**
 * Represents the area covered by a sprite.
 */
public class XYRect {
	/** the point representing the location of the rectangle. */
	public int x, y;

	/** The width and the height of the rectangle. */
	public int width;

	/**
	 * Height is fixed. Width stays mutable, and Spikes trims it.
	 */
	public final int height;

	/**
	 * Constructs rectangle with given attributes.
	 *
	 * @param x
	 *            x
	 * @param y
	 *            y
	 * @param width
	 *            width
	 * @param height
	 *            height
	 */
	public XYRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Checks if this rectangle intersects with other one.
	 *
	 * @param xyRect
	 *            xyRect rectangle to be checked
	 * @return <code>true</code> if this rectangle intersects with the
	 *         specified <code>xyRect</code>, otherwise <code>false</code>.
	 */
	public boolean intersects(XYRect xyRect) {
		// The ranges are half-open, so touching edges do not intersect. For example, x 0 width 10
		// against x 10 gives xl = xr = 10 and returns false. A zero width never intersects.
		int xl = Math.max(x, xyRect.x);
		int xr = Math.min(x + width, xyRect.x + xyRect.width);
		if (xl >= xr) return false;
		int yt = Math.max(y, xyRect.y);
		int yb = Math.min(y + height, xyRect.y + xyRect.height);
		if (yt >= yb) return false;
		return true;
	}
}
