/*
 * Builds and shows a three-level province, city and area picker from a list of ProvinceListBean.
 * The constructor flattens each province's cities and each city's areas into nested lists whose
 * indexes line up with the given list, then shows the picker straight away. Later showPickerView
 * calls reuse the same picker. The chosen indexes reach the onCityClick listener, and the caller
 * maps them back into its own list.
 */
package com.jalriria.delivery.haopingan.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalriria.delivery.haopingan.bean.ProvinceListBean;

import java.util.ArrayList;
import java.util.List;

public class CityUtil {
    //上下文
    private Context mContext;
    //选择器
    private OptionsPickerView mPvOptions;
    //选择后回调
    private onCityClick mOnClick;
    //地址数据
    private List<ProvinceListBean> options1Items = new ArrayList<>();
    /**
     * City names per province, aligned by index with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city per province; a city without areas holds one empty string.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //集合构造  进行数据整理为可用数据
    public CityUtil(Context context, List<ProvinceListBean> list) {
        this.mContext = context;
        // The caller's list itself becomes the picker's first level.
        this.options1Items = list;

        //数据过滤
        for (int i = 0; i < list.size(); i++) {
            // A province without cities keeps its place with empty levels, so that the picked
            // indexes still index the given list.
            if (list.get(i).ret == null || list.get(i).ret.isEmpty()) {
                options2Items.add(new ArrayList<>());
                options3Items.add(new ArrayList<>());
                continue;
            }
            ArrayList<String> options2Cell = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Cell = new ArrayList<>();

            for (int j = 0; j < list.get(i).ret.size(); j++) {
                // A city without areas keeps its place with a single empty area.
                options2Cell.add(list.get(i).ret.get(j).cityName);
                ArrayList<String> options3CellCell = new ArrayList<>();
                // Example: a province whose cities are c1 with areas a and b and c2 with none
                // yields [c1, c2] for level two and [[a, b], [""]] for level three.
                if (list.get(i).ret.get(j).ret == null || list.get(i).ret.get(j).ret.size() == 0) {
                    options3CellCell.add("");
                } else {
                    for (int k = 0; k < list.get(i).ret.get(j).ret.size(); k++) {
                        options3CellCell.add(list.get(i).ret.get(j).ret.get(k).areaName);
                    }
                }
                options3Cell.add(options3CellCell);
            }
            options2Items.add(options2Cell);
            options3Items.add(options3Cell);
        }
        // Constructing CityUtil opens the picker, so setOnCityClick is called afterwards; this
        // still works because the listener is read only when a choice is made.
        showPickerView();
    }

    //城市选择器初始化
    public void showPickerView() {
        // The picker is built once, so later calls show the same data given at construction.
        if (mPvOptions == null) {
            mPvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                // The province check has to come first: for a province without cities,
                // options3Items.get(options1) is empty, and calling get(options2) on it would
                // throw.
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Selected indexes are passed on unchanged; with no listener, or on a province
                    // without cities or a city without areas, the choice is dropped.
                    if (options2Items.get(options1).isEmpty() || options3Items.get(options1).get(options2).get(options3).isEmpty())
                        return;
                    if (mOnClick != null)
                        mOnClick.OnClick(options1, options2, options3, v);
                }
            }).setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            // The three lists must stay aligned, because the picker uses the first index to choose
            // the city list and both indexes to choose the area list.
            mPvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        mPvOptions.show();

    }

    public void setOnCityClick(onCityClick onCityClicks) {
        this.mOnClick = onCityClicks;
    }

    /**
     * Receives indexes into the constructor's list and its nested ret lists.
     */
    public interface onCityClick {
        void OnClick(int options1, int options2, int options3, View v);
    }
}
