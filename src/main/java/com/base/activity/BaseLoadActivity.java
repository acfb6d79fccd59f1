/*
 * Gives an activity a presenter: the subclass creates it, it is attached before the base onCreate
 * so it exists when init runs, and it is detached when the activity is destroyed.
 */
package com.base.activity;

import android.os.Bundle;

import com.base.contract.ShowLoadView;
import com.base.presenter.BasePresenter;

public abstract class BaseLoadActivity<P extends BasePresenter> extends BaseActivity implements ShowLoadView {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    protected abstract P createPresenter();
}
