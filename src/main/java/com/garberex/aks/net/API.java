/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface, where each method
 * maps to one POST path and returns an RxJava Observable of the decoded response. Most methods
 * send form-encoded fields, and calls that act for a signed-in user carry user_id and often a
 * token as ordinary fields rather than headers. The interface holds no state, so callers must keep
 * and pass the token themselves. Several paths are shared by more than one method, each sending a
 * different subset of fields or decoding into a different type. For example,
 * user/user/modifyUserInfo backs four edit methods, and user/goods/detail backs two.
 */
package com.garberex.aks.net;

import com.garberex.aks.models.AboutModel;
import com.garberex.aks.models.ActivityIncomeModel;
import com.garberex.aks.models.AddAddressModel;
import com.garberex.aks.models.AfterSaleDetailModel;
import com.garberex.aks.models.AliInfoBean;
import com.garberex.aks.models.AliTransferModel;
import com.garberex.aks.models.ApplyRefundModel;
import com.garberex.aks.models.AppsetModel;
import com.garberex.aks.models.AwaedCountModel;
import com.garberex.aks.models.AwardDetailModel;
import com.garberex.aks.models.AwardGoodsModel;
import com.garberex.aks.models.AwardModel;
import com.garberex.aks.models.AwardMsgModel;
import com.garberex.aks.models.AwardmInfo;
import com.garberex.aks.models.BannerModel;
import com.garberex.aks.models.BargainLisModel;
import com.garberex.aks.models.BargainListModel;
import com.garberex.aks.models.BargainModel;
import com.garberex.aks.models.BlancePayModel;
import com.garberex.aks.models.CancelRefundModel;
import com.garberex.aks.models.ClickShowModel;
import com.garberex.aks.models.CommentModel;
import com.garberex.aks.models.CouponDetailsModel;
import com.garberex.aks.models.CouponOrderModel;
import com.garberex.aks.models.CreatOrderModel;
import com.garberex.aks.models.DeleteOrderModel;
import com.garberex.aks.models.DeposiModel;
import com.garberex.aks.models.DepositModel;
import com.garberex.aks.models.DmDetailModel;
import com.garberex.aks.models.DmDetailsModel;
import com.garberex.aks.models.DmPriceModel;
import com.garberex.aks.models.DrawModel;
import com.garberex.aks.models.EarningModel;
import com.garberex.aks.models.FirstCateModel;
import com.garberex.aks.models.GetAddressModel;
import com.garberex.aks.models.GoodsDetailModel;
import com.garberex.aks.models.GoodsModel;
import com.garberex.aks.models.HelpCenterModel;
import com.garberex.aks.models.IActivityModel;
import com.garberex.aks.models.InvitedModel;
import com.garberex.aks.models.IsSineModel;
import com.garberex.aks.models.JoinGroupModel;
import com.garberex.aks.models.JoinModel;
import com.garberex.aks.models.ListAwardModel;
import com.garberex.aks.models.LogisSubModel;
import com.garberex.aks.models.LogistiModel;
import com.garberex.aks.models.MBaseModel;
import com.garberex.aks.models.MoneyRecordModel;
import com.garberex.aks.models.MsgModel;
import com.garberex.aks.models.MyBargainModel;
import com.garberex.aks.models.MyOrderInfoModel;
import com.garberex.aks.models.OrderDetailModel;
import com.garberex.aks.models.OrderModel;
import com.garberex.aks.models.OtherLoginModel;
import com.garberex.aks.models.PayModel;
import com.garberex.aks.models.PingGroupDetModel;
import com.garberex.aks.models.PlaceModel;
import com.garberex.aks.models.PosterModel;
import com.garberex.aks.models.ProductModel;
import com.garberex.aks.models.RankModel;
import com.garberex.aks.models.RecommendListModel;
import com.garberex.aks.models.RedModel;
import com.garberex.aks.models.RepayOrderModel;
import com.garberex.aks.models.RewardListModel;
import com.garberex.aks.models.RewardModel;
import com.garberex.aks.models.SaleAfterModel;
import com.garberex.aks.models.StoreInfoModel;
import com.garberex.aks.models.TGModel;
import com.garberex.aks.models.TablejModel;
import com.garberex.aks.models.TjModel;
import com.garberex.aks.models.ToutiaoModel;
import com.garberex.aks.models.TradeModel;
import com.garberex.aks.models.UploadImagesModel;
import com.garberex.aks.models.UploadImgModel;
import com.garberex.aks.models.UploadModel;
import com.garberex.aks.models.UserCodeModel;
import com.garberex.aks.models.UserInfo;
import com.garberex.aks.models.VerifyCodeModel;
import com.garberex.aks.models.WxInfoBean;
import com.garberex.aks.models.logisModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime and checks each method's annotations. A method
 * marked FormUrlEncoded must declare at least one Field or FieldMap, so methods with no
 * parameters, such as bannerList, leave that annotation off. Field arguments that are null are
 * left out of the body, which is why txWx's boxed Float amounts can be skipped. FieldMap entries
 * must not have null keys or values. The two upload paths begin with a slash, so they resolve from
 * the host root, not under the base URL's path. Overloads that share a path, such as firstList,
 * decode the same response into different types.
 */
