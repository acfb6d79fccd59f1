/*
 * Edit screen for one profile text, chosen by the intent's type extra: type 0 edits the nickname,
 * and type 2 edits the service description with a live n/100 length counter. The title bar's right
 * button submits through UpdateInfoPresenter after an empty check. changeSuccess then returns the
 * saved text to the caller under the extra name, with RESULT_OK.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.base.activity.BaseLoadActivity;
import com.base.util.InputMethodUtil;
import com.base.util.UIUtil;
import com.base.view.TitleView;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.mine.contract.UpdateInfoContract;
import com.jalriria.delivery.haopingan.ui.mine.presenter.UpdateInfoPresenter;

public class UpdateInfoActivity extends BaseLoadActivity<UpdateInfoPresenter> implements UpdateInfoContract.View,
        View.OnClickListener, TextWatcher {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_service_desc)
    EditText mEtServiceDesc;
    @BindView(R.id.tv_length)
    TextView mTvLength;

    /**
     * Set once in init from the intent, then read by onClick to pick which field to submit.
     */
    private int mType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_info;
    }

    @Override
    protected UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }

    @Override
    protected void init() {
        // A missing extra gives type 0, the nickname. Type 2 is the service description; every
        // other type is titled as the phone number.
        mType = getIntent().getIntExtra("type", 0);
        // This is the current value to prefill; null or empty becomes "" so the length counter
        // below can count it.
        String name = getIntent().getStringExtra("name");
        mTitleView.setMiddleText(mType == 0 ? "修改昵称" : mType == 2 ? "修改服务说明" : "修改手机号");
        if (TextUtils.isEmpty(name)) {
            name = "";
        }

        // Only the editor for the current type is made visible here.
        switch (mType) {
            case 0: //昵称
                mEtName.setText(name);
                mEtName.setVisibility(View.VISIBLE);
                break;
            case 2: //服务说明
                mEtServiceDesc.setText(name);
                mEtServiceDesc.setVisibility(View.VISIBLE);
                mTvLength.setVisibility(View.VISIBLE);
                mTvLength.setText(name.length() + "/100");
                // The listener is attached after the prefill, so setText does not fire
                // afterTextChanged; the counter was set directly on the line before.
                mEtServiceDesc.addTextChangedListener(this);
                break;
        }

        mTitleView.setRightClickListener(this);

    }

    @Override
    public void onClick(View v) { //提交修改
        if (mType == 0) { //昵称
            String name = UIUtil.getText(mEtName);
            // An empty nickname shows a prompt and sends nothing.
            if (TextUtils.isEmpty(name)) {
                showErrorInfo("请输入昵称");
                return;
            }
            mPresenter.changeName(name);

        } else if (mType == 1) {

        } else if (mType == 2) { //服务说明
            String desc = UIUtil.getText(mEtServiceDesc);
            if (TextUtils.isEmpty(desc)) {
                showErrorInfo("请输入服务说明");
                return;
            }
            mPresenter.changeDesc(desc);
        }
    }

    @Override
    public void changeSuccess(String name) { //修改成功
        // The keyboard is hidden before finishing so it does not stay up over the caller's screen.
        InputMethodUtil.hideSoftInputMethod(this);
        Intent intent = new Intent();
        intent.putExtra("name", name);
        // The caller gets back the text the presenter reported, under the extra name, together
        // with RESULT_OK.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recounts on every edit; for example, 37 characters show as 37/100. The count is only
        // displayed, not enforced here.
        String text = s.toString();
        int length = text.length();
        mTvLength.setText(length + "/100");
    }
}
