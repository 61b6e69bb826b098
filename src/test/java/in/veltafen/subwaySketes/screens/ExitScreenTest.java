/*
 * Checks the exit screen, whose two buttons use GameOverScreen.focus1 as their focus state. A new
 * screen starts focused on the left button. Choosing the right button by key goes home with the
 * MIDlet still running, and tapping the left button ends the MIDlet, which prints its end page
 * view.
 */
package in.veltafen.subwaySketes.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import in.veltafen.subwaySketes.Phone;
import in.veltafen.subwaySketes.common.Config;
import in.veltafen.subwaySketes.common.YeloFocus;
import in.veltafen.subwaySketes.midlet.MainMidlet;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitScreenTest {

    private static ExitScreen shown() throws Exception {
        // Each call makes a new screen current, waits until it is shown, and paints it once.
        ExitScreen exit = new ExitScreen();
        MainMidlet.display.setCurrent(exit);
        Phone.await(ExitScreen.class);
        exit.paint(Phone.graphics());
        return exit;
    }

    @Test
    public void noGoesHomeAndYesEndsTheMidlet() throws Exception {
        Phone.start();
        // Focus is moved right before the screen is made, so the checks below show that a new
        // screen puts it back on the left.
        GameOverScreen.focus1.setFocusRight(true);
        ExitScreen exit = shown();
        YeloFocus buttons = GameOverScreen.focus1;
        assertTrue(buttons.IsFocusLeft);
        assertFalse(buttons.IsFocusRight);
        exit.keyPressed(exit.getKeyCode(Canvas.RIGHT));
        // After RIGHT, the key 'g' chooses the right button, which brings up home without ending
        // the MIDlet.
        exit.keyPressed('g');
        Phone.await(HomeScreen.class);
        assertSame(Config.midlet, MIDletBridge.getCurrentMIDlet());
        exit = shown();
        exit.keyPressed(exit.getKeyCode(Canvas.RIGHT));
        exit.keyPressed(exit.getKeyCode(Canvas.FIRE));
        Phone.await(HomeScreen.class);

        // Output before mark is ignored, so only a line printed after this point counts.
        int mark = Phone.out.size();
        exit = shown();
        // This is the centre of the left button.
        int x = buttons.getLeftX() + buttons.getImageWidth() / 2, y = buttons.getY() + buttons.getImageHeight() / 2;
        exit.pointerPressed(x, y);
        exit.pointerReleased(x, y);
        assertTrue(Phone.printed(mark, "page view /midlet_end"));
        assertNotSame(Config.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
