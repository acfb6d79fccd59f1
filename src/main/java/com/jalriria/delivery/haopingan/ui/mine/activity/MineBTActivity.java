/*
 * Shows a paged list along with a withdrawable balance, and opens MineBTSubmitActivity once that
 * balance reaches 3000. The load-more base class calls onLoad with a page number, and onLoad
 * passes it to the presenter. initMoney stores the balance in mMoney, and the click handler reads
 * it back. When a submit returns RESULT_OK, the data is loaded again from the start.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadMoreActivity;
import com.base.adapter.BaseLoadAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.mine.adapter.MineBTAdapter;
import com.jalriria.delivery.haopingan.ui.mine.contract.MineBTContract;
import com.jalriria.delivery.haopingan.ui.mine.presenter.MineBTPresenter;

public class MineBTActivity extends BaseLoadMoreActivity<MineBTPresenter> implements MineBTContract.View {

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_tx)
    TextView mTvTx;
    private MineBTAdapter mAdapter;
    private double mMoney;
    /**
     * Request code for the submit screen. onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private final int REQUEST_CODE = 1;
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.def_red)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected MineBTPresenter createPresenter() {
        return new MineBTPresenter();
    }

    @Override
    protected void initData() {
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new MineBTAdapter();
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getDetail(page);
    }

    @Override
    public void initMoney(double money) {
        // The double is concatenated as it is, so 3000 shows as ¥3000.0 and 12.5 shows as ¥12.5.
        mTvMoney.setText("¥" + money);
        mMoney = money;
        // onViewClicked applies the same 3000 threshold. For example, 2999.5 gets the second label
        // and its clicks are ignored.
        if (mMoney >= 3000) {
            mTvTx.setText("提现");
        } else {
            mTvTx.setText("满3000可提现");
        }
    }

    @OnClick(R.id.tv_tx)
    void onViewClicked() {
        if (mMoney < 3000)
            return;

        Intent intent = new Intent(this ,MineBTSubmitActivity.class);
        // The balance is passed as a double under the key "name". MineBTSubmitActivity reads the
        // same key, with a default of 0.
        intent.putExtra("name" ,mMoney);
        startActivityForResult(intent ,REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && resultCode == RESULT_OK){
            initLoadData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_bt;
    }
}
