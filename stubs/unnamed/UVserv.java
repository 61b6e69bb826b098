/*
 * Stand-in for the ad SDK's MIDlet base class. There is no ad service here: the host's start
 * hands straight on to the application's start().
 */
package unnamed;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class UVserv extends MIDlet {

    protected void startApp() throws MIDletStateChangeException {
        start();
    }

    protected abstract void start() throws MIDletStateChangeException;
}
