/*
 * Adds gravity and a bit-flag movement state to animated sprites. Each tick moves the sprite by
 * its velocity, where positive is down, then adds mass times G and snaps it onto the lower bound
 * taken from its base, turning a fall back into running on landing. setBase must be called before
 * tick, because the bound reads the base's rect.
 */
package in.veltafen.subwaySketes.objects;

import javax.microedition.lcdui.Graphics;

public abstract class FallableSprite extends AnimatableSprite {

	/**
	 * Gravity
	 */
	public static final int G = 2;
	public static final int STATE_RUNING = 1;
	public static final int STATE_JUMP = 2;
	public static final int STATE_FALL = 4;
	public static final int STATE_ROLL = 8;
	public static final int STATE_FIRE = 16;

	public boolean isFalling = false;

	/**
	 * The current velocity In terms of Force only Velocity can change
	 */
	protected int velocity;
	protected int mass = 1;
	private int state = 1;
	protected Sprite base;
	int previousState;

	public FallableSprite(XYRect rect, World world) {
		super(rect, world);
	}

	@Override
	protected void draw(Graphics g) {
		super.draw(g);
	}

	protected void tick() {
		int lb = getLowerBound();
		rect.y += velocity;
		velocity += mass * G;
		if (rect.y + rect.height >= lb) {
			rect.y = lb - rect.height;
			velocity = 0;
			if (isInState(STATE_FALL))
				setState(STATE_RUNING);
		}
	}

	/**
	 * The pull of gravity on this sprite per tick.
	 */
	protected int getAcceleration() {
		return mass * G;
	}

	public boolean isOnTheBase() {
		int lb = getLowerBound();
		if (rect.y + rect.height >= lb)
			return true;
		return false;
	}

	public void setBase(Sprite base) {
		this.base = base;
	}

	protected int getLowerBound() {

		// The base holds the sprite up only while its left edge is at or left of the sprite's
		// centre and the sprite's bottom is not below its top. Otherwise the bound lies off
		// screen, so the sprite drops away.
		if (base.rect.x <= rect.x + (rect.width>>1) && rect.y + rect.height <= base.rect.y) {
			if (base instanceof Building)
				return ((Building) base).getSurfaceForSprite(this);
			else
				return base.rect.y;
		}

		return Controller.DIS_H + rect.height;
	}

	public boolean isInState(int state) {
		if ((this.state & state) == state)
			return true;
		return false;
	}

	public void setState(int state) {
		previousState = this.state;
		// Adds the flag, then clears the flags it excludes: from running (1), a jump gives 3 and
		// then 2, and a later fall gives 6 and then 4.
		this.state |= state;
		switch (state) {
		case STATE_RUNING:
			this.state &= ~STATE_FALL;
			this.state &= ~STATE_ROLL;
			break;
		case STATE_JUMP:
			this.state &= ~STATE_RUNING;
			break;
		case STATE_FALL:
			this.state &= ~STATE_JUMP;
			break;
		case STATE_ROLL:
			this.state &= ~STATE_RUNING;
			this.state &= ~STATE_FALL;
			break;
		}
	}
}
