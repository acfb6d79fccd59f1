/*
 * Declares the backend endpoints the app calls through Retrofit. They cover login and
 * registration, news and notices, the area tree, and the distributor's orders, deposits, balance,
 * subsidies, clients and card. Each method is a POST whose path is resolved against the base URL
 * of the Retrofit instance that creates this interface. Form-encoded methods send each map entry
 * as one form field, while methods with no map send an empty body. Every call returns an RxJava
 * Observable of a BaseResponse, so with Retrofit's RxJava adapter nothing is sent until
 * subscription, and each new subscription sends the request again.
 */
package com.jalriria.delivery.haopingan.api;

import com.base.bean.BaseResponse;
import com.base.bean.UserInfoBean;
import com.jalriria.delivery.haopingan.bean.ProvinceListBean;
import com.jalriria.delivery.haopingan.fragment.bean.ClientListBean;
import com.jalriria.delivery.haopingan.fragment.bean.HomeDetailBean;
import com.jalriria.delivery.haopingan.fragment.bean.HomeNewListBean;
import com.jalriria.delivery.haopingan.fragment.bean.HomeNoticesListBean;
import com.jalriria.delivery.haopingan.fragment.bean.IncomeDetailBean;
import com.jalriria.delivery.haopingan.fragment.bean.MineInfoBean;
import com.jalriria.delivery.haopingan.fragment.bean.OrderGoodNumberBean;
import com.jalriria.delivery.haopingan.fragment.bean.OrderListBean;
import com.jalriria.delivery.haopingan.ui.client.bean.GoodAndAddressBean;
import com.jalriria.delivery.haopingan.ui.client.bean.OrderIdBean;
import com.jalriria.delivery.haopingan.ui.client.bean.ReceiveDepositListBean;
import com.jalriria.delivery.haopingan.ui.login.bean.CompanyListBean;
import com.jalriria.delivery.haopingan.ui.mine.bean.BankInfoBean;
import com.jalriria.delivery.haopingan.ui.mine.bean.DepositListBean;
import com.jalriria.delivery.haopingan.ui.mine.bean.MineBtBean;
import com.jalriria.delivery.haopingan.ui.mine.bean.ShareCardBean;
import com.jalriria.delivery.haopingan.ui.mine.bean.WithdrawListBean;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;
import com.jalriria.delivery.haopingan.ui.order.bean.OrderDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime. Each path string is resolved against the base
 * URL, so these paths must stay without a leading slash, or they would resolve from the host root
 * instead.
 */
public interface AppApiService {

    /**
     * Form fields come straight from the map's entries. Retrofit throws when a field map holds a
     * null key or value, so callers must leave an empty parameter out rather than put null.
     */
    @POST("getcompanylist")
    @FormUrlEncoded
    Observable<BaseResponse<List<CompanyListBean>>> getCompanyList(@FieldMap Map<String, Object> map);

    /**
     * Its payload is typed as a plain String, not a bean, so callers get whatever string the data
     * part decodes to.
     */
    @POST("getverifycode")
    @FormUrlEncoded
    Observable<BaseResponse<String>> getCode(@FieldMap Map<String, Object> map);


    /**
     * Registration, both login variants and password recovery all decode into the same
     * UserInfoBean, so one handler type can take the result of any of them.
     */
    @POST("registerbyuserPhone")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfoBean>> registerMobile(@FieldMap Map<String, Object> map);

    /**
     * Takes the same Object-valued map as the other account calls. Values are turned into form
     * text by Retrofit's string conversion.
     */
    @POST("loginbypassword")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfoBean>> loginPsd(@FieldMap Map<String, Object> map);

    /**
     * Returns UserInfoBean just like the logins, even though the path names a password reset.
     */
    @POST("foundpassword")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfoBean>> foundPsd(@FieldMap Map<String, Object> map);

    /**
     * Code login, normally used after getCode has sent a verification code. The code itself
     * travels as an ordinary map entry.
     */
    @POST("loginbycode")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfoBean>> loginCode(@FieldMap Map<String, Object> map);


    /**
     * Returns a list payload. Any paging or filter values must be put in the map by the caller,
     * since the method has no other parameters.
     */
    @POST("getarticlelist")
    @FormUrlEncoded
    Observable<BaseResponse<List<HomeNewListBean>>> newList(@FieldMap Map<String, Object> map);

    /**
     * This method types its map as Map<String, String>, unlike the others. Java generics make a
     * Map<String, Object> unassignable here, so callers must build a String-valued map.
     */
    @POST("notices")
    @FormUrlEncoded
    Observable<BaseResponse<List<HomeNoticesListBean>>> notices(@FieldMap Map<String, String> map);

    /**
     * Declared with a raw BaseResponse and no type argument, so subscribers receive an untyped
     * body and must not rely on a decoded data bean.
     */
    @POST("logout")
    @FormUrlEncoded
    Observable<BaseResponse> logOut(@FieldMap Map<String, Object> map);



    @POST("getAreaList")
    Observable<BaseResponse<List<ProvinceListBean>>> getAreaList();


    //首页
    @POST("distribute/distributionIndex")
    Observable<BaseResponse<HomeDetailBean>> getHomeDetail();

