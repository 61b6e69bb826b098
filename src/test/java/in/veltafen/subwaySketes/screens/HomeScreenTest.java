/*
 * Drives the home menu through the emulated phone, both by key codes and by taps, and checks which
 * screen each input opens and how focus moves among the three buttons. showHome makes a new
 * HomeScreen current and returns it through Phone.await, so every menu check begins from a fresh
 * screen with default focus.
 */
package in.veltafen.subwaySketes.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.subwaySketes.Phone;
import in.veltafen.subwaySketes.common.YeloFocus;
import in.veltafen.subwaySketes.midlet.MainMidlet;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class HomeScreenTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    private static HomeScreen showHome() throws Exception {
        MainMidlet.display.setCurrent(new HomeScreen());
        return (HomeScreen) Phone.await(HomeScreen.class);
    }

    private static void tap(HomeScreen screen, YeloFocus button) {
        // Taps the middle of the button's image: a button at x 20 with an image 100 wide is hit at
        // x 70.
        int x = button.getXCordinate() + button.getImageWidth() / 2;
        int y = button.getyCordinates() + button.getImageHeight() / 2;
        // Press and release go to the same point, as from a real tap.
        screen.pointerPressed(x, y);
        screen.pointerReleased(x, y);
    }

    @Test
    public void menuOpensEachScreen() throws Exception {
        Phone.command(showHome(), "Back");
        Phone.await(ExitScreen.class);

        HomeScreen home = showHome();
        tap(home, home.focus2);
        Phone.await(HelpScreen.class);

        home = showHome();
        // Two presses of DOWN move focus from the first to the third button, so 'g' then activates
        // that button and leads to ExitScreen.
        home.keyPressed(home.getKeyCode(Canvas.DOWN));
        home.keyPressed(home.getKeyCode(Canvas.DOWN));
        home.keyPressed('g');
        Phone.await(ExitScreen.class);

        home = showHome();
        home.keyPressed(home.getKeyCode(Canvas.DOWN));
        home.keyPressed(home.getKeyCode(Canvas.FIRE));
        Phone.await(HelpScreen.class);

        // On a fresh screen the first button has focus, so 'g' alone starts the game.
        showHome().keyPressed('g');
        Phone.await(GameScreen.class);
    }

    @Test
    public void focusMovesOneButtonAtATimeWithoutWrapping() throws Exception {
        HomeScreen home = new HomeScreen();
        int up = home.getKeyCode(Canvas.UP), down = home.getKeyCode(Canvas.DOWN);
        // UP on the first button keeps focus there instead of wrapping to the last.
        home.keyPressed(up);
        assertTrue(home.focus1.IsFocus);
        home.keyPressed(down);
        assertFalse(home.focus1.IsFocus);
        assertTrue(home.focus2.IsFocus);
        home.keyPressed(down);
        // The extra DOWN at the third button leaves focus on it.
        home.keyPressed(down);
        assertTrue(home.focus3.IsFocus);
        assertFalse(home.focus2.IsFocus);
        home.keyPressed(up);
        assertTrue(home.focus2.IsFocus);

        // Pressing inside the first button's image moves focus to it and clears it from the other
        // two.
        home.pointerPressed(home.focus1.getXCordinate() + 1, home.focus1.getyCordinates() + 1);
        assertTrue(home.focus1.IsFocus);
        assertFalse(home.focus2.IsFocus || home.focus3.IsFocus);
    }
}
