/*
 * Uploads pictures: the given paths become a multipart body, the body is posted through
 * BaseApiService, and on success the response's ret goes to the view's uploadSuccess. The whole
 * chain runs through addObservable, optionally with the loading dialog.
 */
package com.base.presenter;

import com.base.api.http.BaseApiService;
import com.base.api.netutils.BaseObserveResponse;
import com.base.api.netutils.BaseObserver;
import com.base.bean.BaseResponse;
import com.base.contract.BaseUploadSuccessCallBackView;
import com.base.contract.ShowLoadView;
import com.base.util.HttpParamUtil;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;

/**
 * The view type must both show loading and take the upload result.
 */
public abstract class BaseUploadDataPresenter<V extends ShowLoadView & BaseUploadSuccessCallBackView> extends BasePresenter<V> {

    /**
     * Luban compresses synchronously, so the body is built on the io thread addObservable subscribes on.
     */
    public void uploadPicture(final List<String> paths, boolean showLoading) {
        addObservable(Observable.fromCallable(new Callable<MultipartBody>() {
                    @Override
                    public MultipartBody call() {
                        return HttpParamUtil.getDefFileBodyBuilder(paths).build();
                    }
                })
                .flatMap(new Function<MultipartBody, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(MultipartBody body) {
                        // flatMap posts only once the body exists, so each call sends one request.
                        return getService(BaseApiService.class).uploadPicture(body);
                    }
                }),
                new BaseObserver<>(new BaseObserveResponse<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Runs on the main thread; detachView disposes this subscription, so it
                        // does not run after the view is gone.
                        getView().uploadSuccess(response.ret);
                    }

                    @Override
                    public void onFault(BaseResponse response) {

                    }
                }, getView()), showLoading);
    }
}
