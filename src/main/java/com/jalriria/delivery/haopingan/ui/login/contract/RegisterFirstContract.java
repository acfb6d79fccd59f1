/*
 * Declares the first registration step. The presenter loads the province list, uploads image paths
 * and requests a verification code. The view receives the province list, code success and upload
 * results through the inherited upload callback.
 */
package com.jalriria.delivery.haopingan.ui.login.contract;

import com.base.contract.BaseUploadSuccessCallBackView;
import com.base.contract.ShowLoadView;
import com.jalriria.delivery.haopingan.bean.ProvinceListBean;

import java.util.List;

public interface RegisterFirstContract {
    interface View extends ShowLoadView, BaseUploadSuccessCallBackView {
        void initProvinceList(List<ProvinceListBean> listCity);

        void getCodeSuccess();
    }

    interface Presenter {
        void getCityList();

        void uploadImg(List<String> listPath);

        void getCode(String mobile);
    }
}
