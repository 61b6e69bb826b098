/*
 * Callback through which an owner is asked to remove a given sprite.
 */
package in.veltafen.subwaySketes.objects;

public interface RemoveSpriteListener {

	public abstract void removeSprite(Sprite sprite);

}
