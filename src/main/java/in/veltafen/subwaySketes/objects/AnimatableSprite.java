package in.veltafen.subwaySketes.objects;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Common Animatable Sprite Abstract Class
 */
public abstract class AnimatableSprite extends Sprite implements AnimationCompleteListener {

	/**
	 * Animations play side by side. Each one is dropped once it reports completion.
	 */
	private Vector animations = new Vector(10);

	public AnimatableSprite(XYRect collisionRect, World world) {
		super(collisionRect, world);
	}

	/**
	 * A null animation is ignored. Registering this as the listener is what lets a finished
	 * animation remove itself.
	 */
	public void addAnimation(AnimationSprite anim) {
		if (anim == null) return;
		anim.setAnimationListener(this);
		animations.addElement(anim);
	}

	protected void draw(Graphics g) {
		if (animations.isEmpty()) return;
		// A copy is walked, because a finished animation removes itself from the list.
		Vector running = new Vector(animations.size());
		for (Enumeration en = animations.elements(); en.hasMoreElements();) running.addElement(en.nextElement());
		for (Enumeration en = running.elements(); en.hasMoreElements();) {
			AnimationSprite element = (AnimationSprite) en.nextElement();
			element.draw(g);
			element.tick();
		}
	}

	public void onAnimationComplete(AnimationSprite sprite) {
		if (animations.contains(sprite)) {
			animations.removeElement(sprite);
		}
	}

}
