/*
 * Submits profile edits (sex, name, telephone and head image URL) for a user id on behalf of
 * SettingActivity.
 */
package com.qualeria.culturalHk.mvp.presenter.App;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.FixUserInfoModel;
import com.qualeria.culturalHk.mvp.view.App.SettingActivity;

public class SettingPresenter extends BasePresenter<SettingActivity> {

    private final FixUserInfoModel fixUserInfoModel=new FixUserInfoModel();
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    public void setUserInfo(String reqCode,String userId,String userSex,String userName,
                            String userTelephone,String userHeadImgUrl){
        // The five profile arguments reach the model in their given order; reqCode goes only to
        // requestInterFace.
        addSubscription(fixUserInfoModel.post(userId, userSex, userName, userTelephone, userHeadImgUrl), requestInterFace(reqCode));

    }
}
