/*
 * Asks the server for app version information, given a mobile type and a version number, on behalf
 * of FirstPageActivity. This presenter builds its own Reactive Streams subscriber instead of using
 * requestInterFace. Each event is logged with the caller's request code and then forwarded to the
 * matching BasePresenter callback: requestSuccess, requestError or requestComplete.
 */
package com.qualeria.culturalHk.mvp.presenter.App;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.entity.AppVersionBean;
import com.qualeria.culturalHk.mvp.model.CheckVersionModel;
import com.qualeria.culturalHk.mvp.view.App.FirstPageActivity;
import com.qualeria.culturalHk.util.ContentUtil;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class FirstPagePresenter extends BasePresenter<FirstPageActivity> {
    private CheckVersionModel checkVersionModel =new CheckVersionModel();
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    public void checkVersion(String mobileType,String versionNo,String code){
        final String requestcode=code;
        Subscriber<AppVersionBean> subscriber =new Subscriber<AppVersionBean>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requesting Long.MAX_VALUE asks for an unbounded number of items, so every
                // emitted item arrives without further request calls.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(AppVersionBean object) {
                ContentUtil.makeLog("onNext", requestcode + "\n" + object.toString());
                requestSuccess(object, requestcode);
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed in addition to the log line, and the error is still
                // forwarded so the view sees the failure.
                t.printStackTrace();
                ContentUtil.makeLog("onError", requestcode + " error");
                requestError(t, requestcode);
            }

            @Override
            public void onComplete() {
                ContentUtil.makeLog("onComplete", requestcode + " complete");
                requestComplete(requestcode);
            }
        };
        // beforeRequest is called before the subscription is handed to addSubscription, so it runs
        // ahead of any callback for this code.
        beforeRequest(requestcode);
        addSubscription(checkVersionModel.post(mobileType,versionNo),subscriber);
    }
}
