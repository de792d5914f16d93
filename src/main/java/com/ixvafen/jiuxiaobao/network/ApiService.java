/*
 * Declares the backend endpoints as Retrofit POSTs whose relative paths are appended to PhpNet's
 * base URL, with each reply parsed by Gson into BaseEntityRes around the listed data type. Each
 * method returns an RxJava 1 Observable from RxJavaCallAdapterFactory.create(), so nothing is sent
 * until it is subscribed, and the request runs on the subscribing thread unless a scheduler is
 * applied. Paths are grouped by server controller (User, Mall, Recovery, Sell, Maintain, Order),
 * and many method names carry a controller prefix that keeps shared action names such as orderInfo
 * and cancelOrder apart.
 */
package com.ixvafen.jiuxiaobao.network;

import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.ConfirmGoodOrderBean;
import com.ixvafen.jiuxiaobao.bean.ConfirmYihuoGoodOrderBean;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.bean.GoodDetailBean;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.ImageBean;
import com.ixvafen.jiuxiaobao.bean.KuaidiBean;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.bean.MallHomeBean;
import com.ixvafen.jiuxiaobao.bean.NewAreaBean;
import com.ixvafen.jiuxiaobao.bean.OrderBean;
import com.ixvafen.jiuxiaobao.bean.OrderHuishouBean;
import com.ixvafen.jiuxiaobao.bean.OrderHuishouInfoBean;
import com.ixvafen.jiuxiaobao.bean.OrderMallInfoBean;
import com.ixvafen.jiuxiaobao.bean.OrderWeixiuBean;
import com.ixvafen.jiuxiaobao.bean.OrderWeixiuInfoBean;
import com.ixvafen.jiuxiaobao.bean.OrderYihuoBean;
import com.ixvafen.jiuxiaobao.bean.OrderYihuoInfoBean;
import com.ixvafen.jiuxiaobao.bean.OrderidBean;
import com.ixvafen.jiuxiaobao.bean.PageBean;
import com.ixvafen.jiuxiaobao.bean.PaimingBean;
import com.ixvafen.jiuxiaobao.bean.PayBean;
import com.ixvafen.jiuxiaobao.bean.QianbaoBean;
import com.ixvafen.jiuxiaobao.bean.RecoveryHomeBean;
import com.ixvafen.jiuxiaobao.bean.SetBean;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.bean.TimeBean;
import com.ixvafen.jiuxiaobao.bean.TuiGuanBean;
import com.ixvafen.jiuxiaobao.bean.UpdateBean;
import com.ixvafen.jiuxiaobao.bean.WeixiuConfirmBean;
import com.ixvafen.jiuxiaobao.bean.WeixiuHomeBean;
import com.ixvafen.jiuxiaobao.bean.YihuoHomeBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * Retrofit service behind HttpUtils: one method per wrapper, same name and order. Every call posts the
 * JiamiUtil.jiami(map) string as the form field "parameter"; uploadImage posts multipart parts instead.
 */
public interface ApiService {

