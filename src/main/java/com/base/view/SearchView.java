/*
 * Single-line EditText for search: the constructor sets the search IME action and listens to its
 * own text, and afterTextChanged shows the clear icon as the right compound drawable only while
 * text is present. A touch released over that icon clears the text, which in turn removes the
 * icon.
 */
package com.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Search box: the keyboard's search action reports onSearchClick; the clear icon, shown while
 * there is text, empties the box and reports clearClick.
 */
public class SearchView extends AppCompatEditText implements TextWatcher {
    private final Drawable mClear;
    private OnSearchClickListener mOnSearchClickListener;
    private SearchClearClickListener mSearchClearClickListener;

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }

    public interface SearchClearClickListener {
        void clearClick();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set once here to
        // its intrinsic size.
        mClear.setBounds(0, 0, mClear.getIntrinsicWidth(), mClear.getIntrinsicHeight());
        // Single-line keeps the keyboard's search action in place of a newline key.
        setSingleLine();
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (mOnSearchClickListener != null) {
                    mOnSearchClickListener.onSearchClick(v);
                }
                // Returning true consumes every editor action, with or without a listener.
                return true;
            }
        });
        addTextChangedListener(this);
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mOnSearchClickListener = listener;
    }

    public void setSearchClearClickListener(SearchClearClickListener listener) {
        mSearchClearClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP counts, and only while the icon is shown; the hit area is the icon's
        // width left of the right padding, e.g. a width of 600, padding of 20 and a 48 px icon
        // take x above 532.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - mClear.getBounds().width()) {
            // Emptying the text makes afterTextChanged drop the icon.
            setText("");
            if (mSearchClearClickListener != null) {
                mSearchClearClickListener.clearClick();
            }
            // Consuming the event keeps the EditText from also handling the tap.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], s.length() > 0 ? mClear : null, drawables[3]);
    }
}
