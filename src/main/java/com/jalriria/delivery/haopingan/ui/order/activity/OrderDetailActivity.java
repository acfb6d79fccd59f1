/*
 * Shows one order's details as a list of its goods framed by an inflated header and footer, and
 * offers the actions that fit the order's status. init reads the order id from the launching
 * intent and asks the presenter for the detail. initOrderDetail, the contract callback that
 * receives it, builds the header and footer, fills them, and reveals the buttons allowed for
 * orderStatus. Each button goes through onViewClicked to a presenter call keyed by the stored
 * mOrderId, some behind a confirm dialog. initOperationSuccess ends the screen with RESULT_OK.
 */
package com.jalriria.delivery.haopingan.ui.order.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.dialog.DialogBuilder;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.adapter.OrderChildAdapter;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;
import com.jalriria.delivery.haopingan.ui.order.bean.OrderDetailBean;
import com.jalriria.delivery.haopingan.ui.order.contract.OrderDetailContract;
import com.jalriria.delivery.haopingan.ui.order.pop.AffirmDeliveryPop;
import com.jalriria.delivery.haopingan.ui.order.presenter.OrderDetailPresenter;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;
import com.jalriria.delivery.haopingan.webview.WebViewUrl;

/**
 * Implements the contract view for presenter callbacks, View.OnClickListener for the footer's
 * question icon, and the popup's click interface.
 */
