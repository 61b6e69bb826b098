/*
 * Callback that an AnimationSprite invokes on each tick once its loop count reaches zero.
 */
package in.veltafen.subwaySketes.objects;

public interface AnimationCompleteListener {
	public void onAnimationComplete(AnimationSprite sprite);
}
