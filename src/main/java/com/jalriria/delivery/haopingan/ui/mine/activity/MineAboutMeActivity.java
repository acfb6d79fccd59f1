/*
 * Shows the app's version and offers an upgrade check and two web pages. Tapping the version text
 * calls Bugly's Beta.checkUpgrade with both flags true. The agreement and privacy links open
 * WebInfoActivity with fixed HttpUrl addresses.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseActivity;
import com.base.api.http.HttpUrl;
import com.tencent.bugly.beta.Beta;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.util.PackageUtils;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;

public class MineAboutMeActivity extends BaseActivity {
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected void init() {
        // The version name gets a leading "v", so a version name of 1.2.0 displays as v1.2.0.
        mTvCode.setText("v" + PackageUtils.getVersionName(this));
    }

    @OnClick(R.id.tv_code)
    public void onViewClicked() {
        Beta.checkUpgrade(true, true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_about_me;
    }

    @OnClick({R.id.tv_agree, R.id.tv_privacy})
    public void onViewClicked(View view) {
        // Both link views share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_agree://用户协议
                WebInfoActivity.startActivity(this,HttpUrl.REGISTER_AGREE);
                break;
            case R.id.tv_privacy://隐私政策
                WebInfoActivity.startActivity(this, HttpUrl.PRIVACY_PROTOCOL);
                break;
        }
    }
}
