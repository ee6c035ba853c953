/*
 * Presenter base that holds a view reference and a container of RxJava subscriptions. A caller
 * gets a Subscriber from requestInterFace, which at once reports beforeRequest, then passes it
 * with a Flowable to addSubscription. The flowable runs on the io scheduler, and its events reach
 * that subscriber on the Android main thread, which forwards them to requestSuccess, requestError
 * or requestComplete and so to the attached view. Lifecycle hooks clear the subscriptions on stop,
 * rebuild the container on resume and drop it on destroy.
 */
package com.qualeria.culturalHk.base;

import android.util.Log;

import com.qualeria.culturalHk.util.ContentUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public  abstract class BasePresenter<T extends IBaseView>  implements IBasePresenter,IBaseRequestCallBack{
    /**
     * Null until attach and again after dettach; every request callback checks it, so results that
     * arrive after detaching are dropped.
     */
    public  T  mView;
     /**
     * 管理订阅
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void  attach(T view){
        mView=view;
    }
    public void dettach(){
        mView=null;
    }

    @Override
    public void onStop() {
        // 取消订阅
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes every running request but keeps the container usable, so new
            // subscriptions can follow after onStop.
            mCompositeDisposable.clear();
        }
    }
    @Override
    public void onResume() {
        // Only has work to do after onDestroy set the field to null; onStop keeps the container.
        if(mCompositeDisposable==null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }


    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
            // After this, addSubscription needs onResume to run first, because it adds to this
            // field without a null check.
            mCompositeDisposable = null;
            ContentUtil.makeLog("BasePresenter销毁","mCompositeDisposable清除");
        }
    }

    /**
     * 处理rx，在io线程请求，主线程回调
     * @param flowable
     * @param subscriber
     * @param <T>
     */
    public <T> void addSubscription(Flowable flowable, Subscriber<T> subscriber) {
        // Nothing is subscribed when the subscriber is null, so the flowable never starts.
        if (subscriber == null) {
            Log.e("ContentValues", "rx callback is null");
            return;
        }

        // The given subscriber is not subscribed itself; these consumers call its onNext, onError
        // and onComplete, so its onSubscribe does not run on this path.
        Disposable disposable=   flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        subscriber.onNext(t);
                    } }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        subscriber.onError( throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        subscriber.onComplete();
                    } } ) ;

        // Kept so onStop or onDestroy can cancel the request.
        mCompositeDisposable.add(disposable );

    }

    @Override
    public void beforeRequest(String code) {
        if(mView!=null){
            mView.showProgress(code);
        }
    }

    @Override
    public void requestError(Throwable throwable, String code) {
        // Hides progress here too, because a stream that ends in error never calls onComplete.
        if(mView!=null){
            mView.loadDataError(throwable,code);
            mView.hideProgress(code);
        }
    }

    @Override
    public void requestComplete(String code) {
        if(mView!=null){
            mView.hideProgress(code);
        }

    }

    @Override
    public void requestSuccess(Object object, String code) {
        if(mView!=null){
            mView.loadDataSuccess(object,code);
        }

    }


    /***
     *
     * @param code 请求标识，回调时原样传回
     * @return
     *
     */
    public Subscriber<Object> requestInterFace(String code){
        Subscriber<Object> subscriber=new Subscriber<Object>() {

            @Override
            public void onSubscribe(Subscription s) {
                // Asks for every item at once, so backpressure never holds items back when this
                // subscriber is subscribed directly.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object object) {
                ContentUtil.makeLog("onNext", code+ "\n"+object.toString());
                BasePresenter.this. requestSuccess(object,code);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();

                ContentUtil.makeLog( "onError", code + " error");
                BasePresenter.this. requestError(throwable,code);
            }

            @Override
            public void onComplete() {
                ContentUtil.makeLog( "onComplete", code + " complete");
                BasePresenter.this.requestComplete(code);
            }
        };
        // Runs when the subscriber is built, before any flowable is subscribed, so the view shows
        // progress for this code as soon as the request is prepared.
        beforeRequest(code);
        return subscriber;
    }
}
