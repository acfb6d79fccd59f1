/*
 * View callback handed the ret payload of a successful upload.
 */
package com.base.contract;

public interface BaseUploadSuccessCallBackView {
    void uploadSuccess(Object o);
}
