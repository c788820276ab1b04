package com.garvonix.qlbuy.common;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.IndianaBannerBean;
import com.garvonix.qlbuy.bean.IndianaRollMsgBean;
import com.garvonix.qlbuy.bean.MenuListBean;
import com.garvonix.qlbuy.bean.PayPasswordBean;
import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.bean.SignInBean;
import com.garvonix.qlbuy.bean.SignUpBean;
import com.garvonix.qlbuy.bean.SplashAdBean;
import com.garvonix.qlbuy.bean.UnboxingListBean;
import com.garvonix.qlbuy.bean.UserAccountBean;
import com.garvonix.qlbuy.bean.WinningBean;
import com.garvonix.qlbuy.bean.WinningFindBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The shop server's API, reached through HttpHelper.getApiHelper(). Every reply is
 * {code, message, data}; code 200 is success. The user is known from the uid and token headers.
 */
public interface ApiHelper {

    @GET("api/splash")
    Observable<SplashAdBean> splashAdImg();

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

    @FormUrlEncoded
    @POST("api/user/signup")
    Observable<SignUpBean> signUp(@Field("tel") String phoneNum, @Field("pwd") String password,
                                  @Field("code") String verificationCode, @Field("invitecode") String invitecode);

    @FormUrlEncoded
    @POST("api/user/password")
    Observable<BaseRequestBean> forgetPassword(@Field("tel") String phoneNum, @Field("pwd") String password,
                                               @Field("code") String verificationCode);

    @FormUrlEncoded
    @POST("api/user/paypassword")
    Observable<PayPasswordBean> setPayPassword(@Field("code") String code, @Field("tel") String tel,
                                               @Field("pwd") String pwd, @Field("pwd_confirm") String pwdConfirm);

    @GET("api/user/account")
    Observable<UserAccountBean> userAccount();

    @POST("api/user/checkin")
    Observable<BaseRequestBean> checkIn();

    @GET("api/home/banner")
    Observable<IndianaBannerBean> indianaBanner();

    @GET("api/home/rollmsg")
    Observable<IndianaRollMsgBean> indianaRollMsg();

    @GET("api/home/menu")
    Observable<MenuListBean> menuList();

    /** sort：-1 价格降序，0 默认，1 价格升序 */
    @GET("api/commodity/list")
    Observable<CommodityListBean> commodityList(@Query("page") int page, @Query("category_id") int categoryId,
                                                @Query("filter_id") int filterId, @Query("sort") int sort);

    /** 商品当前开放的一期 */
    @GET("api/commodity/buymore")
    Observable<CommodityDetailBean> buyMore(@Query("gpid") int gpid, @Query("next_gpid") int nextGpid);

    @GET("api/winning/find")
    Observable<WinningFindBean> winningFind(@Query("gpid") int gpid);

    @GET("api/winning/list")
    Observable<WinningBean> winningList(@Query("page") int page);

    /** 本单可用红包数 */
    @GET("api/redpacket/count")
    Observable<RedPacketCountBean> redPacketCount(@Query("amount") int amount, @Query("gpid") int gpid);

    /** theNum 为商品id，0 为全部 */
    @GET("api/unboxing/list")
    Observable<UnboxingListBean> unboxingList(@Query("page") int page, @Query("gid") int theNum);
}
