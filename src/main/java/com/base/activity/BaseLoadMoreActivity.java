/*
 * Adds nothing to BaseListActivity; subclasses get the same paged list.
 */
package com.base.activity;

import com.base.presenter.BasePresenter;

public abstract class BaseLoadMoreActivity<P extends BasePresenter> extends BaseListActivity<P> {
}