public interface API {
    /**
     * 根据手机号码获取验证码
     *
     * @param mobile     手机号
     * @param mobileType 验证码类型
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/getVerifyCode")
    Observable<BaseModel<VerifyCodeModel>> getVerifyCode(@Field("mobile") String mobile, @Field("mobile_type") int mobileType);

    /**
     * 用户登录
     *
     * @param mobile   手机号
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("user/login/login")
    Observable<BaseModel<UserInfo>> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 用户注册
     *
     * @param mobile   手机号
     * @param password 密码
     * @param code     验证码
     * @return
     */
    @FormUrlEncoded
    @POST("user/login/register")
    Observable<BaseModel> register(@Field("mobile") String mobile, @Field("password") String password,
                                      @Field("code") String code);

    /**
     * 找回密码
     *
     * @param mobile   手机号
     * @param password 密码
     * @param code     验证码
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/forgetPassword")
    Observable<BaseModel> forgetPwd(@Field("mobile") String mobile, @Field("password") String password,
                                       @Field("code") String code);

    /**
     * 获取用户信息
     *
     * @param token   凭证
     * @param user_id 用户id
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/getUserInfo")
    Observable<BaseModel<UserInfo>> getUserInfo(@Field("token") String token, @Field("user_id") int user_id);

    /**
     * 根据分类id，获取商品列表
     *
     * @param cate_id 分类id
     * @param page    页码
     * @param size    每页显示多少个
     * @param city    市级
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/productList")
    Observable<BaseModel<ListModel<GoodsModel>>> goodsList(@Field("trade_id") int trade_id, @Field("cate_id") int cate_id, @Field("page") int page,
                                                              @Field("size") int size, @Field("city") String city);

    /**
     * 商品详情
     *
     * @param product_id 商品id
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/productDetail")
    Observable<BaseModel<GoodsDetailModel>> productDetail(@Field("product_id") int product_id);

    /**
     * 商品评价列表
     *
     * @param product_id 商品id
     * @param page       页码
     * @param size       每页显示多少个
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/commentInfo")
    Observable<BaseModel<ListModel<CommentModel>>> commentInfo(@Field("product_id") int product_id, @Field("page") int page,
                                                                  @Field("size") int size);

    /**
     * 帮助中心问题列表
     *
     * @param type  类型
     * @param page  页码
     * @param size  每页显示多少个
     * @param title 搜索关键字
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/timuList")
    Observable<BaseModel<ListModel<HelpCenterModel>>> timuList(@Field("type") int type, @Field("page") int page,
                                                                  @Field("size") int size, @Field("keywords") String title);

    /**
     * 获取店铺信息
     *
     * @param store_id 商户id
     * @param page     页码
     * @param size     每个显示多少个
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/storeInfo")
    Observable<BaseModel<StoreInfoModel>> storeInfo(@Field("store_id") int store_id, @Field("page") int page,
                                                       @Field("size") int size);

    /**
     * 获取商品下面的各级类型
     *
     * @param trade_id trade_id
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/getCate")
    Observable<BaseModel<ArrayList<TradeModel>>> getCateInfo(@Field("trade_id") int trade_id);

    /**
     * 获取首页监听信息
     *
     * @return
     */
    @POST("user/product/msgList")
    Observable<BaseModel<ArrayList<MsgModel>>> homeMsgList();

