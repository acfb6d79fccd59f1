/*
 * Extends BaseApp so the static context is set first, then creates and registers the IWXAPI
 * instance with UiValue.WX_APP_ID and initialises Bugly.
 */
package com.jalriria.delivery.haopingan;

import com.base.BaseApp;
import com.jalriria.delivery.haopingan.util.UiValue;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Application extends BaseApp {

    public static IWXAPI WX_API;

    @Override
    public void onCreate() {
        super.onCreate();
        WX_API = WXAPIFactory.createWXAPI(this, UiValue.WX_APP_ID, true);
        WX_API.registerApp(UiValue.WX_APP_ID);
        Bugly.init(getApplicationContext(), UiValue.BUGLY_APP_ID, false);
    }
}
