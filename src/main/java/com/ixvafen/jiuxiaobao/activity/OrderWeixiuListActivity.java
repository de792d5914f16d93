/*
 * Shows a titled screen of five tabbed order lists, each page an OrderWeixiuListFragment created
 * with a status code from "0" to "4". initAllMembersView builds the pager adapter, opens the page
 * named by the "index" intent extra and links the TabLayout to the ViewPager. One tab listener
 * puts a selected custom text view on the chosen tab and removes it from the tab being left. A
 * second listener posts a SuccessBean on the default EventBus.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.MyViewPagerAdapter;
import com.ixvafen.jiuxiaobao.base.BasePresenter;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.fragment.OrderWeixiuListFragment;

import org.greenrobot.eventbus.EventBus;

public class OrderWeixiuListActivity extends ToolBarActivity {
    /**
     * Set to the running instance in initAllMembersView, so other code can reach this screen
     * statically.
     */
    public static OrderWeixiuListActivity orderWeixiuListActivity;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page to open first; it is 0 when the intent has no "index" extra.
     */
    Integer index;
    /**
     * On selection, inflates a fresh text view in its selected state and copies the tab's title
     * into it. On unselection, it clears the custom view so the tab goes back to its default look.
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
    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                initUpData(tab, true);
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                initUpData(tab, false);
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_list_shangcheng;
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the annotated views in the activity's current layout, so binding
        // must follow the layout setup done by super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        index = getIntent().getIntExtra("index", 0);
        initTabLayout();
        orderWeixiuListActivity = this;
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // The adapter's page order sets the meaning of each position, so a value of index selects
        // the page at that position, for example 2 opens the third page.
        adapter.addFragment(OrderWeixiuListFragment.getInstance("0"), "全部");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderWeixiuListFragment.getInstance("1"), "待上门");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderWeixiuListFragment.getInstance("2"), "待支付");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderWeixiuListFragment.getInstance("3"), "已完成");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(OrderWeixiuListFragment.getInstance("4"), "已取消");
        tabLayout.addTab(tabLayout.newTab());
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(index);
        viewpager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewpager);
        // Tapping the current tab again asks the list to refresh
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                // The event carries no tab information, so every SuccessBean subscriber receives
                // the same signal whichever tab was reselected.
                EventBus.getDefault().post(new SuccessBean());
            }
        });
    }
}
