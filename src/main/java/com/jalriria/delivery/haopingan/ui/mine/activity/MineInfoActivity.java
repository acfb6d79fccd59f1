/*
 * Editing screen for the card shown by MineCardActivity. It fills its views from the MineInfoBean
 * passed in the intent. Tapping a row opens the photo picker or UpdateInfoActivity, and each
 * editor's answer comes back through onActivityResult. A new avatar goes through two steps:
 * uploadImg returns a JSON list of paths in uploadSuccess, then the first path is sent to
 * updateImg. updateSuccess shows the new photo. Any saved change sets RESULT_OK, which tells
 * MineCardActivity to refetch the card.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.activity.BaseLoadActivity;
import com.base.util.FastJsonUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.fragment.bean.MineInfoBean;
import com.jalriria.delivery.haopingan.ui.mine.contract.MineInfoContract;
import com.jalriria.delivery.haopingan.ui.mine.presenter.MineInfoPresenter;
import com.jalriria.delivery.haopingan.util.GlideEngine;
import com.jalriria.delivery.haopingan.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 名片设置
 */

public class MineInfoActivity extends BaseLoadActivity<MineInfoPresenter> implements MineInfoContract.View {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.iv_job_pic)
    ImageView mIvJobPic;
    @BindView(R.id.tv_service_desc)
    TextView mTvServiceDesc;
    /**
     * Request codes for the three editors: 1 is the album, 2 is the service description and 3 is
     * the name. onActivityResult tells the editors apart by these values.
     */
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CHANGE_CODE = 2;
    private static final int REQUEST_NAME_CODE = 3;
    private MineInfoBean mMineInfoBean;
    /**
     * Local path of the chosen photo. It is set before uploading, so updateSuccess can show it
     * without downloading it again.
     */
    private String mPath;

    @Override
    protected void init() {
        // Needs the "bean" extra that MineCardActivity puts in. Every field below is read from it.
        mMineInfoBean = (MineInfoBean) getIntent().getSerializableExtra("bean");
        GlideUtils.loadCircleImage(mMineInfoBean.userPhoto ,mIvHead);
        mTvName.setText(mMineInfoBean.userName);
        mTvServiceDesc.setText(mMineInfoBean.serviceDesc);
        mTvMobile.setText(mMineInfoBean.userPhone);
        mTvCompany.setText(mMineInfoBean.companyName);
        mTvNumber.setText(mMineInfoBean.jobNo);
        GlideUtils.loadRectImage(mMineInfoBean.jobPic ,mIvJobPic);
    }

    @Override
    protected MineInfoPresenter createPresenter() {
        return new MineInfoPresenter();
    }

    /**
     * Four ids are bound; the switch handles rl_head, rl_name and rl_service_desc, rl_mobile does
     * nothing.
     */
    @OnClick({R.id.rl_head, R.id.rl_name, R.id.rl_mobile, R.id.rl_service_desc})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head://头像
                choosePic();
                break;
            case R.id.rl_name://昵称
                // The name editor gets only the current name, with no "type" extra, unlike the
                // service description editor.
                startActivityForResult(new Intent(this, UpdateInfoActivity.class).putExtra("name", mMineInfoBean.userName), REQUEST_NAME_CODE);
                break;
            case R.id.rl_service_desc://服务说明
                Intent intent = new Intent(this ,UpdateInfoActivity.class);
                // type 2 is sent with the service description, so UpdateInfoActivity receives the
                // current text along with this type value.
                intent.putExtra("type" ,2);
                intent.putExtra("name" ,mMineInfoBean.serviceDesc);
                startActivityForResult(intent, REQUEST_CHANGE_CODE);
                break;
        }
    }

    /**
     * 选择头像
     */
    private void choosePic() {
        // Opens the EasyPhotos album with puzzle and clean menus turned off. The result comes back
        // under REQUEST_CODE.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.jalriria.delivery.haopingan.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the bean and views stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE://选择头像成功
                    ArrayList<String> resultPaths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                    if (resultPaths != null && !resultPaths.isEmpty()) {
                        // Only the first chosen path is kept for display, but the whole list is
                        // uploaded.
                        mPath = resultPaths.get(0);
                        showLoading();
                        mPresenter.uploadImg(resultPaths);
                    }
                    break;
                case REQUEST_CHANGE_CODE://修改服务说明成功
                    // Each editor returns its new text under "name". It is written into the bean
                    // so a later edit starts from the new value.
                    mMineInfoBean.serviceDesc = data.getStringExtra("name");
                    mTvServiceDesc.setText(mMineInfoBean.serviceDesc);
                    // RESULT_OK makes MineCardActivity refetch when this screen closes.
                    setResult(RESULT_OK);
                    break;
                case REQUEST_NAME_CODE://修改昵称成功
                    mMineInfoBean.userName = data.getStringExtra("name");
                    mTvName.setText(mMineInfoBean.userName);
                    setResult(RESULT_OK);
                    break;
            }
        }
    }

    @Override
    public void uploadSuccess(Object o) {
        // The upload result is parsed from its string form into a list of strings, and only the
        // first entry is saved. A null or empty list stops the chain before updateImg.
        List<String> list = FastJsonUtils.json2List(o.toString(), String.class);
        if (list == null || list.isEmpty())
            return;

        mPresenter.updateImg(list.get(0));
    }

    @Override
    public void updateSuccess() {
        // The avatar is redrawn from the local file, not the uploaded address.
        GlideUtils.loadCircleImage(mPath, mIvHead);
        setResult(RESULT_OK);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_info;
    }
}
