/*
 * Flip-book sprite: draw shows the current frame at the rect position, and tick steps to the next
 * frame while counting finished loops. Once no loops remain, draw does nothing and each tick
 * notifies the listener.
 */
package in.veltafen.subwaySketes.objects;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Animations of 2D games.
 */
public class AnimationSprite extends Sprite {

	private final Image[] frames;
	private AnimationCompleteListener listener;
	private int frameCount, animationCount;

	public AnimationSprite(Image[] frames, int x, int y) {
		super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()), null);
		this.frames = frames;
		// The default is one loop; a count of -1 never decreases, so the animation loops forever.
		animationCount = 1;
	}

	public void setAnimationListener(AnimationCompleteListener listener) {
		this.listener = listener;
	}

	public void setAnimationCount(int animationCount) {
		this.animationCount = animationCount;
	}

	protected void draw(Graphics g) {
		if (animationCount == 0) return;
		g.drawImage(frames[frameCount], rect.x, rect.y, 0);
	}

	protected void tick() {
		if (animationCount != 0) {
			++frameCount;
			frameCount %= frames.length;
			// A loop counts only when the frame wraps to 0: with 3 frames and a count of 1, ticks
			// give frames 1, 2, 0 and the count becomes 0.
			if (frameCount == 0 && animationCount != -1)
				--animationCount;
		} else if (listener != null) {
			listener.onAnimationComplete(this);
		}
	}
}
