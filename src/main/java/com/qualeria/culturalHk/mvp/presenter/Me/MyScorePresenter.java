/*
 * Fetches a user's score entries through UserScoreLast30DaysModel page by page. It wraps the
 * stream in a hand-written Subscriber that logs onNext, onError and onComplete, then forwards each
 * event to requestSuccess, requestError or requestComplete under one request code.
 */
package com.qualeria.culturalHk.mvp.presenter.Me;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.entity.UserScore30DaysBean;
import com.qualeria.culturalHk.mvp.model.UserScoreLast30DaysModel;
import com.qualeria.culturalHk.mvp.view.Me.MyScoreActivity;
import com.qualeria.culturalHk.util.ContentUtil;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MyScorePresenter extends BasePresenter<MyScoreActivity> {
    UserScoreLast30DaysModel model=new UserScoreLast30DaysModel();

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }
    /**
     * The page size is fixed at 20, and the third model argument is pagaIndex*20, so pagaIndex 1
     * yields 20 and pagaIndex 2 yields 40.
     */
    public void getUserScoreIn30Days(String userid, int pagaIndex, String code){
        // The code is copied into a final local so the anonymous Subscriber can capture it.
        final String requestcode=code;
        Subscriber<UserScore30DaysBean> subscriber=new Subscriber<UserScore30DaysBean>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);//不限制请求数据数量
            }

            @Override
            public void onNext(UserScore30DaysBean object) {
                ContentUtil.makeLog("onNext", requestcode+"\n"+object.toString());

                requestSuccess(object,requestcode);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                ContentUtil.makeLog("onError", requestcode+" error");
                requestError(t, requestcode);
            }

            @Override
            public void onComplete() {
                ContentUtil.makeLog("onComplete",requestcode+" complete");
                requestComplete(requestcode);
            }
        };

        // Called before subscribing, so it runs ahead of the first callback.
        beforeRequest(requestcode);
        addSubscription(model.post(userid, 20, pagaIndex*20), subscriber);

    }
}
