/*
 * On start, either hands off to LoginActivity or builds the tab screen: the four fragments go into
 * fl_main in one transaction, each tab view is wired to onClick, the first tab is selected and the
 * activity subscribes to EventBus. selectTab shows one fragment, hides the rest and recolours the
 * tab texts, and a MessageEvent can switch tabs from elsewhere.
 */
package com.jalriria.delivery.haopingan;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.bean.MessageEvent;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.fragment.ClientFragment;
import com.jalriria.delivery.haopingan.fragment.HomeFragment;
import com.jalriria.delivery.haopingan.fragment.MineFragment;
import com.jalriria.delivery.haopingan.fragment.OrderFragment;
import com.jalriria.delivery.haopingan.ui.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Launcher: the login screen when nobody is logged in, else the four tabs. All tab fragments are
 * added at start and shown or hidden, so OrderFragment is on the EventBus from the start.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Same order as mFragments: index i picks both the tab view and its fragment.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_order, R.id.tab_client, R.id.tab_mine};

    private Fragment[] mFragments;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        if (!SPUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning here leaves mFragments null and this instance unregistered from EventBus.
            return;
        }
        mFragments = new Fragment[]{new HomeFragment(), OrderFragment.newInstance(1), new ClientFragment(), new MineFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.fl_main, fragment);
        }
        // Commits run in order, so selectTab's later transaction shows and hides fragments that
        // this one has already added.
        transaction.commit();
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        selectTab(0);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A click on a view not in TAB_IDS changes nothing.
            if (TAB_IDS[i] == v.getId()) selectTab(i);
        }
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // Every tab view must be a TextView for the cast below, which colours the chosen tab
            // def_red and the others gray.
            if (i == index) transaction.show(mFragments[i]);
            else transaction.hide(mFragments[i]);
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(UIUtil.getColor(i == index ? R.color.def_red : R.color.ui_text_color_gray));
        }
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only message 1 is handled; it selects index 1, the OrderFragment.
        if (messageEvent.getMessage() == 1) {
            selectTab(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
