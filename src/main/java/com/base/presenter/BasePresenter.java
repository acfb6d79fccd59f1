/*
 * Base for presenters: holds a view between attachView and detachView and builds Retrofit services
 * over one shared OkHttp client. Each request runs through addObservable, which subscribes on the
 * io scheduler, delivers on the main thread and keeps the subscription so that detachView can
 * dispose all of them at once.
 */
package com.base.presenter;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.base.api.http.HttpUrl;
import com.base.api.netutils.LoginRefreshInterceptor;
import com.base.contract.ShowLoadView;
import com.base.util.SPUtils;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BasePresenter<V extends ShowLoadView> {

    /**
     * One client for every presenter; interceptors run in the order added, so
     * LoginRefreshInterceptor sees the request with the token header already set.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    String token = SPUtils.getToken();
                    if (token != null) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                }
            })
            .addInterceptor(new LoginRefreshInterceptor())
            .build();

    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        // Once disposed, the CompositeDisposable disposes anything added later at once, so a
        // detached presenter cannot start new requests.
        mDisposable.dispose();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public <T> T getService(Class<T> service) {
        // Builds a new Retrofit on each call; only the client is shared.
        return new Retrofit.Builder()
                .baseUrl(HttpUrl.BASE_URL)
                .client(CLIENT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new Retrofit2ConverterFactory())
                .build()
                .create(service);
    }

    public <T> void addObservable(Observable<T> observable, DisposableObserver<T> observer) {
        addObservable(observable, observer, false);
    }

    public <T> void addObservable(Observable<T> observable, DisposableObserver<T> observer, boolean showLoading) {
        if (showLoading) {
            // Needs an attached view; after detachView, mView is null.
            mView.showLoading();
        }
        mDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
