/*
 * Stand-in for the ad SDK's in-app ad callback interface.
 */
package vInAppAdEngine;

public interface VservAdListener {

    void vservAdReceived(Object ad);

    void vservAdFailed(Object ad);
}
