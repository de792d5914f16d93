/*
 * Shows a paged, pull-to-refresh list of orders that a single YihuoConditionBean filters. The
 * status tabs set its order_status and the left/right toggle sets its type, and each change calls
 * requestDataRefresh. Tapping a row opens its detail screen. Buttons inside a row either open the
 * shipping or payment screen, or act in place: cancel, confirm receipt and change price go through
 * HttpUtils and then reload. The phone buttons first make sure CALL_PHONE is granted. SuccessBean
 * and PaySuccessBean events from EventBus also reload the list, and the three popups are created
 * lazily and reused across rows.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zndroid.permission.IPermissionInterceptor;
import com.zndroid.permission.OnPermissionCallback;
import com.zndroid.permission.PermissionX;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.OrderYihuoListAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshActivity;
import com.ixvafen.jiuxiaobao.bean.OrderYihuoBean;
import com.ixvafen.jiuxiaobao.bean.PaySuccessBean;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.bean.YihuoConditionBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.ConfirmPopup;
import com.ixvafen.jiuxiaobao.popup.JiangjiaPopup;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.presenter.OrderYihuoListPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 以货求货订单列表
 */
public class OrderYihuoListActivity extends MySwipeRefreshActivity<OrderYihuoListPresenter, OrderYihuoListAdapter, OrderYihuoBean> {

    /**
     * Its five status tabs are added at runtime in initAllMembersView. A tab's title, not its
     * position, decides the status that is sent.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * tvLeft and tvRight are the two halves of the type toggle. onBindClick restyles both and
     * switches between type 1 (left) and type 2 (right).
     */
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    /**
     * This is the query condition handed to the base class through setParam. It is changed in place,
     * so every later refresh picks up the current status and type.
     */
    YihuoConditionBean yihuoConditionBean = new YihuoConditionBean();

    /**
     * Read from the "index" extra in initAllMembersView, defaulting to 0 when the intent carries
     * no such extra.
     */
    Integer index;

    /**
     * Created on first use and reused afterwards; each use overwrites its current price and its
     * confirm listener.
     */
    JiangjiaPopup jiangjiaPopup;
    /**
     * One dialog is shared by cancel, both contact buttons and confirm receipt. Every use resets
     * its title, content and click listener, so whichever action set the listener last decides
     * what confirm does.
     */
    ConfirmPopup confirmPopup;
    /**
     * Tells the user why the call permission is needed and stays up during the system request. It
     * is dismissed either from the denial interceptor or from onGranted.
     */
    QuanxianPopup quanxianPopup;

    /**
     * A selected tab gets a newly inflated text view carrying the tab's own text. The view is
     * marked selected so the layout's selected-state styling applies. Deselecting drops the custom
     * view, so the tab goes back to its default look.
     */
    private void initUpData(TabLayout.Tab tab, boolean isSelect) {

        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if(isSelect){
            textView.setSelected(true);
            textView.setText(tab.getText());
            tab.setCustomView(textView);
        }else {
            tab.setCustomView(null);
        }
    }

