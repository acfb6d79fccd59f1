/*
 * Second step of a phone-based flow that either registers an account (type 0) or resets a password
 * (any other type), chosen by the hosting activity's "type" extra. newInstance packs the first
 * step's data into arguments, init unpacks it and labels the screen, and loginClick checks that
 * both password entries match before sending one parameter map to the presenter. The presenter
 * then calls back either registerAndLoginSuccess or auditFlagIng, and both end the hosting
 * activity.
 */
package com.jalriria.delivery.haopingan.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.fragment.BaseLoadFragment;
import com.base.util.HttpParamUtil;
import com.base.util.SPUtils;
import com.base.util.UIUtil;
import com.base.view.TitleView;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.login.activity.AuditFlagIngActivity;
import com.jalriria.delivery.haopingan.ui.login.contract.RegisterSecondContract;
import com.jalriria.delivery.haopingan.ui.login.presenter.RegisterSecondPresenter;

import java.util.Map;

public class RegisterSecondFragment extends BaseLoadFragment<RegisterSecondPresenter> implements RegisterSecondContract.View {


    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.et_psd)
    EditText mEtPsd;
    @BindView(R.id.et_psd_again)
    EditText mEtPsdAgain;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /**
     * 0 means registration; any other value means password reset, in which case only mMobile and
     * mCode are filled.
     */
    private int mType;
    private String mMobile;
    private String mCode;
    private String mName;
    private String mCard;
    private String mAreaId;
    private String mCompanyId;
    private String jobNo;
    private String picNumber;
    private String picFront;
    private String picBack;


    /**
     * The card number goes under "cardId" and the area id under "id"; init must read back with
     * these same keys or the values arrive null.
     */
    public static RegisterSecondFragment newInstance(String mobile, String code, String name, String card, String areaId, String companyId, String jobNo, String picNumber, String picFront, String picBack) {
        RegisterSecondFragment fragment = new RegisterSecondFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);
        bundle.putString("name", name);
        bundle.putString("cardId", card);
        bundle.putString("id", areaId);
        bundle.putString("companyId", companyId);
        bundle.putString("jobNo", jobNo);
        bundle.putString("picNumber", picNumber);
        bundle.putString("picFront", picFront);
        bundle.putString("picBack", picBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RegisterSecondPresenter createPresenter() {
        return new RegisterSecondPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_register_second;
    }


    @Override
    protected void init() {
        // Read from the activity intent rather than the arguments, so the hosting activity decides
        // the mode; a missing extra gives 0, registration.
        mType = mActivity.getIntent().getIntExtra("type", 0);
        Bundle arguments = getArguments();
        // Without arguments init stops here, so the title and button keep whatever text the layout
        // sets.
        if (arguments == null) {
            return;
        }
        mMobile = arguments.getString("mobile");
        mCode = arguments.getString("code");
        if (mType == 0) {
            mName = arguments.getString("name");
            mCard = arguments.getString("cardId");
            mAreaId = arguments.getString("id");
            mCompanyId = arguments.getString("companyId");
            jobNo = arguments.getString("jobNo");
            picNumber = arguments.getString("picNumber");
            picFront = arguments.getString("picFront");
            picBack = arguments.getString("picBack");
        }
        // The same mType test picks the title and button label, so each mode shows its own
        // wording.
        mTitleView.setMiddleText(mType == 0 ? "设置密码" : "找回密码");
        mBtnLogin.setText(mType == 0 ? "确认并登录" : "完成并登录");
    }

    /**
     * Checks run in order and stop at the first failure: first password empty, second empty, then
     * mismatch, each with its own error message.
     */
    @OnClick(R.id.btn_login)
    void loginClick() {
        String psd = UIUtil.getText(mEtPsd);
        if (TextUtils.isEmpty(psd)) {
            showErrorInfo("请输入密码");
            return;
        }
        String psdAgain = UIUtil.getText(mEtPsdAgain);
        if (TextUtils.isEmpty(psdAgain)) {
            showErrorInfo("请再次输入密码");
            return;
        }
        // Exact string comparison, so "abc" against "abC" counts as a mismatch and nothing is
        // sent.
        if (!psdAgain.equals(psd)) {
            showErrorInfo("两次密码输入不一致");
            return;
        }
        Map<String, Object> params = HttpParamUtil.getParamDeftMap();
        params.put("userPhone", mMobile);
        params.put("vCode", mCode);
        // The password key depends on the mode: "passWord" when registering, "newPassWord" when
        // resetting; the repeated entry always goes as "confirmWord".
        params.put(mType == 0 ? "passWord" : "newPassWord", psd);
        params.put("confirmWord", psdAgain);
        if (mType == 0) {
            params.put("userName", mName);
            params.put("idCard", mCard);
            params.put("areaId", mAreaId);
            params.put("companyId", mCompanyId);
            params.put("jobNo", jobNo);
            params.put("jobPic", picNumber);
            params.put("frontPic", picFront);
            params.put("contraryPic", picBack);
        }
        // The device token is added only when one is stored, so an empty token leaves the key out
        // entirely.
        if (!TextUtils.isEmpty(SPUtils.getDeviceToken()))
            params.put("deviceToken", SPUtils.getDeviceToken());

        // mType is passed on so the presenter can tell the two modes apart; the fragment gets its
        // result through the two contract callbacks below.
        mPresenter.registerAndLogin(params, mType);

    }

    @Override
    public void registerAndLoginSuccess() {
        // RESULT_OK tells whoever started the hosting activity that the user is now logged in.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void auditFlagIng() {
        // The audit screen replaces this flow, and the activity is finished without setting a
        // result.
        startActivity(new Intent(mActivity, AuditFlagIngActivity.class));
        mActivity.finish();
    }
}
