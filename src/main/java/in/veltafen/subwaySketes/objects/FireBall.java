package in.veltafen.subwaySketes.objects;

import in.veltafen.subwaySketes.common.Config;

/**
 * A Spikes obstacle drawn with fireball frames. Runner records a kill by one as GAME_OVER_KILLED_BY_BURNING.
 */
public class FireBall extends Spikes {

	public FireBall(int x, int y, World world) {
		super(x, y, Config.FIREBALL, world);
	}

	
}
