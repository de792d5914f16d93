/*
 * Wallet screen with a header for the balance, avatar, name and two totals, above a paged list of
 * money records. Two tabs choose the list type, sending param "1" or "2". Loading, paging and
 * refreshing come from the MySwipeRefreshActivity base with QianbaoMingziPresenter and
 * QianbaoAdapter. model fills the header from a QianbaoBean, and addNews receives each page of
 * MoneyBean. The screen registers on EventBus, so a posted TixianSuccessBean reloads the list. The
 * back icon finishes the screen and ll_tixian opens TiXianActivity.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.QianbaoAdapter;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshActivity;
import com.ixvafen.jiuxiaobao.bean.MoneyBean;
import com.ixvafen.jiuxiaobao.bean.QianbaoBean;
import com.ixvafen.jiuxiaobao.bean.TixianSuccessBean;
import com.ixvafen.jiuxiaobao.presenter.QianbaoMingziPresenter;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.view.EntityArrayView;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;
import com.ixvafen.jiuxiaobao.widget.XCollapsingToolbarLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
public class QianbaoActivity extends MySwipeRefreshActivity<QianbaoMingziPresenter, QianbaoAdapter, MoneyBean> implements EntityArrayView<MoneyBean, QianbaoBean> {

    @BindView(R.id.ll_tixian)
    public LinearLayout llTixian;
    @BindView(R.id.tv_tixianjilu)
    public TextView tvTixianjilu;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.smartLayout)
    public SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_loading)
    public LinearLayout llLoading;
    @BindView(R.id.lottie_view)
    public LottieAnimationView lottieView;
    @BindView(R.id.ll_no_network)
    public LinearLayout llNoNetwork;

    /**
     * These header views are filled only by model, never from the list data.
     */
    @BindView(R.id.iv_head)
    public CircleImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_money)
    public TextView tvMoney;

    @BindView(R.id.tv_shouru_total)
    public TextView tvShouruTotal;
    @BindView(R.id.tv_tixian_total)
    public TextView tvTixianTotal;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.iv_my_fanhui)
    public ImageView ivMyFanhui;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.coolapsing_toolbar)
    public XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qianbao;
    }

    @Override
    protected void initAllMembersView() {
        // The param is set before the base initialisation runs, so the first tab's type is already
        // in place when that code uses it.
        setParam("1");
        super.initAllMembersView();
        // The ImmersionBar instance is created once and reused; reset clears earlier settings
        // before the screen is set to light status-bar icons with no system-window fitting.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarDarkFont(false).fitsSystemWindows(false).init();
        // The layout draws under the status bar, so the header is pushed down by the status bar's
        // height to stay visible.
        BarUtils.addMarginTopEqualStatusBarHeight(rlHeader);
        coolapsingToolbar.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                // Only when the scrim would appear is the content scrim cleared, so the collapsed
                // toolbar shows no scrim colour.
                if (shown) {
                    coolapsingToolbar.setContentScrim(null);
                }
            }
        });
        // The tab labels double as keys in the listener below, so the text here and the strings
        // compared there must stay identical.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("收益记录"));
        tabLayout.addTab(tabLayout.newTab().setText("支出记录"));
        // Selecting a tab, or tapping the current tab again, maps its label to param "1" or "2"
        // and requests a refresh. Any other label leaves the param unchanged but still refreshes.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String text = tab.getText().toString();
                if ("收益记录".equals(text)) {
                    setParam("1");
                } else if ("支出记录".equals(text)) {
                    setParam("2");
                }
                requestDataRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                String text = tab.getText().toString();
                if ("收益记录".equals(text)) {
                    setParam("1");
                } else if ("支出记录".equals(text)) {
                    setParam("2");
                }
                requestDataRefresh();
            }
        });
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initialisation safe from that error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread and reloads the list with whichever param the current tab set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tixianSuccess(TixianSuccessBean tixianSuccessBean) {
        requestDataRefresh();
    }

    ImmersionBar immersionBar;

    @Override
    public QianbaoMingziPresenter createPresenter() {
        return new QianbaoMingziPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected QianbaoAdapter provideAdapter() {
        return new QianbaoAdapter();
    }

    /**
     * The balance is shown as the raw string, while both totals get a ￥ prefix.
     */
    @Override
    public void model(QianbaoBean data) {
        tvMoney.setText(data.member.wallet);

        TextUtil.getImagePath(getContext(), data.member.image_head, ivHead, 1, true);
        tvName.setText(data.member.nickName);
        tvShouruTotal.setText("￥" + data.total1);
        tvTixianTotal.setText("￥" + data.total2);
    }

    @Override
    public void addNews(List<MoneyBean> data, int recordcount) {
        super.addNews(data, recordcount);
        // super.addNews handles the page first. The empty layout is attached only when the first
        // page returns no items; an empty later page leaves the list as it is.
        if (page == 1) {
            if (data.size() == 0) {
                adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onBindClick to this activity's views once the base
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        // No title or toolbar button is supplied; the screen relies on its own rl_header with the
        // iv_my_fanhui back icon.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.iv_my_fanhui, R.id.ll_tixian})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_fanhui:
                finishActivity();
                break;
            case R.id.ll_tixian:
                startActivity(TiXianActivity.class);
                break;
        }
    }
}
