/*
 * Turns each result or failure of an RxJava request into calls on a ShowLoadView and a
 * BaseObserveResponse callback. onNext sorts BaseResponse objects by their string code into
 * success or fault. onError maps network exceptions to user-facing messages. Both the completion
 * path and the error path hide the loading indicator.
 */
package com.base.api.netutils;

import android.util.Log;

import com.base.bean.BaseResponse;
import com.base.contract.ShowLoadView;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class BaseObserver<T extends BaseResponse> extends DisposableObserver<T> {


    private ShowLoadView mView;
    private BaseObserveResponse<T> mBaseObserveResponse;

    public BaseObserver(BaseObserveResponse<T> baseObserveResponse, ShowLoadView view) {
        mView = view;
        mBaseObserveResponse = baseObserveResponse;
    }



    @Override
    public void onComplete() {
        mView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden before any message. The catch stops an exception thrown while showing
        // the message from leaving onError, and the finally logs every error either way.
        mView.hideLoading();
        try {
            if (e instanceof SocketTimeoutException) {
                mView.showErrorInfo("请求超时");
            } else if (e instanceof ConnectException) {
                mView.showErrorInfo("网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                mView.showErrorInfo("安全证书异常");
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int code = httpException.code();
                // Only 504 and 404 get their own text; any other HTTP status shows a generic
                // failure message.
                if (code == 504) {
                    mView.showErrorInfo("网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    mView.showErrorInfo("请求的地址不存在");
                } else {
                    mView.showErrorInfo("请求失败");
                }
            } else if (e instanceof UnknownHostException) {
                mView.showErrorInfo("域名解析失败");
            } else {
                mView.showErrorInfo(e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
        }

    }

    @Override
    public void onNext(T baseResponse) {
        String code = baseResponse.code;
        // The code is compared as a string and must be non-null; only "200" counts as success.
        if (code.equals("200")) {
            mBaseObserveResponse.onSuccess(baseResponse);
        } else if (code.equals("507") || code.equals("601")) {
            mBaseObserveResponse.onFault(baseResponse);
        } else {
            mView.showErrorInfo(baseResponse.msg);
            mBaseObserveResponse.onFault(baseResponse);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
