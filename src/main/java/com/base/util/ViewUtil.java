/*
 * Loads a drawable resource through the application context, so no activity is needed.
 */
package com.base.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.base.BaseApp;

public class ViewUtil {

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(BaseApp.sContext, id);
    }
}
