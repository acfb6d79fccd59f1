/*
 * Home screen: a paged news list whose header shows notices, earnings and order and deposit
 * counts. initHeadView attaches the header to mAdapter, which only getAdapter assigns, so
 * getAdapter must have run before initData. onLoad fetches news for every page, but fetches
 * notices and summary figures only with page 1. The presenter reports these back through
 * getNoticesSuccess and initHomeDetail. Header taps either open web pages or post MessageEvent(1,
 * n) on the EventBus for another screen to act on.
 */
package com.jalriria.delivery.haopingan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.MessageEvent;
import com.base.fragment.BaseListFragment;
import com.base.view.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.adapter.HomeAdapter;
import com.jalriria.delivery.haopingan.fragment.bean.HomeDetailBean;
import com.jalriria.delivery.haopingan.fragment.bean.HomeNewListBean;
import com.jalriria.delivery.haopingan.fragment.bean.HomeNoticesListBean;
import com.jalriria.delivery.haopingan.fragment.contract.HomeContract;
import com.jalriria.delivery.haopingan.fragment.presenter.HomePresenter;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;
import com.jalriria.delivery.haopingan.webview.WebViewUrl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseListFragment<HomePresenter> implements HomeContract.View,View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
   
   @BindView(R.id.titleView)
   TitleView mTitleView;
   /**
    * The header views are found by id once in initHeadView and reused by every later presenter
    * callback.
    */
   private TextView     mTvNotice;
   private View         mHeadView;
   private TextView     mTvMoney;
   private TextView     mTvAllMoney;
   private TextView     mTvAllCount;
   /**
    * Keeps the last notice list. A null result leaves it null and keeps the previous notice text
    * on screen.
    */
   private List<HomeNoticesListBean> mNoticesList;
   private TextView     mTvNew;
   private TextView     mTvIng;
   private TextView     mTvCash;
   private TextView     mTvWaitCash;
   private HomeAdapter mAdapter;
   
   
   @Override
   protected int getContentViewLayoutID() {
      return R.layout.fragment_home;
   }
   
   @Override
   protected void initData() {
      mTitleView.setMiddleImage(R.mipmap.ic_home_logo);
      initHeadView();
      initLoadData();
      
   }
   
   private void initHeadView() {
      // Inflated with the recycler view as parent but attachToRoot false. This gives correct
      // layout params, while the adapter, not the recycler, adds the view as the list header.
      mHeadView = getLayoutInflater().inflate(R.layout.view_home_head, getRecyclerView(), false);
      mTvNotice = mHeadView.findViewById(R.id.tv_notice);
      mTvMoney = mHeadView.findViewById(R.id.tv_money);
      mTvAllMoney = mHeadView.findViewById(R.id.tv_all_money);
      mTvAllCount = mHeadView.findViewById(R.id.tv_all_count);
      mTvNew = mHeadView.findViewById(R.id.tv_new);
      mTvIng = mHeadView.findViewById(R.id.tv_ing);
      mTvCash = mHeadView.findViewById(R.id.tv_cash);
      mTvWaitCash = mHeadView.findViewById(R.id.tv_wait_cash);
   
      mHeadView.findViewById(R.id.tv_more).setOnClickListener(this);
      mHeadView.findViewById(R.id.ll_new).setOnClickListener(this);
      mHeadView.findViewById(R.id.ll_ing).setOnClickListener(this);
      mHeadView.findViewById(R.id.ll_deposit).setOnClickListener(this);
      mHeadView.findViewById(R.id.ll_wait_deposit).setOnClickListener(this);
      mAdapter.setHeaderView(mHeadView);
   }
   
   @Override
   public BaseLoadAdapter getAdapter() {
      mAdapter = new HomeAdapter();
      mAdapter.setOnItemClickListener(this);
      return mAdapter;
   }
   
   @Override
   protected void onLoad(int page) {
      mPresenter.getNewList(page);
      // Notices and summary figures take no page argument, so they are refreshed only with the
      // first page and not on each load-more.
      if (page == 1){
         mPresenter.getNotices();
         mPresenter.getHomeDetail();
      }
   }
   
   @Override
   protected HomePresenter createPresenter() {
      return new HomePresenter();
   }
   
   @Override
   public void getNoticesSuccess(List<HomeNoticesListBean> homeNoticesListBeans) {
      mNoticesList = homeNoticesListBeans;
      if (mNoticesList == null){
         return;
      }
      // Titles are joined with no separator. For example, ["Open", "Closed"] gives "OpenClosed",
      // and an empty list sets empty text.
      String msg = "";
      for (int i = 0 ; i < mNoticesList.size() ;i++){
         msg += mNoticesList.get(i).noticeTitle;
      }
      mTvNotice.setText(msg);
   }
   
   @Override
   public void initHomeDetail(HomeDetailBean bean) {
      // bean is used without a null check, so the presenter must only call this method with a
      // result present.
      mTvMoney.setText(bean.projectedRevenue);
      mTvAllMoney.setText(bean.totalOrderAmount);
      mTvAllCount.setText(bean.orderNum);
      mTvNew.setText(bean.newCustomerOrder);
      mTvIng.setText(bean.distributionOrder);
      mTvCash.setText(bean.depositNum);
      mTvWaitCash.setText(bean.pendingDeposit);
      
   }
   
   @Override
   public void onClick(View v) {
      switch (v.getId()){
         case R.id.tv_more:
            WebInfoActivity.startActivity(mActivity,WebViewUrl.NEWS_LIST);
            break;
         case R.id.ll_new:
            // The second argument tells the receiver which block was tapped: 1 for the new-order
            // block here, 2 for the in-progress block below.
            EventBus.getDefault().post(new MessageEvent(1,1));
            break;
         case R.id.ll_ing:
            EventBus.getDefault().post(new MessageEvent(1,2));
            break;
         case R.id.ll_deposit:
            // Both deposit blocks open the same DEPOSIT_LIST page and differ only in the type
            // extra: "1" here, "0" for the pending block.
            Bundle bundle = new Bundle();
            bundle.putString("type","1");
            WebInfoActivity.startActivity(mActivity,WebViewUrl.DEPOSIT_LIST,bundle);
            break;
         case R.id.ll_wait_deposit:
            Bundle bundle1 = new Bundle();
            bundle1.putString("type","0");
            WebInfoActivity.startActivity(mActivity,WebViewUrl.DEPOSIT_LIST,bundle1);
            break;
   
      }
   }
   
   @Override
   public void onItemClick( BaseQuickAdapter adapter,  View view, int position) {
      // Opens the news detail page with the item's id under the key id. Unlike the client list, no
      // result is awaited.
      HomeNewListBean bean = (HomeNewListBean) adapter.getItem(position);
      Bundle bundle = new Bundle();
      bundle.putString("id",bean.id);
      WebInfoActivity.startActivity(mActivity,WebViewUrl.NEWS_DETAILS,bundle);
   }
   
}
