/*
 * Presenter bound to BaseWebContract views, with no members of its own.
 */
package com.jalriria.delivery.haopingan.webview.base;

import com.base.presenter.BasePresenter;

public class BaseWebPresenter extends BasePresenter<BaseWebContract.View> implements BaseWebContract.Presenter {
}
