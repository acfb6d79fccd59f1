/*
 * Base for the app's activities: onCreate registers the activity with AppManager, sets the
 * subclass layout, binds views, styles the status bar and then calls init, and onDestroy
 * unregisters it. Fragments are stacked in the container that getFragmentContentId names, by
 * hiding the current one and adding the new one on the back stack. A single progress dialog is
 * created on first use and then reused.
 */
package com.base.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.base.util.AppManager;
import com.base.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // A layout id of 0 skips setContentView, so the subclass sets its own content.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        // Binding comes after setContentView so the views exist, and init runs last so subclasses
        // see bound views.
        ButterKnife.bind(this);
        initImmersionBar();
        init();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void init();

    /**
     * startFragment and getCurrentFragment use this container id; it is 0 unless a subclass
     * overrides it.
     */
    protected int getFragmentContentId() {
        return 0;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(android.R.color.white)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Shows the fragment over the current one in getFragmentContentId(), on the back stack.
     */
    public void startFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = getCurrentFragment();
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(getFragmentContentId(), fragment).addToBackStack(null).commit();
    }

    /**
     * Back to the previous fragment; at the first one the activity finishes.
     */
    public void popBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        // One entry means only the first fragment is showing, since startFragment puts every
        // fragment, the first too, on the back stack.
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getFragmentContentId());
    }

    public void showLoading() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
        }
        mLoading.show();
    }

    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    public void showErrorInfo(String msg) {
        ToastUtil.showToast(msg);
    }
}
