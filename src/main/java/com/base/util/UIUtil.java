/*
 * Static Android UI helpers: configuring views and lists, reading resources through
 * BaseApp.sContext, masking or trimming strings for display, starting phone intents and querying
 * installed packages. The methods share no state besides that context, so they can be called in
 * any order.
 */
package com.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.base.BaseApp;
import com.base.contract.ListDataView;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class UIUtil {

    /**
     * Focus in both modes and the cursor are switched together, so a disabled field neither takes
     * focus nor shows a cursor.
     */
    public static final void setEditTextInputEnabled(EditText editText, boolean enabled) {
        editText.setFocusable(enabled);
        editText.setFocusableInTouchMode(enabled);
        editText.setCursorVisible(enabled);
    }

    public static void setDefaultRecyclerView(RecyclerView recyclerView) {
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public static void setListLoad(ListDataView listDataView, int pageIndex, List list) {
        // Uses a page size of 10.
        setListLoad(listDataView, pageIndex, list, 10);
    }

    public static void setListLoad(ListDataView listDataView, int pageIndex, List list, int pageSize) {
        // Page 1 replaces the list, and more pages are reported only when exactly pageSize items
        // came back. For example, 10 items with size 10 means a next page may exist, while 7 means
        // it does not. A null or empty first page also shows the empty view. Later pages go to
        // loadMore with a fixed -1.
        if (pageIndex == 1) {
            listDataView.refresh(list, list != null && list.size() == pageSize);
            if (list == null || list.size() == 0)
                listDataView.showEmpty();
        } else {
            listDataView.loadMore(list, -1);
        }
    }



    public static String formatMobile(String mobile) {
        String formatMobile = null;
        if (!TextUtils.isEmpty(mobile)) {
            int num = mobile.length();
            // Values shorter than 8 characters are shown whole. Longer ones keep the first 3 and
            // last 4 characters, so 11 digits become 3 digits, 4 asterisks and 4 digits. Null or
            // empty input returns null.
            if (num < 8) {
                formatMobile = mobile;
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < num; i++) {
                    if (i >= 3 && i < num - 4) builder.append("*");
                    else builder.append(mobile.charAt(i));
                }
                formatMobile = builder.toString();
            }
        }
        return formatMobile;
    }

    public static Resources getRes() {
        return BaseApp.sContext.getResources();
    }

    public static int getDimen(@DimenRes int dimen) {
        // getDimension returns pixels as a float, which is truncated here to an int.
        return (int) getRes().getDimension(dimen);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return getRes().getStringArray(id);
    }

    public static int[] getIntArray(@ArrayRes int id) {
        return getRes().getIntArray(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ViewUtil.getDrawable(id);
    }

    /**
     * 从color文件中获取颜色值
     */
    public static final int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(BaseApp.sContext, colorId);
    }

    public static String getStringValue(String string) {
        // Maps null and empty input to an empty string.
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public static boolean isListNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    public static String getText(TextView textView) {
        if (textView == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    public static void setEditMoney(EditText etMoney) {
        etMoney.setInputType(InputType.TYPE_CLASS_PHONE);
        etMoney.setFilters(new InputFilter[]{new EditInputFilter()});
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * @Description: 获取银行卡尾号
     * @param cardNumber 卡号
     * @return 银行卡后4位
     */
    public static String getCardTailNum(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        if (cardNumber != null) {
            int numLength = cardNumber.length();
            int cutNum = 4;
            // Collects the last 4 characters from the end backwards, then reverses them back into
            // order, so a 16-digit number yields its final 4 digits.
            for (int i = numLength - 1; i >= numLength - cutNum; i--) {
                sb.append(cardNumber.charAt(i));
            }
            sb.reverse();
        }
        return sb.toString();
    }

    public static boolean existSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getOrderNumber(String number) {
        // Null or empty numbers display as 0.
        if (TextUtils.isEmpty(number)) return "0";
        else return number;
    }

    /**
     * ACTION_CALL places the call directly and needs the CALL_PHONE permission, whose lint warning
     * is suppressed here; dialPhone's ACTION_DIAL only opens the dialer.
     */
    @SuppressLint("MissingPermission")
    public static void callPhone(Context context, String phoneNum) {
        Intent intentPhone = new Intent(Intent.ACTION_CALL);
        intentPhone.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intentPhone);
    }

    public static void dialPhone(Context context, String phoneNum) {
        Intent intentPhone = new Intent(Intent.ACTION_DIAL);
        intentPhone.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intentPhone);
    }

    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed. Trailing zeros go first,
        // then a trailing dot, so 12.500 becomes 12.5 and 12.000 becomes 12, while 100 is left
        // alone.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    public static byte[] bitmapBytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 100, the highest quality setting of a lossy format.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package for one fixed package name and returns true on the first
        // match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }
}
