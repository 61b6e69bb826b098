/*
 * Stand-in for the analytics library's page view request.
 */
package com.emobtech.googleanalyticsme;

public class PageView {

    private final String path;

    public PageView(String path) {
        this.path = path;
    }

    public String toString() {
        return "page view " + path;
    }
}
