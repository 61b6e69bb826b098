/*
 * Stand-in for the ad SDK's callback interface: what the SDK calls back on the application.
 */
package vAdEngine;

public interface VservInterface {

    void constructorMainApp();

    void startMainApp();

    void resumeMainApp();
}