    /**
     * 获取榜单详情
     *
     * @return
     */
    @POST("user/product/msgDetail")
    Observable<BaseModel<ArrayList<AwardMsgModel>>> msgDetail();

    /**
     * 获取首页Banner
     *
     * @return
     */
    @POST("user/product/bannerlist")
    Observable<BaseModel<ArrayList<BannerModel>>> bannerList();

    /**
     * 获取用户邀请码和分享信息
     *
     * @param user_id 用户id
     * @param token   凭证
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/promoter")
    Observable<PosterModel> promoter(@Field("user_id") int user_id, @Field("token") String token);

    /**
     * 获取用户码
     *
     * @param user_id 用户id
     * @param token   凭证
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/getUserCode")
    Observable<UserCodeModel> getUserCode(@Field("user_id") int user_id,
                                             @Field("token") String token
    );

    /**
     * 意见反馈
     *
     * @param user_id 用户id
     * @param token   凭证
     * @param content 内容
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/feedback")
    Observable<BaseModel> feedBack(@Field("user_id") int user_id, @Field("token") String token, @Field("content") String content);

    /**
     * 我的邀请列表
     *
     * @param user_id 用户id
     * @param token   凭证
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/getStoreRecord")
    Observable<InvitedModel> getStoreRecord(@Field("user_id") int user_id, @Field("token") String token);

    /**
     * 关于我们
     **/
    @POST("user/user/about_us")
    Observable<BaseModel<AboutModel>> aboutUs();

    /**
     * 编辑用户头像
     *
     * @param map 提交的字段
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/modifyUserInfo")
    Observable<BaseModel> mondifyUserHead(@FieldMap Map<String,Object> map);

    /**
     * 编辑用户昵称
     *
     * @param user_id  用户id
     * @param token    凭证
     * @param username 昵称
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/modifyUserInfo")
    Observable<BaseModel> modifyUserName(@Field("user_id") int user_id,
                                          @Field("token") String token,
                                          @Field("username") String username);

    /**
     * 修改用户所在位置
     *
     * @param user_id  用户id
     * @param token    凭证
     * @param province 省
     * @param city     城市
     * @param area     区
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/modifyUserInfo")
    Observable<BaseModel> modifyProvince(@Field("user_id") int user_id,
                                            @Field("token") String token,
                                            @Field("province") String province,
                                            @Field("city") String city,
                                            @Field("area") String area);

    /**
     * 修改用户收货地址
     *
     * @param user_id         用户id
     * @param token           凭证
     * @param shouhuo_address 收货地址
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/modifyUserInfo")
    Observable<BaseModel> modifyUserAddr(@Field("user_id") int user_id,
                                             @Field("token") String token,
                                             @Field("shouhuo_address") String shouhuo_address);

    /**
     * 修改登录密码
     *
     * @param token        凭证
     * @param user_id      用户id
     * @param old_password 旧密码
     * @param new_password 新密码
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/modifyPassword")
    Observable<BaseModel> modifyPwd(@Field("token") String token,
                                       @Field("user_id") int user_id,
                                       @Field("old_password") String old_password,
                                       @Field("new_password") String new_password);

    /**
     * 检验支付密码
     *
     * @param token        凭证
     * @param user_id      用户id
     * @param pay_password 支付密码
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/payPwdVerify")
    Observable<BaseModel> payPwdVerify(@Field("user_id") int user_id,
                                          @Field("token") String token,
                                          @Field("pay_password") String pay_password);

    /**
     * 设置支付密码
     *
     * @param token        凭证
     * @param user_id      用户id
     * @param pay_password 支付密码
     * @param code         短信验证码
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/setPayPassword")
    Observable<BaseModel> setPayPwd(@Field("user_id") int user_id,
                                       @Field("token") String token,
                                       @Field("pay_password") String pay_password,
                                       @Field("code") String code);

    /**
     * QQ绑定手机号
     *
     * @param qq_uuid    QQ第三方id
     * @param username   用户昵称
     * @param avatar     用户头像
     * @param mobile     手机号
     * @param code       验证码
     * @param password   密码
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/qqBindingMobile")
    Observable<BaseModel<UserInfo>> qqBindingMobile(@Field("qq_uuid") String qq_uuid,
                                                 @Field("username") String username,
                                                 @Field("avatar") String avatar,
                                                 @Field("mobile") String mobile,
                                                 @Field("code") String code,
                                                 @Field("password") String password);

    /**
     * QQ登录
     *
     * @param qq_uuid   QQ第三方id
     * @return
     */
    @FormUrlEncoded
    @POST("user/login/qqLogin")
    Observable<BaseModel<OtherLoginModel>> qqLogin(@Field("qq_uuid") String qq_uuid);

