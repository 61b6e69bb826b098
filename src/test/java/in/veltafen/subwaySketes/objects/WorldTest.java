/*
 * Checks World and Controller over whole ticks and frames: how a run ends and which type it
 * records, what the down control does in each runner state, how the cycle rate quickens as frames
 * are drawn, and how Building places spikes, coins, life and shield. Building reads and changes
 * the static spikeOrFireballCounter and the world's lifeCounter and shieldCounter, so the tests
 * set these first to make each building's contents predictable.
 */
package in.veltafen.subwaySketes.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.subwaySketes.Phone;
import in.veltafen.subwaySketes.common.Config;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class WorldTest extends RunFixture {

    @Test
    public void fallingOrDyingEndsTheRunWithItsType() throws Exception {
        // A runner at DIS_H has dropped out, so one world tick ends the run as fallen.
        ninja.rect.y = Controller.DIS_H;
        world.tick();
        assertTrue(controller.isGameOver());
        assertEquals(Config.GAME_OVER_FALLEN, controller.getGameOverType());

        newRun();
        assertFalse(controller.isGameOver());
        // For a dead runner, its killType becomes the game-over type.
        ninja.isAlive = false;
        ninja.killType = Config.GAME_OVER_KILLED_BY_BURNING;
        world.tick();
        assertEquals(Config.GAME_OVER_KILLED_BY_BURNING, controller.getGameOverType());
    }

    @Test
    public void downCancelsAJumpOrElseRollsAndAnEndedRunIgnoresBoth() throws Exception {
        // Down during a jump ends the jump and starts a fall.
        controller.jump(1);
        assertTrue(ninja.isInState(FallableSprite.STATE_JUMP));
        ninja.tick();
        controller.navigationDown();
        assertTrue(ninja.isInState(FallableSprite.STATE_FALL));
        assertFalse(ninja.isInState(FallableSprite.STATE_JUMP));

        newRun();
        // Down while running starts a roll.
        controller.navigationDown();
        assertTrue(ninja.isInState(FallableSprite.STATE_ROLL));

        newRun();
        // Once the run has ended, jump and down leave the runner running.
        controller.gameOver(Config.GAME_OVER_FALLEN);
        controller.jump(1);
        controller.navigationDown();
        assertTrue(ninja.isInState(FallableSprite.STATE_RUNING));
    }

    @Test
    public void theRunSpeedsUpEvery151FramesDownToAFloorAndAPauseStopsIt() {
        Graphics g = Phone.graphics();
        // Each draw adds one to the score. After 151 frames the cycle rate is 73, and from 51 two
        // more intervals of 151 frames bring it to 49.
        for (int i = 0; i < 151; i++) controller.draw(g);
        assertEquals(151, controller.getScore());
        assertEquals(73, Controller.getCycleRate());
        Controller.setCycleRate(51);
        for (int i = 0; i < 302; i++) controller.draw(g);
        assertEquals(49, Controller.getCycleRate());

        // While the run is paused, draw leaves the score unchanged.
        controller.setPaused(true);
        controller.draw(g);
        assertEquals(151 + 302, controller.getScore());
    }

    private int count(Building b, Class type) {
        int n = 0;
        for (int i = 0; i < b.obstacles.length; i++) if (type.isInstance(b.obstacles[i])) n++;
        return n;
    }

    @Test
    public void everyFewBuildingsOneIsWidenedForASpikeOrFireball() {
        // With the counter at 0, this building becomes the hazard one. Its width of 100 is
        // replaced by three half-screens, and it gets one Spikes, with all the other obstacles
        // being coins.
        Building.spikeOrFireballCounter = 0;
        Building hazard = new Building(new XYRect(500, 200, 100, 120), world);
        assertEquals(3 * (Controller.DIS_W / 2), hazard.rect.width);
        assertEquals(1, count(hazard, Spikes.class));
        assertEquals(hazard.obstacles.length, 1 + count(hazard, Coins.class));
        Obstacles spikes = hazard.obstacles[hazard.obstacles.length - 1];
        XYRect[] jump = ninja.getjumpTrajectory();
        // The spikes start half of the leftover width in, where leftover is the width minus the x
        // of the jump's last point. For example, a width of 360 and a jump ending at 200 put them
        // at 500 + 80.
        assertEquals(500 + ((hazard.rect.width - jump[jump.length - 1].x) >> 1), spikes.rect.x);
        int counter = Building.spikeOrFireballCounter;
        // After a hazard building, the counter is refilled with a value from 1 to 4.
        assertTrue(counter >= 1 && counter <= 4);

        // Above 0 the counter only counts down, here from 2 to 1. The plain building keeps its
        // width and holds only coins.
        Building.spikeOrFireballCounter = 2;
        Building plain = new Building(new XYRect(500, 200, 400, 120), world);
        assertEquals(1, Building.spikeOrFireballCounter);
        assertEquals(400, plain.rect.width);
        assertEquals(plain.obstacles.length, count(plain, Coins.class));
    }

    @Test
    public void lifeAndShieldArePlacedOnlyWhenDueAndNeeded() throws Exception {
        // Both counters at 0 mean a life and a shield are due. With 30 hits, each is placed once,
        // and afterwards shouldGiveLife and shouldGiveShield are false.
        Phone.setField(world, "lifeCounter", Integer.valueOf(0));
        Phone.setField(world, "shieldCounter", Integer.valueOf(0));
        ninja.beingAttackedCount = 30;
        // A counter of 2 keeps the building plain, so only the pickups rule decides the extra
        // obstacles.
        Building.spikeOrFireballCounter = 2;
        Building b = new Building(new XYRect(500, 200, 400, 120), world);
        assertEquals(1, count(b, Life.class));
        assertEquals(1, count(b, Shield.class));
        assertFalse(world.shouldGiveLife());
        assertFalse(world.shouldGiveShield());

        Phone.setField(world, "lifeCounter", Integer.valueOf(0));
        Phone.setField(world, "shieldCounter", Integer.valueOf(0));
        // With 25 hits and a shield break counter of 5, neither pickup is placed, even though both
        // counters are due.
        ninja.beingAttackedCount = 25;
        ninja.setShieldBreakCounter(5);
        b = new Building(new XYRect(500, 200, 400, 120), world);
        assertEquals(0, count(b, Life.class));
        assertEquals(0, count(b, Shield.class));
    }
}
