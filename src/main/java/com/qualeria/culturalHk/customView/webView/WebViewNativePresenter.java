/*
 * Presenter of the web screen; onStart and onPause are overridden to do nothing, and its one
 * request posts a share for points.
 */
package com.qualeria.culturalHk.customView.webView;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.ShareAddScoreModel;

public class WebViewNativePresenter extends BasePresenter<NativeWebViewActivity> {
    private final ShareAddScoreModel shareAddScoreModel = new ShareAddScoreModel();

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    //分享送积分
    public void shareAddScore(String code, String userId, String link) {
        // code is passed on to requestInterFace, while the model gets userId and link.
        addSubscription(shareAddScoreModel.post(userId, link), requestInterFace(code));
    }
}
