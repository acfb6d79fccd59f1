/*
 * Runs the first registration step. The user enters mobile, code, name, ID number and worker
 * number, picks an area and then a company, and attaches three photos before moving on to
 * RegisterSecondFragment with every value. The area picker loads the province list through the
 * presenter on first use and shows a CityUtil picker, whose selection sets mAreaId. Company
 * selection opens CompanyListActivity for a result. Each photo is chosen through EasyPhotos,
 * uploaded by the presenter and stored as the returned path in uploadSuccess. The code button and
 * countdown work as on the forgot-password screen, with the timer cancelled in onDestroyView.
 */
package com.jalriria.delivery.haopingan.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.api.http.HttpUrl;
import com.base.fragment.BaseLoadFragment;
import com.base.util.FastJsonUtils;
import com.base.util.UIUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.bean.ProvinceListBean;
import com.jalriria.delivery.haopingan.ui.login.activity.CompanyListActivity;
import com.jalriria.delivery.haopingan.ui.login.contract.RegisterFirstContract;
import com.jalriria.delivery.haopingan.ui.login.presenter.RegisterFirstPresenter;
import com.jalriria.delivery.haopingan.util.CityUtil;
import com.jalriria.delivery.haopingan.util.GlideEngine;
import com.jalriria.delivery.haopingan.util.GlideUtils;
import com.jalriria.delivery.haopingan.webview.WebInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class RegisterFirstFragment extends BaseLoadFragment<RegisterFirstPresenter> implements RegisterFirstContract.View, CityUtil.onCityClick {
    /**
     * Request codes for activity results: 1 is the company list and 2 to 4 are the three photo
     * slots. onActivityResult treats every code other than 1 as a photo result.
     */
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CODE_NUMBER = 2;
    private static final int REQUEST_CODE_FRONT = 3;
    private static final int REQUEST_CODE_BACK = 4;

    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_array)
    TextView mTvArray;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.iv_number)
    ImageView mIvNumber;
    @BindView(R.id.iv_card_front)
    ImageView mIvCardFront;
    @BindView(R.id.iv_card_back)
    ImageView mIvCardBack;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_card)
    EditText mEtCard;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;

    private CityUtil mCityUtil;
    private List<ProvinceListBean> mListCity;
    /**
     * mAreaId and mCompanyId come from the picker and the company screen. mPicNumber, mPicFront
     * and mPicBack hold paths returned by the upload, while mPicPath holds the local path of the
     * latest pick, used for display.
     */
    private String mAreaId, mCompanyId, mPicNumber, mPicFront, mPicBack, mPicPath;
    /**
     * Photo slot (2, 3 or 4) of the most recent pick; uploadSuccess reads it to decide which field
     * and image receive the uploaded path.
     */
    private int mCode;
    private CountDownTimer mTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_register_first;
    }

    @Override
    protected void init() {

    }

    @Override
    protected RegisterFirstPresenter createPresenter() {
        return new RegisterFirstPresenter();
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
            // Counts down 60 seconds in 1-second ticks and shows whole seconds. onFinish restores
            // the label and re-enables the button.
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
        mTimer.start();
    }

    @OnClick(R.id.tv_array)
    void arrayClick() {
        // The province list is fetched only while none is held; once initProvinceList stores it,
        // later taps go straight to the picker.
        if (mListCity == null || mListCity.isEmpty()) {
            mPresenter.getCityList();
        } else {
            initShowPickCity();
        }
    }

    @Override
    public void initProvinceList(List<ProvinceListBean> listCity) {
        mListCity = listCity;
        initShowPickCity();
    }

    //展示选择城市
    private void initShowPickCity() {
        // The CityUtil is built once with the list held at that time and is reused for later taps.
        if (mCityUtil == null) {
            mCityUtil = new CityUtil(mActivity, mListCity);
            mCityUtil.setOnCityClick(this);
        }
        mCityUtil.showPickerView();
    }

    @Override
    public void OnClick(int options1, int options2, int options3, View v) {
        // The three picker indexes walk province, then city within it, then area within that city.
        // For example, (0, 1, 2) takes the third area of the second city of the first province.
        // The label joins the three names with no separator.
        String provinceName = mListCity.get(options1).provinceName;
        String cityName = mListCity.get(options1).ret.get(options2).cityName;
        String areaName = mListCity.get(options1).ret.get(options2).ret.get(options3).areaName;
        String areaId = mListCity.get(options1).ret.get(options2).ret.get(options3).areaId;
        mTvArray.setText(provinceName + cityName + areaName);
        mAreaId = areaId;
    }

    @OnClick(R.id.tv_company)
    void companyClick() {
        // A company can be chosen only after an area, because the area id is passed to
        // CompanyListActivity as the extra named id.
        if (TextUtils.isEmpty(mAreaId)) {
            showErrorInfo("请选择店铺所在区域");
            return;
        }
        Intent intent = new Intent(mActivity, CompanyListActivity.class);
        intent.putExtra("id", mAreaId);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.btn_next)
    void nextClick() {
        // Checks run in this order and stop at the first gap, showing one message. The three photo
        // checks test uploaded paths, so a photo whose upload has not returned counts as missing.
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
        String name = UIUtil.getText(mEtName);
        if (TextUtils.isEmpty(name)) {
            showErrorInfo("请输入与身份证一致的姓名");
            return;
        }
        String card = UIUtil.getText(mEtCard);
        if (TextUtils.isEmpty(card)) {
            showErrorInfo("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(mAreaId)) {
            showErrorInfo("请选择店铺所在区域");
            return;
        }
        if (TextUtils.isEmpty(mCompanyId)) {
            showErrorInfo("请选择燃气公司");
            return;
        }
        String number = UIUtil.getText(mEtNumber);
        if (TextUtils.isEmpty(number)) {
            showErrorInfo("请输入送气工证件号");
            return;
        }
        if (TextUtils.isEmpty(mPicNumber)) {
            showErrorInfo("请选择送气工证照片");
            return;
        }
        if (TextUtils.isEmpty(mPicFront)) {
            showErrorInfo("请选择手持身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(mPicBack)) {
            showErrorInfo("请选择手持身份证反面照片");
            return;
        }
        if (!mCbAgree.isChecked()) {
            showErrorInfo("请先同意用户协议");
            return;
        }
        // Passes all ten values to the second step, with mobile and code first as on the
        // forgot-password screen.
        mActivity.startFragment(RegisterSecondFragment.newInstance(mobile, code, name, card, mAreaId, mCompanyId, number, mPicNumber, mPicFront, mPicBack));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @OnClick(R.id.tv_agree)
    void agreeClick() {
        WebInfoActivity.startActivity(mActivity, HttpUrl.REGISTER_AGREE);
    }

    @OnClick({R.id.iv_number, R.id.iv_card_front, R.id.iv_card_back})
    public void onViewClicked(View view) {
        // Each photo view maps to its own request code, so the result lands in the matching slot.
        switch (view.getId()) {
            case R.id.iv_number:
                setPic(REQUEST_CODE_NUMBER);
                break;
            case R.id.iv_card_front:
                setPic(REQUEST_CODE_FRONT);
                break;
            case R.id.iv_card_back:
                setPic(REQUEST_CODE_BACK);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_ys)
    void ysClick() {
        WebInfoActivity.startActivity(mActivity, HttpUrl.PRIVACY_PROTOCOL);
    }

    private void setPic(int requestCode) {
        // Opens the EasyPhotos album with the camera enabled, using Glide for images and the app's
        // file provider authority for camera output; the puzzle and clean menus are turned off.
        // The request code marks which slot the result belongs to.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.jalriria.delivery.haopingan.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or company screen returns without changing anything.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            // CompanyListActivity returns the chosen company's id and display name as the extras
            // id and name.
            mCompanyId = data.getStringExtra("id");
            mTvCompany.setText(data.getStringExtra("name"));
        } else {
            ArrayList<String> resultPaths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
            if (resultPaths == null || resultPaths.isEmpty()) {
                return;
            }
            // Only the first picked path is kept for display, while the whole list is passed to
            // the upload.
            mPicPath = resultPaths.get(0);
            // mCode is set only for codes 2 to 4; any other code leaves the previous slot in
            // place.
            switch (requestCode) {
                case REQUEST_CODE_NUMBER:
                    mCode = REQUEST_CODE_NUMBER;
                    break;
                case REQUEST_CODE_FRONT:
                    mCode = REQUEST_CODE_FRONT;
                    break;
                case REQUEST_CODE_BACK:
                    mCode = REQUEST_CODE_BACK;
                    break;
                default:
                    break;
            }
            mPresenter.uploadImg(resultPaths);
        }
    }

    @Override
    public void uploadSuccess(Object o) {
        // The upload result is read as a JSON array of strings, and its first entry is taken as
        // the stored path. A null or empty list leaves every slot unchanged.
        List<String> list = FastJsonUtils.json2List(o.toString(), String.class);
        if (list == null || list.isEmpty()) {
            return;
        }
        String picPath = list.get(0);
        switch (mCode) {
            case REQUEST_CODE_NUMBER:
                mPicNumber = picPath;
                // The image view shows the local file from mPicPath, while the uploaded path goes
                // into the field sent with the form.
                GlideUtils.loadImage(mPicPath, mIvNumber);
                break;
            case REQUEST_CODE_FRONT:
                mPicFront = picPath;
                GlideUtils.loadImage(mPicPath, mIvCardFront);
                break;
            case REQUEST_CODE_BACK:
                mPicBack = picPath;
                GlideUtils.loadImage(mPicPath, mIvCardBack);
                break;
            default:
                break;
        }
    }
}
