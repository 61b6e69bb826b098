package in.veltafen.subwaySketes;

import static org.junit.Assert.fail;

import in.veltafen.subwaySketes.midlet.MainMidlet;
import in.veltafen.subwaySketes.screens.HomeScreen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Starts the game's MIDlet once per test JVM in MicroEmulator's headless host, and gives tests
 * the phone's screen, its commands and what the game printed.
 */
public final class Phone {

    public static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /** Every screen seen current while the MIDlet started, in order. */
    public static final Vector seen = new Vector();
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        System.setOut(new PrintStream(out, true));
        org.microemu.app.Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml",
                "--appclassloader", "system", MainMidlet.class.getName()});
        for (int i = 0; i < 1000 && !(current() instanceof HomeScreen); i++) {
            if (current() != null && !seen.contains(current())) seen.addElement(current());
            Thread.sleep(20);
        }
        seen.addElement(await(HomeScreen.class));
    }

    public static Displayable current() {
        return MainMidlet.display == null ? null : MainMidlet.display.getCurrent();
    }

    /** Waits until a screen of the type is current and shown, and returns it. */
    public static Displayable await(Class type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Displayable d = current();
            if (type.isInstance(d) && d.isShown()) return d;
            Thread.sleep(20);
        }
        fail("no " + type.getName() + " shown; current is " + current());
        return null;
    }

    /** Chooses the command with this label on the screen, as its soft key does. */
    public static void command(Displayable d, String label) throws Exception {
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        Vector all = (Vector) commands.invoke(d);
        for (int i = 0; i < all.size(); i++) {
            Command c = (Command) all.elementAt(i);
            if (c.getLabel().equals(label)) {
                ((CommandListener) listener.invoke(d)).commandAction(c, d);
                return;
            }
        }
        fail("no command " + label + " on " + d);
    }

    public static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    public static void setField(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /** Graphics of an off-screen image the size of the phone's screen. */
    public static Graphics graphics() {
        return Image.createImage(240, 320).getGraphics();
    }

    /** Waits until the game has printed the text after the first mark bytes of its output. */
    public static boolean printed(int mark, String text) throws InterruptedException {
        for (int i = 0; i < 250 && out.toString().indexOf(text, mark) < 0; i++) Thread.sleep(20);
        return out.toString().indexOf(text, mark) >= 0;
    }
}
