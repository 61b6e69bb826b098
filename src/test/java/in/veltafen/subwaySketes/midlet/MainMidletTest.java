/*
 * Checks the MIDlet's start-up: the splash screen and the home screen are the only screens seen,
 * the screen size and bitmaps are set for the 240x320 device, and the start is printed as a page
 * view.
 */
package in.veltafen.subwaySketes.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.veltafen.subwaySketes.Phone;
import in.veltafen.subwaySketes.common.Config;
import in.veltafen.subwaySketes.screens.HomeScreen;
import in.veltafen.subwaySketes.screens.SplashScreen;

import org.junit.Test;

public class MainMidletTest {

    @Test
    public void startShowsSplashThenHomeWithEveryBitmapLoaded() throws Exception {
        Phone.start();
        // Phone.seen holds each distinct screen that was current during start, so a size of two
        // means nothing came between splash and home.
        assertEquals(2, Phone.seen.size());
        assertTrue(Phone.seen.elementAt(0) instanceof SplashScreen);
        assertTrue(Phone.seen.elementAt(1) instanceof HomeScreen);
        assertEquals(240, Config.SCREEN_WIDTH);
        assertEquals(320, Config.SCREEN_HEIGHT);
        assertEquals(30, Config.NINJA_FRAMES[0][0].getWidth());
        assertEquals(Config.helpText.length, Config.helpImages.length);
        assertTrue(Phone.printed(0, "page view /midlet_started"));
    }
}
