/*
 * Declares the server endpoints for Retrofit, which generates the implementation. Each method
 * returns an RxJava 1 Observable that, with Retrofit's RxJava adapter, sends the request only when
 * subscribed and emits the reply parsed by Gson into the named bean. @GET methods put their
 * arguments in the query string, @FormUrlEncoded @POST methods send them as form fields, and
 * unboxingAdd sends a multipart body. Paths have no leading slash, so they resolve under the base
 * URL that HttpHelper sets.
 */
package com.garvonix.qlbuy.common;

import com.garvonix.qlbuy.bean.AddressListBean;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.CategorysBean;
import com.garvonix.qlbuy.bean.CommissionDetailBean;
import com.garvonix.qlbuy.bean.CommodityBuyBean;
import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.CommodityJoinRecordBean;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.CommodityWinningRecordBean;
import com.garvonix.qlbuy.bean.IndianaBannerBean;
import com.garvonix.qlbuy.bean.IndianaRecordEndBean;
import com.garvonix.qlbuy.bean.IndianaRecordGoingBean;
import com.garvonix.qlbuy.bean.IndianaRollMsgBean;
import com.garvonix.qlbuy.bean.InviteBean;
import com.garvonix.qlbuy.bean.MenuListBean;
import com.garvonix.qlbuy.bean.PayCallBackBean;
import com.garvonix.qlbuy.bean.PayPasswordBean;
import com.garvonix.qlbuy.bean.PayWayBean;
import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.bean.RechargeBean;
import com.garvonix.qlbuy.bean.RechargeInfoBean;
import com.garvonix.qlbuy.bean.RechargeRecordBean;
import com.garvonix.qlbuy.bean.RecommendBean;
import com.garvonix.qlbuy.bean.RedPacketBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.bean.SignInBean;
import com.garvonix.qlbuy.bean.SignUpBean;
import com.garvonix.qlbuy.bean.SplashAdBean;
import com.garvonix.qlbuy.bean.UnboxingListBean;
import com.garvonix.qlbuy.bean.UnboxingRecordBean;
import com.garvonix.qlbuy.bean.UserAccountBean;
import com.garvonix.qlbuy.bean.WinningBean;
import com.garvonix.qlbuy.bean.WinningDetailBean;
import com.garvonix.qlbuy.bean.WinningFindBean;
import com.garvonix.qlbuy.bean.WinningRecordBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The shop server's API, reached through HttpHelper.getApiHelper(). Every reply is
 * {code, message, data}; code 200 is success. The user is known from the uid and token headers.
 */
public interface ApiHelper {

    /**
     * Takes no arguments. The reply gives the launch image, its link and the isopen flag.
     */
    @GET("api/splash")
    Observable<SplashAdBean> splashAdImg();

    /**
     * Takes no arguments. Like every call, it is identified to the server only by the uid and
     * token headers.
     */
    @GET("api/preload")
    Observable<PreLoadBean> preLoad();

    /** pwd 为MD5 */
    @FormUrlEncoded
    @POST("api/user/signin")
    Observable<SignInBean> signIn(@Field("tel") String phoneNum, @Field("pwd") String pwd);

    /** type：1 注册，2 找回密码/支付密码 */
    @FormUrlEncoded
    @POST("api/sms/code")
    Observable<BaseRequestBean> verificationCode(@Field("tel") String tel, @Field("type") int type);

    /**
     * Sends tel, pwd, code and invitecode as form fields. code is the SMS code requested through
     * verificationCode with type 1. The reply's user_id and token match what reSetHeadBean takes.
     */
    @FormUrlEncoded
    @POST("api/user/signup")
    Observable<SignUpBean> signUp(@Field("tel") String phoneNum, @Field("pwd") String password,
                                  @Field("code") String verificationCode, @Field("invitecode") String invitecode);

    /**
     * Resets the login password using a code from verificationCode with type 2. The reply carries
     * only code and message.
     */
    @FormUrlEncoded
    @POST("api/user/password")
    Observable<BaseRequestBean> forgetPassword(@Field("tel") String phoneNum, @Field("pwd") String password,
                                               @Field("code") String verificationCode);

    /**
     * Sends pwd and pwd_confirm as two separate fields. code comes from verificationCode with type
     * 2, which that method's comment also lists for the pay password.
     */
    @FormUrlEncoded
    @POST("api/user/paypassword")
    Observable<PayPasswordBean> setPayPassword(@Field("code") String code, @Field("tel") String tel,
                                               @Field("pwd") String pwd, @Field("pwd_confirm") String pwdConfirm);

