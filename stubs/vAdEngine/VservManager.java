/*
 * Stand-in for the ad SDK's full-screen ad manager. There is no ad service here, so no ad is
 * shown: at "start" the application is started at once, at "end" the MIDlet's session ends.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public VservManager(final MIDlet midlet, Hashtable config) {
        String showAt = (String) config.get("showAt");
        if ("start".equals(showAt)) {
            // The application's start may sleep on its splash screen, so it runs on its own
            // thread and leaves the host free to paint.
            new Thread() {
                public void run() {
                    ((VservInterface) midlet).startMainApp();
                }
            }.start();
        } else if ("end".equals(showAt)) {
            midlet.notifyDestroyed();
        }
    }
}
