/*
 * Checks two parts of Config against the running phone. The first is how popup text is wrapped
 * into lines by font width. The second is the scale factor that sizes bitmaps for a screen
 * compared with 240x320, including reloading the bitmaps at a smaller size and then restoring
 * them.
 */
package in.veltafen.subwaySketes.common;

import static org.junit.Assert.assertEquals;

import in.veltafen.subwaySketes.Phone;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigTest {

    @BeforeClass
    public static void start() throws Exception {
        // The emulated phone must be running before Font or Config's bitmaps are used.
        Phone.start();
    }

    @Test
    public void popupTextWrapsAtTheLastSpaceThatFits() {
        Font font = Font.getDefaultFont();
        // The width fits "ab cd" exactly, so the break comes at the space after it, and the first
        // line keeps that trailing space.
        Vector lines = Config.wrap("ab cd ef", font, font.stringWidth("ab cd"));
        assertEquals(2, lines.size());
        assertEquals("ab cd ", lines.elementAt(0));
        assertEquals("ef", lines.elementAt(1));
        // A null text gives no lines, but an empty text still gives one.
        assertEquals(0, Config.wrap(null, font, 100).size());
        assertEquals(1, Config.wrap("", font, 100).size());
    }

    @Test
    public void scaleFactorIsHowManyTimesTheScreenHolds240x320() {
        // 176/240 is about 0.733 and 220/320 is 0.6875, and the smaller ratio is returned. A
        // landscape 320x240 still gives 1, not 0.75.
        assertEquals(0.6875f, Config.calculateAspectRatioFit(176, 220), 0);
        assertEquals(1f, Config.calculateAspectRatioFit(240, 320), 0);
        assertEquals(1f, Config.calculateAspectRatioFit(320, 240), 0);
        assertEquals(2f, Config.calculateAspectRatioFit(480, 800), 0);

        int coinWidth = Config.COIN.getWidth();
        Config.SCREEN_WIDTH = 176;
        Config.SCREEN_HEIGHT = 220;
        try {
            // loadBitmap scales from the current SCREEN_WIDTH and SCREEN_HEIGHT. The finally block
            // puts back 240x320 and reloads, so later tests see full-size bitmaps.
            Config.loadBitmap();
            assertEquals((int) (coinWidth * 0.6875f), Config.COIN.getWidth());
        } finally {
            Config.SCREEN_WIDTH = 240;
            Config.SCREEN_HEIGHT = 320;
            Config.loadBitmap();
        }
    }
}
