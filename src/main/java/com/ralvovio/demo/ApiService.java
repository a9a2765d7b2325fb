/*
 * Declares the HTTP calls the client makes as a Retrofit interface with RxJava 1 return types. It
 * covers tickets, notices, plans, orders and payments, coupons, invites and check-in, plus the
 * login, registration and password flows. Retrofit builds each request from the method's
 * annotations, and nothing is sent until the returned Observable is subscribed. Paths that start
 * with a slash resolve from the host root, while relative paths such as auth/login resolve against
 * the base URL's path. Suffixes like __need_token are literal text in the path template, and
 * Retrofit itself gives them no meaning.
 */
package com.ralvovio.demo;

import com.alibaba.fastjson.JSONObject;
import com.ralvovio.presentation.bean.Promo;
import com.ralvovio.presentation.bean.Response;
import com.ralvovio.presentation.bean.Result;
import com.ralvovio.presentation.bean.User;
import com.ralvovio.presentation.entity.InviteEntity;
import com.ralvovio.presentation.entity.NoticeEntity;
import com.ralvovio.presentation.entity.OrderListEntity;
import com.ralvovio.presentation.entity.PaymentEntity;
import com.ralvovio.presentation.entity.PlanListEntity;
import com.ralvovio.presentation.entity.ReplyListEntity;
import com.ralvovio.presentation.entity.ShareUrlEntity;
import com.ralvovio.presentation.entity.TicketListEntity;
import com.ralvovio.presentation.entity.UserEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService{

    /**
    * 更新工单
    */
    @FormUrlEncoded
    @PUT("/user/ticket/{id}__need_token")
    Observable<Response> updateTicket(@Path("id") String id, @Field("title") String title, @Field("content") String content, @Field("status") int status);

    /**
    * 拉取工单
    */
    @GET("/user/ticket?format=json&size=1000__need_token")
    Observable<TicketListEntity> getTickets();

    /**
    * 检查支付
    */
    @FormUrlEncoded
    @POST("/payment/status__need_token")
    Observable<JSONObject> checkPaymentStatus(@Field("pid") String pid);

    /**
    * 拉取公告
    */
    @GET("/notice")
    Observable<NoticeEntity> getNotice();

    /**
    * 拉取套餐
    */
    @GET("/user/shop?format=json__need_token")
    Observable<PlanListEntity> getPlans();

    /**
    * 拉取邀请信息
    */
    @GET("/user/invite?format=json&size=1000__need_token")
    Observable<InviteEntity> getInvites();

    /**
    * 获取分享地址
    */
    @POST("/getShareUrl")
    Observable<ShareUrlEntity> getShareUrl();

    /**
    * 工单历史
    */
    @GET("/user/ticket/{id}/view?format=json&size=1000__need_token")
    Observable<ReplyListEntity> getTicketReplies(@Path("id") String id);

    /**
    * 创建支付
    */
    @FormUrlEncoded
    @POST("/user/payorder__need_token")
    Observable<Response> createOrder(@Field("price") String price, @Field("amount") String amount, @Field("type") String type, @Field("shopid") String shopid, @Field("autorenew") String autorenew, @Field("shopauto") String shopauto, @Field("disableothers") String disableothers, @Field("coupon_code") String coupon, @Field("shopcoupon") String shopcoupon, @Field("payment") String payment, @Field("traffic") String traffic, @Field("client") String client, @Field("mobile") boolean mobile);

    /**
     * Sends the email and password as URL query parameters on a GET to a path relative to the base
     * URL; a null argument drops that parameter from the query.
     */
    @GET("authorization")
    Observable<User> authorize(@Query("email") String email, @Query("passwd") String passwd);

    /**
     * Passing null for code, recaptcha or any geetest argument omits that field from the form
     * body; the reply is converted to User by the converter the Retrofit instance holds.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Observable<User> login(@Field("email") String email, @Field("passwd") String passwd, @Field("code") String code, @Field("recaptcha") String recaptcha, @Field("geetest_challenge") String geetest_challenge, @Field("geetest_validate") String geetest_validate, @Field("geetest_seccode") String geetest_seccode);

    /**
     * Posts only the email, form-encoded, to the relative password/reset path and maps the reply
     * to the shared Response type used by the other write calls.
     */
    @FormUrlEncoded
    @POST("password/reset")
    Observable<Response> resetPassword(@Field("email") String email);

    /**
     * Referer here is a form field named Referer in the body, not the HTTP Referer header.
     */
    @FormUrlEncoded
    @POST("auth/send")
    Observable<Response> sendAuthEmail(@Field("email") String email, @Field("Referer") String referer);

    /**
     * Returns the same PlanListEntity type as getPlans, but has no __need_token marker and uses a
     * root path without the /user prefix.
     */
    @GET("/shop?format=json")
    Observable<PlanListEntity> getPublicPlans();

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("/user/buy__need_token")
    Observable<Response> buyPlan(@Field("coupon") String coupon, @Field("shop") String shop, @Field("autorenew") String autorenew, @Field("disableothers") String disableothers);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/password__need_token")
    Observable<Response> changePassword(@Field("oldpwd") String oldpwd, @Field("pwd") String pwd, @Field("repwd") String repwd);

    /**
     * 拉取订单
     */
    @GET("/user/bought?format=json&size=1000__need_token")
    Observable<OrderListEntity> getOrders();

    /**
     * 查询余额
     */
    @GET("/user/money__need_token")
    Observable<JSONObject> getBalance();


    /**
    * 新建支付
    */
    @FormUrlEncoded
    @POST("/user/payment/purchase__need_token__raw_json__maybe_text")
    Observable<PaymentEntity> createPayment(@Field("price") String price, @Field("amount") String actualTotal, @Field("type") String type, @Field("shopid") String shopId, @Field("autorenew") String autoRenew, @Field("shopauto") String shopAuto, @Field("disableothers") String disableOthers, @Field("coupon_code") String couponCode, @Field("shopcoupon") String shopCoupon, @Field("payment") String paymentMethod, @Field("client") String clientType, @Field("mobile") boolean isShouji);

    /**
     * 校验优惠券
     */
    @FormUrlEncoded
    @POST("/user/coupon_check__need_token")
    Observable<Promo> checkCoupon(@Field("coupon") String couponCode, @Field("shop") String planId, @Field("check_yue") String check_yue);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("/user/checkin__need_token")
    Observable<Result> checkIn(@Field("recaptcha") String recaptcha, @Field("geetest_challenge") String geetestChallenge, @Field("geetest_validate") String geetestValidate, @Field("geetest_seccode") String geetestSeccode);

    /**
     * 新建工单
     */
    @FormUrlEncoded
    @POST("/user/ticket__need_token")
    Observable<Response> createTicket(@Field("title") String title, @Field("content") String content);


    /**
     * Registration sends twelve form fields, and the contact value always goes under the name
     * wechat whatever imtype holds; null arguments, such as unused captcha fields, are left out of
     * the body.
     */
    @FormUrlEncoded
    @POST("auth/register")
    Observable<User> register(@Field("email") String email,
                               @Field("name") String username,
                               @Field("passwd") String passwd,
                               @Field("repasswd") String repeatPassword,
                               @Field("imtype") String contactType,
                               @Field("wechat") String contactValue,
                               @Field("code") String code,
                               @Field("emailcode") String emailCode,
                               @Field("recaptcha") String recaptcha,
                               @Field("geetest_challenge") String geetestChallenge,
                               @Field("geetest_validate") String geetestValidate,
                               @Field("geetest_seccode") String geetestSeccode
    );


    /**
     * 获取用户信息
     */
    @GET("getuserinfo__need_token")
    Observable<UserEntity> getUserInfo();

    /**
     * 检查邮箱是否已注册
     */
    @GET("auth/check_email")
    Observable<JSONObject> checkEmail(@Query("email") String email);

}
