/*
 * Withdrawal screen: init asks WithdrawPresenter for the balance, and the presenter's initBalance
 * callback stores the bank card and the available amount that every later check uses. Typing an
 * amount turns the balance line red when it goes over that amount. Submit checks the card, a
 * non-empty input and the limit before calling postBalance, and a successful post closes the
 * screen. The bank row opens BankEditActivity, and its result replaces the card shown.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.dialog.DialogBuilder;
import com.base.util.UIUtil;
import com.base.view.TitleView;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.mine.bean.BankInfoBean;
import com.jalriria.delivery.haopingan.ui.mine.contract.WithdrawContract;
import com.jalriria.delivery.haopingan.ui.mine.presenter.WithdrawPresenter;

/**
 * 账户提现
 */
public class WithdrawActivity extends BaseLoadActivity<WithdrawPresenter> implements WithdrawContract.View, TextWatcher {

    /**
     * This is the only request started for a result, and it marks the return from
     * BankEditActivity.
     */
    private static final int REQUEST_CODE = 0x1;

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    /**
     * Null until initBalance runs, and submit and the bank row do nothing while it is null.
     */
    private BankInfoBean mBankData;
    /**
     * The available amount, taken from balanceNumAfter and used as the limit for both the live
     * check and submitClick. It is 0 until the balance arrives.
     */
    private double mMoney;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void init() {
        mPresenter.getBalance();
        UIUtil.setEditMoney(mEtMoney);
        // Because mMoney starts at 0, any positive amount typed before initBalance runs is shown
        // as over the limit.
        mEtMoney.addTextChangedListener(this);
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), WithdrawListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (TextUtils.isEmpty(text)) {
            initMoney();
        } else {
            mIvClear.setVisibility(View.VISIBLE);
            // Example with mMoney 100.0: typing 150 turns the line red with the over-limit notice,
            // and typing 50 shows the gray line 可用余额100.0元, because the double is concatenated as
            // is.
            double user_money = Double.valueOf(s.toString());
            if (user_money > mMoney) { //超过可用余额
                mTvBalance.setTextColor(UIUtil.getColor(R.color.def_red));
                mTvBalance.setText("金额已超过可提现金额");

            } else {
                mTvBalance.setTextColor(UIUtil.getColor(R.color.ui_text_color_gray));
                mTvBalance.setText("可用余额" + mMoney + "元");
            }
        }
    }

    @Override
    public void initBalance(BankInfoBean data) {
        mBankData = data;
        mMoney = mBankData.balanceNumAfter;
        // The card label is set only when an account number exists; otherwise the layout's text
        // stays.
        if (!TextUtils.isEmpty(data.bankAccount)) {
            mTvBankName.setText(data.bankName + "(" + getCardTailNum(data.bankAccount) + ")");
        }
        initMoney();
    }

    @Override
    public void postBalanceSuccess() {
        finish();
    }

    @Override
    public void showBalanceDialog(String text) {
        DialogBuilder.create(this)
                .setDialogType(true)
                .setMessage(text)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    @OnClick(R.id.iv_clear)
    void clearClick() {
        mEtMoney.setText("");
        initMoney();
    }

    @OnClick(R.id.btn_submit)
    void submitClick() {
        if (mBankData == null) {
            return;
        }
        if (TextUtils.isEmpty(mBankData.bankAccount)) {
            showErrorInfo("请填写银行卡信息");
            return;
        }
        String money = UIUtil.getText(mEtMoney);
        if (TextUtils.isEmpty(money)) {
            showErrorInfo("请输入提现金额");
            return;
        }
        double amount = Double.valueOf(money);
        // This is the same comparison as the live check, so an amount equal to the balance passes.
        if (amount > mMoney) {
            showErrorInfo("提现金额超限");
            return;
        }
        mPresenter.postBalance(amount);
    }

    /**
     * Hides the clear button and resets the balance line to gray with the available amount. It
     * runs when the input is empty and after the balance loads.
     */
    private void initMoney() {
        mIvClear.setVisibility(View.GONE);
        mTvBalance.setTextColor(UIUtil.getColor(R.color.ui_text_color_gray));
        mTvBalance.setText("可用余额" + mMoney + "元");
    }

    @OnClick(R.id.ll_bank)
    void bankClick() {
        if (mBankData != null) {
            Intent intent = new Intent(this, BankEditActivity.class);
            intent.putExtra("bean", mBankData);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Returns the last four characters of the card number: "6222021234567890" is walked from index
     * 15 down to 12, appended as 0987 and reversed to 7890. Null or empty input, and strings of
     * four or fewer characters, come back unchanged.
     */
    public static String getCardTailNum(String cardId) {
        StringBuffer sb = new StringBuffer();
        if (TextUtils.isEmpty(cardId)) {
            return cardId;
        }
        if (cardId.length() <= 4) {
            return cardId;
        }
        for (int i = cardId.length() - 1; i >= cardId.length() - 4; i--) {
            sb.append(cardId.charAt(i));
        }
        return sb.reverse().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the card is replaced from the returned bean; mMoney keeps the balance
                // loaded earlier.
                mBankData = (BankInfoBean) data.getSerializableExtra("bean");
                if (!TextUtils.isEmpty(mBankData.bankAccount)) {
                    mTvBankName.setText(mBankData.bankName + "(" + getCardTailNum(mBankData.bankAccount) + ")");
                }

            }
        }
    }
}