    /**
     * 微信登录
     *
     * @param wx_uuid   微信第三方id
     * @return
     */
    @FormUrlEncoded
    @POST("user/login/wechatLogin")
    Observable<BaseModel<OtherLoginModel>> wxLogin(@Field("wx_uuid") String wx_uuid);

    /**
     * 微信绑定手机号
     *
     * @param wx_uuid    微信第三方id
     * @param username   用户昵称
     * @param avatar     用户头像
     * @param mobile     手机号
     * @param code       验证码
     * @param password   密码
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/wxBindingMobile")
    Observable<BaseModel<UserInfo>> wxBindingMobile(@Field("wx_uuid") String wx_uuid,
                                                   @Field("username") String username,
                                                   @Field("avatar") String avatar,
                                                   @Field("mobile") String mobile,
                                                   @Field("code") String code,
                                                   @Field("password") String password);

    /**
     * 提交商品订单第一级
     *
     * @param user_id    用户id
     * @param token      凭证
     * @param product_id 商品id
     * @param pay_money  支付金额
     * @return
     */
    @FormUrlEncoded
    @POST("user/order/submitOrder1")
    Observable<BaseModel<PlaceModel>> submitOrderOne(@Field("user_id") int user_id,
                                                   @Field("token") String token,
                                                   @Field("product_id") int product_id,
                                                   @Field("pay_money") String pay_money,
                                                   @Field("liuyan") String liuyan,
                                                     @Field("number") int number
    );

    /**
     * 提交商品订单第二级
     *
     * @param user_id    用户id
     * @param token      凭证
     * @param product_id 商品id
     * @param pay_money  支付金额
     * @return
     */
    @FormUrlEncoded
    @POST("user/order/submitOrder2")
    Observable<BaseModel<PlaceModel>> submitOrderTwo(@Field("user_id") int user_id,
                                                     @Field("token") String token,
                                                     @Field("product_id") int product_id,
                                                     @Field("pay_money") String pay_money,
                                                     @Field("liuyan") String liuyan,
                                                     @Field("number") int number,
                                                     @Field("shouhuoren") String shouhuoren,
                                                     @Field("shouhuoren_mobile") String shouhuoren_mobile,
                                                     @Field("shouhuoren_address") String shouhuoren_address);

    /**
     * 检查app版本并返回下载地址（需要强制升级或普通升级）
     *
     * @return
     */
    @POST("store/store/version")
    Observable<BaseModel<ArrayList<UploadModel>>> getVersionInfo();

    /**
     * 获取物流信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("mini/express/getExpressInfo")
    Observable<logisModel> getExpressInfo(@Field("express_id") int express_id,
                                          @Field("express_num") String express_num);

    /**
     * 获取常用物流公司
     *
     * @return
     */
    @POST("mini/express/getCommonList")
    Observable<LogistiModel> getCommonList();

    /**
     * 获取第一级交易类型
     *
     * @return
     */
    @POST("mini/cate/firstList")
    Observable<FirstCateModel> firstList();

    /**
     * 获取第一级交易类型
     *
     * @return
     */
    @FormUrlEncoded
    @POST("mini/cate/firstList")
    Observable<TGModel> firstList(@Field("type") int type);