    /**
     * regist and Login both put a LoginBean in data; only the path differs, and the path must
     * match the server's spelling and case exactly.
     */
    @FormUrlEncoded
    @POST("User/regist")
    Observable<BaseEntityRes<LoginBean>> regist(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/Login")
    Observable<BaseEntityRes<LoginBean>> Login(@Field("parameter") String parameter);

    /**
     * Calls typed Object have data that Gson maps loosely to maps, lists, strings or doubles, so
     * only code and message are typed for them.
     */
    @FormUrlEncoded
    @POST("User/deluser")
    Observable<BaseEntityRes<Object>> deluser(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/sendSmsMessage")
    Observable<BaseEntityRes<Object>> sendSmsMessage(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/resetpass")
    Observable<BaseEntityRes<Object>> resetpass(@Field("parameter") String parameter);

    /**
     * User/index reuses LoginBean, so its reply is read with the same fields as a login.
     */
    @FormUrlEncoded
    @POST("User/index")
    Observable<BaseEntityRes<LoginBean>> user_index(@Field("parameter") String parameter);

    /**
     * Each MultipartBody.Part in the list becomes one part of the body, so the caller builds both
     * the file parts and any text parts; no parameter field is added here.
     */
    @Multipart
    @POST("User/uploadImage")
    Observable<BaseEntityRes<ImageBean>> uploadImage(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("User/infoChange")
    Observable<BaseEntityRes<Object>> infoChange(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/passwordChange")
    Observable<BaseEntityRes<Object>> passwordChange(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/addaddress")
    Observable<BaseEntityRes<Object>> addaddress(@Field("parameter") String parameter);

    /**
     * Retrofit hands the full generic type to Gson, so the elements come back as AddressBean
     * objects rather than maps.
     */
    @FormUrlEncoded
    @POST("User/addressList")
    Observable<BaseEntityRes<ArrayList<AddressBean>>> addressList(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/addressInfo")
    Observable<BaseEntityRes<AddressBean>> addressInfo(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/setaddress")
    Observable<BaseEntityRes<Object>> setaddress(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/deladdress")
    Observable<BaseEntityRes<Object>> deladdress(@Field("parameter") String parameter);

    /**
     * Mall calls: the home page, product detail, then comfirmOrderBuy, addOrderBuy and orderpay;
     * among these only addOrderBuy returns an OrderidBean.
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<BaseEntityRes<MallHomeBean>> mall_index(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Mall/productInfo")
    Observable<BaseEntityRes<GoodDetailBean>> productInfo(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Mall/comfirmOrderBuy")
    Observable<BaseEntityRes<ConfirmGoodOrderBean>> comfirmOrderBuy(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Mall/addOrderBuy")
    Observable<BaseEntityRes<OrderidBean>> addOrderBuy(@Field("parameter") String parameter);

    /**
     * Mall, Sell and Maintain each have an orderpay path, and all three reply with PayBean, so one
     * payment handler can read any of them.
     */
    @FormUrlEncoded
    @POST("Mall/orderpay")
    Observable<BaseEntityRes<PayBean>> orderpay(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/getarea")
    Observable<BaseEntityRes<ArrayList<NewAreaBean>>> getarea(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/addexpend")
    Observable<BaseEntityRes<Object>> addexpend(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/cashlist")
    Observable<BaseEntityRes<QianbaoBean>> cashlist(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/spreadList")
    Observable<BaseEntityRes<TuiGuanBean>> spreadList(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/set")
    Observable<BaseEntityRes<SetBean>> set(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/addidea")
    Observable<BaseEntityRes<Object>> addidea(@Field("parameter") String parameter);

    /**
     * Paged lists are typed PageBean of the item type; the nested generic survives because the
     * converter gets the method's full return type.
     */
    @FormUrlEncoded
    @POST("Mall/orderList")
    Observable<BaseEntityRes<PageBean<OrderBean>>> orderList(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Mall/cancelOrder")
    Observable<BaseEntityRes<Object>> cancelOrder(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Mall/shouhuo")
    Observable<BaseEntityRes<Object>> shouhuo(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Mall/orderInfo")
    Observable<BaseEntityRes<OrderMallInfoBean>> orderInfo(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Mall/productList")
    Observable<BaseEntityRes<PageBean<GoodBean>>> productList(@Field("parameter") String parameter);

    /**
     * Recovery calls; recovery_addOrder returns no typed data, while Maintain_addOrder below
     * returns an OrderidBean.
     */
    @FormUrlEncoded
    @POST("Recovery/index")
    Observable<BaseEntityRes<RecoveryHomeBean>> recovery_index(@Field("parameter") String parameter);

    /**
     * styleList returns a plain list, not a PageBean page.
     */
    @FormUrlEncoded
    @POST("Recovery/styleList")
    Observable<BaseEntityRes<ArrayList<StyleBean>>> recovery_styleList(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Recovery/addOrder")
    Observable<BaseEntityRes<Object>> recovery_addOrder(@Field("parameter") String parameter);

    /**
     * Sell calls share action names with Mall, such as productInfo and comfirmOrderBuy, so their
     * methods take the sell_ prefix.
     */
    @FormUrlEncoded
    @POST("Sell/index")
    Observable<BaseEntityRes<YihuoHomeBean>> sell_index(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/productList")
    Observable<BaseEntityRes<PageBean<GoodYihuoBean>>> sell_productList(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/addProduct")
    Observable<BaseEntityRes<Object>> sell_addProduct(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/productInfo")
    Observable<BaseEntityRes<GoodYihuoBean>> sell_productInfo(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/comfirmOrderBuy")
    Observable<BaseEntityRes<ConfirmYihuoGoodOrderBean>> sell_comfirmOrderBuy(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/addOrderBuy")
    Observable<BaseEntityRes<OrderidBean>> sell_addOrderBuy(@Field("parameter") String parameter);

    /**
     * buyOrder and sellOrder both page OrderYihuoBean, so one item type serves both order lists.
     */
    @FormUrlEncoded
    @POST("Sell/buyOrder")
    Observable<BaseEntityRes<PageBean<OrderYihuoBean>>> sell_buyOrder(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/sellOrder")
    Observable<BaseEntityRes<PageBean<OrderYihuoBean>>> sell_sellOrder(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/cancelOrder")
    Observable<BaseEntityRes<Object>> sell_cancelOrder(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/endOrder")
    Observable<BaseEntityRes<Object>> sell_endOrder(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/orderInfo")
    Observable<BaseEntityRes<OrderYihuoInfoBean>> sell_orderInfo(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/sendOrder")
    Observable<BaseEntityRes<Object>> sell_sendOrder(@Field("parameter") String parameter);

    /**
     * Returns the whole KuaidiBean list at once, with no paging.
     */
    @FormUrlEncoded
    @POST("Sell/express")
    Observable<BaseEntityRes<ArrayList<KuaidiBean>>> sell_express(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/orderpay")
    Observable<BaseEntityRes<PayBean>> sell_orderpay(@Field("parameter") String parameter);

    /**
     * Recovery order list, detail and cancel; the list is paged like the other order lists.
     */
    @FormUrlEncoded
    @POST("Recovery/orderList")
    Observable<BaseEntityRes<PageBean<OrderHuishouBean>>> recovery_orderList(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Recovery/orderInfo")
    Observable<BaseEntityRes<OrderHuishouInfoBean>> recovery_orderInfo(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Recovery/cancelOrder")
    Observable<BaseEntityRes<Object>> recovery_cancelOrder(@Field("parameter") String parameter);

    /**
     * Maintain calls; addOrder here returns an OrderidBean, and a separate comfirmOrder step
     * returns WeixiuConfirmBean.
     */
    @FormUrlEncoded
    @POST("Maintain/addOrder")
    Observable<BaseEntityRes<OrderidBean>> Maintain_addOrder(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Maintain/orderList")
    Observable<BaseEntityRes<PageBean<OrderWeixiuBean>>> Maintain_orderList(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Maintain/index")
    Observable<BaseEntityRes<WeixiuHomeBean>> Maintain_index(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Maintain/comfirmOrder")
    Observable<BaseEntityRes<WeixiuConfirmBean>> Maintain_comfirmOrder(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Maintain/cancelOrder")
    Observable<BaseEntityRes<Object>> Maintain_cancelOrder(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Maintain/orderpay")
    Observable<BaseEntityRes<PayBean>> Maintain_orderpay(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Maintain/orderInfo")
    Observable<BaseEntityRes<OrderWeixiuInfoBean>> Maintain_orderInfo(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/myProduct")
    Observable<BaseEntityRes<PageBean<GoodYihuoBean>>> Sell_myProduct(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/changeProduct")
    Observable<BaseEntityRes<Object>> Sell_changeProduct(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/editProduct")
    Observable<BaseEntityRes<Object>> Sell_editProduct(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/delImage")
    Observable<BaseEntityRes<Object>> Sell_delImage(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Sell/delProduct")
    Observable<BaseEntityRes<Object>> Sell_delProduct(@Field("parameter") String parameter);

    /**
     * The only call to the Order controller; no data type is declared.
     */
    @FormUrlEncoded
    @POST("Order/changeOrder")
    Observable<BaseEntityRes<Object>> order_changeOrder(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("Recovery/myRank")
    Observable<BaseEntityRes<PaimingBean>> Recovery_myRank(@Field("parameter") String parameter);

    /**
     * timeList returns a plain ArrayList of TimeBean, with no paging.
     */
    @FormUrlEncoded
    @POST("User/timeList")
    Observable<BaseEntityRes<ArrayList<TimeBean>>> timeList(@Field("parameter") String parameter);

    @FormUrlEncoded
    @POST("User/applyAgent")
    Observable<BaseEntityRes<Object>> applyAgent(@Field("parameter") String parameter);

    /**
     * The UpdateBean in data decides whether an update is offered.
     */
    @FormUrlEncoded
    @POST("User/checkupdate")
    Observable<BaseEntityRes<UpdateBean>> checkupdate(@Field("parameter") String parameter);
}
