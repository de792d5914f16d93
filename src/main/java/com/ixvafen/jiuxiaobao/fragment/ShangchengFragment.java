/*
 * Builds a mall home screen: a two-column product grid whose header holds an image banner and a
 * five-column category grid. initAllMembersView inflates the header, attaches it to the list
 * adapter and wires the click handlers. model later fills the banner and the category grid from a
 * MallHomeBean delivered through EntityArrayView. Taps on a category, the "more" link or a product
 * open a list or detail activity with IDs passed as extras. A banner tap either opens an H5 page
 * or asks the server for the user's franchise status through isEnterJiamengPage before choosing
 * what to show.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.GoodInfoActivity;
import com.ixvafen.jiuxiaobao.activity.H5Activity;
import com.ixvafen.jiuxiaobao.activity.JiamengActivity;
import com.ixvafen.jiuxiaobao.activity.MallTypeGoodListActivity;
import com.ixvafen.jiuxiaobao.adapter.ShangchengFenleiAdapter;
import com.ixvafen.jiuxiaobao.adapter.ShangchengGoodAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshFragment;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.bean.MallHomeBean;
import com.ixvafen.jiuxiaobao.bean.SlideBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.presenter.ShangchengPresenter;
import com.ixvafen.jiuxiaobao.utils.BannerUtil;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShangchengFragment extends MySwipeRefreshFragment<ShangchengPresenter, ShangchengGoodAdapter, GoodBean> implements EntityArrayView<GoodBean, MallHomeBean> {
    /**
     * Created on first setup and reused, so onHiddenChanged depends on initAllMembersView having
     * run before the fragment is next shown.
     */
    ImmersionBar immersionBar;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again with hide/show, the white status bar with dark font is
        // reapplied, because another screen may have changed it.
        if (!hidden)
            immersionBar.reset().statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true).init();
    }

    ShangchengFenleiAdapter shangchengFenleiAdapter;
    Banner banner;
    View headerView;
    RecyclerView recycle_view_fenlei;
    TextView tv_more_shangcheng;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        if (immersionBar == null)
            immersionBar = ImmersionBar.with(this);
        immersionBar.reset().statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();

        // The category adapter belongs to the header's inner grid. Its click handler reads styleId
        // and style_name from the tapped entry.
        shangchengFenleiAdapter = new ShangchengFenleiAdapter();
        shangchengFenleiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(getContext(), MallTypeGoodListActivity.class).putExtra("styleId", shangchengFenleiAdapter.getData().get(position).styleId).putExtra("styleName", shangchengFenleiAdapter.getData().get(position).style_name));
            }
        });
        // The inflate call passes no parent, so the header gets no layout params from the list. It
        // is then handed to the product adapter with setHeaderView.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_fragment_shangcheng, null);
        banner = headerView.findViewById(R.id.banner);
        recycle_view_fenlei = headerView.findViewById(R.id.recycle_view_fenlei);
        tv_more_shangcheng = headerView.findViewById(R.id.tv_more_shangpin);
        adapter.setHeaderView(headerView);

        recycle_view_fenlei.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recycle_view_fenlei.setAdapter(shangchengFenleiAdapter);
        tv_more_shangcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list with only a styleName, so no styleId extra is sent on this
                // path.
                startActivity(new Intent(getContext(), MallTypeGoodListActivity.class).putExtra("styleName", "商城"));
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer adapter field is used rather than the callback's wildcard-typed
                // parameter, so the item comes back typed as GoodBean.
                GoodBean bean = ShangchengFragment.this.adapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodInfoActivity.class).putExtra("productId", bean.productId));
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected ShangchengGoodAdapter provideAdapter() {
        return new ShangchengGoodAdapter();
    }

    @Override
    public ShangchengPresenter createPresenter() {
        return new ShangchengPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common_white;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    public void model(MallHomeBean data) {
        // When there are no slides, the banner keeps whatever it showed before and gets no new
        // click listener.
        if (data.slide.size() > 0) {
            List<String> list = new ArrayList<>();
            for (SlideBean bean : data.slide) {
                // URLs are added in the same order as data.slide, so the banner's click position
                // indexes straight back into data.slide below.
                list.add(TextUtil.getImagePath(bean.image_path));
            }
            BannerUtil.initImg(banner, list);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object bannerData, int position) {
                    // href_type "1" opens H5Activity with type 4 and the slide's id. "2" runs the
                    // franchise check. Any other value does nothing.
                    if ("1".equals(data.slide.get(position).href_type))
                        startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 4).putExtra("slideId", data.slide.get(position).slideId));
                    else if ("2".equals(data.slide.get(position).href_type)) {
                        isEnterJiamengPage();
                    }
                }
            });
        }

        // The category grid is replaced on every model call, even when the slide list is empty.
        shangchengFenleiAdapter.setNewInstance(data.style);

    }

    /**
     * Sends the current memberId, encrypted by JiamiUtil.jiami, to user_index, then branches on
     * agent_ok. "0", "1" and "3" open JiamengActivity, "2" only shows a success toast, and any
     * other value does nothing.
     */
    public void isEnterJiamengPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.user_index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                if ("0".equals(data.agent_ok) || "1".equals(data.agent_ok) || "3".equals(data.agent_ok)) {//审核
                    startActivity(JiamengActivity.class);

                } else if ("2".equals(data.agent_ok)) {//加盟商
                    ToolsUtils.showSuccess("您的加盟申请已通过");
                }
            }

            @Override
            public void onCompleted() {
                // This override only delegates to the base subscriber.
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
}
