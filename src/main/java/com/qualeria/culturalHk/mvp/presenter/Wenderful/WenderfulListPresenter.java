/*
 * Presenter bound to WenderfulListActivity that makes no requests; onStart and onPause are both
 * empty overrides.
 */
package com.qualeria.culturalHk.mvp.presenter.Wenderful;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.view.Wenderful.WenderfulListActivity;

public class WenderfulListPresenter extends BasePresenter<WenderfulListActivity> {
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }
}
