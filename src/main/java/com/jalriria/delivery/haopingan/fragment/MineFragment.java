/*
 * Shows the user's profile (photo, name, phone) loaded through MinePresenter, and routes taps on
 * the page to other screens, a phone call or an EventBus message. Loading starts in init() and
 * starts again on a swipe-to-refresh or when the card screen returns RESULT_OK; each load calls
 * getMineInfo, and initMineInfo is the contract callback that fills the views. The spinner is not
 * tied to any response: onRefresh schedules this fragment as a Runnable that hides it 2000 ms
 * later, and onDestroyView cancels that pending run. The call button checks CALL_PHONE through
 * EasyPermissions before dialing.
 */
package com.jalriria.delivery.haopingan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.bean.MessageEvent;
import com.base.fragment.BaseLoadFragment;
import com.base.util.HandlerUtil;
import com.base.util.UIUtil;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.bean.MineInfoBean;
import com.jalriria.delivery.haopingan.fragment.contract.MineContract;
import com.jalriria.delivery.haopingan.fragment.presenter.MinePresenter;
import com.jalriria.delivery.haopingan.ui.mine.activity.AdviceActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.MineBTActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.MineCardActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.SettingActivity;
import com.jalriria.delivery.haopingan.ui.mine.activity.WithdrawActivity;
import com.jalriria.delivery.haopingan.ui.mine.bean.ShareCardBean;
import com.jalriria.delivery.haopingan.util.GlideUtils;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;
import com.jalriria.delivery.haopingan.webview.WebViewUrl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends BaseLoadFragment<MinePresenter> implements MineContract.View, SwipeRefreshLayout.OnRefreshListener, Runnable, EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the MineCardActivity launch; onActivityResult compares against it to decide
     * whether to reload the profile.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Request code passed to EasyPermissions for the CALL_PHONE request; the grant and deny
     * callbacks below do not read it.
     */
    private static final int RC_CALL_PHONE_PERM = 2;

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Last profile received; it stays null until the first initMineInfo, and infoClick relies on
     * that null to keep the card screen closed before data has loaded.
     */
    private MineInfoBean mineInfoBean;

    @Override
    protected void init() {
        // The spinner is shown by hand because calling setRefreshing(true) from code does not fire
        // the OnRefreshListener, so onRefresh is called directly to start the first load.
        mRefresh.setRefreshing(true);
        onRefresh();
        mRefresh.setColorSchemeColors(UIUtil.getColor(R.color.def_red));
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void initMineInfo(MineInfoBean mineInfoBean) {
        // Kept so infoClick knows data exists; the views are filled straight from the bean's
        // fields, so a null argument would throw here.
        this.mineInfoBean = mineInfoBean;
        GlideUtils.loadCircleImage(mineInfoBean.userPhoto, mIvHead);
        mTvName.setText(mineInfoBean.userName);
        mTvMobile.setText(mineInfoBean.userPhone);
    }

    @OnClick(R.id.ll_info)
    void infoClick() {
        if (mineInfoBean == null) {
            return;
        }
        // Launched for a result so that a RESULT_OK return triggers a reload in onActivityResult.
        startActivityForResult(new Intent(mActivity, MineCardActivity.class), REQUEST_CODE);
    }

    @OnClick(R.id.tv_order)
    void orderClick() {
        // Message 1 is what OrderFragment.Event treats as a tab switch, and the target tab comes
        // from the event's getOrderType().
        EventBus.getDefault().post(new MessageEvent(1));
    }

    @OnClick(R.id.tv_receive)
    void receiveClick() {
        WebInfoActivity.startActivity(mActivity, WebViewUrl.INCOME_MANAGEMENT);
    }

    @OnClick(R.id.tv_deposit)
    void depositClick() {
        WebInfoActivity.startActivity(mActivity, WebViewUrl.DEPOSIT_LIST);
    }

    @OnClick(R.id.tv_balance)
    void withdrawClick() {
        startActivity(new Intent(mActivity, WithdrawActivity.class));
    }

    @OnClick(R.id.ll_bt)
    void butieClick() {
        startActivity(new Intent(mActivity, MineBTActivity.class));
    }

    @OnClick(R.id.tv_all_me)
    void callClick() {
        // Dials at once when CALL_PHONE is already held; otherwise it asks with a rationale string
        // and waits for onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CALL_PHONE)) {
            callMobile();
        } else {
            EasyPermissions.requestPermissions(this, mActivity.getString(R.string.call_phone_info), RC_CALL_PHONE_PERM,
                    Manifest.permission.CALL_PHONE);
        }
    }

    private void callMobile() {
        UIUtil.dialPhone(mActivity, "13800000000");
    }

    @OnClick(R.id.tv_setting)
    void settingClick() {
        startActivity(new Intent(mActivity, SettingActivity.class));
    }

    @OnClick(R.id.tv_advice)
    void adviceClick() {
        startActivity(new Intent(mActivity, AdviceActivity.class));
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden by run() after a fixed 2000 ms, whether or not getMineInfo has
        // answered by then, so a slow or failing request still stops it.
        HandlerUtil.postDelayed(this, 2000);
        mPresenter.getMineInfo();
    }

    @Override
    public void run() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the card screen reloads; a cancel or any other result code leaves
        // the shown profile as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void initShareCard(ShareCardBean bean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the delayed run() scheduled by onRefresh, so it doesn't reach mRefresh after the
        // view has been torn down.
        HandlerUtil.remove(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Dials once the user grants CALL_PHONE in response to the request made in callClick.
        callMobile();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When the permission is refused, an error message is shown through the base class and
        // nothing is dialed.
        showErrorInfo("请允许拨打电话权限");
    }
}