    /**
     * Has no parameters: the server knows the account only from the uid and token headers the
     * HttpHelper interceptor adds.
     */
    @GET("api/user/account")
    Observable<UserAccountBean> userAccount();

    /**
     * A POST with no form fields: the user is identified only by the headers.
     */
    @POST("api/user/checkin")
    Observable<BaseRequestBean> checkIn();

    /**
     * Takes no arguments; the reply is parsed into IndianaBannerBean.
     */
    @GET("api/home/banner")
    Observable<IndianaBannerBean> indianaBanner();

    /**
     * Takes no arguments; the reply is parsed into IndianaRollMsgBean.
     */
    @GET("api/home/rollmsg")
    Observable<IndianaRollMsgBean> indianaRollMsg();

    /**
     * Takes no arguments; the reply is parsed into MenuListBean.
     */
    @GET("api/home/menu")
    Observable<MenuListBean> menuList();

    /** sort：价格筛选时 0 价格升序，1 价格降序（首页价格箭头：上 0，下 1） */
    @GET("api/commodity/list")
    Observable<CommodityListBean> commodityList(@Query("page") int page, @Query("category_id") int categoryId,
                                                @Query("filter_id") int filterId, @Query("sort") int sort);

    /** 商品当前开放的一期 */
    @GET("api/commodity/buymore")
    Observable<CommodityDetailBean> buyMore(@Query("gpid") int gpid, @Query("next_gpid") int nextGpid);

    /**
     * Returns one period's result. Its fields are the ones WinningBean.DataBean can take through
     * setters.
     */
    @GET("api/winning/find")
    Observable<WinningFindBean> winningFind(@Query("gpid") int gpid);

    /**
     * page is sent as given; paging starts wherever the server counts from.
     */
    @GET("api/winning/list")
    Observable<WinningBean> winningList(@Query("page") int page);

    /** 本单可用红包数 */
    @GET("api/redpacket/count")
    Observable<RedPacketCountBean> redPacketCount(@Query("amount") int amount, @Query("gpid") int gpid);

    /** gid 为商品id，0 为全部 */
    @GET("api/unboxing/list")
    Observable<UnboxingListBean> unboxingList(@Query("page") int page, @Query("gid") int gid);

    /**
     * Takes no arguments; the reply lists the categories whose ids commodityList sends as
     * category_id.
     */
    @GET("api/category/list")
    Observable<CategorysBean> categorys();

    /**
     * gpid identifies one period, the same id buyMore, winningFind and buyCommodity send.
     */
    @GET("api/commodity/detail")
    Observable<CommodityDetailBean> commodityDetail(@Query("gpid") int gpid);

    /**
     * The Java parameter is named commodityId but is sent as gpid, a period id.
     * commodityWinningRecord sends its commodityId as gid instead.
     */
    @GET("api/commodity/joinrecord")
    Observable<CommodityJoinRecordBean> commodityJoinRecord(@Query("gpid") int commodityId, @Query("page") int page);

    /**
     * Sent as gid, the goods id, so this covers the goods across periods rather than one gpid.
     */
    @GET("api/commodity/winningrecord")
    Observable<CommodityWinningRecordBean> commodityWinningRecord(@Query("gid") int commodityId, @Query("page") int page);

    /**
     * Takes no arguments; the reply is parsed into RecommendBean.
     */
    @GET("api/commodity/recommend")
    Observable<RecommendBean> recommend();

    /** pin 为MD5，rpId 为所用红包，0 为不用 */
    @FormUrlEncoded
    @POST("api/order/buy")
    Observable<CommodityBuyBean> buyCommodity(@Field("gpid") int commodityId, @Field("num") int commodityQuantity,
                                              @Field("pin") String pin, @Field("coupon_id") int rpId);

    /**
     * Sends only pin. The user comes from the headers, and the reply carries just code and
     * message.
     */
    @FormUrlEncoded
    @POST("api/user/paypassword/check")
    Observable<BaseRequestBean> checkPayPassword(@Field("pin") String pin);

    /**
     * Takes no arguments; the reply lists the payment ways whose type feeds recharge.
     */
    @GET("api/recharge/payway")
    Observable<PayWayBean> payWay();

    /**
     * Takes no arguments; the reply is parsed into RechargeInfoBean.
     */
    @GET("api/recharge/info")
    Observable<RechargeInfoBean> rechargeInfo();

    /** payType：1 支付宝，2 微信 */
    @FormUrlEncoded
    @POST("api/recharge/order")
    Observable<RechargeBean> recharge(@Field("type") int payType, @Field("price") String price);

