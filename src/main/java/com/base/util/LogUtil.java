/*
 * Debug logging under the fixed tag LogUtil.
 */
package com.base.util;

import android.util.Log;

public class LogUtil {

    public static void d(String msg) {
        Log.d("LogUtil", msg);
    }
}
