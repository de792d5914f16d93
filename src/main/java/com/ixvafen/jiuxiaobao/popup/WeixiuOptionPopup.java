/*
 * Bottom sheet with a single wheel for choosing a repair category as a StyleBean. initPopupContent
 * binds the views, and initView then fills the wheel with each style_name from the app utility's
 * repair style list and preselects the second entry. Scrolling the wheel updates selectOpention.
 * Confirm dismisses the sheet and hands the selection to MyOnClickListener, which must be set
 * beforehand. setType stores the type and, once the views are bound, rebuilds the wheel.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.OneWheelAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.bean.StyleBean;

import java.util.ArrayList;
import java.util.List;

public class WeixiuOptionPopup extends BottomPopupView {
    StyleBean selectOpention;
    Integer type;

    WeixiuOptionPopup.MyOnClickListener myOnClickListener;

    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.wheel_one)
    public WheelView wheelOne;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * datasList and datastrList are parallel lists: the wheel text at position i is the style_name
     * of datasList at i. This lets the selection listener use the wheel index directly.
     */
    List<StyleBean> datasList = new ArrayList<>();
    List<String> datastrList = new ArrayList<>();


    public void setMyOnClickListener(WeixiuOptionPopup.MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public WeixiuOptionPopup(Context context) {
        super(context);
    }

    /**
     * Before binding, tvTitle is null, so the rebuild is skipped and initPopupContent does it
     * instead. initView does not read the type value.
     */
    public WeixiuOptionPopup setType(Integer type) {
        this.type = type;
        datasList.clear();
        if (tvTitle != null) {
            initView();
        }

        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_one_wheel;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText("维修分类");
        // The list is reloaded on every call, so the wheel reflects the current repair style list
        // each time setType runs after binding.
        datasList = BaseApp.getmUtil().getStyleListWeixiu();
        // Cleared before refilling so that repeated initView calls do not append duplicate names.
        datastrList.clear();
        for (StyleBean styleBean : datasList) {
            datastrList.add(styleBean.style_name);
        }

        // Index 1 is preselected both here and on the wheel below, so the two agree before any
        // scroll. The list needs at least two entries, or get(1) throws IndexOutOfBoundsException.
        selectOpention = datasList.get(1);
        OneWheelAdapter oneWheelAdapter = new OneWheelAdapter(getContext(), datastrList);
        wheelOne.setAdapter(oneWheelAdapter);
        wheelOne.setCyclic(false);//禁止循环
        wheelOne.setCurrentItem(1);
        wheelOne.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheelOne.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelOne.setTextSize(15);
        wheelOne.setItemsVisibleCount(9);//设置每页item个数
        wheelOne.setLineSpacingMultiplier(2.5f);
        wheelOne.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel index equals the list index because datastrList was built from
                // datasList in order.
                selectOpention = datasList.get(index);
            }
        });
        wheelOne.getCurrentItem();
    }

    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Reports the second entry unless the user scrolled the wheel.
                dismiss();
                myOnClickListener.selectedOption(selectOpention);
                break;
        }
    }

    public interface MyOnClickListener {
        public void selectedOption(StyleBean style);
    }
}
