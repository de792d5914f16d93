/*
 * Shows four pages of OrderHuishouListFragment under a tab strip, one page per order filter, and
 * opens on the page given by the "index" extra. The selected tab is drawn with a custom text view.
 * Reselecting the current tab posts a SuccessBean on the default EventBus. This screen has no
 * presenter of its own.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.MyViewPagerAdapter;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.fragment.OrderHuishouListFragment;

import org.greenrobot.eventbus.EventBus;

public class OrderHuishouListActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_list_shangcheng;
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * A selected tab gets an inflated text view that is marked selected and shows the tab's title.
     * An unselected tab loses its custom view and goes back to the default tab look.
     */
    private void initUpData(TabLayout.Tab tab, boolean isSelect) {
        TextView customView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (isSelect) {
            customView.setSelected(true);
            customView.setText(tab.getText());
            tab.setCustomView(customView);
        } else {
            tab.setCustomView(null);
        }
    }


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

    /**
     * Starting page index, which is 0 (the "全部" page) when the extra is missing.
     */
    Integer index;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        index = getIntent().getIntExtra("index", 0);
        initTabLayout();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());

        // Filter codes "1", "2" and "3" match the order_status values that the detail screen shows
        // as booked, settled and cancelled; "0" is the all-orders page.
        adapter.addFragment(OrderHuishouListFragment.getInstance("0"), "全部");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderHuishouListFragment.getInstance("1"), "待上门");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderHuishouListFragment.getInstance("2"), "已结算");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderHuishouListFragment.getInstance("3"), "已取消");
        tabLayout.addTab(tabLayout.newTab());
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(index);
        //预加载
        viewpager.setOffscreenPageLimit(0);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps the
        // selected tab and the current page in step.
        tabLayout.setupWithViewPager(viewpager);

        // Tapping the tab that is already selected broadcasts a SuccessBean, the same event the
        // detail screen posts after a cancel.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                EventBus.getDefault().post(new SuccessBean());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


}