    /**
     * 商家上传图片接口
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/mini/oss/uploadImage")
    Observable<BaseModel<UploadImgModel>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 商家上传图片接口
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/mini/oss/uploadImages")
    Observable<UploadImagesModel> uploads(@Part List<MultipartBody.Part> file);

    /**
     * 提交售后维权
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/after_sale/applyRefund")
    Observable<ApplyRefundModel> applyRefund(@FieldMap Map<String,Object> fields);

    /**
     * 获取售后维权状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/after_sale/getList")
    Observable<SaleAfterModel> getSaleAfter(@Field("user_id") int userId);

    /**
     * 删除维权
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/after_sale/delete")
    Observable<DeleteOrderModel> delete(@Field("user_id") int userId,
                                   @Field("after_order_id") int after_order_id);

    /**
     * 取消维权
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/after_sale/cancelRefund")
    Observable<CancelRefundModel> cancelRefund(@Field("user_id") int userId,
                                             @Field("after_order_id") int after_order_id);

    /**
     * 维权详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/after_sale/detail")
    Observable<AfterSaleDetailModel> afterSaleDetails(@Field("user_id") int userId,
                                                      @Field("after_order_id") int after_order_id);
    /**
     * 退货提交物流
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/after_sale/refundGoods")
    Observable<LogisSubModel> refundGoods(@FieldMap Map<String,Object> fields);

/**==============================商家接口=================================**/

    /**
     * 添加地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/address/add")
    Observable<AddAddressModel> addAddress(@FieldMap Map<String,Object> fields);

    /**
     * 编辑地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/address/edit")
    Observable<AddAddressModel> editAddress(@FieldMap Map<String,Object> fields);

    /**
     * 地址列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/address/addressList")
    Observable<GetAddressModel> addressList(@Field("user_id") int userId);

    /**
     * 删除地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/address/delete")
    Observable<MBaseModel> delAddress(@Field("user_id") int userId,@Field("address_id") int address_id);

    /**
     * 转账
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/pay/wechatTransfer")
    Observable<BaseModel> wechatTransfer(@FieldMap Map<String,Object> fields);

    /**
     * 转账【支付宝】
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/pay/aliTransfer")
    Observable<AliTransferModel> aliTransfer(@FieldMap Map<String,Object> fields);
    /**==============================添加商品订单=================================**/

    /**
     * 添加订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order_new/add")
    Observable<CreatOrderModel> addOrder(@FieldMap Map<String,Object> fields);

    /**
     * 获取订单列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order_new/list")
    Observable<MyOrderInfoModel> getOrderList(@Field("user_id") int userId,
                                              @Field("status") String status,
                                              @Field("page") int page,
                                              @Field("limit") int limit);

    /**
     * 根据id获取商品详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/goods/detail")
    Observable<CouponDetailsModel> getProductDetail(@Field("goods_id") int goods_id,
                                                    @Field("user_id") int user_id);
    /**
     * 根据id获取商品详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/goods/detail")
    Observable<Object> getProductDetail1(@Field("goods_id") int goods_id,
                                                    @Field("user_id") int user_id);

    /**
     * 增加分享次数
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/market_activity/share")
    Observable<BaseModel> addShare(@Field("market_activity_id") int market_activity_id,
                                   @Field("user_id") int user_id);
    /**
     * 获取代金券二级列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/goods/getList")
    Observable<Object> getList(@Field("market_activity_id") int market_activity_id,
                                               @Field("user_id") int user_id);

    /**
     * 获取代金券二级列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/goods/getList")
    Observable<ProductModel> getList(@FieldMap Map<String,Object> fields);

    /**
     * 报名参与红包享卡卷
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/market_activity/redJoin")
    Observable<RedModel> getRedJoin(@Field("market_activity_id") int market_activity_id,
                                    @Field("user_id") int user_id);

    /**
     * 获取参卷详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/market_activity/join")
    Observable<JoinModel> getJoin(@Field("market_activity_id") int market_activity_id,
                                  @Field("user_id") int user_id);

    /**
     * 获取大转盘报名详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/market_activity/tableJoin")
    Observable<TablejModel> getTableJoin(@Field("market_activity_id") int market_activity_id,
                                    @Field("user_id") int user_id);

    /**
     * 获取代金卷活动列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/market_activity/getList")
    Observable<IActivityModel> getActiviList(@FieldMap Map<String,Object> fields);

    /**
     * 获取活动信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/market_activity/detail")
    Observable<DrawModel> getActiviDetail(@Field("market_activity_id") int market_activity_id,
                                          @Field("user_id") int user_id);


    /**
     * 获取我的红包列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/market_activity/getMyList")
    Observable<RewardListModel> getMyList(@Field("user_id") int user_id,
                                          @Field("page") int page,
                                          @Field("limit") int limit);

    /**
     * 获取我的代金卷列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/market_activity/getMyRewardList")
    Observable<RewardListModel> getMyRewardList(@Field("user_id") int user_id,
                                                @Field("page") int page,
                                                @Field("limit") int limit);

    /**
     * 付款
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order_new/rePay")
    Observable<RepayOrderModel> rePay(@Field("user_id") int user_id,
                                      @Field("order_id") int order_id);

    /**
     * 确认收货
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order_new/confirmGoods")
    Observable<DeleteOrderModel> confirmGoods(@Field("order_id") int order_id,
                                              @Field("user_id") int user_id);

    /**
     * 删除订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order_new/delete")
    Observable<DeleteOrderModel> deleteOrder(@Field("user_id") int user_id,
                                             @Field("order_id") int order_id);

    /**
     * 获取订单详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order_new/detail")
    Observable<CouponOrderModel> orderDetails(@Field("user_id") int user_id,
                                              @Field("order_id") int order_id);

    /**
     * 获取广告配置
     *
     * @return
     */
    @POST("user/product/getAdvertsConf")
    Observable<BaseModel<DmPriceModel>> getAdvertsConf();

