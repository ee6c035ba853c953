/*
 * Sends a user's edited profile fields through FixUserInfoModel and passes the resulting stream to
 * the base class's subscription handling; the lifecycle hooks are empty.
 */
package com.qualeria.culturalHk.mvp.presenter.Me;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.FixUserInfoModel;
import com.qualeria.culturalHk.mvp.view.Me.FixNickActivity;

public class FixNickNamePresenter extends BasePresenter<FixNickActivity> {

    private final FixUserInfoModel fixUserInfoModel = new FixUserInfoModel();

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    /**
     * reqCode is not sent to the model; it only labels the callback that requestInterFace builds,
     * so the reply can be matched to this call.
     */
    public void setUserInfo(String reqCode, String userId, String userSex, String userName, String userTelephone, String userHeadImgUrl) {
        addSubscription(fixUserInfoModel.post(userId, userSex, userName, userTelephone, userHeadImgUrl), requestInterFace(reqCode));
    }


}
