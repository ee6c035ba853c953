/*
 * Presenter bound to MyCommunityGroupActivity that issues no requests; its onStart and onPause
 * overrides have empty bodies.
 */
package com.qualeria.culturalHk.mvp.presenter.Me;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.view.Me.MyCommunityGroupActivity;

public class MyCommunityGroupPresenter extends BasePresenter<MyCommunityGroupActivity> {
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }
}
