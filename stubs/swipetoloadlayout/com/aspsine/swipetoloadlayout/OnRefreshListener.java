// Stand-in for com.aspsine.swipetoloadlayout (no registry serves it): only what this app calls.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
