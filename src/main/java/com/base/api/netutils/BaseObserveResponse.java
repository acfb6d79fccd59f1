/*
 * Success and fault callbacks, each handed the parsed response.
 */
package com.base.api.netutils;

public interface BaseObserveResponse<T> {
    void onSuccess(T t);

    void onFault(T t);
}
