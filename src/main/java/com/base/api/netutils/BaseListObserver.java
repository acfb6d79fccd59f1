package com.base.api.netutils;

import com.base.bean.BaseResponse;
import com.base.contract.ListDataView;

/**
 * A list page's observer: the list screens end their refresh in hideLoading, which BaseObserver
 * calls on complete (also after a fault) and on error; a failed page leaves load-more off.
 */
public class BaseListObserver<T extends BaseResponse> extends BaseObserver<T> {

    public BaseListObserver(BaseObserveResponse<T> baseObserveResponse, ListDataView view) {
        super(baseObserveResponse, view);
    }
}
