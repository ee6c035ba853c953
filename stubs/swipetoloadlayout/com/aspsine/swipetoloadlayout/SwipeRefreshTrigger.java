// Stand-in for com.aspsine.swipetoloadlayout (no registry serves it): only what this app calls.
package com.aspsine.swipetoloadlayout;

/** A refresh header: told when the refresh starts. */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