    /**
     * 获取广告详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/advertsDetail")
    Observable<BaseModel<DmDetailModel>> dmDetail(@Field("ad_id") int ad_id);

    /**
     * 拼团/砍价开团接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/goods/makeGroup")
    Observable<BargainModel> makeGroup(@Field("goods_id") int goods_id,
                                       @Field("user_id") int user_id,
                                       @Field("activity_id") int activity_id);

    /**
     * 砍价
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/goods/bargain")
    Observable<BargainModel> bargain(@Field("goods_id") int goods_id,
                                     @Field("user_id") int user_id,
                                     @Field("activity_id") int activity_id
    );


    /**
     * 団购列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/sales_activity/getJoinGroupList")
    Observable<PingGroupDetModel> getJoinGroupList(@Field("join_group_id") int join_group_id
    );


    /**
     * 砍价商品订单列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/sales_activity/getBargainList")
    Observable<BargainLisModel> getBargainList(@Field("page") int page,
                                               @Field("limit") int limit,
                                               @Field("bargain_record_id") int bargain_record_id
    );

    /**
     * 砍价助力
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/goods/bargainHelp")
    Observable<BargainListModel> bargainHelp(@Field("user_id") int user_id,
                                             @Field("bargain_record_id") int bargain_record_id
    );

    /**
     * 获取我的砍价列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/sales_activity/getMyBargainList")
    Observable<MyBargainModel> getMyBargainList(@Field("user_id") int user_id,
                                                @Field("status") int status,
                                                @Field("page") int page,
                                                @Field("limit") int limit
    );

    /**
     * 拼团/砍价参团接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/goods/joinGroup")
    Observable<JoinGroupModel> joinGroup(@Field("user_id") int user_id,
                                         @Field("join_group_id") int join_group_id
    );

    /**
     * 店铺首页最新活动列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/newestTaskList")
    Observable<BaseModel<ListAwardModel<AwardModel>>> newestTaskList(@Field("page") int page,
                                                                @Field("size") int size,
                                                                @Field("city") String city
    );

    /**
     * 奖品主页奖品活动列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/activity/getMoreList")
    Observable<AwardmInfo> awardTaskList(@Field("page") int page,
                                         @Field("limit") int limit
    );
    /**
     * 奖品主页奖品活动列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/activity/getMoreList")
    Observable<AwardmInfo> getMoreList(@FieldMap Map<String,Object> fields);


    /**
     * 开冠对联紧急热卖活动列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/kaijiangTaskList")
    Observable<BaseModel<ListAwardModel<AwardModel>>> kaijiangTaskList(@Field("page") int page,
                                                                       @Field("size") int size,
                                                                       @Field("city") String city
    );

    /**
     * 往期热卖活动列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/wangqiTaskList")
    Observable<BaseModel<ListModel<AwardModel>>> wqTaskList(@Field("page") int page,
                                                            @Field("size") int size,
                                                            @Field("city") String city
    );

    /**
     * 名牌集市更多正在热卖列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/gengduoTaskList")
    Observable<BaseModel<ListModel<AwardModel>>> gdTaskList(@Field("page") int page,
                                                            @Field("size") int size,
                                                            @Field("city") String city
    );

    /**
     * 我的参与的活动列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/taskList")
    Observable<BaseModel<ListModel<AwardModel>>> myTaskList(@Field("user_id") int user_id,
                                                            @Field("token") String token,
                                                            @Field("page") int page,
                                                            @Field("size") int size
    );

    /**
     * 活动详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/rewardTaskDetail")
    Observable<BaseModel<AwardDetailModel>> awradDetail(@Field("task_id") int task_id);

    /**
     * 活动详情图片
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/rewardDetail")
    Observable<BaseModel<AwardGoodsModel>> rewardDetail(@Field("task_id") int task_id);

    /**
     * 活动排行榜
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/product/rankingList")
    Observable<BaseModel<RankModel>> rankList(@Field("task_id") int task_id);

    /**
     * 获取订单列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order/orderList")
    Observable<BaseModel<ListModel<OrderModel>>> orderList(@Field("user_id") int user_id,
                                                           @Field("token") String token,
                                                           @Field("page") int page,
                                                           @Field("size") int size,
                                                           @Field("status") int status
    );

    /**
     * 获取订单详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order/orderDetail")
    Observable<BaseModel<OrderDetailModel>> orderDetail(@Field("user_id") int user_id, @Field("token") String token,
                                                        @Field("order_id") int order_id);

    /**
     * 确认订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order/confirm")
    Observable<BaseModel> confirmOrder(@Field("user_id") int user_id, @Field("token") String token, @Field("order_id") int order_id);

    /**
     * 评价订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order/comment")
    Observable<BaseModel> commentOrder(@Field("user_id") int user_id, @Field("token") String token,
                                       @Field("order_id") int order_id, @Field("content") String content);

    /**
     * 申请提现
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/tixian")
    Observable<BaseModel> withdraw(@Field("user_id") int user_id, @Field("token") String token,
                                   @Field("money") String money,
                                   @Field("alipay_account") String alipay_account);

    /**
     * 申请提现【微信】
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/pay/wechatTransfer")
    Observable<BaseModel> txWx(@Field("user_id") int user_id, @Field("token") String token,
                               @Field("money") String money,
                               @Field("openid") String openid,
                               @Field("type") int type,
                               @Field("process_money") Float process_money,
                               @Field("tax_money") Float tax_money,
                               @Field("withdrawal_money") Float withdrawal_money
    );

    /**
     * 删除订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order/delete")
    Observable<BaseModel> deleteOrder(@Field("user_id") int user_id, @Field("token") String token, @Field("order_id") int order_id);

    /**
     * 我的消息列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/msgList")
    Observable<BaseModel<ListModel<MsgModel>>> msgList(@Field("user_id") int user_id,
                                                       @Field("token") String token,
                                                       @Field("page") int page,
                                                       @Field("size") int size
    );

    /**
     * 删除我的消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/deleteMsg")
    Observable<BaseModel> deleteMsg(@Field("user_id") int user_id, @Field("token") String token);

    /**
     * 获取交易类型
     *
     * @return
     */
    @POST("user/product/getTrade")
    Observable<BaseModel<ArrayList<TradeModel>>> getTradeInfo();

