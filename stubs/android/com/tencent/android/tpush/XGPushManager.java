// Stand-in for the Tencent push service (XGPush): registerPush gives this install's device token, a random
// token made once and kept in SharedPreferences.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).apply();
        }
        callback.onSuccess(token, 0);
    }
}
