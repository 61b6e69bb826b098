/*
 * Checks the help screen's list of texts, which gets images only for the game's own help. Keys and
 * vertical drags move the selected item, and an item taller than the screen scrolls by SCROLL_STEP
 * before the selection moves past it. getTextRows splits text at spaces into rows that fit a
 * width.
 */
package in.veltafen.subwaySketes.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import in.veltafen.subwaySketes.Phone;
import in.veltafen.subwaySketes.common.Config;
import in.veltafen.subwaySketes.midlet.MainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

public class HelpScreenTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    private static HelpScreen painted(String[] texts) {
        // Images go only with Config.helpText, whose helpImages array matches it one for one.
        // Other texts get none.
        HelpScreen help = new HelpScreen("Help", texts, texts == Config.helpText ? Config.helpImages : null);
        help.paint(Phone.graphics());
        return help;
    }

    @Test
    public void helpMovesThroughItsTextsByKeysAndDraggingAndGoesBack() throws Exception {
        HelpScreen help = painted(Config.helpText);
        MainMidlet.display.setCurrent(help);
        Phone.await(HelpScreen.class);
        // Each DOWN moves the selection one item, so two presses from 0 reach 2, and UP goes back
        // to 1.
        help.keyPressed(help.getKeyCode(Canvas.DOWN));
        help.keyPressed(help.getKeyCode(Canvas.DOWN));
        assertEquals(2, help.selectedItem);
        help.keyPressed(help.getKeyCode(Canvas.UP));
        assertEquals(1, help.selectedItem);

        // Dragging up 10 pixels in two moves of 5 selects the next item. The same drag downward
        // goes back one.
        help.pointerPressed(100, 200);
        help.pointerDragged(100, 195);
        help.pointerDragged(100, 190);
        assertEquals(2, help.selectedItem);
        help.pointerPressed(100, 100);
        help.pointerDragged(100, 105);
        help.pointerDragged(100, 110);
        assertEquals(1, help.selectedItem);

        Phone.command(help, "Back");
        Phone.await(HomeScreen.class);
    }

    @Test
    public void aTallItemScrollsBeforeTheSelectionMovesAndTheListEndsStop() {
        StringBuffer tall = new StringBuffer();
        for (int i = 0; i < 400; i++) tall.append("word ");
        HelpScreen help = painted(new String[] {tall.toString(), "last"});
        int up = help.getKeyCode(Canvas.UP), down = help.getKeyCode(Canvas.DOWN);
        // UP at the top does nothing, and scrollTop stays 0.
        help.keyPressed(up);
        assertEquals(0, help.scrollTop);
        // The first item is taller than the screen, so DOWN scrolls it by SCROLL_STEP while the
        // selection stays at 0, and UP scrolls back.
        help.keyPressed(down);
        assertEquals(help.SCROLL_STEP, help.scrollTop);
        assertEquals(0, help.selectedItem);
        help.keyPressed(up);
        assertEquals(0, help.scrollTop);
        while (help.itemsTop[0] + help.itemsHeight[0] >= help.scrollTop + help.getHeight()) help.keyPressed(down);
        help.keyPressed(down);
        help.keyPressed(down);
        assertEquals(1, help.selectedItem);
    }

    @Test
    public void textRowsBreakAtSpacesAndKeepLongWordsWhole() {
        Font font = Font.getDefaultFont();
        // A double space gives a single break. A word wider than the row width gets a row of its
        // own and is not split. An empty string gives no rows here, while Config.wrap gives one
        // line.
        assertArrayEquals(new String[] {"one two"}, HelpScreen.getTextRows("one  two", font, 1000));
        assertArrayEquals(new String[] {"a", "verylongword", "b"},
                HelpScreen.getTextRows("a verylongword b", font, font.stringWidth("a")));
        assertEquals(0, HelpScreen.getTextRows("", font, 100).length);
    }
}
