/*
 * Lists orders for one status at a time, with a search box and five tabs whose badges show a count
 * per status. mStatus is the shared state: it is set from the "type" argument, from tab selection
 * and from EventBus message 1, and onLoad sends it to OrderPresenter together with the page and
 * the search text. Reloads go through initLoadData, which runs on search, on clear, on a tab
 * change, on EventBus message 10 and on RESULT_OK from the detail screen. Row buttons either open
 * a confirm dialog or call the presenter directly, and initRecycleJar shows a popup whose confirm
 * calls confirmReturn.
 */
package com.jalriria.delivery.haopingan.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.MessageEvent;
import com.base.dialog.DialogBuilder;
import com.base.fragment.BaseListFragment;
import com.base.util.UIUtil;
import com.base.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.adapter.OrderAdapter;
import com.jalriria.delivery.haopingan.fragment.bean.OrderGoodNumberBean;
import com.jalriria.delivery.haopingan.fragment.bean.OrderListBean;
import com.jalriria.delivery.haopingan.fragment.contract.OrderContract;
import com.jalriria.delivery.haopingan.fragment.presenter.OrderPresenter;
import com.jalriria.delivery.haopingan.ui.order.activity.OrderDetailActivity;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;
import com.jalriria.delivery.haopingan.ui.order.pop.AffirmDeliveryPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseListFragment<OrderPresenter> implements OrderContract.View, SearchView.OnSearchClickListener,
        SearchView.SearchClearClickListener, TabLayout.BaseOnTabSelectedListener, BaseQuickAdapter.OnItemChildClickListener,
        OrderAdapter.onOrderChildClick, BaseQuickAdapter.OnItemClickListener, AffirmDeliveryPop.onPopClick {

    /**
     * Request code for OrderDetailActivity launches; onActivityResult reloads the list only for
     * this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.query)
    SearchView mQuery;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_number1)
    TextView mTvNumber1;
    @BindView(R.id.tv_number2)
    TextView mTvNumber2;
    @BindView(R.id.tv_number3)
    TextView mTvNumber3;
    @BindView(R.id.tv_number4)
    TextView mTvNumber4;
    @BindView(R.id.tv_number5)
    TextView mTvNumber5;

    private OrderAdapter mAdapter;

    /**
     * Order status sent with each page request; it is one of the mStatusList values when it comes
     * from a tab, and otherwise whatever the argument or event supplied.
     */
    private int mStatus;
    /**
     * Maps tab position to status: positions 0 to 4 hold 1, 2, 3, 4, 0, so the last tab sends
     * status 0, and a type of 3 selects the tab at index 2.
     */
    private List<Integer> mStatusList;

    /**
     * Created on first use in initRecycleJar and reused afterwards, so the same popup instance is
     * refilled for each order.
     */
    private AffirmDeliveryPop mPop;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments the method returns before registering on EventBus, adding tabs or
        // attaching listeners, which leaves an empty tab bar and no first load.
        if (bundle == null) {
            return;
        }
        EventBus.getDefault().register(this);
        // Defaults to status 1, the first tab, when "type" is absent from the bundle.
        mStatus = bundle.getInt("type", 1);
        mQuery.setHint("餐馆名称或手机号");
        mStatusList = new ArrayList<>();
        mStatusList.add(1);
        mStatusList.add(2);
        mStatusList.add(3);
        mStatusList.add(4);
        mStatusList.add(0);
        mTabLayout.addTab(mTabLayout.newTab().setText("待配送"));
        mTabLayout.addTab(mTabLayout.newTab().setText("配送中"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待确认"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已完成"));
        mTabLayout.addTab(mTabLayout.newTab().setText("新建订单"));
        // A type not in mStatusList leaves the first tab selected, because TabLayout selects the
        // first tab added, yet mStatus keeps the unknown value and is what the first load sends.
        if (mStatusList.contains(mStatus)) {
            mTabLayout.getTabAt(mStatusList.indexOf(mStatus)).select();
        }
        // The listener is attached after the tabs exist and the tab for mStatus is selected, so
        // neither selection triggers a load. The first load is started by initLoadData() below.
        mTabLayout.addOnTabSelectedListener(this);
        mQuery.setOnSearchClickListener(this);
        mQuery.setSearchClearClickListener(this);
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // A new adapter is built on each call, and its listeners are attached here so that any
        // adapter the base class receives routes clicks back to this fragment.
        mAdapter = new OrderAdapter();
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnOrderChildClick(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getOrderList(page, mStatus, UIUtil.getText(mQuery));
        // Badge counts are refreshed only with the first page, so loading further pages does not
        // fetch them again.
        if (page == 1) {
            mPresenter.getOrderNumber();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onSearchClick(View v) {
        initLoadData();
    }

    @Override
    public void clearClick() {
        initLoadData();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes mStatusList, which holds one entry for each tab added in
        // initData.
        mStatus = mStatusList.get(tab.getPosition());
        initLoadData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Row buttons are dispatched by view id; any id not listed falls through and does nothing.
        final OrderListBean item = (OrderListBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_close:
                // Type 2 closes the order and type 1 deletes it; both go through initDialog and
                // end in closeOrder with that type.
                initDialog(item.id, 2);
                break;
            case R.id.tv_delete:
                initDialog(item.id, 1);
                break;
            case R.id.tv_return:
                DialogBuilder.create(mActivity)
                        .setDialogType(false)
                        .setMessage("确定退款？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mPresenter.getReturn(item.id);
                            }
                        }).build().show();
                break;
            case R.id.tv_rob:
                // Runs at once with no confirm dialog, unlike close, delete and refund.
                mPresenter.getRobOrder(item.id);
                break;
            case R.id.tv_affirm:
                mPresenter.getRecycleJar(item.id);
                break;
        }
    }

    @Override
    public void initRecycleJar(AffirmDeliveryBean bean, String orderId) {
        // mPop.setOnPopClick(this) routes the popup's confirmation to OnPopClick.
        if (mPop == null) {
            mPop = new AffirmDeliveryPop(mActivity);
            mPop.setOnPopClick(this);
        }
        mPop.setData(bean, orderId);
        mPop.showPopupWindow();
    }

    @Override
    public void initOrderNumber(OrderGoodNumberBean bean) {
        // Each badge caps its text at 99 and hides itself when the count is 0 or less, so 150
        // shows "99" and 0 hides the badge; the five badges follow tab order.
        mTvNumber1.setText(String.valueOf(bean.payedOrderCount > 99 ? 99 : bean.payedOrderCount));
        mTvNumber1.setVisibility(bean.payedOrderCount > 0 ? View.VISIBLE : View.GONE);
        mTvNumber2.setText(String.valueOf(bean.deliveryCount > 99 ? 99 : bean.deliveryCount));
        mTvNumber2.setVisibility(bean.deliveryCount > 0 ? View.VISIBLE : View.GONE);
        mTvNumber3.setText(String.valueOf(bean.receiveCount > 99 ? 99 : bean.receiveCount));
        mTvNumber3.setVisibility(bean.receiveCount > 0 ? View.VISIBLE : View.GONE);
        mTvNumber4.setText(String.valueOf(bean.finishedCount > 99 ? 99 : bean.finishedCount));
        mTvNumber4.setVisibility(bean.finishedCount > 0 ? View.VISIBLE : View.GONE);
        mTvNumber5.setText(String.valueOf(bean.obligationCount > 99 ? 99 : bean.obligationCount));
        mTvNumber5.setVisibility(bean.obligationCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnPopClick(String id) {
        mPresenter.confirmReturn(id);
    }

    /**
     * type picks the message (1 for delete, anything else for close) and is passed unchanged to
     * closeOrder.
     */
    private void initDialog(final String orderId, final int type) {
        DialogBuilder.create(mActivity)
                .setDialogType(false)
                .setMessage(type == 1 ? "确定删除该订单？" : "确定关闭该订单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.closeOrder(orderId, type);
                    }
                }).build().show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderListBean bean = (OrderListBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.id);
        intent.putExtras(bundle);
        // The detail screen is opened for a result so that a RESULT_OK return reloads the list.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void OnClick(String id) {
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            initLoadData();
        }
    }

    /**
     * Stores the starting status in the "type" argument, which initData reads; newInstance(0)
     * opens on the last tab.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Selecting the matching tab calls onTabSelected, which resets mStatus and reloads. If no
        // tab matches, or the matching tab is already selected (select() then reaches the empty
        // onTabReselected), mStatus changes but nothing reloads.
        if (messageEvent.getMessage() == 1) {
            mStatus = messageEvent.getOrderType();
            for (int i = 0; i < mStatusList.size(); i++) {
                if (mStatus == mStatusList.get(i)) {
                    mTabLayout.getTabAt(i).select();
                }
            }
        } else if (messageEvent.getMessage() == 10) {
            // Reloads the current tab using the text currently in the search box.
            initLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check is needed because initData may have returned before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