public class OrderDetailActivity extends BaseLoadActivity<OrderDetailPresenter> implements OrderDetailContract.View,
        View.OnClickListener, AffirmDeliveryPop.onPopClick {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_rob)
    TextView mTvRob;
    @BindView(R.id.tv_return)
    TextView mTvReturn;
    @BindView(R.id.tv_affirm)
    TextView mTvAffirm;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_close)
    TextView mTvClose;

    /**
     * Holds the goods rows, plus the header and footer views registered once the detail arrives.
     */
    private OrderChildAdapter mAdapter;
    //头部视图控件
    private View mHeadView;
    private TextView mTvStatus;
    private TextView mTvTime;
    private RelativeLayout mRlDelivery;
    private TextView mTvDeliveryName;
    private TextView mTvDeliveryMobile;
    private TextView mTvShopName;
    private TextView mTvReceive;
    private TextView mTvAddress;

    //底部视图控件
    private View mFooterView;
    private TextView mTvAllMoney;
    private TextView mTvCash;
    private TextView mTvActualMoney;
    private TextView mTvIncome;
    private TextView mTvCustom;
    private LinearLayout mLlCustom;
    private TextView mTvRemark;
    private TextView mTvOrderNumber;
    private TextView mTvCreateTime;
    private TextView mTvPayTime;
    /**
     * mOrderId comes from the intent in init and keys every presenter call. mResId is copied from
     * the detail and stays null until then, which the shop row click checks.
     */
    private String mOrderId, mResId;

    /**
     * Created on the first initRecycleJar call and reused after that.
     */
    private AffirmDeliveryPop mPop;

    @Override
    protected void init() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderChildAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyTextAndImage("加载出错了！", R.mipmap.ui_ic_error);
        // The "id" extra is the order id; if the launcher omits it, getStringExtra returns null
        // and that null goes on to the presenter.
        mOrderId = getIntent().getStringExtra("id");
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * 初始化头部布局
     */
    private void initHeadView() {
        // Inflated against the RecyclerView but not attached (false), so it gets the list's layout
        // params while the adapter decides where it goes.
        mHeadView = getLayoutInflater().inflate(R.layout.view_order_detai_head, mRecycler, false);
        mTvStatus = mHeadView.findViewById(R.id.tv_status);
        mTvDeliveryName = mHeadView.findViewById(R.id.tv_delivery_name);
        mTvDeliveryMobile = mHeadView.findViewById(R.id.tv_delivery_mobile);
        mTvTime = mHeadView.findViewById(R.id.tv_time);
        mRlDelivery = mHeadView.findViewById(R.id.rl_delivery);
        mTvShopName = mHeadView.findViewById(R.id.tv_shop_name);
        mTvReceive = mHeadView.findViewById(R.id.tv_receive);
        mTvAddress = mHeadView.findViewById(R.id.tv_address);
        mHeadView.findViewById(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mResId is known only after initOrderDetail; before then, or when the detail has
                // none, the tap does nothing.
                if (TextUtils.isEmpty(mResId))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("id", mResId);
                WebInfoActivity.startActivity(OrderDetailActivity.this, WebViewUrl.CLIENT_DETAILS, bundle);
            }
        });
        mAdapter.setHeaderView(mHeadView);
    }

    /**
     * 初始化底部视图
     */
    private void initFooterView() {
        mFooterView = getLayoutInflater().inflate(R.layout.view_order_detail_bottom, mRecycler, false);
        mTvAllMoney = mFooterView.findViewById(R.id.tv_all_money);
        mTvCash = mFooterView.findViewById(R.id.tv_cash);
        mTvActualMoney = mFooterView.findViewById(R.id.tv_actual_money);
        mTvIncome = mFooterView.findViewById(R.id.tv_income);
        mTvRemark = mFooterView.findViewById(R.id.tv_remark);
        mTvOrderNumber = mFooterView.findViewById(R.id.tv_order_number);
        mTvCreateTime = mFooterView.findViewById(R.id.tv_create_time);
        mTvPayTime = mFooterView.findViewById(R.id.tv_pay_time);
        mTvCustom = mFooterView.findViewById(R.id.tv_custom);
        mLlCustom = mFooterView.findViewById(R.id.ll_custom);
        mFooterView.findViewById(R.id.iv_question).setOnClickListener(this);
        mAdapter.setFooterView(mFooterView);
    }


    /**
     * 绑定订单详情
     */
    @Override
    public void initOrderDetail(OrderDetailBean bean) {
        // Header and footer are built here rather than in init, so they exist only once detail
        // data has arrived.
        initHeadView();
        initFooterView();
        //商品信息
        mAdapter.setNewData(bean.orderGood);
        mResId = bean.resId;
        //头部信息
        mRlDelivery.setVisibility(bean.orderStatus == 1 ? View.GONE : View.VISIBLE);
        if (bean.orderStatus != 1) {
            mTvDeliveryName.setText(bean.distributorName);
            mTvDeliveryMobile.setText(bean.distributorPhone);
            mTvTime.setText(bean.acceptanceTime);
        }
        mTvShopName.setText(bean.resName);
        // Receiver name and phone share one line, separated by a run of spaces.
        mTvReceive.setText("收货人：" + bean.resConsignee + "          " + bean.consigneePhone);
        mTvAddress.setText(bean.resAddress);

        //底部信息
        if (bean.discountMoney == 0) {
            mLlCustom.setVisibility(View.GONE);
        } else {
            mLlCustom.setVisibility(View.VISIBLE);
            mTvCustom.setText("-¥" + bean.discountMoney);
        }

        // integralType 1 shows the total as a points figure with a suffix label; any other type
        // prefixes a yen sign, so a totalPrice of 12 gives "¥12".
        mTvAllMoney.setText(bean.integralType == 1 ? String.format("%s积分", bean.totalPrice)
                : String.format("¥%s", bean.totalPrice));
        mTvCash.setText("¥" + bean.depositNum);
        mTvActualMoney.setText("¥" + bean.realPayNum);
        mTvIncome.setText("¥" + bean.projectedRevenue);
        // When orderMsg is null or empty, the remark keeps the layout's default text.
        if (!TextUtils.isEmpty(bean.orderMsg))
            mTvRemark.setText(bean.orderMsg);
        mTvOrderNumber.setText("订单号    ：" + bean.orderId);
        mTvCreateTime.setText("创建时间：" + bean.addTime);
        // The pay-time row is hidden when payTime is null or empty.
        if (!TextUtils.isEmpty(bean.payTime)) {
            mTvPayTime.setText("付款时间：" + bean.payTime);
        } else {
            mTvPayTime.setVisibility(View.GONE);
        }
        // Status sets the header label and reveals the buttons for it: 0 close, 1 rob, 2 affirm
        // and return, 7 delete. 3 and 4 only set the label, and other values leave it unchanged.
        // These buttons are only ever made visible here, so their starting visibility comes from
        // the layout.
        switch (bean.orderStatus) {
            case 0:
                mTvStatus.setText("待付款");
                mTvClose.setVisibility(View.VISIBLE);
                // An unpaid order hides the pay-time row even when payTime is present.
                mTvPayTime.setVisibility(View.GONE);
                break;
            case 1:
                mTvStatus.setText("已付款");
                mTvRob.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvStatus.setText("配送中");
                mTvAffirm.setVisibility(View.VISIBLE);
                mTvReturn.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvStatus.setText("待确认");
                break;
            case 4:
                mTvStatus.setText("已完成");
                break;
            case 7:
                mTvStatus.setText("已关闭");
                mTvDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initOperationSuccess() {
        // Every successful operation returns RESULT_OK to the caller and closes this screen.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Bound by the generated binding class, which wraps each of these five views in a debouncing
     * listener.
     */
    @OnClick({R.id.tv_rob, R.id.tv_affirm, R.id.tv_return, R.id.tv_delete, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rob:
                // Robbing the order goes straight to the presenter with no confirmation.
                mPresenter.getRobOrder(mOrderId);
                break;
            case R.id.tv_return:
                // Refund asks for confirmation first; Cancel has a null listener, so only the
                // positive button reaches the presenter.
                DialogBuilder.create(this)
                        .setDialogType(false)
                        .setMessage("确定退款？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mPresenter.getReturn(mOrderId);

                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.tv_affirm:
                // Unlike refund, affirm opens no dialog here; its confirm step is the popup shown
                // from initRecycleJar.
                mPresenter.getRecycleJar(mOrderId);
                break;
            case R.id.tv_delete:
                initDialog(1);
                break;
            case R.id.tv_close:
                initDialog(2);
                break;
        }
    }

    @Override
    public void initRecycleJar(AffirmDeliveryBean bean) {
        // The listener is attached once, when the popup is created.
        if (mPop == null) {
            mPop = new AffirmDeliveryPop(this);
            mPop.setOnPopClick(this);
        }
        // Data and order id are set on every call, so a reused popup shows the latest bean.
        mPop.setData(bean, mOrderId);
        mPop.showPopupWindow();
    }

    @Override
    public void OnPopClick(String orderId) {
        // Uses the order id the popup hands back, which initRecycleJar passed to it through
        // setData.
        mPresenter.confirmReturn(orderId);
    }

    /**
     * type 1: delete the order, otherwise close it
     */
    private void initDialog(int type) {
        DialogBuilder.create(this)
                .setDialogType(false)
                .setMessage(type == 1 ? "确定删除该订单？" : "确定关闭该订单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // type is passed straight to closeOrder, so the presenter tells delete
                        // from close by it.
                        mPresenter.closeOrder(mOrderId, type);
                    }
                })
                .build()
                .show();
    }
    @Override
    protected int getContentViewLayoutID() {
        // Layout that holds the recycler and the five action buttons bound by the generated
        // binding.
        return R.layout.activity_order_detail;
    }
}
