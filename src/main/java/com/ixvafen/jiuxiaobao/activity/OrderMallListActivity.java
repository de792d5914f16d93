/*
 * Shows the mall order list as five tabs, each a fragment for one order status, held in a
 * ViewPager linked to the TabLayout. The first page comes from the intent's "index" extra.
 * Selecting a tab swaps in a highlighted text view, and unselecting removes it. Tapping the tab
 * that is already selected posts a SuccessBean on the default EventBus.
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
import com.ixvafen.jiuxiaobao.fragment.OrderMallListFragment;

import org.greenrobot.eventbus.EventBus;

public class OrderMallListActivity extends ToolBarActivity {
    /**
     * Page to open first, read from the "index" extra; it is 0, the "全部" tab, when the extra is
     * absent.
     */
    Integer index;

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

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        index = getIntent().getIntExtra("index", 0);

        // Registered before the pager is linked, so the tab that TabLayout selects during
        // setupWithViewPager already gets the custom view.
        initTabLayout();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // Every page is the same fragment given a status string from "0" to "4", and each page's
        // position equals its string; e.g. an "index" of 2 opens the "待发货" page.
        adapter.addFragment(OrderMallListFragment.getinstance(0 + ""), "全部");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderMallListFragment.getinstance(1 + ""), "待付款");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderMallListFragment.getinstance(2 + ""), "待发货");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderMallListFragment.getinstance(3 + ""), "待收货");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderMallListFragment.getinstance(4 + ""), "已完成");
        tabLayout.addTab(tabLayout.newTab());
        viewpager.setAdapter(adapter);
        // Set before setupWithViewPager, so the tab that TabLayout selects when it links to the
        // pager matches the requested page.
        viewpager.setCurrentItem(index);
        viewpager.setOffscreenPageLimit(0);
        // setupWithViewPager rebuilds the tab list from the adapter, so the labels shown are the
        // titles passed to addFragment.
        tabLayout.setupWithViewPager(viewpager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only a repeat tap on the current tab reaches here; other screens can subscribe
                // to SuccessBean to react.
                EventBus.getDefault().post(new SuccessBean());
            }
        });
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
     * On select, inflates custom_tab_layout_text, whose root must be a TextView for the cast,
     * copies the tab's text and marks it selected. On unselect, it clears the custom view so the
     * tab falls back to its default look.
     */
    private void initUpData(TabLayout.Tab tab, boolean isSelect) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (isSelect) {
            view.setSelected(true);
            view.setText(tab.getText());
            tab.setCustomView(view);
        } else {
            tab.setCustomView(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields, such as tabLayout and viewpager, to this activity's
        // views.
        ButterKnife.bind(this);
    }
}
