/*
 * Lists the user's own items for exchange in a swipe-refresh list driven by the base class and
 * presenter, filtered by three tabs. Selecting a tab turns its label into the list parameter "0",
 * "1" or "2" and reloads. Row buttons open the edit screen, open a price popup that posts a new
 * price, or toggle the on-sale state. Both network actions call HttpUtils.Sell_changeProduct and
 * reload on success. An AddSuccessBean posted on EventBus also reloads the list.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.MyYihuoGoodAdapter;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshActivity;
import com.ixvafen.jiuxiaobao.bean.AddSuccessBean;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.JiangjiaPopup;
import com.ixvafen.jiuxiaobao.presenter.MyYihuoPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generic arguments fix the presenter, adapter and row type that the base swipe-refresh screen
 * works with.
 */
@SuppressLint("NonConstantResourceId")
public class MyYihuoListActivity extends MySwipeRefreshActivity<MyYihuoPresenter, MyYihuoGoodAdapter, GoodYihuoBean> {


    @BindView(R.id.ll_no_network)
    public LinearLayout llNoNetwork;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.smartLayout)
    public SmartRefreshLayout smartLayout;
    @BindView(R.id.lottie_view)
    public LottieAnimationView lottieView;
    @BindView(R.id.ll_loading)
    public LinearLayout llLoading;


    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yihuo_my;
    }

    /**
     * Selecting a tab inflates a fresh text view, marks it selected, gives it the tab's label and
     * sets it as the custom view. Unselecting clears the custom view so the tab falls back to its
     * default look.
     */
    private void initUpData(TabLayout.Tab tab, boolean isSelect) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (isSelect) {
            textView.setSelected(true);
            textView.setText(tab.getText());
            tab.setCustomView(textView);
        } else {
            tab.setCustomView(null);
        }
    }

    /**
     * This listener only restyles tabs; loading is handled by the second listener added in
     * initAllMembersView.
     */
    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                initUpData(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                initUpData(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initAllMembersView() {
        // The default filter "0" is set before the base setup, so any request issued there already
        // uses it.
        setParam("0");
        super.initAllMembersView();
        // The styling listener is attached before the tabs are added. TabLayout selects the first
        // tab added to an empty layout, so 全部 gets its selected look. The loading listener is
        // attached afterwards, so it does not fire and no extra refresh is sent.
        initTabLayout();
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("在售中"));
        tabLayout.addTab(tabLayout.newTab().setText("已下架"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Labels map to parameters: 全部 to "0", 在售中 to "1" and 已下架 to "2". A label that
                // matches none keeps the previous parameter but still refreshes.
                String text = tab.getText().toString();
                if ("全部".equals(text)) {
                    setParam("0");
                } else if ("在售中".equals(text)) {
                    setParam("1");
                } else if ("已下架".equals(text)) {
                    setParam("2");
                }
                requestDataRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting repeats the mapping and the refresh, so tapping the current tab
                // reloads it.
                String text = tab.getText().toString();
                if ("全部".equals(text)) {
                    setParam("0");
                } else if ("在售中".equals(text)) {
                    setParam("1");
                } else if ("已下架".equals(text)) {
                    setParam("2");
                }
                requestDataRefresh();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener's adapter is typed with wildcards, so the row is cast back to
                // GoodYihuoBean.
                GoodYihuoBean bean = (GoodYihuoBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodYihuoInfoActivity.class).putExtra("productId", bean.productId));
            }
        });
        // Only these three child ids are reported to the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_jiangjia,R.id.tv_bianji,R.id.tv_xiajia);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_bianji:
                        GoodYihuoBean bean = adapter.getData().get(position);
                        startActivity(new Intent(getContext(), YihuoAddActivity.class).putExtra("productId", bean.productId));

                        break;
                    case R.id.tv_jiangjia:
                        GoodYihuoBean goodYihuoBean = adapter.getData().get(position);
                        // One popup is created on first use and reused. The current sell_price is
                        // set on it before each show, and it is shown only if it is not already
                        // showing.
                        if(jiangjiaPopup == null){
                            jiangjiaPopup = new JiangjiaPopup(getContext());
                        }
                        jiangjiaPopup.setNowPrice(goodYihuoBean.sell_price);
                        if(!jiangjiaPopup.isShow()){
                            new XPopup.Builder(getContext())
                                    .popupAnimation(PopupAnimation.NoAnimation)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .moveUpToKeyboard(true)
                                    .asCustom(jiangjiaPopup).show();
                        }
                        // The confirm listener is replaced on every tap, so a confirm posts the
                        // price for the row tapped most recently.
                        jiangjiaPopup.setConfirmListener(new JiangjiaPopup.ConfirmListener() {
                            @Override
                            public void confirm(String newprice) {
                                // The request body holds productId and the entered sell_price and
                                // is passed through JiamiUtil.jiami before sending; the list
                                // reloads only on success.
                                Map<String, Object> map=new HashMap<>();
                                map.put("productId", goodYihuoBean.productId);
                                map.put("sell_price", newprice);
                                HttpUtils.Sell_changeProduct(new SubscriberRes<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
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
                    case R.id.tv_xiajia:
                        GoodYihuoBean goodYihuoBean3 = adapter.getData().get(position);
                        Map<String, Object> map=new HashMap<>();
                        map.put("productId",goodYihuoBean3.productId);
                        // is_sell is flipped: "1" sends 2 and "2" sends 1, while any other value
                        // sends only productId.
                        if("1".equals(goodYihuoBean3.is_sell)){
                            map.put("is_sell", 2);
                        }else if("2".equals(goodYihuoBean3.is_sell)){
                            map.put("is_sell", 1);
                        }
                        HttpUtils.Sell_changeProduct(new SubscriberRes<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // The message reads the row's is_sell from before the request: a
                                // row that was "1" reports 已下架, and any other value reports 上架成功.
                                if("1".equals(goodYihuoBean3.is_sell)){
                                    ToolsUtils.showSuccess("已下架");

                                }else {
                                    ToolsUtils.showSuccess("上架成功");

                                }
                                requestDataRefresh();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(map));
                        break;
                }

            }
        });

        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Runs on the main thread whenever an AddSuccessBean is posted, reloading the list with the
     * current tab's parameter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(AddSuccessBean bean){
        requestDataRefresh();
    }

    @Override
    public MyYihuoPresenter createPresenter() {
        return new MyYihuoPresenter();
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
    @Override
    public void addNews(List<GoodYihuoBean> data, int recordcount) {
        super.addNews(data, recordcount);
        // The empty layout is set only when the first page has no rows; an empty later page keeps
        // what was already loaded.
        if(page == 1 && data.size() == 0){
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }

    @Override
    protected MyYihuoGoodAdapter provideAdapter() {
        return new MyYihuoGoodAdapter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Created lazily by the tv_jiangjia handler and reused for every row.
     */
    JiangjiaPopup jiangjiaPopup;
}
