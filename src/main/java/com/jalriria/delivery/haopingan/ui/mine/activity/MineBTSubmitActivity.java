/*
 * Withdrawal form opened by MineBTActivity with the available balance. init shows the balance. The
 * all button copies the balance into the input, and submit passes the typed text to the presenter.
 * submitSuccess returns RESULT_OK, which makes the opening list reload.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.mine.contract.MineBTSubmitContract;
import com.jalriria.delivery.haopingan.ui.mine.presenter.MineBTSubmitPresenter;

public class MineBTSubmitActivity extends BaseLoadActivity<MineBTSubmitPresenter> implements MineBTSubmitContract.View {

    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    private double mMoney;

    @Override
    protected MineBTSubmitPresenter createPresenter() {
        return new MineBTSubmitPresenter();
    }

    @Override
    protected void init() {
        // The default 0 applies when the "name" extra is absent.
        mMoney = getIntent().getDoubleExtra("name" ,0);
        mTvMoney.setText("可提现金额：¥" + mMoney);
    }

    @OnClick({R.id.tv_all, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all://全部
                // Fills the field with the double's string form, so 3000 becomes "3000.0".
                mEtMoney.setText(mMoney + "");
                break;
            case R.id.btn_submit://提交
                String text = UIUtil.getText(mEtMoney);
                // An empty field sends nothing. Any other text goes to the presenter as a string,
                // unparsed.
                if (TextUtils.isEmpty(text))
                    return;

                mPresenter.submit(text);
                break;
        }
    }

    @Override
    public void submitSuccess() {
        // RESULT_OK is the signal MineBTActivity checks before reloading.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_bt_submit;
    }
}
