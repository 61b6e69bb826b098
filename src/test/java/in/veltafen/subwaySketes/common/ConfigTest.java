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
        Phone.start();
    }

    @Test
    public void popupTextWrapsAtTheLastSpaceThatFits() {
        Font font = Font.getDefaultFont();
        Vector lines = Config.wrap("ab cd ef", font, font.stringWidth("ab cd"));
        assertEquals(2, lines.size());
        assertEquals("ab cd ", lines.elementAt(0));
        assertEquals("ef", lines.elementAt(1));
        assertEquals(0, Config.wrap(null, font, 100).size());
        assertEquals(1, Config.wrap("", font, 100).size());
    }

    @Test
    public void scaleFactorIsTheWholeNumberOfTimesTheScreenHolds240x320() {
        assertEquals(0f, Config.calculateAspectRatioFit(176, 220), 0);
        assertEquals(1f, Config.calculateAspectRatioFit(240, 320), 0);
        assertEquals(1f, Config.calculateAspectRatioFit(320, 240), 0);
        assertEquals(2f, Config.calculateAspectRatioFit(480, 800), 0);
    }
}
