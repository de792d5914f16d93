/*
 * Shows a ranking list in a swipe-refresh list screen, with the user's own ranking panel above it.
 * The base class drives paging and hands each page to addNews. model receives a PaimingBean and
 * fills the header counts and the personal panel. Tapping the address row opens AddressActivity
 * with request code 1001. The picked address's area_id then becomes the list parameter and the
 * list reloads, so the ranking follows the chosen area.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.HomePaihangAdapter;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshActivity;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.PaimingBean;
import com.ixvafen.jiuxiaobao.bean.RecoveryPersonBean;
import com.ixvafen.jiuxiaobao.presenter.MyPaimingPresenter;
import com.ixvafen.jiuxiaobao.utils.ClickUtil;
import com.ixvafen.jiuxiaobao.view.EntityArrayView;
import com.ixvafen.jiuxiaobao.widget.XCollapsingToolbarLayout;

import java.util.List;

/**
 * 我的排名
 */
@SuppressLint("NonConstantResourceId")
public class MyPaimingActivity extends MySwipeRefreshActivity<MyPaimingPresenter, HomePaihangAdapter, RecoveryPersonBean> implements EntityArrayView<RecoveryPersonBean, PaimingBean>{

    @BindView(R.id.ll_no_network)
    public LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_address)
    public LinearLayout llNoAddress;
    @BindView(R.id.tv_moren)
    public TextView tvMoren;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_address_menpaihao)
    public TextView tvAddressMenpaihao;
    @BindView(R.id.tv_name_tel)
    public TextView tvNameTel;
    @BindView(R.id.ll_have_address)
    public LinearLayout llHaveAddress;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.tv_person_total)
    public TextView tvPersonTotal;
    @BindView(R.id.tv_top_area)
    public TextView tvTopArea;
    @BindView(R.id.tv_top_city)
    public TextView tvTopCity;
    @BindView(R.id.coolapsing_toolbar)
    public XCollapsingToolbarLayout coolapsingToolbar;
    @BindView(R.id.tv_leiji_total)
    public TextView tvLeijiTotal;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.smartLayout)
    public SmartRefreshLayout smartLayout;
    @BindView(R.id.lottie_view)
    public LottieAnimationView lottieView;
    @BindView(R.id.ll_loading)
    public LinearLayout llLoading;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_money_year)
    public TextView tvMoneyYear;
    @BindView(R.id.tv_order_qu)
    public TextView tvOrderQu;
    @BindView(R.id.tv_order_shi)
    public TextView tvOrderShi;
    @BindView(R.id.tv_money_total)
    public TextView tvMoneyTotal;
    @BindView(R.id.ll_self_paihang)
    public LinearLayout llSelfPaihang;




    @Override
    protected String provideTitle() {
        return "我的排名";
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_paiming;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();



    }

    @Override
    public MyPaimingPresenter createPresenter() {
        return new MyPaimingPresenter();
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected HomePaihangAdapter provideAdapter() {
        return new HomePaihangAdapter();
    }

    /**
     * The base appends the page first. The empty layout is set only when the first page comes back
     * empty, so an empty later page leaves the rows already loaded in place.
     */
    @Override
    public void addNews(List<RecoveryPersonBean> data, int recordcount) {
        super.addNews(data, recordcount);
        if(page == 1 && data.size() == 0){
            adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void model(PaimingBean data) {
        // num2 is parsed as a number to decide whether the user is ranked: "3" gives 3.0 and shows
        // the personal panel, while "0" falls to the else branch. A null or non-numeric num2 makes
        // Double.valueOf throw here, before any view changes.
        if(Double.valueOf(data.num2) > 0){//是否上榜
            llSelfPaihang.setVisibility(View.VISIBLE);
            tvNickname.setText(data.member.nickName);
            tvMoneyYear.setText("￥" + data.member.recovery_amount_year);
            tvOrderQu.setText(data.member.area_rank);//所在区(县)排名
            tvOrderShi.setText(data.member.city_rank);//所在市区排名
            tvMoneyTotal.setText("￥"+data.member.recovery_amount);
            tvPersonTotal.setText(data.num1);
            tvTopArea.setText(data.num2);
            tvTopCity.setText(data.num3);
        }else { //未入榜

            // An unranked user gets no personal panel, and both top labels show 未上榜, while num1 is
            // still written to the total count.
            llSelfPaihang.setVisibility(View.GONE);
            tvPersonTotal.setText(data.num1);
            tvTopArea.setText("未上榜");
            tvTopCity.setText("未上榜");

        }
    }

    /**
     * Holds the last address picked in AddressActivity; its area_id is what the list is filtered
     * by after a pick.
     */
    String area_id;//地址选择
    AddressBean addressBean;
    @OnClick({R.id.ll_address})
    public void onBindClick(View v){
        switch (v.getId()){
            case R.id.ll_address://去地址选择页
                // The address screen is started only when ClickUtil.canClick() returns true, and
                // the isXuan extra is passed as true.
                if(ClickUtil.canClick()){
                    startActivityForResult(new Intent(getContext(), AddressActivity.class).putExtra("isXuan", true), 1001);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked. If the address screen returns no Intent or no
        // addressBean extra, the null access throws inside the try. The empty catch swallows it,
        // so neither the parameter nor the address views change.
        if(requestCode == 1001){
            try {
                addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                area_id = addressBean.area_id;
                // setParam runs before requestDataRefresh, the same order the tab handlers in
                // MyYihuoListActivity use.
                setParam(area_id);
                requestDataRefresh();

                // After a pick, the no-address placeholder is swapped for the address block, which
                // shows area and address with the name and phone line cleared.
                llHaveAddress.setVisibility(View.VISIBLE);
                llNoAddress.setVisibility(View.GONE);
                tvAddress.setText(addressBean.area);
                tvAddressMenpaihao.setText(addressBean.address);
                tvNameTel.setText("");
            } catch (Exception e) {

            }
        }
    }
}
