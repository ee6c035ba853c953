// Stand-in for com.aspsine.swipetoloadlayout (no registry serves it): only what this app calls.
package com.aspsine.swipetoloadlayout;

/** A header that follows the pull: prepare, move, release, complete, reset. */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
