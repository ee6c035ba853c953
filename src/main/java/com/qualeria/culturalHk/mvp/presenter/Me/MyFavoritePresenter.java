/*
 * Lists a user's favorites page by page and removes single favorites, each through its own model.
 * Every request is labelled with the caller's reqCode through requestInterFace.
 */
package com.qualeria.culturalHk.mvp.presenter.Me;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.CancelFavoriteModel;
import com.qualeria.culturalHk.mvp.model.MyFavoriteListModel;
import com.qualeria.culturalHk.mvp.view.Me.MyFavoriteActivity;

public class MyFavoritePresenter extends BasePresenter<MyFavoriteActivity> {

    private final MyFavoriteListModel myfavoriteModel = new MyFavoriteListModel();
    private final CancelFavoriteModel cancelFavoriteModel = new CancelFavoriteModel();

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    /**
     * pageIndex, pageNum, userId and collectType reach the model unchanged and in this order.
     */
    public void getMyFavoriteList(String reqCode, String pageIndex, String pageNum, String userId, String collectType) {
        addSubscription(myfavoriteModel.post(pageIndex, pageNum, userId, collectType), requestInterFace(reqCode));
    }

    /**
     * Only the three identifiers go to the model; the reply comes back under reqCode, so it can be
     * told apart from list replies when the two codes differ.
     */
    public void cancelFavorite(String reqCode, String userId, String collectType, String relateId) {
        addSubscription(cancelFavoriteModel.post(userId, collectType, relateId), requestInterFace(reqCode));
    }
}