    //订单列表
    @POST("distribute/gasorders")
    @FormUrlEncoded
    Observable<BaseResponse< List<OrderListBean>>> getOrderList(@FieldMap Map<String, Object> map);

    //订单详情
    @POST("distribute/gasorderdetails")
    @FormUrlEncoded
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@FieldMap Map<String, Object> map);

    //编辑名字
    @POST("distribute/doeditname")
    @FormUrlEncoded
    Observable<BaseResponse<String>> changeName(@FieldMap Map<String, Object> map);

    //编辑描述
    @POST("distribute/doeditdesc")
    @FormUrlEncoded
    Observable<BaseResponse<String>> editDesc(@FieldMap Map<String, Object> map);

    //编辑图片
    @POST("distribute/doedituserPhoto")
    @FormUrlEncoded
    Observable<BaseResponse> changeImg(@FieldMap Map<String, Object> map);

    //关闭订单
    @POST("distribute/closeorder")
    @FormUrlEncoded
    Observable<BaseResponse<String>> closeorder(@FieldMap Map<String, Object> map);

    //删除订单
    @POST("distribute/deleteorder")
    @FormUrlEncoded
    Observable<BaseResponse<String>> deleteorder(@FieldMap Map<String, Object> map);


    //获取个人信息
    @POST("distribute/getuserinfo")
    Observable<BaseResponse< MineInfoBean>> getMineInfo();

    //获取钢瓶和抢单
    @POST("distribute/statisticalStateData")
    Observable<BaseResponse<OrderGoodNumberBean>> getOrderNumber();


    //抢单
    @POST("distribute/delivery")
    @FormUrlEncoded
    Observable<BaseResponse< String>> getRobOrder(@FieldMap Map<String, Object> map);


    //约定回收
    @POST("distribute/confirmationofservice")
    @FormUrlEncoded
    Observable<BaseResponse< AffirmDeliveryBean>> getRecycleJar(@FieldMap Map<String, Object> map);

    //订单退款
    @POST("distribute/orderrefund")
    @FormUrlEncoded
    Observable<BaseResponse< String>> orderrefund(@FieldMap Map<String, Object> map);



    //领押金列表
    @POST("distribute/depositcollection")
    @FormUrlEncoded
    Observable<BaseResponse<List<ReceiveDepositListBean>>> receiveDeposit(@FieldMap Map<String, Object> map);

    //领押金收钢号
    @POST("distribute/collectdeposit")
    @FormUrlEncoded
    Observable<BaseResponse< OrderIdBean>> addDeposit(@FieldMap Map<String, Object> map);

    //确认归还
    @POST("distribute/confirmreturn")
    @FormUrlEncoded
    Observable<BaseResponse< String>> confirmReturn(@FieldMap Map<String, Object> map);

    //押金流水
    @POST("distribute/depositsllist")
    @FormUrlEncoded
    Observable<BaseResponse<DepositListBean>> getDepositList(@FieldMap Map<String, Object> map);


    //余额状态
    @POST("distribute/cashadvance")
    Observable<BaseResponse<BankInfoBean>> getBalance();

    //余额流水
    @POST("distribute/discountrecord")
    @FormUrlEncoded
    Observable<BaseResponse<List<WithdrawListBean>>> getBalanceList(@FieldMap Map<String, Object> map);

    //余额提现
    @POST("distribute/savecashapplication")
    @FormUrlEncoded
    Observable<BaseResponse< String>> postBalance(@FieldMap Map<String, Object> map);

    //编辑银行卡
    @POST("distribute/bankcardinfo")
    @FormUrlEncoded
    Observable<BaseResponse< String>> editBank(@FieldMap Map<String, Object> map);

    //补贴
    @POST("distribute/subsidy")
    @FormUrlEncoded
    Observable<BaseResponse< MineBtBean>> subsidy(@FieldMap Map<String, Object> map);

    //补贴领取
    @POST("distribute/subsidyadvance")
    @FormUrlEncoded
    Observable<BaseResponse< String>> subsidySubmit(@FieldMap Map<String, Object> map);

    //意见反馈
    @POST("distribute/complaint")
    @FormUrlEncoded
    Observable<BaseResponse< String>> advice(@FieldMap Map<String, Object> map);


    //获取客户列表
    @POST("distribute/resmanagement")
    @FormUrlEncoded
    Observable<BaseResponse< List<ClientListBean>>> getClientList(@FieldMap Map<String, Object> map);


    //收益管理
    @POST("distribute/revenuemanagement")
    @FormUrlEncoded
    Observable<BaseResponse< IncomeDetailBean>> getIncomeDetail(@FieldMap Map<String, Object> map);


    //获取名片
    @POST("distribute/shareinfo")
    Observable<BaseResponse< ShareCardBean>> shareCard();


    //获取钢瓶列表
    @POST("distribute/goodlistbeforeaddorder")
    @FormUrlEncoded
    Observable<BaseResponse< GoodAndAddressBean>> getGoodList(@FieldMap Map<String, Object> map);


    //下单
    @POST("distribute/addgasorder")
    @FormUrlEncoded
    Observable<BaseResponse< OrderIdBean>> addOrder(@FieldMap Map<String, Object> map);
}