    /**
     * Forwards the two strings result_status and result to the server unchanged. The reply uses
     * the same PayCallBackBean as checkWechatPayStatus.
     */
    @FormUrlEncoded
    @POST("api/recharge/alipay/return")
    Observable<PayCallBackBean> alipayReturn(@Field("result_status") String resultStatus, @Field("result") String result);

    /**
     * Takes the order number kept in WechatPayInfoBean and asks the server for that order's
     * payment state.
     */
    @FormUrlEncoded
    @POST("api/recharge/wechat/status")
    Observable<PayCallBackBean> checkWechatPayStatus(@Field("out_trade_no") String orderNum);

    /**
     * One page of the user's recharge history.
     */
    @GET("api/recharge/record")
    Observable<RechargeRecordBean> reChargerecord(@Query("page") int page);

    /**
     * One page of saved addresses. Their ids feed deleteAddress and setDeliVeryAddress.
     */
    @GET("api/address/list")
    Observable<AddressListBean> addressList(@Query("page") int page);

    /**
     * address_id is an id from addressList.
     */
    @FormUrlEncoded
    @POST("api/address/delete")
    Observable<BaseRequestBean> deleteAddress(@Field("address_id") int addressId);

    /**
     * The name goes as form field surname, and location is sent separately from the address text.
     */
    @FormUrlEncoded
    @POST("api/address/add")
    Observable<BaseRequestBean> addAddress(@Field("tel") String phoneNum, @Field("address") String address,
                                           @Field("surname") String name, @Field("location") String location);

    /**
     * One page of periods the user joined that have not yet been opened, as the path suggests.
     */
    @GET("api/record/going")
    Observable<IndianaRecordGoingBean> indianaRecordGoingList(@Query("page") int page);

    /**
     * One page of the user's finished periods.
     */
    @GET("api/record/end")
    Observable<IndianaRecordEndBean> indianaRecordEndList(@Query("page") int page);

    /**
     * Each row carries the gpid that the three prize calls below take.
     */
    @GET("api/prize/list")
    Observable<WinningRecordBean> winningRecord(@Query("page") int page);

    /**
     * Links one saved address, by address_id, to one won period, by gpid, which is sent under the
     * Java name commodityId.
     */
    @FormUrlEncoded
    @POST("api/prize/address")
    Observable<BaseRequestBean> setDeliVeryAddress(@Field("address_id") int addressId, @Field("gpid") int commodityId);

    /**
     * id is sent as gpid and selects the prize whose steps, address and delivery are returned.
     */
    @GET("api/prize/detail")
    Observable<WinningDetailBean> deliVeryDetail(@Query("gpid") int id);

    /**
     * Only gpid is sent. The user comes from the headers.
     */
    @FormUrlEncoded
    @POST("api/prize/confirm")
    Observable<BaseRequestBean> confirmDeliVery(@Field("gpid") int commodityId);

    /**
     * Rows reuse the unboxing list row shape through UnboxingRecordBean.DataBean.
     */
    @GET("api/unboxing/mine")
    Observable<UnboxingRecordBean> unboxingRecord(@Query("page") int page);

    /** type：1 可用，2 不可用；amount 大于 0 时只列出本单可用的 */
    @GET("api/redpacket/list")
    Observable<RedPacketBean> redPacket(@Query("type") int type, @Query("amount") int amount,
                                        @Query("page") int page, @Query("gpid") int gpid);

    /**
     * Takes no arguments; the reply is parsed into InviteBean.
     */
    @GET("api/invite/info")
    Observable<InviteBean> invite();

    /** channel：1 QQ，2 微信，4 微博 */
    @FormUrlEncoded
    @POST("api/invite/share")
    Observable<BaseRequestBean> shareSuccess(@Field("channel") int channel);

    /**
     * One page of commission entries for the current user.
     */
    @GET("api/invite/commission")
    Observable<CommissionDetailBean> commisionDetail(@Query("page") int page);

    /**
     * price is an int here, while withdraw sends price as a String.
     */
    @FormUrlEncoded
    @POST("api/invite/exchange")
    Observable<BaseRequestBean> exchange(@Field("price") int price);

    /**
     * Sends the alipay account and price as text form fields.
     */
    @FormUrlEncoded
    @POST("api/invite/withdraw")
    Observable<BaseRequestBean> withdraw(@Field("alipay") String alipay, @Field("price") String price);

    /**
     * Sends content as a single form field.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    Observable<BaseRequestBean> feedback(@Field("content") String content);

    /** 晒单：文字和图片 */
    @Multipart
    @POST("api/unboxing/add")
    Observable<BaseRequestBean> unboxingAdd(@Part("gpid") RequestBody gpid, @Part("text") RequestBody text,
                                            @Part List<MultipartBody.Part> imgs);
}
