/*
 * Pixels to dp, rounded half up: 100 px at density 3 gives 33.
 */
package com.base.util;

import com.base.BaseApp;

public class DisplayUtil {

    public static int px2dip(int px) {
        return (int) (px / BaseApp.sContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
