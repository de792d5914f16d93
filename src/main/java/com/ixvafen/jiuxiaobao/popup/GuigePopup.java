/*
 * A bottom-sheet for choosing one product spec and a quantity before buying. onCreate binds the
 * views, preselects the first entry of goodDetailBean.specs and shows its stock, price and name.
 * Tapping a spec moves the checked flag to it and resets the quantity. num, kucun and specsId hold
 * the quantity, the chosen spec's stock and the chosen spec's id. onViewClicked reads these three
 * for plus, minus and buy. Buy opens ConfirmGoodOrderActivity with specsId and num as extras.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.ConfirmGoodOrderActivity;
import com.ixvafen.jiuxiaobao.adapter.GuigeAdapter;
import com.ixvafen.jiuxiaobao.bean.GoodDetailBean;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.widget.FlowLayoutManager;

public class GuigePopup extends BottomPopupView {
    @BindView(R.id.tv_good_yixuan)
    public TextView tvGoodYixuan;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_good_cukun)
    TextView tvGoodCukun;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.recycle_view_guige)
    RecyclerView recycleViewGuige;
    @BindView(R.id.tv_buynow)
    TextView tvBuynow;
    @BindView(R.id.iv_good_img)
    ImageView ivGoodImg;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    /**
     * Current quantity. onCreate sets it to 0 when there is no spec or the first spec has no
     * stock.
     */
    Integer num = 1;
    /**
     * Stock of the selected spec; the plus button never raises num above this value.
     */
    Integer kucun = 0;

    GuigeAdapter guigeAdapter;
    GoodDetailBean goodDetailBean;
    /**
     * Id of the selected spec; it stays unset when specs is empty.
     */
    String specsId;

    /**
     * onCreate reads goodDetailBean and its specs list without null checks, so both must be
     * present.
     */
    public GuigePopup(@NonNull Context context, GoodDetailBean goodDetailBean) {
        super(context);
        this.goodDetailBean = goodDetailBean;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        TextUtil.getImagePath(getContext(), goodDetailBean.list_img, ivGoodImg, 6);
        // The first spec is preselected so that price, stock and specsId are filled before any
        // tap.
        if (goodDetailBean.specs.size() > 0) {
            goodDetailBean.specs.get(0).isChecked = true;
            tvGoodCukun.setText("库存:" + goodDetailBean.specs.get(0).store_count);
            tvGoodPrice.setText("¥ " + goodDetailBean.specs.get(0).sell_price);
            tvGoodYixuan.setText("已选 “" + goodDetailBean.specs.get(0).specs_name + "”");
            kucun = goodDetailBean.specs.get(0).store_count;
            specsId = goodDetailBean.specs.get(0).specsId;
            // The quantity starts at 1 when the first spec has stock and at 0 otherwise. For
            // example, store_count 0 gives num 0, and buy then asks for a quantity.
            if (goodDetailBean.specs.get(0).store_count > 0) {
                num = 1;
            } else {
                num = 0;
            }
        }else {
            num = 0;
        }
        tvGoodNum.setText(num + "");
        guigeAdapter = new GuigeAdapter();
        recycleViewGuige.setAdapter(guigeAdapter);
        FlowLayoutManager manager = new FlowLayoutManager();
        recycleViewGuige.setLayoutManager(manager);
        // The specs list goes to the adapter, so the isChecked flag set above marks the first
        // item.
        guigeAdapter.setNewInstance(goodDetailBean.specs);
        guigeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // One pass sets the tapped item checked and unchecks every other item, so exactly
                // one spec stays checked. The tapped item's stock, id, price and name replace the
                // current ones.
                for (int i = 0; i < guigeAdapter.getData().size(); i++) {
                    if (position == i) {
                        guigeAdapter.getData().get(i).isChecked = true;
                        kucun = guigeAdapter.getData().get(i).store_count;
                        specsId = guigeAdapter.getData().get(i).specsId;
                        tvGoodCukun.setText("库存:" + guigeAdapter.getData().get(i).store_count);
                        tvGoodPrice.setText("¥ " + guigeAdapter.getData().get(i).sell_price);
                        tvGoodYixuan.setText("已选 “" + guigeAdapter.getData().get(i).specs_name + "”");
                        // The quantity resets on every spec change: 1 if that spec has stock, 0 if
                        // not.
                        if (goodDetailBean.specs.get(i).store_count > 0) {
                            num = 1;
                        }else {
                            num = 0;
                        }
                        tvGoodNum.setText(num + "");
                    } else {
                        boolean isChecked = guigeAdapter.getData().get(i).isChecked;
                        if (isChecked) {
                            guigeAdapter.getData().get(i).isChecked = false;
                        }
                    }
                }
                // A full refresh redraws every item, so the old and new check marks change
                // together.
                guigeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_guige;
    }

    @OnClick({R.id.tv_jia, R.id.tv_jian, R.id.iv_close, R.id.tv_buynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_jia:
                // For example, with kucun 3 and num 3, plus shows the low-stock warning and num
                // stays 3.
                if (num < kucun) {
                    num++;
                    tvGoodNum.setText(num + "");
                } else {
                    ToolsUtils.showWarning("库存不足");
                }
                break;
            case R.id.tv_jian:
                // Minus stops at 1. A num of 0 from an out-of-stock spec stays 0 and is shown
                // again unchanged.
                if (num > 1) {
                    num--;
                }
                tvGoodNum.setText(num + "");
                break;
            case R.id.tv_buynow:
                // Buy first checks that a spec id is set, then that num is not 0. Only when both
                // pass does it open the order screen and close.
                if (StringUtil.isEmpty(specsId)) {
                    ToolsUtils.showWarning("请选择规格");
                } else {
                    if (num == 0){
                       ToolsUtils.showWarning("请添加商品数量");
                    }else {
                        // num is sent as a String extra, for example 2 becomes "2", so the
                        // receiving screen reads it as a string.
                        getContext().startActivity(new Intent(getContext(), ConfirmGoodOrderActivity.class)
                                .putExtra("specsId", specsId)
                                .putExtra("num", num + ""));
                        dismiss();
                    }
                }
                break;
        }
    }
}
