/*
 * Sprite that carries a list of AnimationSprite effects, drawing and advancing each one every
 * frame and dropping each one as it reports completion.
 */
package in.veltafen.subwaySketes.objects;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Common Animatable Sprite Abstract Class
 */
public abstract class AnimatableSprite extends Sprite implements AnimationCompleteListener {

	private Vector animations = new Vector(10);

	public AnimatableSprite(XYRect collisionRect, World world) {
		super(collisionRect, world);
	}

	/**
	 * A null animation is ignored. Registering this object as the listener first is what lets the
	 * animation remove itself later.
	 */
	public void addAnimation(AnimationSprite anim) {
		if (anim == null) return;
		anim.setAnimationListener(this);
		animations.addElement(anim);
	}

	protected void draw(Graphics g) {
		if (animations.isEmpty()) return;
		// A copy is walked, because a finished animation removes itself from the list.
		AnimationSprite[] running = new AnimationSprite[animations.size()];
		animations.copyInto(running);
		for (int i = 0; i < running.length; i++) {
			AnimationSprite element = running[i];
			element.draw(g);
			// Because ticking comes after drawing, a finished animation asks to be removed on the
			// tick after its last frame.
			element.tick();
		}
	}

	public void onAnimationComplete(AnimationSprite sprite) {
		if (animations.contains(sprite)) {
			animations.removeElement(sprite);
		}
	}

}
