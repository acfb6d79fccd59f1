package com.base.api.netutils;

import com.base.bean.BaseResponse;
import com.base.contract.ListDataView;

/**
 * BaseObserver for list pages: their bases end the refresh in hideLoading.
 */
public class BaseListObserver<T extends BaseResponse> extends BaseObserver<T> {

    public BaseListObserver(BaseObserveResponse<T> baseObserveResponse, ListDataView view) {
        super(baseObserveResponse, view);
    }
}