    /**
     * 获取app版本信息
     *
     * @return
     */
    @POST("user/user/version")
    Observable<BaseModel<ArrayList<UploadModel>>> getAppVersion();

    /**
     * 活动详情
     *
     * @param activity_id   活动id
     * @param share_user_id 分享者id
     * @param user_id       用户id
     * @param token         凭证
     * @return
     */
    @FormUrlEncoded
    @POST("user/activity/detail")
    Observable<DmDetailsModel> activityDetail(@Field("activity_id") int activity_id,
                                              @Field("share_user_id") int share_user_id,
                                              @Field("user_id") int user_id,
                                              @Field("token") String token
    );

    /**
     * 签到    */
    @FormUrlEncoded
    @POST("user/sign/dailySign")
    Observable<ClickShowModel> dailySign(@Field("user_id") int user_id
    );

    /**
     * 今日是否已经签到    */
    @FormUrlEncoded
    @POST("user/sign/todayIsSign")
    Observable<IsSineModel> todayIsSign(@Field("user_id") int user_id
    );

    /**
     * 领取活动奖励
     */
    @FormUrlEncoded
    @POST("user/activity/getReward")
    Observable<RewardModel> getReward(@Field("user_id") int user_id, @Field("activity_id") int activity_id,
                                      @Field("view_log_id") int view_log_id, @Field("activity_type") int activity_type
    );
    /**
     * 自然流量首页活动列表
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("user/activity/getRecommendList")
    Observable<AwardmInfo> recommendTaskList(@Field("page") int page,
                                             @Field("size") int limit,
                                             @Field("city") String city
    );

    /**
     * 自然流量首页产品、小店、联盟等列表
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("user/activity/getRecommendList")
    Observable<BaseModel<ListModel<TjModel>>> recommendProductList(@Field("page") int page,
                                                                   @Field("size") int size,
                                                                   @Field("city") String city
    );
    /**
     * 自然流量首页活动列表
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("user/activity/getShareActivityList")
    Observable<AwardmInfo> getShareActivityList(@Field("page") int page,
                                                @Field("limit") int limit,
                                                @Field("activity_type") int activity_type,
                                                @Field("user_id") int user_id
    );

    /**
     * 自然流量活动浏览量
     */
    @POST("user/activity/activityCount")
    Observable<AwaedCountModel> activityCount();

