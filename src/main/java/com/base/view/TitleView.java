/*
 * Compound view inflated from base_title_view into itself; the constructor finds the middle text,
 * middle image and right text, wires the back icon to the activity's back press and reads the two
 * XML attributes.
 */
package com.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalriria.delivery.haopingan.R;

/**
 * Title bar: back button, middle text or image, right button. XML may give the middle text as
 * android:text and the right button's text as android:hint.
 */
public class TitleView extends RelativeLayout {
    private final TextView mTvMiddle;
    private final ImageView mIvMiddle;
    private final TextView mTvRight;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.base_title_view, this);
        mTvMiddle = findViewById(R.id.base_tv_middle);
        mIvMiddle = findViewById(R.id.base_iv_middle);
        mTvRight = findViewById(R.id.base_tv_right);
        // The back icon needs an Activity context, since the click casts getContext() to Activity.
        findViewById(R.id.base_iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        // Indexes follow this array, 0 for text and 1 for hint; obtainStyledAttributes expects the
        // ids in ascending order, which this order keeps.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        mTvMiddle.setText(a.getText(0));
        mTvRight.setText(a.getText(1));
        // Returns the TypedArray to the system pool; it must not be read after this.
        a.recycle();
    }

    public void setMiddleText(String text) {
        mTvMiddle.setText(text);
    }

    public void setMiddleImage(int resId) {
        mIvMiddle.setImageResource(resId);
        mIvMiddle.setVisibility(VISIBLE);
        // Nothing here shows the text again, so setMiddleText after this updates a hidden view.
        mTvMiddle.setVisibility(GONE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }
}
