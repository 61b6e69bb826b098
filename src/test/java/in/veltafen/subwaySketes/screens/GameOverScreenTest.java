/*
 * Checks the game-over screen in the running MIDlet. A screen flagged as a high score stores that
 * score, the right button goes home by key, and a tap on the left button starts a new run. Each
 * new screen begins with only the left button focused. The buttons are the static
 * GameOverScreen.focus1, so a screen's focus is that shared state.
 */
package in.veltafen.subwaySketes.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.subwaySketes.Phone;
import in.veltafen.subwaySketes.common.YeloFocus;
import in.veltafen.subwaySketes.midlet.MainMidlet;
import in.veltafen.subwaySketes.store.RMSData;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameOverScreenTest {

    private static YeloFocus buttons;

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
        buttons = GameOverScreen.focus1;
    }

    private static GameOverScreen painted(long score, boolean isHighScore) {
        GameOverScreen over = new GameOverScreen(score, 30, 1, isHighScore);
        over.paint(Phone.graphics());
        return over;
    }

    private static void tap(GameOverScreen over, int x, boolean release) {
        // Taps land on the buttons' vertical middle, at the given left edge plus half the button
        // width.
        int y = buttons.getY() + buttons.getImageHeight() / 2;
        over.pointerPressed(x + buttons.getImageWidth() / 2, y);
        // Without a release, only the press is sent.
        if (release) over.pointerReleased(x + buttons.getImageWidth() / 2, y);
    }

    @Test
    public void storesANewHighScoreAndOffersReplayOrExit() throws Exception {
        RMSData.setScore(100);
        // A screen flagged as a high score replaces the stored 100 with 500. One not flagged
        // leaves 500 in place, even with a score of 50.
        painted(500, true);
        assertEquals(500, RMSData.getScore());
        GameOverScreen over = painted(50, false);
        assertEquals(500, RMSData.getScore());

        // RIGHT then 'g' chooses the right button, which brings up the home screen; RIGHT then
        // FIRE does the same below.
        over.keyPressed(over.getKeyCode(Canvas.RIGHT));
        over.keyPressed('g');
        Phone.await(HomeScreen.class);
        over = painted(50, false);
        MainMidlet.display.setCurrent(over);
        Phone.await(GameOverScreen.class);
        over.keyPressed(over.getKeyCode(Canvas.RIGHT));
        over.keyPressed(over.getKeyCode(Canvas.FIRE));
        Phone.await(HomeScreen.class);

        over = painted(50, false);
        MainMidlet.display.setCurrent(over);
        Phone.await(GameOverScreen.class);
        // Tapping the left button starts a run. Back and then Yes on its alert leave the run for
        // home.
        tap(over, buttons.getLeftX(), true);
        GameScreen game = (GameScreen) Phone.await(GameScreen.class);
        Phone.command(game, "Back");
        Phone.command(Phone.await(Alert.class), "Yes");
        Phone.await(HomeScreen.class);
    }

    @Test
    public void eachScreenOpensWithReplayAloneFocused() throws Exception {
        GameOverScreen over = painted(0, false);
        // A press on the right button alone moves the focus there.
        tap(over, buttons.getRightX(), false);
        assertFalse(buttons.IsFocusLeft);
        assertTrue(buttons.IsFocusRight);
        // LEFT and RIGHT move the focus from one button to the other.
        over.keyPressed(over.getKeyCode(Canvas.LEFT));
        assertTrue(buttons.IsFocusLeft);
        assertFalse(buttons.IsFocusRight);
        over.keyPressed(over.getKeyCode(Canvas.RIGHT));
        assertFalse(buttons.IsFocusLeft);

        // The focus left on the right by the last screen is reset by a new one.
        painted(0, false);
        assertTrue(buttons.IsFocusLeft);
        assertFalse(buttons.IsFocusRight);
    }
}
