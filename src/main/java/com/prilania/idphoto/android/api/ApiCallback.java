/*
 * Single-method callback that BasePresenter's createObserver calls with each result, after the
 * view's loading has ended.
 */
package com.prilania.idphoto.android.api;

/**
 * Receives a successful result on the main thread; failures are shown by the presenter.
 */
public interface ApiCallback<T> {

    void onSuccess(T result);
}
