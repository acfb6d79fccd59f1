/*
 * Shows the user's card and lets them edit it, dial a number, or share it to WeChat as a
 * mini-program message. init asks the presenter for the card data, and the result arrives in
 * initMineInfo, which caches it in mMineInfoBean. The title's right button and onActivityResult
 * both depend on that cached bean: the button opens MineInfoActivity with it, and an edited result
 * triggers a refetch. Sharing first checks that WeChat is installed. It then requests share data,
 * which arrives in initShareCard, where the cover image is downloaded before the message is sent.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.base.activity.BaseLoadActivity;
import com.base.util.DisplayUtil;
import com.base.util.SPUtils;
import com.base.util.ToastUtil;
import com.base.util.UIUtil;
import com.base.view.TitleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.jalriria.delivery.haopingan.Application;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.bean.MineInfoBean;
import com.jalriria.delivery.haopingan.fragment.contract.MineContract;
import com.jalriria.delivery.haopingan.fragment.presenter.MinePresenter;
import com.jalriria.delivery.haopingan.ui.mine.bean.ShareCardBean;
import com.jalriria.delivery.haopingan.util.GlideUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * description: 我的-名片详情
 */

public class MineCardActivity extends BaseLoadActivity<MinePresenter> implements MineContract.View, View.OnClickListener {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.iv_job_pic)
    ImageView mIvJobPic;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    /**
     * Request code for MineInfoActivity. It is matched only in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Null until initMineInfo runs. Until then, the title button does nothing.
     */
    private MineInfoBean mMineInfoBean;

    @Override
    protected void init() {
        // The activity itself is the title's right-click listener, so onClick below handles that
        // button only.
        mTitleView.setRightClickListener(this);
        mPresenter.getMineInfo();
    }

    @Override
    public void onClick(View v) {
        if (mMineInfoBean == null)
            return;

        Intent intent = new Intent(this, MineInfoActivity.class);
        // The bean is passed under the key "bean". MineInfoActivity casts this extra back to
        // MineInfoBean.
        intent.putExtra("bean", mMineInfoBean);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.iv_call)
    void call() {
        // Dials the mobile number stored in SPUtils, not the number shown in mTvMobile.
        UIUtil.dialPhone(this, SPUtils.getMobile());
    }

    @OnClick(R.id.ll_share)
    void share() {
        // The WeChat check comes before the network request, so no share data is fetched when
        // WeChat is absent.
        boolean weixinAvilible = UIUtil.isWeixinAvilible(this);
        if (!weixinAvilible) {
            showErrorInfo("请先安装微信");
            return;
        }
        mPresenter.getShareCard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            // Refetching redraws the card. Setting RESULT_OK also reports the change to this
            // screen's own caller.
            mPresenter.getMineInfo();
            setResult(RESULT_OK);
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void initMineInfo(MineInfoBean bean) {
        mMineInfoBean = bean;
        GlideUtils.loadCircleImage(mMineInfoBean.userPhoto, mIvHead);
        mTvName.setText(mMineInfoBean.userName);
        mTvCompany.setText(mMineInfoBean.companyName);
        mTvMobile.setText(mMineInfoBean.userPhone);
        mTvNumber.setText(mMineInfoBean.jobNo);
        GlideUtils.loadRectImage(mMineInfoBean.jobPic, mIvJobPic);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        // The prefix is added first as a coloured unit, followed by the service description as
        // plain text, and both form one styled string.
        SpecialTextUnit remarkPrefix = new SpecialTextUnit("*服务说明：", UIUtil.getColor(R.color.text_pink));
        simplifySpanBuild.append(remarkPrefix);
        simplifySpanBuild.append(mMineInfoBean.serviceDesc);
        mTvRemark.setText(simplifySpanBuild.build());

        // The QR code is drawn only when the url is non-empty, so with an empty url mIvCode keeps
        // whatever image it already had.
        if (!TextUtils.isEmpty(mMineInfoBean.url)) {
            // One size value is used for both width and height, so the QR bitmap is square.
            int qrSize = DisplayUtil.px2dip(800);
            Bitmap qrImage = CodeUtils.createImage(mMineInfoBean.url, qrSize, qrSize, null);
            mIvCode.setImageBitmap(qrImage);
        }
    }

    @Override
    public void initShareCard(ShareCardBean bean) {
        // A null bean is ignored quietly, without showing the loading indicator.
        if (bean == null) {
            return;
        }

        // Loading is shown before the image fetch and hidden in both branches of onResourceReady
        // and in onLoadFailed.
        showLoading();
        // The cover image is downloaded as a Bitmap with fitCenter, because WeChat needs the
        // thumbnail as bytes.
        Glide.with(this)
                .asBitmap()
                .load(bean.hdImg)
                .apply(new RequestOptions().fitCenter())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            miniProgramObj.webpageUrl = "http://www.qq.com";
                            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                            // The mini-program is identified by originalId and path from the share
                            // data, not by webpageUrl.
                            miniProgramObj.userName = bean.originalId;     // 小程序原始id
                            miniProgramObj.path = bean.path;            //小程序页面路径
                            miniProgramObj.withShareTicket = bean.shareTicket;
                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            msg.title = bean.title;                    // 小程序消息title
                            msg.description = bean.description;               // 小程序消息desc
                            msg.thumbData = UIUtil.bitmapBytes(resource);                      // 小程序消息封面图片

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = "miniProgram";
                            req.message = msg;
                            // WXSceneSession sends the message into a single chat rather than to
                            // moments or favourites.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            // The request goes through the WeChat API instance held statically on
                            // Application.
                            Application.WX_API.sendReq(req);

                            hideLoading();
                        } else {
                            hideLoading();
                            ToastUtil.showToast("获取分享图片失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        hideLoading();
                        ToastUtil.showToast("获取分享图片失败");
                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_card;
    }
}
