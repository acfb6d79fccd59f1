/*
 * One main-looper Handler lets any thread run code on the main thread now or after a delay; remove
 * cancels pending posts of that same Runnable.
 */
package com.base.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }

    public static void remove(Runnable runnable) {
        sHandler.removeCallbacks(runnable);
    }
}
