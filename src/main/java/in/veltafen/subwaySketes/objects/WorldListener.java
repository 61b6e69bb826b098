package in.veltafen.subwaySketes.objects;

/**
 * This notifies the happenings in the world to whom so ever is interested about
 * those.
 *
 */
public interface WorldListener {

	/**  Ninja has killed enemy. */
	public static final int ENEMY_DEFEATED = 1001;

	/**
	 * This is invoked when game is over in the world.
	 *
	 * @param gameOverType
	 *            gameOverType the type of game over occurred.
	 */
	void gameOver(int gameOverType);

	/**
	 * This is invoked when certain achievement is made in the world.
	 *
	 * @param taskType
	 *            taskType type of achievement
	 */
	void taskAchieved(int taskType);
}
