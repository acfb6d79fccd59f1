/*
 * Collects a mobile number and verification code, then hands them to RegisterSecondFragment with
 * empty strings for every other registration field. Tapping tv_code asks the presenter for a code;
 * on getCodeSuccess a 60-second timer disables the button and counts down, re-enabling it at the
 * end. When SPUtils reports a logged-in user, the mobile field is prefilled and locked against
 * editing. The timer is cancelled in onDestroyView so its callbacks stop touching views that are
 * being torn down.
 */
package com.jalriria.delivery.haopingan.ui.login.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.fragment.BaseLoadFragment;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.login.contract.ForgetFirstContract;
import com.jalriria.delivery.haopingan.ui.login.presenter.ForgetFirstPresenter;

public class ForgetFirstFragment extends BaseLoadFragment<ForgetFirstPresenter> implements ForgetFirstContract.View {
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_code)
    EditText mEtCode;

    /**
     * Created lazily on the first code success and reused after that; it is cleared in
     * onDestroyView.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_forget_first;
    }

    @Override
    protected void init() {
        if (SPUtils.isLogin()) {
            mEtMobile.setText(SPUtils.getMobile());
            mEtMobile.setCursorVisible(false);
            mEtMobile.setFocusable(false);
            mEtMobile.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected ForgetFirstPresenter createPresenter() {
        return new ForgetFirstPresenter();
    }

    @OnClick(R.id.tv_code)
    void codeClick() {
        String mobile = UIUtil.getText(mEtMobile);
        if (TextUtils.isEmpty(mobile)) {
            showErrorInfo("请输入手机号");
            return;
        }
        mPresenter.getCode(mobile);
    }

    @Override
    public void getCodeSuccess() {
        if (mTimer == null) {
            // Runs for 60 000 ms in 1 000 ms ticks. Integer division shows whole seconds, so 59
            // 400 ms left reads 59s.
            mTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvCode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    mTvCode.setText("获取验证码");
                    mTvCode.setEnabled(true);
                }
            };
        }
        mTvCode.setEnabled(false);
        // Calling start() on a reused timer restarts the full 60 seconds.
        mTimer.start();
    }

    @OnClick(R.id.btn_next)
    void nextClick() {
        String mobile = UIUtil.getText(mEtMobile);
        if (TextUtils.isEmpty(mobile)) {
            showErrorInfo("请输入手机号");
            return;
        }
        String code = UIUtil.getText(mEtCode);
        if (TextUtils.isEmpty(code)) {
            showErrorInfo("请输入验证码");
            return;
        }
        // Reuses the second registration step with only mobile and code filled; the remaining
        // eight arguments are empty strings.
        mActivity.startFragment(RegisterSecondFragment.newInstance(mobile, code, "", "", "", "", "", "", "", ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
