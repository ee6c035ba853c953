/*
 * Callbacks for the stages of one request, each tagged by its request code; T types the success
 * payload.
 */
package com.qualeria.culturalHk.base;

public interface IBaseRequestCallBack< T> {

    void beforeRequest(String code);
    void requestError(Throwable throwable,String code);
    void requestComplete(String code);
    void requestSuccess(T object,String code);
}
