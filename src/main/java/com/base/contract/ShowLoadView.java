/*
 * Loading on and off plus error messages, as presenters call them.
 */
package com.base.contract;

public interface ShowLoadView {
    void showLoading();

    void hideLoading();

    void showErrorInfo(String msg);
}
