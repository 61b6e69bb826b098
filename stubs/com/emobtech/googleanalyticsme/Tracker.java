/*
 * Stand-in for the analytics library's tracker. Nothing is sent anywhere: each request is kept
 * in the tracker's queue and written as one line on standard output.
 */
package com.emobtech.googleanalyticsme;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class Tracker {

    private static final Hashtable trackers = new Hashtable();

    private final String trackingId;
    private final Vector queue = new Vector();

    private Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public static synchronized Tracker getInstance(MIDlet midlet, String trackingId) {
        Tracker tracker = (Tracker) trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    public void addToQueue(Object request) {
        queue.addElement(request);
        System.out.println("Tracker " + trackingId + ": " + request);
    }
}
