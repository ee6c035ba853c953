/*
 * Screen callbacks for progress and results, keyed by request code; T types the success payload.
 */
package com.qualeria.culturalHk.base;

public interface IBaseView<T> {

    void showProgress(String code );

    void hideProgress(String code );

    void loadDataSuccess(T callback,String code );

    void loadDataError(Throwable throwable,String code );

}
