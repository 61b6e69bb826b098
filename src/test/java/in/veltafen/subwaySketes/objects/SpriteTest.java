/*
 * Checks sprite movement using a plain Obstacles box in the RunFixture world. It covers which
 * states a new state clears, how gravity moves a falling sprite until it lands on its base or
 * reaches DIS_H, how spikes repeat their image across their width, and that XYRect counts only a
 * real overlap as an intersection.
 */
package in.veltafen.subwaySketes.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.subwaySketes.common.Config;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SpriteTest extends RunFixture {

    @Test
    public void aNewStateClearsOnlyTheStatesItConflictsWith() {
        Obstacles s = new Obstacles(0, 0, Config.BOX, world);
        // States are bit flags. JUMP, FALL, ROLL and RUNING each clear the one before, while FIRE
        // is added beside RUNING. isInState with two bits is true only when both bits are set.
        s.setState(FallableSprite.STATE_JUMP);
        assertFalse(s.isInState(FallableSprite.STATE_RUNING));
        s.setState(FallableSprite.STATE_FALL);
        assertFalse(s.isInState(FallableSprite.STATE_JUMP));
        s.setState(FallableSprite.STATE_ROLL);
        assertFalse(s.isInState(FallableSprite.STATE_FALL));
        s.setState(FallableSprite.STATE_RUNING);
        assertFalse(s.isInState(FallableSprite.STATE_ROLL));
        s.setState(FallableSprite.STATE_FIRE);
        assertTrue(s.isInState(FallableSprite.STATE_RUNING | FallableSprite.STATE_FIRE));
        assertFalse(s.isInState(FallableSprite.STATE_RUNING | FallableSprite.STATE_JUMP));
    }

    @Test
    public void gravityPullsASpriteUntilItLandsOnItsBaseOrOffTheScreen() {
        int top = roof.rect.y - Config.BOX[0].getHeight();
        // The box starts 100 pixels above its resting top, inside the roof's x range.
        Obstacles box = new Obstacles(roof.rect.x + 50, top - 100, Config.BOX, world);
        put(box);
        box.setState(FallableSprite.STATE_FALL);
        box.tick();
        box.tick();
        box.tick();
        // mass 2: it drops by 0, then 4, then 8
        assertEquals(top - 100 + 12, box.rect.y);
        // Twenty more ticks are enough to land. The box stops exactly at top and is set back to
        // running.
        for (int i = 0; i < 20; i++) box.tick();
        assertEquals(top, box.rect.y);
        assertTrue(box.isOnTheBase());
        assertTrue(box.isInState(FallableSprite.STATE_RUNING));

        // Moved just left of the roof, the box has nothing under it, and it falls until its y
        // stops at DIS_H.
        box.rect.x = roof.rect.x - box.rect.width;
        for (int i = 0; i < 30; i++) box.tick();
        assertEquals(Controller.DIS_H, box.rect.y);
    }

    @Test
    public void spikesAreDrawnAlongTheirWholeWidth() {
        int w = Config.SPIKES[0].getWidth();
        // The spikes are three image widths wide, so the third copy starts at 2w. The middle pixel
        // of that copy must match the middle pixel of the spike image.
        Spikes spikes = new Spikes(0, roof.rect.y, 3 * w, world);
        Image screen = Image.createImage(240, 320);
        spikes.draw(screen.getGraphics());
        int[] spike = new int[1], drawn = new int[1];
        Config.SPIKES[0].getRGB(spike, 0, 1, w / 2, spikes.rect.height / 2, 1, 1);
        screen.getRGB(drawn, 0, 1, 2 * w + w / 2, spikes.rect.y + spikes.rect.height / 2, 1, 1);
        assertEquals(spike[0], drawn[0]);
    }

    @Test
    public void rectanglesThatOnlyTouchDoNotIntersect() {
        // Overlap is strict: sharing the pixel at 9,9 intersects, meeting at edge 10 does not, and
        // a zero-width rectangle never does.
        XYRect r = new XYRect(0, 0, 10, 10);
        assertTrue(r.intersects(new XYRect(9, 9, 10, 10)));
        assertFalse(r.intersects(new XYRect(10, 0, 10, 10)));
        assertFalse(r.intersects(new XYRect(0, 10, 10, 10)));
        assertFalse(r.intersects(new XYRect(5, 5, 0, 10)));
    }
}
