/*
 * Shows the distributor's clients as a paged, searchable list. Every load, whether first page or
 * next page, reads the search box again and passes the page and keyword to the presenter.
 * Submitting a search and clearing the box both hand off to initLoadData from the base list
 * fragment. Tapping a row opens that client's detail web page for a result. When that page returns
 * OK with no data, this list reloads; when it returns OK with data, a MessageEvent(1) goes out on
 * the EventBus instead.
 */
package com.jalriria.delivery.haopingan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.MessageEvent;
import com.base.fragment.BaseListFragment;
import com.base.util.UIUtil;
import com.base.view.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.adapter.ClientAdapter;
import com.jalriria.delivery.haopingan.fragment.bean.ClientListBean;
import com.jalriria.delivery.haopingan.fragment.contract.ClientContract;
import com.jalriria.delivery.haopingan.fragment.presenter.ClientPresenter;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;
import com.jalriria.delivery.haopingan.webview.WebViewUrl;

import org.greenrobot.eventbus.EventBus;

public class ClientFragment extends BaseListFragment<ClientPresenter> implements ClientContract.View, SearchView.OnSearchClickListener, SearchView.SearchClearClickListener, BaseQuickAdapter.OnItemClickListener {
   
   @BindView(R.id.query)
   SearchView mQuery;
   
   private ClientAdapter mAdapter;
   /**
    * Overwritten on every onLoad, so a later page uses the box's current text, even if the text
    * was edited after the first page loaded.
    */
   private String        mKeyWord;
   /**
    * Marks results from the client detail page so that onActivityResult can pick them out.
    */
   private static final int REQUEST_CODE = 1;
   
   @Override
   protected int getContentViewLayoutID() {
      return R.layout.fragment_client;
   }
   
   @Override
   protected void initData() {
      mQuery.setHint("餐馆名称、收货人或手机号");
      mQuery.setOnSearchClickListener(this);
      mQuery.setSearchClearClickListener(this);
      initLoadData();
   }
   
   @Override
   public BaseLoadAdapter getAdapter() {
      // A new adapter is created on each call and kept in mAdapter. This fragment is registered
      // for row taps, which onItemClick handles.
      mAdapter = new ClientAdapter();
      mAdapter.setOnItemClickListener(this);
      return mAdapter;
   }
   
   @Override
   protected void onLoad(int page) {
      // The keyword is read at load time, not at tap time. So a search, a clear or a scroll that
      // loads more all filter by whatever the box holds at that moment.
      mKeyWord = UIUtil.getText(mQuery);
      mPresenter.getClientListBean(page, mKeyWord);
   }
   
   @Override
   protected ClientPresenter createPresenter() {
      return new ClientPresenter();
   }
   
   
   @Override
   public void onSearchClick(View view) {
      initLoadData();
   }
   
   @Override
   public void clearClick() {
      
      initLoadData();
   }
   
   @Override
   public void onItemClick( BaseQuickAdapter adapter,  View view, int position) {
      ClientListBean bean = (ClientListBean) adapter.getItem(position);
      Bundle bundle = new Bundle();
      // The row's resId goes under the key id, the name the detail page reads it by.
      bundle.putString("id",bean.resId);
      // Passes this fragment and REQUEST_CODE, and onActivityResult below checks that same code.
      WebInfoActivity.startFragment(this, WebViewUrl.CLIENT_DETAILS, bundle, REQUEST_CODE);
   }
   
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Other request codes and cancelled results fall through untouched; super has already run
      // for every case.
      if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
         // no result data: reload here; with data: notify other pages via the event bus
         if (data == null) {
            initLoadData();
         }else{
            EventBus.getDefault().post(new MessageEvent(1));
            
         }
      }
      
   }
}
