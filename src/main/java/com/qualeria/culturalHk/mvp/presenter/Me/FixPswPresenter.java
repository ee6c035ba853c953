/*
 * Submits a password change through FixPswModel; the lifecycle hooks are empty.
 */
package com.qualeria.culturalHk.mvp.presenter.Me;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.FixPswModel;
import com.qualeria.culturalHk.mvp.view.Me.FixPswActivity;

public class FixPswPresenter extends BasePresenter<FixPswActivity> {

    private final FixPswModel fixPswModel = new FixPswModel();

    @Override
    public void onStart() {


    }

    @Override
    public void onPause() {

    }

    /**
     * userId, password and newPassword go to the model in that order; reqcode only labels the
     * callback that requestInterFace returns.
     */
    public void fixPsw(String reqcode, String userId, String password, String newPassword) {
        addSubscription(fixPswModel.post(userId, password, newPassword), requestInterFace(reqcode));
    }
}
