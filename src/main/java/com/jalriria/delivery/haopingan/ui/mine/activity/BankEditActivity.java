/*
 * Edits the bank card details carried in by the launching intent and returns them as the activity
 * result. init copies each non-empty field of the passed BankInfoBean into its input. saveClick
 * checks the four inputs in a fixed order and asks the presenter to save them. editBankSuccess
 * writes the saved values back onto the same bean, returns it with RESULT_OK and closes the
 * screen.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.mine.bean.BankInfoBean;
import com.jalriria.delivery.haopingan.ui.mine.contract.BankEditContract;
import com.jalriria.delivery.haopingan.ui.mine.presenter.BankEditPresenter;

public class BankEditActivity extends BaseLoadActivity<BankEditPresenter> implements BankEditContract.View {

    @BindView(R.id.et_bank_address)
    EditText mEtBankName;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.et_adress)
    EditText mEtAddress;
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * Holds the bean read from the intent extra "bean". init must run before editBankSuccess,
     * which modifies and returns this same object.
     */
    private BankInfoBean mBankData;

    @Override
    protected void init() {
        mBankData =(BankInfoBean) getIntent().getSerializableExtra("bean");
        // An empty or null value leaves that field as the layout set it.
        if(!TextUtils.isEmpty(mBankData.userName)){
            mEtName.setText(mBankData.userName);
        }
        if(!TextUtils.isEmpty(mBankData.bankAddress)){
            mEtAddress.setText(mBankData.bankAddress);
        }
        if(!TextUtils.isEmpty(mBankData.bankAccount)){
            mEtNumber.setText(mBankData.bankAccount);
        }
        if(!TextUtils.isEmpty(mBankData.bankName)){
            mEtBankName.setText(mBankData.bankName);
        }
    }

    @Override
    protected BankEditPresenter createPresenter() {
        return new BankEditPresenter();
    }

    @OnClick(R.id.btn_submit)
    void saveClick() {
        // Checks stop at the first blank field, in the order holder, area, number, bank; with both
        // holder and bank blank, only the holder prompt appears.
        String name = UIUtil.getText(mEtName);
        if(TextUtils.isEmpty(name)){
            showErrorInfo("请输入持卡人");
            return;
        }
        String address = UIUtil.getText(mEtAddress);
        if(TextUtils.isEmpty(address)){
            showErrorInfo("请输入开户地区");
            return;
        }
        String number = UIUtil.getText(mEtNumber);
        if(TextUtils.isEmpty(number)){
            showErrorInfo("请输入卡号");
            return;
        }
        String bank = UIUtil.getText(mEtBankName);

        if(TextUtils.isEmpty(bank)){
            showErrorInfo("请输入开户银行");
            return;
        }
        mPresenter.editBank(name,address,number,bank);

    }

    @Override
    public void editBankSuccess(String name, String address, String number, String bank) {
        Intent intent = new Intent();
        mBankData.userName=name;
        mBankData.bankAddress=address;
        mBankData.bankAccount=number;
        mBankData.bankName=bank;
        // The result uses the same extra key "bean" as the launching intent, so the caller can
        // read it back the same way.
        intent.putExtra("bean",mBankData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bank_edit;
    }
}
