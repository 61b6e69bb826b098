/*
 * The player character. Each tick animates it, moves it onto the next building when it passes the
 * current one, carries it up through a jump or down under gravity, and then resolves contact with
 * that building's obstacles. Contact collects pickups, spends shield hits, counts hits against
 * maxSurvivableAttack, or clears isAlive and records a kill type. Input comes through
 * jumpWithVelocity, cancelJump and rollDown, which change the state flags; setState also restarts
 * the animation.
 */
package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.common.Config;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Runner extends FallableSprite {

	public static final int INITIAL_POWER = 50;
	public static final int SHIELD_BERAK_LIMIT = 10;
	public static final int INITIAL_LIFE = 50;
	protected boolean isJumping,isAlive,canAttack;
	/**
	 * beingAttackedCount counts hits taken; the runner stays alive while it does not exceed
	 * maxSurvivableAttack.
	 */
	protected int beingAttackedCount,maxSurvivableAttack,killType;
	protected Vector jumpTrajectory;
	protected boolean isUnderSpikes;

	int frameCount, frequency;
	Image[][] frames;
	int powers = INITIAL_POWER;
	private boolean canConsume;
	private int coins;
	public boolean isShielded;
	private int shieldBreakCounter;
	public int shieldFrame;
	private int enemyDefeatCount;

	public Runner(int x, int y, Image[][] frames, World world) {
		super(new XYRect(x, y, frames[0][0].getWidth(), frames[0][0]
				.getHeight()), world);
		this.frames = frames;
		this.mass = 3;
		this.isAlive = true;
		this.maxSurvivableAttack=INITIAL_LIFE;
		initJumpTrajectoryWithJumpVelocity(Controller.MAX_JUMP_H);
	}

	/**
	 * Builds the jump points once, using the world speed at that moment; each point holds the
	 * forward distance and the height gained. While rising, height grows by v and v drops by
	 * mass*G = 6. If v starts at 30, the heights are 30, 54, 72, 84 and 90, then they mirror back
	 * down to 30, and a last point at height 0 closes the path.
	 */
	private void initJumpTrajectoryWithJumpVelocity(int v) {
		if (jumpTrajectory == null) {
			jumpTrajectory = new Vector(22);
			boolean isUP = true;
			int x = 0;
			int y = Controller.DIS_H;
			jumpTrajectory.addElement(new XYRect(x, Controller.DIS_H - y, 0, 0));
			while (true) {
				if (isUP) {
					y -= v;
					x += world.getSpeed();
					v -= (mass * FallableSprite.G);
					XYRect r = new XYRect(x, Controller.DIS_H - y, 0, 0);
					jumpTrajectory.addElement(r);
					if (v <= 0)
						isUP = false;
					continue;
				}
				y += v;
				v += (mass * FallableSprite.G);
				x += world.getSpeed();
				XYRect r = new XYRect(x, Controller.DIS_H - y, 0, 0);
				jumpTrajectory.addElement(r);
				if (v >= Controller.MAX_JUMP_H) {
					jumpTrajectory.addElement(new XYRect(x + world.getSpeed(),
							0, 0, 0));					
					break;
				}
			}
		}
	}

	@Override
	protected void draw(Graphics g) {
		Image[] frms = getCurrentStateFrames();

		g.drawImage(frms[frameCount], rect.x, rect.y, 0);
		if (isShielded) {
			g.drawImage(Config.SHIELD_FRAME[shieldFrame],
					rect.x
							+ ((rect.width - Config.SHIELD_FRAME[shieldFrame]
									.getWidth()) >> 1),
					rect.y + rect.height
							- Config.SHIELD_FRAME[shieldFrame].getHeight(), 0);
			shieldFrame++;
			shieldFrame %= Config.SHIELD_FRAME.length;
		}

		// draw remaining life bar
		int w = (int) (((maxSurvivableAttack-beingAttackedCount) * rect.width) / (float) maxSurvivableAttack);
		// With a maximum of 50 and 40 hits, 10 remain, so the bar is a fifth of the width and red,
		// since 10 is at most 50>>2 = 12.
		g.setColor((maxSurvivableAttack-beingAttackedCount) <= (maxSurvivableAttack>>2) ? 0xe30022 : Config.NAVY);
		g.fillRect(rect.x, rect.y, w, rect.height / 12);
		g.drawRect(rect.x, rect.y, rect.width, rect.height / 12);
		super.draw(g);
	}

	/**
	 * Checked in the order fire, jump, fall, roll, so frames needs a fifth row for fire.
	 */
	private Image[] getCurrentStateFrames() {
		if (isInState(STATE_FIRE))
			return frames[4];
		if (isInState(STATE_JUMP))
			return frames[1];
		if (isInState(STATE_FALL))
			return frames[2];
		if (isInState(STATE_ROLL))
			return frames[3];
		return frames[0];
	}

	protected void tick() {
		Image[] frms = getCurrentStateFrames();
		frequency++;
		if (frequency % 2 == 0) {
			frameCount++;
			frameCount %= frms.length;
			frequency = 0;
		}

		updateCurrentBase();
		if(isInState(STATE_FIRE)&&frameCount==frms.length-1){
			setState(Runner.STATE_RUNING);
		}
		// Rising is handled here: y goes up by velocity and velocity drops by 6, and at zero or
		// below the runner switches to falling. The early return stops super.tick from also
		// applying gravity.
		if (isInState(STATE_JUMP)) {
			isJumping = true;
			rect.y -= velocity;
			velocity -= (mass * FallableSprite.G);
			if (velocity <= 0) {
				setState(Runner.STATE_FALL);
			}
			actionOnCollisionWithObstacles();
			return;
		}

		// A roll ends on its last frame unless the runner is still under spikes.
		if (isInState(STATE_ROLL) && frameCount == frms.length - 1
				&& !isUnderSpikes) {
			setState(Runner.STATE_RUNING);
		}

		super.tick();

		if (isJumping) {
			if (rect.y + rect.height >= getLowerBound())
				isJumping = false;
		}
		
		actionOnCollisionWithObstacles();

	}

	private void actionOnCollisionWithObstacles() {
		// Only a Building base carries obstacles; obstacles that are falling or not touching are
		// skipped.
		if(base ==null || !(base instanceof Building))return;
		Building b = (Building) base;
		for (int i = 0; i < b.obstacles.length; i++) {
			Obstacles obs = b.obstacles[i];
			if (obs.isFalling || !intersectWith(obs.rect))
				continue;
			if (obs instanceof ConsumableObstacle) {
				ConsumableObstacle cobs = (ConsumableObstacle) obs;
				if (canConsume && !cobs.isConsumed) {
					if (cobs instanceof Coins) {
						coins++;
					} else if (cobs instanceof Shuriken) {
						powers++;
					} else if (cobs instanceof Life) {
						// Cancels half the allowed hits, floored at zero, so 30 hits of 50 become
						// 5.
						beingAttackedCount-=maxSurvivableAttack>>1;
						if(beingAttackedCount<0){
							beingAttackedCount=0;
						}
						
					} else{
						// Any other consumable grants a shield worth SHIELD_BERAK_LIMIT hits.
						isShielded=true;
						shieldBreakCounter=SHIELD_BERAK_LIMIT;
					}
					cobs.isConsumed = true;
				}
			} else if (obs instanceof Spikes) {
				if(obs.isDestroyed())continue;
				// Rolling passes under the spikes, and the spike records the runner through
				// addActiveObject.
				if (isUnderSpikes && isInState(STATE_ROLL))
					continue;
				if (isInState(STATE_ROLL)) {
					isUnderSpikes =true;
					((Spikes) obs).addActiveObject(this);
				} else {
					// The hit can use up the last shield hit, so the shield is read before it.
					boolean wasShielded = isShielded;
					beingAttacked(obs);
					((Spikes)obs).setDestroyed(true);
					if (wasShielded) {
						setShieldBreakCounter(0);
					} else {
						isAlive =false;
						killType = (obs instanceof FireBall)?Config.GAME_OVER_KILLED_BY_BURNING:Config.GAME_OVER_KILLED_WITH_SPIKES;
						beingAttackedCount=maxSurvivableAttack+1;
					}
				}
			} else {
				// Any other obstacle costs a hit and is knocked off with a downward velocity of
				// 10.
				beingAttacked(obs);
				obs.startFall(10);
			}
		}
	}
	public int getEnemyDefeatCount(){
		return enemyDefeatCount;
	}
	public void inicrementEnemyDefeatCount(){
		++enemyDefeatCount;
	}
	
	public boolean isLifeNeeded() {
		// Shift binds tighter than >, so this tests hits above half the maximum, such as 26 of 50.
		if(beingAttackedCount>maxSurvivableAttack>>1)return true;
		return false;
	}

	private void updateCurrentBase() {
		// When the runner's centre passes the base's right edge while its feet are above the
		// base's top, the next entry in world.buildings becomes the base; such an entry must
		// exist.
		if (rect.x + (rect.width >> 1) > base.rect.x + base.rect.width
				&& rect.y + rect.height <= base.rect.y) {
			base = (Sprite) world.buildings
					.elementAt(world.buildings.indexOf(base) + 1);
		}

	}

	public int getShieldPowerPercentage() {
		return shieldBreakCounter * 100 / SHIELD_BERAK_LIMIT;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public void setState(int state) {
		super.setState(state);
		frameCount = 0;
	}

	public void setState(int state, boolean resetFrame) {
		super.setState(state);
		if(resetFrame)
		frameCount = 0;
	}

	public int getPowers() {
		return powers;
	}

	public void setCanConsume(boolean canConsume) {
		this.canConsume = canConsume;
	}

	public boolean hasFallen() {
		if (rect.y + rect.height >= Controller.DIS_H)
			return true;
		return false;
	}

	/**
	 * Ignored during a jump, while under spikes, or before the runner reaches the base's left
	 * edge.
	 */
	public void jumpWithVelocity(int velocity) {
		if(!isJumping&&!isUnderSpikes&&rect.x>=base.rect.x){
			this.velocity = velocity;
			setState(STATE_JUMP);
		}
	}

	public void cancelJump() {
		if (isJumping && isInState(STATE_JUMP)) {
			// Zero velocity lets gravity take over from the current height.
			setState(STATE_FALL);
			velocity = 0;
		}
	}

	public void rollDown() {
		if (isInState(STATE_RUNING)) {
			setState(STATE_ROLL);
		}
	}

	@Override
	protected int getAcceleration() {
		return 2 * mass;
	}
	/**
	 * While shielded, a hit costs one shield hit instead of life. GAME_OVER_KILLED marks a death
	 * from hits.
	 */
	public boolean beingAttacked(final Sprite sprite) {
		if(isShielded){
			setShieldBreakCounter(shieldBreakCounter - 1);
		}else{
			beingAttackedCount++;
			// With a maximum of 50, the 51st hit clears isAlive; the method always returns true.
			isAlive=(beingAttackedCount>maxSurvivableAttack)?false:true;
			killType = Config.GAME_OVER_KILLED;
		}
		return true;
	}

	public void setShieldBreakCounter(int shieldBreakCounter) {
		this.shieldBreakCounter = shieldBreakCounter;
		// At zero or below, the shield drops and the world's shield counter is reset.
		if (shieldBreakCounter <= 0) {
			world.resetShieldCounter();
			isShielded = false;
		} else {
			isShielded = true;
		}
	}
	public void setFullLife() {
		this.beingAttackedCount=0;
	}

	public boolean isShielded() {
		return isShielded;
	}
	public XYRect[] getjumpTrajectory(){
		XYRect[] trajectory = new XYRect[jumpTrajectory.size()];
		jumpTrajectory.copyInto(trajectory);

		return trajectory;
	}

}
