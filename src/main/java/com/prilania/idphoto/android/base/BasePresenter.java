/*
 * Base for presenters. All of them share one lazily built Retrofit ApiService, and createObserver
 * turns a request's outcome into view calls posted to the main thread. Subscriptions added to
 * compositeDisposable are unsubscribed by release.
 */
package com.prilania.idphoto.android.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.prilania.idphoto.android.api.ApiCallback;
import com.prilania.idphoto.android.api.ApiEndpoints;
import com.prilania.idphoto.android.api.ApiService;
import com.prilania.idphoto.android.exception.ExceptionMapper;
import com.prilania.idphoto.android.util.ToastUtils2;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Requests run on the io scheduler; createObserver hands their outcome to the view on the main
 * thread. release() drops the subscriptions still running.
 */
public class BasePresenter<V extends LoadCallback> implements Releasable {

    /**
     * One service for every presenter, built on first use and never rebuilt, so it keeps the base
     * URL it was built with.
     */
    private static ApiService service;

    protected V view;
    protected ApiService apiService;
    protected Gson gson = new Gson();
    protected CompositeSubscription compositeDisposable = new CompositeSubscription();
    /**
     * Handler on the main looper. Results arriving on an io thread are posted here so that view
     * code runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BasePresenter(V view) {
        this.view = view;
        // Every presenter receives the same shared instance.
        this.apiService = getService();
    }

    /**
     * Synchronized so that presenters created on different threads cannot build two services.
     */
    private static synchronized ApiService getService() {
        if (service == null) {
            // The Gson converter turns the JSON answer into the declared Object (a Gson tree), and
            // the call adapter subscribes every call on Schedulers.io().
            service = new Retrofit.Builder()
                    .baseUrl(ApiEndpoints.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /**
     * Ends the view's loading, then passes the result on, or shows ExceptionMapper's message.
     */
    protected <T> Subscriber<T> createObserver(final ApiCallback<T> callback) {
        return new Subscriber<T>() {
            @Override
            public void onNext(T result) {
                // Both calls run in one posted task, so onLoadFinish always comes before onSuccess
                // on the main thread.
                mainHandler.post(() -> {
                    view.onLoadFinish();
                    callback.onSuccess(result);
                });
            }

            @Override
            public void onError(Throwable e) {
                mainHandler.post(() -> {
                    view.onLoadFinish();
                    // Errors never reach the callback; the user only sees the message of the
                    // APIException that ExceptionMapper builds.
                    ToastUtils2.show(ExceptionMapper.toApiException(e).getMessage());
                });
            }

            @Override
            public void onCompleted() {
            }
        };
    }

    @Override
    public void release() {
        // clear unsubscribes and removes every held subscription but leaves the composite usable,
        // so new requests can still be added afterwards.
        compositeDisposable.clear();
    }
}
