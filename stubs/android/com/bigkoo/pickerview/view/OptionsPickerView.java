// Small replacement for Android-PickerView's OptionsPickerView, written from CityUtil: a bottom dialog with
// three linked lists (the second follows the first, the third the second) and a confirm button.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
    private final Context mContext;
    private final int mDividerColor;
    private final int mTextColorCenter;
    private final int mTextSize;
    private final Dialog mDialog;
    /**
     * Each level is a ListView whose row is chosen by a tap, where Android-PickerView uses
     * scrolling wheels; confirm reports the tapped rows, or row 0.
     */
    private final Wheel[] mWheels = new Wheel[3];
    private List<?> mOptions2;
    private List<?> mOptions3;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int textSize) {
        mContext = context;
        mDividerColor = dividerColor;
        mTextColorCenter = textColorCenter;
        mTextSize = textSize;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, pad);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView tvConfirm = new TextView(context);
        tvConfirm.setText("确定");
        tvConfirm.setPadding(pad, pad, pad, pad);
        tvConfirm.setTextColor(Color.BLUE);
        tvConfirm.setOnClickListener(v -> {
            mDialog.dismiss();
            listener.onOptionsSelect(mWheels[0].mSelected, mWheels[1].mSelected, mWheels[2].mSelected, v);
        });
        bar.addView(tvConfirm);

        LinearLayout lists = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            mWheels[i] = new Wheel(i);
            lists.addView(mWheels[i].mList, new LinearLayout.LayoutParams(0, 20 * pad, 1));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(lists);

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        mWheels[0].set(options1);
        link(0);
    }

    public void show() {
        mDialog.show();
    }

    private void link(int changed) {
        if (changed < 1) {
            mWheels[1].set(at(mOptions2, mWheels[0].mSelected));
        }
        mWheels[2].set(at(at(mOptions3, mWheels[0].mSelected), mWheels[1].mSelected));
    }

    private static List<?> at(List<?> list, int index) {
        return list != null && index < list.size() ? (List<?>) list.get(index) : null;
    }

    private class Wheel extends BaseAdapter implements AdapterView.OnItemClickListener {
        private final int mLevel;
        private final ListView mList = new ListView(mContext);
        private List<?> mItems = Collections.emptyList();
        private int mSelected;

        Wheel(int level) {
            mLevel = level;
            mList.setDivider(new ColorDrawable(mDividerColor));
            mList.setDividerHeight(1);
            mList.setAdapter(this);
            mList.setOnItemClickListener(this);
        }

        void set(List<?> items) {
            mItems = items == null ? Collections.emptyList() : items;
            mSelected = 0;
            notifyDataSetChanged();
            mList.setSelection(0);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView != null ? (TextView) convertView : new TextView(mContext);
            Object item = mItems.get(position);
            tv.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            tv.setTextSize(mTextSize);
            tv.setTextColor(position == mSelected ? mTextColorCenter : Color.GRAY);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, mTextSize, 0, mTextSize);
            return tv;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSelected = position;
            notifyDataSetChanged();
            if (mLevel < 2) {
                link(mLevel);
            }
        }
    }
}
