/*
 * Application entry point: it shares its Display and itself through static fields and asks
 * VservManager to show an ad at start. On startMainApp it logs a page view, shows the splash
 * screen for a fixed time and then shows the home screen.
 */
package in.veltafen.subwaySketes.midlet;

import com.emobtech.googleanalyticsme.PageView;
import com.emobtech.googleanalyticsme.Tracker;

import in.veltafen.subwaySketes.common.Config;
import in.veltafen.subwaySketes.screens.HomeScreen;
import in.veltafen.subwaySketes.screens.SplashScreen;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.UVserv;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class MainMidlet extends UVserv implements VservInterface {

    public static Display display;

    public MainMidlet() {
        // display is static, so only the first instance fetches it.
        if (display == null) {
            display = Display.getDisplay(this);
        }
        Config.midlet = this;
    }

    public void destroyApp(boolean unconditional)
            throws MIDletStateChangeException {

    }

    protected void pauseApp() {

    }

    protected void start() throws MIDletStateChangeException {
        // Every ad setting is passed as a string, and this instance is handed over as the
        // VservInterface callback.
        Hashtable vservConfigTableAd = new Hashtable();
        vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
        vservConfigTableAd.put("showAt", "start");
        vservConfigTableAd.put("timeout", "15");
        vservConfigTableAd.put("viewMandatory", "true");

        new VservManager(this, vservConfigTableAd);
    }

    public void constructorMainApp() {

    }

    public void resumeMainApp() {

    }

    public void startMainApp() {
        Tracker tracker = Tracker.getInstance(this, "UA-XXXXXXXX-X");
        tracker.addToQueue(new PageView("/midlet_started"));

        display.setCurrent(new SplashScreen());
        try {
            // The calling thread sleeps SPLASH_SCREEN_TIME milliseconds while the splash stays
            // current. An interrupt only prints the trace, and the home screen still follows.
            Thread.sleep(Config.SPLASH_SCREEN_TIME);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        display.setCurrent(new HomeScreen());


    }
}