    /**
     * 自然流量排名前十的推荐资源的流量数据
     */
    @POST("user/activity/getRecommendList")
    Observable<RecommendListModel> recommendList();

    /**
     * 公告列表
     */
    @FormUrlEncoded
    @POST("user/notice/list")
    Observable<ToutiaoModel> getnotice(@Field("limit") int limit,
                                       @Field("page") int page
    );

    /**
     * 余额支付
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/balancePay")
    Observable<BaseModel<BlancePayModel>> balancePay(@Field("user_id") int user_id, @Field("token") String token,
                               @Field("order_no") String order_no
    );

    /**
     * app设置
     *
     * @return
     */
    @POST("user/user/minTixianMoney")
    Observable<BaseModel<AppsetModel>> appSet();

    /**
     * 获取支付信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/order/getpayinfo")
    Observable<BaseModel<PayModel>> getPayInfo(@Field("user_id") int user_id,
                                                @Field("token") String token,
                                               @Field("order_no") String order,
                                               @Field("pay_type") int pay_type
    );

    /**
     * 获取微信支付授权key【微信】
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/pay/wechatAppPay")
    Observable<WxInfoBean> getPayInfo(@Field("order_no") String order,
                                               @Field("money") float money
    );

    /**
     * 获取支付宝支付信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/pay/aliPay")
    Observable<BaseModel<AliInfoBean>> getAliPay(@Field("order_no") String order,
                                               @Field("money") float money
    );

    /**
     * 获取用户余额变动信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/user/userMoneyRecord")
    Observable<BaseModel<ArrayList<MoneyRecordModel>>> userMoneyRecord(@Field("user_id") int user_id,
                                                                     @Field("token") String token,
                                                                     @Field("type") int type
    );

    /**
     * 返回充值金额
     *
     * @return
     */
    @FormUrlEncoded
    @POST("mini/user/getRate")
    Observable<DepositModel> getRate(@Field("rate_type") int rate_type, @Field("type") int type, @Field("money") String money);
    /**
     * 返回充值金额
     *
     * @return
     */
    @FormUrlEncoded
    @POST("mini/user/getWithdrawalPrice")
    Observable<DeposiModel> getWithdrawalPrice(@Field("rate_type") int rate_type);

    /**
     * 活动记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/activity/incomeLog")
    Observable<EarningModel> getIncomeLog(@Field("user_id") int user_id);

    /**
     * 活动收益
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/activity/getActivityIncome")
    Observable<ActivityIncomeModel> getActivityIncome(@Field("user_id") int user_id);

    /**
     * 分享活动
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/activity/share")
    Observable<BaseModel> addShareNumber(@Field("activity_id") int activity_id, @Field("user_id") int user_id,@Field("token") String token);
}
