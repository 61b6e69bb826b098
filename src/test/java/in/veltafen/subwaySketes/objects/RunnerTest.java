/*
 * Steps a Runner with single tick calls on the roof that RunFixture empties, and checks what
 * touching each obstacle does. Pickups are counted once, a box costs a hit or shield strength and
 * is knocked away, and spikes or a fireball kill unless the runner is shielded or rolling.
 * beingAttackedCount holds the hits taken, and killType records what ended the run.
 */
package in.veltafen.subwaySketes.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.subwaySketes.common.Config;

import org.junit.Test;

public class RunnerTest extends RunFixture {

    @Test
    public void pickupsAreTakenOnceEach() {
        // Hits are counted up first so that the Life pickup has something to take away.
        ninja.beingAttackedCount = 30;
        // All four pickups sit on the runner's own spot, so the first tick overlaps each of them.
        roof.obstacles = new Obstacles[] {new Coins(x, y, world), new Shuriken(x, y, world), new Life(x, y, world),
                new Shield(x, y, world)};
        ninja.tick();
        // The second tick finds the pickups already taken, so nothing is counted twice.
        ninja.tick();
        assertEquals(1, ninja.getCoins());
        assertEquals(Runner.INITIAL_POWER + 1, ninja.getPowers());
        // One Life took the count from 30 down to 5.
        assertEquals(5, ninja.beingAttackedCount);
        assertTrue(ninja.isShielded());
        assertEquals(100, ninja.getShieldPowerPercentage());

        put(new Life(x, y, world));
        ninja.tick();
        // A second Life takes 5 to 0, not below it.
        assertEquals(0, ninja.beingAttackedCount);

        // With consuming turned off, a coin under the runner is left alone and the count stays 1.
        ninja.setCanConsume(false);
        put(new Coins(x, y, world));
        ninja.tick();
        assertEquals(1, ninja.getCoins());
    }

    /**
     * Each call replaces whatever was on the roof with a new box.
     */
    private Obstacles box() {
        // overlaps the runner without lying under its left edge, so it is not stood on
        Obstacles box = new Obstacles(x - 20, roof.rect.y - Config.BOX[0].getHeight(), Config.BOX, world);
        put(box);
        return box;
    }

    @Test
    public void aBoxCostsAHitOrAShieldHitAndIsKnockedAway() {
        Obstacles box = box();
        // One tick of overlap adds one hit and sets the box falling.
        ninja.tick();
        assertEquals(1, ninja.beingAttackedCount);
        assertTrue(box.isFalling);
        // A falling box is not hit again, so the count stays at 1.
        ninja.tick();
        assertEquals(1, ninja.beingAttackedCount);

        // With a shield break counter of 2, a box takes shield strength instead of adding a hit,
        // leaving 10 percent. The next box removes the shield.
        ninja.setShieldBreakCounter(2);
        box();
        ninja.tick();
        assertEquals(1, ninja.beingAttackedCount);
        assertEquals(10, ninja.getShieldPowerPercentage());
        box();
        ninja.tick();
        assertFalse(ninja.isShielded());

        // At INITIAL_LIFE hits, the next box kills, with killType 0.
        ninja.beingAttackedCount = Runner.INITIAL_LIFE;
        assertTrue(ninja.isAlive);
        box();
        ninja.tick();
        assertFalse(ninja.isAlive);
        assertEquals(0, ninja.killType);
    }

    @Test
    public void spikesAndFireballsKillARunnerThatDoesNotRollUnlessShielded() throws Exception {
        // The spikes start at the runner's x on the roof's top, so a runner that is not rolling
        // dies on the first tick and the spikes are destroyed.
        Spikes spikes = new Spikes(x, roof.rect.y, 48, world);
        put(spikes);
        ninja.tick();
        assertFalse(ninja.isAlive);
        assertEquals(Config.GAME_OVER_KILLED_WITH_SPIKES, ninja.killType);
        assertTrue(spikes.isDestroyed());

        newRun();
        put(new FireBall(x, roof.rect.y, world));
        ninja.tick();
        assertEquals(Config.GAME_OVER_KILLED_BY_BURNING, ninja.killType);

        newRun();
        // A counter at SHIELD_BERAK_LIMIT still saves the runner from spikes but uses up the
        // shield. At 1, the runner also lives.
        ninja.setShieldBreakCounter(Runner.SHIELD_BERAK_LIMIT);
        put(new Spikes(x, roof.rect.y, 48, world));
        ninja.tick();
        assertTrue(ninja.isAlive);
        assertFalse(ninja.isShielded());

        newRun();
        ninja.setShieldBreakCounter(1);
        put(new Spikes(x, roof.rect.y, 48, world));
        ninja.tick();
        assertTrue(ninja.isAlive);
    }

    @Test
    public void rollingPassesUnderSpikesUntilTheyAreBehind() {
        Spikes spikes = new Spikes(x, roof.rect.y, 48, world);
        put(spikes);
        // rollDown starts a roll that lasts through 20 ticks under the spikes, and a jump asked
        // for while under them is refused.
        controller.rollDown();
        for (int i = 0; i < 20; i++) ninja.tick();
        assertTrue(ninja.isAlive);
        assertTrue(ninja.isUnderSpikes);
        assertTrue(ninja.isInState(FallableSprite.STATE_ROLL));
        controller.jump(1);
        assertFalse(ninja.isInState(FallableSprite.STATE_JUMP));

        // It is the spikes' own tick, once they are 100 pixels ahead, that clears isUnderSpikes
        // and returns the runner from rolling to running.
        spikes.rect.x = x + 100;
        spikes.tick();
        assertFalse(ninja.isUnderSpikes);
        assertTrue(ninja.isInState(FallableSprite.STATE_RUNING));
        assertFalse(ninja.isInState(FallableSprite.STATE_ROLL));
    }
}
