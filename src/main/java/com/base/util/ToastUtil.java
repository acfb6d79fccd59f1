/*
 * Shows a short toast with the application context from any thread: directly when already on the
 * main looper, otherwise posted there through HandlerUtil.
 */
package com.base.util;

import android.os.Looper;
import android.widget.Toast;

import com.base.BaseApp;

public class ToastUtil {

    public static void showToast(final String msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApp.sContext, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HandlerUtil.post(show);
        }
    }
}
