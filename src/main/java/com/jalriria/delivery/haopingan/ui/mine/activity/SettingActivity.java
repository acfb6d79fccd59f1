/*
 * Settings screen that shows the app's cache size, clears the cache after a confirmation dialog,
 * checks for an update through Bugly's Beta, opens the about page, starts the phone-number change
 * flow and logs out. Logout goes through SettingPresenter, which reports back through
 * loginOutResult. The number change comes back through onActivityResult, which passes a success on
 * to this screen's own caller and then closes the screen.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.dialog.DialogBuilder;
import com.base.util.AppManager;
import com.base.util.SPUtils;
import com.tencent.bugly.beta.Beta;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.login.activity.LoginActivity;
import com.jalriria.delivery.haopingan.ui.login.activity.RegisterActivity;
import com.jalriria.delivery.haopingan.ui.mine.contract.SettingContract;
import com.jalriria.delivery.haopingan.ui.mine.presenter.SettingPresenter;
import com.jalriria.delivery.haopingan.util.CacheUtil;

public class SettingActivity extends BaseLoadActivity<SettingPresenter> implements SettingContract.View {
    /**
     * This is the only request the screen starts for a result, and onActivityResult reacts to
     * nothing else.
     */
    private static final int REQUEST_CODE = 0x1;

    @BindView(R.id.tv_cache)
    TextView mTvCache;

    /**
     * Built on the first tap of the cache row and reused for every later tap.
     */
    private DialogBuilder mDeleteDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void init() {
        // A failure while sizing the cache is only logged, so the label keeps whatever text the
        // layout gives it.
        try {
            String total = CacheUtil.getTotalCacheSize(this);
            mTvCache.setText(total);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The click wiring for this annotation lives in SettingActivity_ViewBinding, which calls this
     * method for each of the five ids.
     */
    @OnClick({R.id.tv_change, R.id.tv_update, R.id.ll_cache, R.id.btn_logout, R.id.tv_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change: //更换手机号
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type", 1);
                // Passes type 1 to RegisterActivity; a RESULT_OK from it also closes this screen.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.ll_cache: //清除缓存
                if (mDeleteDialog == null) {
                    mDeleteDialog = DialogBuilder.create(this)
                            .setDialogType(false)
                            .setMessage("确定清除缓存？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The cache is cleared first and then sized again, so the
                                    // label shows what is left after clearing rather than the old
                                    // total.
                                    mDeleteDialog.dismiss();
                                    CacheUtil.clearAllCache(SettingActivity.this);
                                    try {
                                        String mCache = CacheUtil.getTotalCacheSize(SettingActivity.this);
                                        mTvCache.setText(mCache);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).build();
                }
                mDeleteDialog.show();
                break;
            case R.id.tv_update:
                Beta.checkUpgrade();
                break;
            case R.id.tv_about:
                Intent mIntent = new Intent(this, MineAboutMeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btn_logout:
                // This only asks the presenter; the local logout steps run in loginOutResult when
                // the presenter calls back.
                mPresenter.loginOut();
                break;
            default:
                break;
        }
    }

    @Override
    public void loginOutResult() {
        // The activities tracked by AppManager are finished and SPUtils storage is cleared before
        // the login screen is started.
        AppManager.getAppManager().finishAllActivity();
        SPUtils.clearAll();
        Intent mIntent = new Intent(this, LoginActivity.class);
        startActivity(mIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Passes the successful number change on to whoever opened settings, then closes
                // this screen.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

}
