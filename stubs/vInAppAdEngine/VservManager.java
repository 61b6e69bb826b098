/*
 * Stand-in for the ad SDK's in-app ad manager. It only holds the in-app ad configuration; there
 * is no ad service here.
 */
package vInAppAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    private final Hashtable config;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.config = config;
    }
}
