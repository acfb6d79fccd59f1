/*
 * MVP contract for profile image changes. uploadImg takes a list of photos and its result reaches
 * the view through BaseUploadSuccessCallBackView. updateImg takes a single headImg string, and
 * updateSuccess reports completion.
 */
package com.jalriria.delivery.haopingan.ui.mine.contract;

import com.base.contract.BaseUploadSuccessCallBackView;
import com.base.contract.ShowLoadView;

import java.util.List;

public interface MineInfoContract {

    interface View extends ShowLoadView, BaseUploadSuccessCallBackView{
        void updateSuccess();
    }

    interface Presenter {
        void uploadImg(List<String> photos);
        void updateImg(String headImg);
    }
}