    /**
     * Registers only the styling listener. It must be added before the tabs so that the first tab,
     * which TabLayout selects when it joins an empty layout, gets styled too.
     */
    private void initTabLayout() {

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                initUpData(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                initUpData(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initAllMembersView() {
        // Defaults are status "0" (the first tab) and type 1 (the left toggle), which matches the
        // adapter type set in provideAdapter. The condition is handed over before
        // super.initAllMembersView() so it is already in place when the base setup runs.
        yihuoConditionBean.setOrder_status("0");
        yihuoConditionBean.setType(1);
        setParam(yihuoConditionBean);

        super.initAllMembersView();
        index = getIntent().getIntExtra("index", 0);

        //自定义TabLayout
        initTabLayout();

        // These tabs are added after the styling listener but before the status listener. Adding
        // the first tab therefore styles it without setting a status or firing an extra refresh.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款"));
        tabLayout.addTab(tabLayout.newTab().setText("待发货"));
        tabLayout.addTab(tabLayout.newTab().setText("待收货"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));

        // Maps a tab title to order_status: the five tabs give "0" to "4" in display order, so
        // "待收货" sends "3". A title that matches no branch keeps the previous status and still
        // reloads.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                String tablayout_title = tab.getText().toString();
                if ("全部".equals(tablayout_title)) {
                    yihuoConditionBean.setOrder_status("0");
                } else if ("待付款".equals(tablayout_title)) {
                    yihuoConditionBean.setOrder_status("1");
                } else if ("待发货".equals(tablayout_title)) {
                    yihuoConditionBean.setOrder_status("2");
                } else if ("待收货".equals(tablayout_title)) {
                    yihuoConditionBean.setOrder_status("3");
                } else if ("已完成".equals(tablayout_title)) {
                    yihuoConditionBean.setOrder_status("4");
                }
                requestDataRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected re-applies the same status and reloads, so
            // it works as a manual refresh.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                String tablayout_title = tab.getText().toString();
                if ("全部".equals(tablayout_title)) {
                    yihuoConditionBean.setOrder_status("0");
                } else if ("待付款".equals(tablayout_title)) {
                    yihuoConditionBean.setOrder_status("1");
                } else if ("待发货".equals(tablayout_title)) {
                    yihuoConditionBean.setOrder_status("2");
                } else if ("待收货".equals(tablayout_title)) {
                    yihuoConditionBean.setOrder_status("3");
                } else if ("已完成".equals(tablayout_title)) {
                    yihuoConditionBean.setOrder_status("4");
                }
                requestDataRefresh();
            }
        });

        // Opens the detail screen with the row's orderId and the current type as text; for
        // example, type 2 is sent as "2".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OrderYihuoBean bean = (OrderYihuoBean) adapter.getData().get(position);

                startActivity(new Intent(getContext(), OrderYihuoInfoActivity.class)
                        .putExtra("orderId",bean.orderId)
                        .putExtra("type",yihuoConditionBean.getType()+"")
                );
            }
        });

        // Only taps on views with these seven ids are routed to onItemChildClick below.
        adapter.addChildClickViewIds(R.id.tv_cancel, R.id.tv_lianxi, R.id.tv_lianxi_maijia,R.id.tv_xiugaijiage,R.id.tv_paynow,R.id.tv_confirm_shouhuo,R.id.tv_lijifahuo);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.tv_cancel:
                        // Confirming dismisses the dialog and sends the row's orderId to
                        // sell_cancelOrder, with the map first passed through JiamiUtil.jiami. On
                        // success it reloads this list and posts SuccessBean. Cancel just
                        // dismisses.
                        if(confirmPopup == null) {
                            confirmPopup = new ConfirmPopup(getContext());
                        }
                        confirmPopup.setTitleContent("提示", "确定取消订单吗？");

                        // The isShow check stops a second show of the shared dialog while it is
                        // still on screen; the text and listener are still replaced.
                        if(!confirmPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(confirmPopup).show();
                        }

                        confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                            @Override
                            public void confirm() {
                                confirmPopup.dismiss();

                                OrderYihuoBean bean = (OrderYihuoBean) adapter.getData().get(position);
                                Map<String, Object> map = new HashMap<>();
                                map.put("orderId",bean.orderId);

                                HttpUtils.sell_cancelOrder(new SubscriberRes<Object>(){

                                    @Override
                                    public void onSuccess(Object data) {
                                        requestDataRefresh();
                                        // Posting lets every SuccessBean subscriber react, not
                                        // only this list; refreshPage here is one of them.
                                        EventBus.getDefault().post(new SuccessBean());
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }

                                }, JiamiUtil.jiami(map));
                            }

                            @Override
                            public void cancel() {
                                confirmPopup.dismiss();
                            }
                        });
                        break;
                    case R.id.tv_lianxi:
                        // If the call permission is already held, the dialog shows the row's tel
                        // straight away. Otherwise the explanation popup is shown while
                        // PermissionX asks, and the same dialog appears only after every requested
                        // permission is granted.
                        if (PermissionUtils.isGranted(BaseApp.callPhonePermissions)){
                            OrderYihuoBean orderBean = (OrderYihuoBean) adapter.getData().get(position);
                            if(confirmPopup == null) {
                                confirmPopup = new ConfirmPopup(getContext());
                            }
                            confirmPopup.setConfirmText("立即拨打");
                            confirmPopup.setTitleContent("联系卖家", ""+orderBean.tel);
                            if(!confirmPopup.isShow()) {
                                new XPopup.Builder(getContext())
                                        .asCustom(confirmPopup).show();
                            }
                            confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                                @Override
                                public void confirm() {
                                    // Checked again at tap time; if CALL_PHONE is not held at that
                                    // moment, confirm returns without dialing.
                                    if (ActivityCompat.checkSelfPermission(OrderYihuoListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    PhoneUtils.call(orderBean.tel);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }else {
                            if(quanxianPopup == null) {
                                quanxianPopup = new QuanxianPopup(getContext());
                            }
                            quanxianPopup.setTitleContent("拨打电话权限说明", "拨打电话咨询卖家", R.drawable.quanxian_cunchu);
                            if(!quanxianPopup.isShow()) {
                                new XPopup.Builder(getContext())
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .popupAnimation(PopupAnimation.NoAnimation)
                                        .hasShadowBg(true)
                                        .hasBlurBg(false)//去掉模糊
                                        .asCustom(quanxianPopup).show();
                            }
                            // A denial reaches the interceptor, which only dismisses the
                            // explanation popup, so no call dialog follows.
                            PermissionX.with(OrderYihuoListActivity.this).unchecked()
                                    .permission(BaseApp.callPhonePermissions)
                                    .interceptor(new IPermissionInterceptor() {
                                        @Override
                                        public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @NonNull OnPermissionCallback callback) {
                                            quanxianPopup.dismiss();
                                        }
                                    }).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                    quanxianPopup.dismiss();
                                    // A partial grant (all is false) stops here, after the
                                    // explanation popup has already been dismissed.
                                    if (!all) return;
                                    // The row is looked up again by position when the grant
                                    // arrives, rather than before the request.
                                    OrderYihuoBean bean = (OrderYihuoBean) adapter.getData().get(position);

                                    if(confirmPopup == null) {
                                        confirmPopup = new ConfirmPopup(getContext());
                                    }
                                    confirmPopup.setConfirmText("立即拨打");
                                    confirmPopup.setTitleContent("联系卖家", ""+bean.tel);
                                    if(!confirmPopup.isShow()) {
                                        new XPopup.Builder(getContext())
                                                .asCustom(confirmPopup).show();
                                    }
                                    confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                                        @Override
                                        public void confirm() {
                                            if (ActivityCompat.checkSelfPermission(OrderYihuoListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            PhoneUtils.call(bean.tel);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                }
                            });
                        }
                        break;
                    // Same flow as tv_lianxi, with buyer wording in the dialog and the
                    // explanation. The number dialed is still the row's tel field.
                    case R.id.tv_lianxi_maijia:
                        if (PermissionUtils.isGranted(BaseApp.callPhonePermissions)){
                            OrderYihuoBean orderBean = (OrderYihuoBean) adapter.getData().get(position);
                            if(confirmPopup == null) {
                                confirmPopup = new ConfirmPopup(getContext());
                            }
                            confirmPopup.setConfirmText("立即拨打");
                            confirmPopup.setTitleContent("联系买家", ""+orderBean.tel);
                            if(!confirmPopup.isShow()) {
                                new XPopup.Builder(getContext())
                                        .asCustom(confirmPopup).show();
                            }
                            confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                                @Override
                                public void confirm() {
                                    if (ActivityCompat.checkSelfPermission(OrderYihuoListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    PhoneUtils.call(orderBean.tel);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }else {
                            if(quanxianPopup == null) {
                                quanxianPopup = new QuanxianPopup(getContext());
                            }
                            quanxianPopup.setTitleContent("拨打电话权限说明", "拨打电话联系买家", R.drawable.quanxian_cunchu);
                            if(!quanxianPopup.isShow()) {
                                new XPopup.Builder(getContext())
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .popupAnimation(PopupAnimation.NoAnimation)
                                        .hasShadowBg(true)
                                        .hasBlurBg(false)//去掉模糊
                                        .asCustom(quanxianPopup).show();
                            }
                            PermissionX.with(OrderYihuoListActivity.this).unchecked()
                                    .permission(BaseApp.callPhonePermissions)
                                    .interceptor(new IPermissionInterceptor() {
                                        @Override
                                        public void deniedPermissions(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @NonNull OnPermissionCallback callback) {
                                            quanxianPopup.dismiss();
                                        }
                                    }).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                    quanxianPopup.dismiss();
                                    if (!all) return;
                                    OrderYihuoBean bean = (OrderYihuoBean) adapter.getData().get(position);

                                    if(confirmPopup == null) {
                                        confirmPopup = new ConfirmPopup(getContext());
                                    }
                                    confirmPopup.setConfirmText("立即拨打");
                                    confirmPopup.setTitleContent("联系买家", ""+bean.tel);
                                    if(!confirmPopup.isShow()) {
                                        new XPopup.Builder(getContext())
                                                .asCustom(confirmPopup).show();
                                    }
                                    confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                                        @Override
                                        public void confirm() {
                                            if (ActivityCompat.checkSelfPermission(OrderYihuoListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            PhoneUtils.call(bean.tel);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                }
                            });
                        }
                        break;
                    // Mirrors the cancel flow, but sends the row's orderId to sell_endOrder.
                    // Success again reloads and posts SuccessBean.
                    case R.id.tv_confirm_shouhuo:
                        if(confirmPopup == null) {
                            confirmPopup = new ConfirmPopup(getContext());
                        }
                        confirmPopup.setTitleContent("提示", "确定收货吗？");

                        if(!confirmPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .asCustom(confirmPopup).show();
                        }

                        confirmPopup.setMyClickListener(new ConfirmPopup.MyClickListener() {
                            @Override
                            public void confirm() {
                                confirmPopup.dismiss();

                                OrderYihuoBean bean = (OrderYihuoBean) adapter.getData().get(position);
                                Map<String, Object> map = new HashMap<>();
                                map.put("orderId",bean.orderId);

                                HttpUtils.sell_endOrder(new SubscriberRes<Object>(){

                                    @Override
                                    public void onSuccess(Object data) {
                                        requestDataRefresh();
                                        EventBus.getDefault().post(new SuccessBean());
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }

                                }, JiamiUtil.jiami(map));
                            }

                            @Override
                            public void cancel() {
                                confirmPopup.dismiss();
                            }
                        });
                        break;
                    // Opens the shipping screen and passes only the row's orderId; the list itself
                    // is not reloaded here.
                    case R.id.tv_lijifahuo:
                        OrderYihuoBean orderBean = (OrderYihuoBean) adapter.getData().get(position);
                        startActivity(new Intent(getContext(),FahuoActivity.class)
                                .putExtra("orderId",orderBean.orderId));
                        break;
                    // Passes orderId, plus orders_total as "money". When a PaySuccessBean event
                    // arrives, refreshPage2 reloads this list.
                    case R.id.tv_paynow:
                        OrderYihuoBean bean1 = (OrderYihuoBean) adapter.getData().get(position);
                        startActivity(new Intent(getContext(),PayYihuoActivity.class)
                                .putExtra("orderId",bean1.orderId)
                                .putExtra("money",bean1.orders_total)
                        );
                        break;
                    // Seeds the price popup with the row's orders_total. Back presses and outside
                    // taps are disabled so it closes only through its own controls, and it moves
                    // up when the keyboard opens.
                    case R.id.tv_xiugaijiage:
                        OrderYihuoBean orderBean1 = (OrderYihuoBean) adapter.getData().get(position);

                        if(jiangjiaPopup == null) {
                            jiangjiaPopup = new JiangjiaPopup(getContext());
                        }
                        jiangjiaPopup.setNowPrice(orderBean1.orders_total);

                        if (!jiangjiaPopup.isShow()) {
                            new XPopup.Builder(getContext())
                                    .popupAnimation(PopupAnimation.NoAnimation)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .moveUpToKeyboard(true)
                                    .asCustom(jiangjiaPopup)
                                    .show();
                        }
                        //确认修改，降价
                        jiangjiaPopup.setConfirmListener(new JiangjiaPopup.ConfirmListener() {
                            @Override
                            public void confirm(String newprice) {
                                // Sends orderId and the entered price as "amount" to
                                // order_changeOrder. Success reloads the list but posts no event.
                                // Because the listener is replaced on every tap, it always targets
                                // the row tapped most recently.
                                Map<String, Object> map = new HashMap<>();
                                map.put("orderId",orderBean1.orderId);
                                map.put("amount",newprice);

                                HttpUtils.order_changeOrder(new SubscriberRes<Object>(){

                                    @Override
                                    public void onSuccess(Object data) {
                                        requestDataRefresh();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }

                                }, JiamiUtil.jiami(map));

                            }
                        });
                        break;
                }
            }
        });

        // Guarded because EventBus throws if the same subscriber is registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread whichever thread posted the event, so the reload can update the list
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(SuccessBean bean) {
        requestDataRefresh();
    }

    /**
     * Same reload, triggered by PaySuccessBean events instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage2(PaySuccessBean bean) {
        requestDataRefresh();
    }

    @Override
    public OrderYihuoListPresenter createPresenter() {
        return new OrderYihuoListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // ButterKnife's binding fails if tabLayout, tv_left or tv_right is missing from this
        // layout.
        return R.layout.ui_activity_order_list_yihuo;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderYihuoListAdapter provideAdapter() {
        // Starts at type 1 to agree with the condition's initial type; onBindClick keeps the two
        // in step afterwards.
        OrderYihuoListAdapter adapter = new OrderYihuoListAdapter();
        adapter.setType(1);
        return adapter;
    }

    @Override
    public void addNews(List<OrderYihuoBean> news, int recordcount) {
        super.addNews(news, recordcount);
        // The empty placeholder is set only when the first page comes back with no rows. An empty
        // page 2 or later leaves the rows already shown.
        if (page == 1 && news.size() == 0) {
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }


    /**
     * Restyles the toggle, then sets the same type on the query and on the adapter so the rows and
     * the data agree before reloading. The selected status tab is kept: switching to the right
     * side while on "待发货" reloads type 2 orders still filtered by status "2".
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                tvLeft.setBackgroundResource(R.drawable.radius_solid_tableft_theme30);
                tvRight.setBackgroundResource(R.drawable.radius_solid_tabright_gray30);
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvRight.setTextColor(getResources().getColor(R.color.theme_black6));

                yihuoConditionBean.setType(1);
                adapter.setType(1);
                requestDataRefresh();
                break;
            case R.id.tv_right:
                tvLeft.setBackgroundResource(R.drawable.radius_solid_tableft_gray30);
                tvRight.setBackgroundResource(R.drawable.radius_solid_tabright_theme30);
                tvLeft.setTextColor(getResources().getColor(R.color.theme_black6));
                tvRight.setTextColor(getResources().getColor(R.color.white));

                yihuoConditionBean.setType(2);
                adapter.setType(2);
                requestDataRefresh();
                break;
        }
    }

}
