/*
 * Empty contract pairing a load-showing view with a presenter for web screens.
 */
package com.jalriria.delivery.haopingan.webview.base;

import com.base.contract.ShowLoadView;

public interface BaseWebContract {

    interface View extends ShowLoadView {
    }

    interface Presenter {
    }
}
