/*
 * Lifecycle callbacks a presenter implements so its host screen can forward start, pause, stop,
 * resume and destroy.
 */
package com.qualeria.culturalHk.base;

public interface IBasePresenter {
    void onStart();
    void onPause();
    void onStop();
    void onResume();
    void onDestroy();
}
