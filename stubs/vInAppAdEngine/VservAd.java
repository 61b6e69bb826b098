/*
 * Stand-in for the ad SDK's in-app ad. There is no ad service here: every request fails, so
 * there is never an ad to show or an action to take.
 */
package vInAppAdEngine;

public class VservAd {

    public boolean hasAction = false;

    private final VservAdListener listener;

    public VservAd(VservAdListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        listener.vservAdFailed(this);
    }

    public String getAdType() {
        return null;
    }

    public Object getAd() {
        return null;
    }

    public void handleAdAction() {
    }
}
