/*
 * Shows a paged deposit list filtered by status, with four tabs whose positions map to status
 * codes held in mStatusList. Selecting a tab updates mStatus and restarts loading through
 * initLoadData. onLoad then passes the page and the current status to the presenter. The class is
 * marked deprecated.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.base.activity.BaseListActivity;
import com.base.adapter.BaseLoadAdapter;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.mine.adapter.DepositListAdapter;
import com.jalriria.delivery.haopingan.ui.mine.contract.DepositListContract;
import com.jalriria.delivery.haopingan.ui.mine.presenter.DepositListPresenter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DepositListActivity extends BaseListActivity<DepositListPresenter> implements DepositListContract.View, TabLayout.BaseOnTabSelectedListener {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    private DepositListAdapter mAdapter;
    /**
     * -1 is the starting status and also the first entry of mStatusList, so it matches the first
     * tab.
     */
    private int mStatus = -1;
    private List<Integer> mStatusList;

    @Override
    protected void initData() {
        // This list's order must match the tab order added below. Position 0 maps to -1, 1 to 0, 2
        // to 1 and 3 to 3, so the third tab sends status 1.
        mStatusList = new ArrayList<>();
        mStatusList.add(-1);
        mStatusList.add(0);
        mStatusList.add(1);
        mStatusList.add(3);

        mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待支付"));
        mTabLayout.addTab(mTabLayout.newTab().setText("退押金"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已完成"));
        mTabLayout.addOnTabSelectedListener(this);

        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The adapter is kept in mAdapter because onLoad writes placeholder rows into it.
        mAdapter = new DepositListAdapter();
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // placeholder rows shown while the first page is requested; later pages keep the rows shown
        List<String> demoData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            demoData.add("");
        }
        if (page == 1) {
            mAdapter.setNewData(demoData);
        }

        mPresenter.getDepositList(page ,mStatus);
    }

    @Override
    protected DepositListPresenter createPresenter() {
        return new DepositListPresenter();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A position outside 0 to 3 keeps the previous status but still triggers a reload.
        switch (tab.getPosition()) {
            case 0:
                mStatus = mStatusList.get(0);
                break;
            case 1:
                mStatus = mStatusList.get(1);
                break;
            case 2:
                mStatus = mStatusList.get(2);
                break;
            case 3:
                mStatus = mStatusList.get(3);
                break;
        }
        initLoadData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_deposit_list;
    }
}
