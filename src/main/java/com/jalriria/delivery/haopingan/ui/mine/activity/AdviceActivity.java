/*
 * Collects feedback text and submits it through AdvicePresenter; when the presenter reports
 * submitSuccess, the screen shows a message and closes.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.mine.contract.AdviceContract;
import com.jalriria.delivery.haopingan.ui.mine.presenter.AdvicePresenter;

public class AdviceActivity extends BaseLoadActivity<AdvicePresenter> implements AdviceContract.View{
    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    protected void init() {

    }

    @Override
    protected AdvicePresenter createPresenter() {
        return new AdvicePresenter();
    }

    @Override
    public void submitSuccess() {
        // showErrorInfo is reused here for a success message, not only for errors.
        showErrorInfo("提交成功");
        finish();
    }

    @OnClick(R.id.tv_submit)
    void onViewClicked() {
        // An empty or null entry stops here with a prompt and no request, so the presenter
        // receives only non-empty text.
        String s = UIUtil.getText(mEtContent);
        if(TextUtils.isEmpty(s)){
            showErrorInfo("请输入意见反馈");
            return;
        }
        mPresenter.advice(s);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_advice;
    }
}
