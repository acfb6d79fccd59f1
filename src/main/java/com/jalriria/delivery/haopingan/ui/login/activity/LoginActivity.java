/*
 * Signs a user in by phone with either a password or an SMS code, then routes to the main screen
 * or the audit-pending screen. mIsPsdLogin decides which pair of input rows is visible and which
 * fields loginClick checks and sends; the presenter calls back loginSuccess or getCodeSuccess. A
 * push device token is read from SPUtils or, when none is stored, obtained by registering with
 * XGPushManager, and it is attached to the login request once known. The register and
 * forgot-password flows run in RegisterActivity, and a RESULT_OK from there goes straight to
 * MainActivity.
 */
package com.jalriria.delivery.haopingan.ui.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.bean.UserInfoBean;
import com.base.util.HttpParamUtil;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.jalriria.delivery.haopingan.MainActivity;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.login.contract.LoginContract;
import com.jalriria.delivery.haopingan.ui.login.presenter.LoginPresenter;
import com.jalriria.delivery.haopingan.util.UiValue;

import java.util.Map;

public class LoginActivity extends BaseLoadActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.ll_mobile_code)
    LinearLayout mLlMobileCode;
    @BindView(R.id.ll_psd)
    LinearLayout mLlPsd;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.tv_mobile_or_code)
    TextView mTvMobileOrCode;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_mobile_code)
    EditText mEtMobileCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /**
     * True shows the mobile and password rows; false shows the mobile-code and SMS-code rows. Only
     * changeClick flips it.
     */
    private boolean mIsPsdLogin = true;
    /**
     * Created on the first successful code request and reused after that; onDestroy cancels it and
     * clears it.
     */
    private CountDownTimer mTimer;

    private static final int REQUEST_CODE = 1;

    /**
     * Stays empty until SPUtils returns a stored token or push registration succeeds; while it is
     * empty, login requests carry no deviceToken.
     */
    private String mDeviceToken;
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void init() {
        mDeviceToken = SPUtils.getDeviceToken();

        // Registers with push only when no token is stored, so a token saved by an earlier run is
        // reused.
        if (TextUtils.isEmpty(mDeviceToken)){
            initXGPush();
        }
    }

    @OnClick(R.id.btn_login)
    void loginClick() {
        // Starts from the shared default parameters and adds the fields of the active mode; an
        // empty field shows an error and returns before anything is sent.
        Map<String, Object> map = HttpParamUtil.getParamDeftMap();
        if (mIsPsdLogin) {
            String phone = UIUtil.getText(mEtMobile);
            if (TextUtils.isEmpty(phone)) {
                showErrorInfo("请输入手机号");
                return;
            }

            String psd = UIUtil.getText(mEtPsd);
            if (TextUtils.isEmpty(psd)) {
                showErrorInfo("请输入密码");
                return;
            }

            map.put("userPhone", phone);
            map.put("passWord", psd);

        } else {
            String phone = UIUtil.getText(mEtMobileCode);
            if (TextUtils.isEmpty(phone)) {
                showErrorInfo("请输入手机号");
                return;
            }

            String code = UIUtil.getText(mEtCode);
            if (TextUtils.isEmpty(code)) {
                showErrorInfo("请输入验证码");
                return;
            }

            map.put("userPhone", phone);
            map.put("vCode", code);
        }

        // Registration runs asynchronously, so a login tapped before onSuccess is sent without a
        // device token.
        if (!TextUtils.isEmpty(mDeviceToken)) {
            map.put("deviceToken", mDeviceToken);
        }
        mPresenter.login(map, mIsPsdLogin);
    }

    private void initXGPush() {
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
                // Kept in the field for this session and in SPUtils so later launches skip
                // registration.
                mDeviceToken = data.toString();

                SPUtils.setDeviceToken(mDeviceToken);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    @Override
    public void loginSuccess(UserInfoBean bean) {
        // Only an approved account is saved as USER_INFO and sent to MainActivity; any other flag
        // opens the audit screen without finishing this one.
        if (bean.auditFlag == UiValue.AUDIT_FLAG_PASS){
            SPUtils.put(SPUtils.USER_INFO, bean);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else {
            startActivity(new Intent(this, AuditFlagIngActivity.class));
        }
    }

    @OnClick(R.id.tv_code)
    void codeClick() {
        // Reads the phone field of the code mode, the same field that loginClick sends in SMS
        // mode.
        String phone = UIUtil.getText(mEtMobileCode);
        if (TextUtils.isEmpty(phone)) {
            showErrorInfo("请输入手机号");
            return;
        }

        mPresenter.getCode(phone);
    }

    @Override
    public void getCodeSuccess() {
        if (mTimer == null) {
            // 60 000 ms with 1 000 ms ticks; each tick shows whole seconds left, e.g. 60000 / 1000
            // gives "60s", counting down until onFinish restores the label.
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

        // Disabled until onFinish re-enables it, so no further code can be requested during the
        // countdown.
        mTvCode.setEnabled(false);
        mTimer.start();
    }

    @OnClick(R.id.iv_forget_psd)
    void forgetClick() {
        Intent intent = new Intent(this, RegisterActivity.class);
        // Type 1 makes RegisterActivity open its forgot-password fragment, while type 0 in
        // registerClick opens its register fragment.
        intent.putExtra("type", 1);
        // Both flows share REQUEST_CODE, so onActivityResult handles either one finishing with
        // RESULT_OK in the same way.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.tv_register)
    void registerClick() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.tv_mobile_or_code)
    void changeClick() {
        // The label names the other mode, the one the next tap switches to.
        mIsPsdLogin = !mIsPsdLogin;
        mTvMobileOrCode.setText(mIsPsdLogin ? "短信验证码登录" : "密码登录");
        mLlMobile.setVisibility(mIsPsdLogin ? View.VISIBLE : View.GONE);
        mLlPsd.setVisibility(mIsPsdLogin ? View.VISIBLE : View.GONE);
        mLlMobileCode.setVisibility(mIsPsdLogin ? View.GONE : View.VISIBLE);
        mLlCode.setVisibility(mIsPsdLogin ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops pending ticks so they no longer update mTvCode after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either RegisterActivity flow that returns RESULT_OK skips the login form and opens
        // MainActivity.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

}
