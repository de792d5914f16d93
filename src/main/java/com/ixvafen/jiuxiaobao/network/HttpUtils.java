/*
 * Starts each server request for the app and hands its result to a SubscriberRes callback. Every
 * public method other than addSubscription takes a callback and one argument and passes the
 * argument to the call of the same name on PhpNet.getApiService(). It then runs that work on the
 * RxJava io scheduler, moves delivery to the Android main thread and subscribes the callback.
 * These methods return at once, and the response arrives later through the callback. Each
 * resulting subscription goes through addSubscription into one static CompositeSubscription shared
 * by all requests, and drops out of it again when its request ends.
 */
package com.ixvafen.jiuxiaobao.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class HttpUtils {

    /**
     * Gson configured to write characters such as < > & = and ' literally instead of as unicode
     * escapes.
     */
    private static Gson gson = new GsonBuilder()
            .disableHtmlEscaping()//不转义Html标签
            .create();
    /**
     * One composite for the whole process, shared by every request from every screen;
     * unsubscribing it would cancel all of them and every later add.
     */
    private static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Pool of threads for blocking network work; the subscribeOn step of each request method uses
     * it.
     */
    private static Scheduler ioScheduler = Schedulers.io();
    /**
     * Android main thread; each observeOn step delivers the callback's onNext and onError here, so
     * they can update views.
     */
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread();

    /**
     * Holds the subscription so it can be cancelled together with the others, until its request
     * ends. Adding after the composite is unsubscribed cancels the new subscription immediately.
     */
    public static void addSubscription(final Subscription s) {
        // The add comes first. If s has already ended, attaching the removal action below runs it
        // at once and takes s straight back out. In the other order, a finished s would stay in
        // the composite.
        mCompositeSubscription.add(s);
        // A subscriber unsubscribes itself when its request ends; it then leaves the composite,
        // so a finished request does not keep its callBack (and the screen it touches) alive.
        if (s instanceof Subscriber) {
            ((Subscriber<?>) s).add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    // This can run on a different thread from the add; CompositeSubscription
                    // synchronizes its add and remove itself, so no extra locking is needed.
                    mCompositeSubscription.remove(s);
                }
            }));
        }
    }

    /**
     * @Desc: 注册
    */
    public static void regist(SubscriberRes callBack,
                                      String parameter) {
        // Returns as soon as the request is scheduled; the outcome reaches callBack later, on the
        // main thread.
        addSubscription( PhpNet.getApiService().regist(parameter)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(callBack)
        );
    }
    /**
     * @Desc: 登录
    */
    public static void Login(SubscriberRes callBack,
                                      String parameter) {
        // parameter is neither checked nor altered here; it goes to the api call exactly as
        // passed.
        addSubscription( PhpNet.getApiService().Login(parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 注销账号
    */
    public static void deluser(SubscriberRes callBack,
                                      String parameter) {
        // subscribeOn keeps the call off the UI thread, where Android refuses network access.
        addSubscription( PhpNet.getApiService().deluser(parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 发送短信
    */
    public static void sendSmsMessage(SubscriberRes callBack,
                                      String parameter) {
        // observeOn comes after the api call, so only callBack's methods run on the main thread,
        // not the request itself.
        addSubscription( PhpNet.getApiService().sendSmsMessage(parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 忘记密码
    */
    public static void resetpass(SubscriberRes callBack,
                                      String parameter) {
        // A network failure is not thrown to the caller; it arrives through callBack.onError.
        addSubscription( PhpNet.getApiService().resetpass(parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 个人中心
    */
    public static void user_index(SubscriberRes callBack,
                                      String parameter) {
        // A response whose code is not 200 never reaches callBack.onSuccess; SubscriberRes shows
        // its message as a warning instead.
        addSubscription( PhpNet.getApiService().user_index(parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 上傳圖片
    */
    public static void uploadImage(SubscriberRes callBack,
                                      List<MultipartBody.Part> parameter ) {
        // Unlike the others, this takes the multipart parts as a list, each carrying its own
        // headers and body, and passes the list unchanged.
        addSubscription( PhpNet.getApiService().uploadImage( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 修改用戶信息
    */
    public static void infoChange(SubscriberRes callBack,
                                  String parameter ) {
        // Pass a new SubscriberRes each time, because a subscriber is unsubscribed once its
        // request ends and is not meant to be reused.
        addSubscription( PhpNet.getApiService().infoChange( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 修改密码
    */
    public static void passwordChange(SubscriberRes callBack,
                                  String parameter ) {
        // callBack is raw-typed here, so the compiler does not check its T against the response
        // data; a mismatch shows up as a ClassCastException when onSuccess runs.
        addSubscription( PhpNet.getApiService().passwordChange( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 添加个人地址
    */
    public static void addaddress(SubscriberRes callBack,
                                        String parameter ) {
        // The subscription sits in the shared composite until the response or error is delivered,
        // then removes itself.
        addSubscription( PhpNet.getApiService().addaddress( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 个人地址列表
    */
    public static void addressList(SubscriberRes callBack,
                                        String parameter ) {
        // Nothing here waits for the result, so the caller must not expect the list to be ready
        // when this returns.
        addSubscription( PhpNet.getApiService().addressList( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 个人地址获取
    */
    public static void addressInfo(SubscriberRes callBack,
                                        String parameter ) {
        // The io scheduler reuses cached threads, so many calls like this one in a row do not each
        // create a new thread.
        addSubscription( PhpNet.getApiService().addressInfo( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 设为默认地址
    */
    public static void setaddress(SubscriberRes callBack,
                                        String parameter ) {
        // Two calls in quick succession run as two independent requests; nothing here orders or
        // merges them.
        addSubscription( PhpNet.getApiService().setaddress( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 删除收货地址
    */
    public static void deladdress(SubscriberRes callBack,
                                        String parameter ) {
        // callBack runs on the main thread, so a slow onSuccess delays the UI rather than this
        // request.
        addSubscription( PhpNet.getApiService().deladdress( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 商城首页
    */
    public static void mall_index(SubscriberRes callBack,
                                        String parameter ) {
        // The static schedulers are shared by every method, so each request uses the same io pool
        // and main-thread handoff.
        addSubscription( PhpNet.getApiService().mall_index( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc:商品详情
    */
    public static void productInfo(SubscriberRes callBack,
                                  String parameter ) {
        // parameter must be fully built by the caller; this method adds nothing to it.
        addSubscription( PhpNet.getApiService().productInfo( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 购买确认
    */
    public static void comfirmOrderBuy(SubscriberRes callBack,
                                   String parameter ) {
        // If the api call itself throws before an Observable is returned, the exception reaches
        // the caller of this method, not callBack.
        addSubscription( PhpNet.getApiService().comfirmOrderBuy( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 购买提交
    */
    public static void addOrderBuy(SubscriberRes callBack,
                                       String parameter ) {
        // Calling this twice starts two separate requests; nothing here blocks a repeat.
        addSubscription( PhpNet.getApiService().addOrderBuy( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 订单支付
    */
    public static void orderpay(SubscriberRes callBack,
                                   String parameter ) {
        // SubscriberRes counts only code 200 as success; any other code, whatever its meaning,
        // ends in a warning message.
        addSubscription( PhpNet.getApiService().orderpay( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 收货地址
    */
    public static void getarea(SubscriberRes callBack,
                                       String parameter ) {
        // callBack's onCompleted also runs after a warning or an error, because SubscriberRes
        // calls it on both failure paths.
        addSubscription( PhpNet.getApiService().getarea( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 用戶留言
    */
    public static void addexpend(SubscriberRes callBack,
                                  String parameter ) {
        // The Subscription is not returned to the caller, so it can only be cancelled as part of
        // the shared composite.
        addSubscription( PhpNet.getApiService().addexpend( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 充值记录
    */
    public static void cashlist(SubscriberRes callBack,
                                 String parameter ) {
        // When this is called from the main thread, callBack cannot run before the caller's
        // current task ends, because delivery is queued to the main looper.
        addSubscription( PhpNet.getApiService().cashlist( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 推广明细
    */
    public static void spreadList(SubscriberRes callBack,
                                  String parameter ) {
        // While the request is running, the static composite keeps a reference to callBack.
        addSubscription( PhpNet.getApiService().spreadList( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 余额詳情
    */
    public static void set(SubscriberRes callBack,
                                  String parameter ) {
        // Errors are shown to the user only for HTTP 500; SubscriberRes just logs any other
        // failure of this request.
        addSubscription( PhpNet.getApiService().set( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 意见反馈
    */
    public static void addidea(SubscriberRes callBack,
                                  String parameter ) {
        // The caller gets no return value, so success can only be learned in callBack.onSuccess.
        addSubscription( PhpNet.getApiService().addidea( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 订单列表
    */
    public static void orderList(SubscriberRes callBack,
                               String parameter ) {
        // Each call is independent, so results from an earlier list request may arrive after those
        // of a later one.
        addSubscription( PhpNet.getApiService().orderList( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 取消订单
    */
    public static void cancelOrder(SubscriberRes callBack,
                                 String parameter ) {
        // When the code is not 200, the user sees the server's reply message through
        // SubscriberRes.onNext.
        addSubscription( PhpNet.getApiService().cancelOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 收货
    */
    public static void shouhuo(SubscriberRes callBack,
                                 String parameter ) {
        // The threads are fixed here; the caller cannot ask for delivery on any thread other than
        // the main one.
        addSubscription( PhpNet.getApiService().shouhuo( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc:  订单详情
    */
    public static void orderInfo(SubscriberRes callBack,
                               String parameter ) {
        // The data of a 200 response goes to onSuccess as is, so a null data field reaches
        // onSuccess as null.
        addSubscription( PhpNet.getApiService().orderInfo( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 回收产品列表
    */
    public static void productList(SubscriberRes callBack,
                                    String parameter ) {
        // Nothing in this method caches; every call subscribes anew.
        addSubscription( PhpNet.getApiService().productList( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 回收首页
    */
    public static void recovery_index(SubscriberRes callBack,
                                   String parameter ) {
        // If a SubscriberRes's onSuccess throws, the subscriber wrapper routes that exception to
        // its own onError.
        addSubscription( PhpNet.getApiService().recovery_index( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 回收确认
    */
    public static void recovery_styleList(SubscriberRes callBack,
                                    String parameter ) {
        // parameter, like every String argument here, travels as one opaque value; this class
        // never splits it into fields.
        addSubscription( PhpNet.getApiService().recovery_styleList( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 回收订单提交
    */
    public static void recovery_addOrder(SubscriberRes callBack,
                                          String parameter ) {
        // Submission happens off the UI thread, so the screen stays responsive while the server
        // replies.
        addSubscription( PhpNet.getApiService().recovery_addOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 求购列表
    */
    public static void sell_index(SubscriberRes callBack,
                                  String parameter ) {
        // The composite keeps this request only while it is in flight, so finished callbacks are
        // not held.
        addSubscription( PhpNet.getApiService().sell_index( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 求购商品信息
    */
    public static void sell_productList(SubscriberRes callBack,
                                  String parameter ) {
        // Results are delivered on the main thread even when this is called from a background
        // thread.
        addSubscription( PhpNet.getApiService().sell_productList( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 求购选择商品
    */
    public static void sell_addProduct(SubscriberRes callBack,
                                        String parameter ) {
        // Any error signalled by the api Observable arrives at callBack.onError rather than as a
        // crash.
        addSubscription( PhpNet.getApiService().sell_addProduct( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 求购商品详情
    */
    public static void sell_productInfo(SubscriberRes callBack,
                                        String parameter ) {
        // With code 200, SubscriberRes serializes the whole response with Gson and hands it to
        // ToolsUtils.print before onSuccess runs.
        addSubscription( PhpNet.getApiService().sell_productInfo( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 选择收获地址
    */
    public static void sell_comfirmOrderBuy(SubscriberRes callBack,
                                      String parameter ) {
        // The type given as callBack's T must match what the api returns, because nothing here
        // converts it.
        addSubscription( PhpNet.getApiService().sell_comfirmOrderBuy( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 提交订单
    */
    public static void sell_addOrderBuy(SubscriberRes callBack,
                                            String parameter ) {
        // A failed submission is not retried here; the caller must call again if it wants another
        // try.
        addSubscription( PhpNet.getApiService().sell_addOrderBuy( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 我的订单求购
    */
    public static void sell_buyOrder(SubscriberRes callBack,
                                        String parameter ) {
        // Leaving the screen that called this does not stop the request; it runs on until it ends.
        addSubscription( PhpNet.getApiService().sell_buyOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 求购订单销售
    */
    public static void sell_sellOrder(SubscriberRes callBack,
                                     String parameter ) {
        // All state is static, so this works without any instance of HttpUtils.
        addSubscription( PhpNet.getApiService().sell_sellOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 取消
    */
    public static void sell_cancelOrder(SubscriberRes callBack,
                                      String parameter ) {
        // A non-200 reply still ends with onCompleted, so callBack should put any cleanup there
        // rather than in onSuccess.
        addSubscription( PhpNet.getApiService().sell_cancelOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 结束回收
    */
    public static void sell_endOrder(SubscriberRes callBack,
                                        String parameter ) {
        // Nothing here reports whether the request was sent; only callBack learns how it went.
        addSubscription( PhpNet.getApiService().sell_endOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 回收订单详情
    */
    public static void sell_orderInfo(SubscriberRes callBack,
                                     String parameter ) {
        // Carries the same description as recovery_orderInfo below, yet it calls the
        // sell_orderInfo api, so the two are not interchangeable.
        addSubscription( PhpNet.getApiService().sell_orderInfo( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 回收订单寄快递
    */
    public static void sell_sendOrder(SubscriberRes callBack,
                                      String parameter ) {
        // The argument is fixed when this is called; later changes to the caller's values do not
        // affect this request.
        addSubscription( PhpNet.getApiService().sell_sendOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 寄售
    */
    public static void sell_express(SubscriberRes callBack,
                                      String parameter ) {
        // The request's lifetime is tied to the whole app, not to the caller, because the
        // composite is static.
        addSubscription( PhpNet.getApiService().sell_express( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 余额支付回收订单尾款
    */
    public static void sell_orderpay(SubscriberRes callBack,
                                    String parameter ) {
        // The payment outcome must be read in callBack; this method returns nothing, and network
        // failures are not thrown from it.
        addSubscription( PhpNet.getApiService().sell_orderpay( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 回收订单列表
    */
    public static void recovery_orderList(SubscriberRes callBack,
                                     String parameter ) {
        // The composite can hold many of these requests at once; nothing limits how many are in
        // flight.
        addSubscription( PhpNet.getApiService().recovery_orderList( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 回收订单详情
    */
    public static void recovery_orderInfo(SubscriberRes callBack,
                                          String parameter ) {
        // For this request, callBack's methods run only on the main thread, so they need no
        // locking for UI state.
        addSubscription( PhpNet.getApiService().recovery_orderInfo( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 回收订单取消
    */
    public static void recovery_cancelOrder(SubscriberRes callBack,
                                          String parameter ) {
        // Cancelling is only requested from the server here; the local order display changes only
        // if callBack updates it.
        addSubscription( PhpNet.getApiService().recovery_cancelOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 维修订单提交
    */
    public static void Maintain_addOrder(SubscriberRes callBack,
                                            String parameter ) {
        // subscribe has already run by the time addSubscription receives its result, so a very
        // fast request may end before it is stored; the ordering inside addSubscription handles
        // that.
        addSubscription( PhpNet.getApiService().Maintain_addOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 维修订单列表
    */
    public static void Maintain_orderList(SubscriberRes callBack,
                                         String parameter ) {
        // Whatever the server needs must be inside parameter, because this method takes no other
        // input.
        addSubscription( PhpNet.getApiService().Maintain_orderList( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 维修首页
    */
    public static void Maintain_index(SubscriberRes callBack,
                                          String parameter ) {
        // callBack receives responses only while its subscription is still active.
        addSubscription( PhpNet.getApiService().Maintain_index( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc:  维修方式确认
    */
    public static void Maintain_comfirmOrder(SubscriberRes callBack,
                                           String parameter ) {
        // The caller can start this from any thread; the chain itself chooses the threads for the
        // work and for delivery.
        addSubscription( PhpNet.getApiService().Maintain_comfirmOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 维修取消订单接口
    */
    public static void Maintain_cancelOrder(SubscriberRes callBack,
                                          String parameter ) {
        // A pending earlier request for the same order is not cancelled by this one; both run.
        addSubscription( PhpNet.getApiService().Maintain_cancelOrder( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 余额支付维修订单尾款
    */
    public static void Maintain_orderpay(SubscriberRes callBack,
                                            String parameter ) {
        // A code of 200 only means that SubscriberRes calls onSuccess; what the data says about
        // the payment is for callBack to read.
        addSubscription( PhpNet.getApiService().Maintain_orderpay( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
    /**
     * @Desc: 维修订单详情
    */
    public static void Maintain_orderInfo(SubscriberRes callBack,
                                         String parameter ) {
        // Ends the chain the same way as its neighbours: io for the request, the main thread for
        // callBack.
        addSubscription( PhpNet.getApiService().Maintain_orderInfo( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack));
    }

    /**
     * @Desc:  我的商品寄售
     */
    public static void Sell_myProduct(SubscriberRes callBack,
                                         String parameter ) {
        // Only the shared composite tracks this request, so there is no per-screen way here to
        // cancel it.
        addSubscription( PhpNet.getApiService().Sell_myProduct( parameter )
                .subscribeOn( ioScheduler )
                .observeOn( mainScheduler )
                .subscribe( callBack ) );
    }
    /**
     * Has no description of its own, but behaves like the documented methods around it: request on
     * io, callBack on the main thread, tracked in the composite.
     */
    public static void Sell_changeProduct(SubscriberRes callBack,
                                      String parameter ) {
        addSubscription( PhpNet.getApiService().Sell_changeProduct( parameter )
                .subscribeOn( ioScheduler )
                .observeOn( mainScheduler )
                .subscribe( callBack ) );
    }
    /**
     * @Desc:  修改求购信息
     */
    public static void Sell_editProduct(SubscriberRes callBack,
                                          String parameter ) {
        // parameter is a String, so any structured edit must already be serialized by the caller.
        addSubscription( PhpNet.getApiService().Sell_editProduct( parameter )
                .subscribeOn( ioScheduler )
                .observeOn( mainScheduler )
                .subscribe( callBack ) );
    }
    /**
     * @Desc:  删除寄售图片
     */
    public static void Sell_delImage(SubscriberRes callBack,
                                         String parameter ) {
        // If the server rejects the delete with a non-200 code, its message is shown and onSuccess
        // is skipped.
        addSubscription( PhpNet.getApiService().Sell_delImage( parameter )
                .subscribeOn( ioScheduler )
                .observeOn( mainScheduler )
                .subscribe( callBack ) );
    }
    /**
     * @Desc:  删除寄售
     */
    public static void Sell_delProduct(SubscriberRes callBack,
                                       String parameter ) {
        // Repeating the call after success sends another request, and the reply is shown or passed
        // on as usual.
        addSubscription( PhpNet.getApiService().Sell_delProduct( parameter )
                .subscribeOn( ioScheduler )
                .observeOn( mainScheduler )
                .subscribe( callBack ) );
    }
    /**
     * @Desc:  维修订单修改型号
     */
    public static void order_changeOrder(SubscriberRes callBack,
                                         String parameter ) {
        // Because delivery is on the main thread and nothing cancels it, callBack may run after
        // the user has left the screen that started it.
        addSubscription( PhpNet.getApiService().order_changeOrder( parameter )
                .subscribeOn( ioScheduler )
                .observeOn( mainScheduler )
                .subscribe( callBack ) );
    }
    /**
     * @Desc:  我的排名
     */
    public static void Recovery_myRank(SubscriberRes callBack,
                                       String parameter ) {
        // No state is kept from earlier calls, so each rank request stands alone.
        addSubscription( PhpNet.getApiService().Recovery_myRank( parameter )
                .subscribeOn( ioScheduler )
                .observeOn( mainScheduler )
                .subscribe( callBack ) );
    }
    /**
     * @Desc:  点击切换日期
     */
    public static void timeList(SubscriberRes callBack,
                                String parameter ) {
        // Switching dates quickly starts one request per switch, and their replies may come back
        // in a different order.
        addSubscription( PhpNet.getApiService().timeList( parameter )
                .subscribeOn( ioScheduler )
                .observeOn( mainScheduler )
                .subscribe( callBack ) );
    }
    /**
     * @Desc: 申请代理
     */
    public static void applyAgent(SubscriberRes callBack,
                                String parameter ) {
        // When the code is not 200, SubscriberRes logs the server message with Log.e and then
        // warns the user with the same text.
        addSubscription( PhpNet.getApiService().applyAgent( parameter )
                .subscribeOn( ioScheduler )
                .observeOn( mainScheduler )
                .subscribe( callBack ) );
    }
    /**
     * @Desc: 检测版本
     */
    public static void checkupdate(SubscriberRes callBack,
                                  String parameter ) {
        // Its result reaches callBack like any other request, so the caller must act on the reply
        // inside onSuccess.
        addSubscription( PhpNet.getApiService().checkupdate( parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack)
        );
    }
}
