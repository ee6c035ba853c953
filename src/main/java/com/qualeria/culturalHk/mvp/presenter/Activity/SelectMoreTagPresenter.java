/*
 * Sends the tags a user selected to the server through UserSetTagModel, on behalf of
 * SelectMoreTagActivity.
 */
package com.qualeria.culturalHk.mvp.presenter.Activity;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.UserSetTagModel;
import com.qualeria.culturalHk.mvp.view.Activity.SelectMoreTagActivity;

public class SelectMoreTagPresenter extends BasePresenter<SelectMoreTagActivity> {
    private UserSetTagModel usersetTagModel = new UserSetTagModel();

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }
    /**
     * code goes only to requestInterFace; the model receives the selected tags and the user id, in
     * that order.
     */
    public void setUserTag(String code, String userSelectTag, String userId){
        addSubscription(usersetTagModel.post(userSelectTag, userId), requestInterFace(code));
    }
}
