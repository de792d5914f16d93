/*
 * Bottom sheet with one wheel that lists the courier companies returned by
 * BaseApp.getmUtil().getKuaidiList(). ButterKnife binds the views in initPopupContent, and then
 * initView fills the wheel with each entry's company_name. As the wheel turns, initView keeps the
 * matching KuaidiBean in selectOpention. Confirm dismisses the popup and passes that bean to
 * MyOnClickListener, while close only dismisses. setType may be called before or after the content
 * is built and reloads the wheel only once the views exist.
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
import com.ixvafen.jiuxiaobao.bean.KuaidiBean;

import java.util.ArrayList;
import java.util.List;

public class KuaidiOptionPopup extends BottomPopupView {
    /**
     * Must be set before confirm is tapped, because onBindClick calls it directly.
     */
    MyOnClickListener myOnClickListener;
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @BindView(R.id.tv_close)
    public
    TextView tvClose;
    @BindView(R.id.tv_title)
    public
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    public
    TextView tvConfirm;
    @BindView(R.id.wheel_one)
    public
    WheelView wheelOne;

    Integer type;
    List<KuaidiBean> datasList = new ArrayList<>();
    List<String> datastrList = new ArrayList<>();
    /**
     * Holds the bean under the wheel's centre line. It starts at index 1 and is replaced on every
     * scroll.
     */
    KuaidiBean selectOpention;

    public KuaidiOptionPopup setType(Integer type) {
        this.type = type;
        datasList.clear();
        // tvTitle stays null until ButterKnife binds the views. Before that point the load is left
        // to initPopupContent.
        if (tvTitle != null) {
            initView();
        }
        return this;
    }

    public KuaidiOptionPopup(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tvTitle.setText("快递公司");
        // The list is re-read on every call, and the labels below are rebuilt from it in the same
        // order, so wheel index and list index match.
        datasList = BaseApp.getmUtil().getKuaidiList();
        datastrList.clear();
        for (KuaidiBean s : datasList) {
            datastrList.add(s.company_name);
        }
        // Index 1 is the second entry and matches setCurrentItem(1) below. The list needs at least
        // two entries, otherwise get throws IndexOutOfBoundsException.
        selectOpention = datasList.get(1);

        OneWheelAdapter oneWheelAdapter = new OneWheelAdapter(getContext(), datastrList);
        wheelOne.setAdapter(oneWheelAdapter);
        wheelOne.setCyclic(false);
        wheelOne.setCurrentItem(1);
        wheelOne.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));//分割线颜色

        wheelOne.setTextColorCenter(getContext().getResources().getColor(R.color.black)); //选中项文字颜色
        wheelOne.setTextSize(15f);//文字大小

        //设置总共显示多少个item
        wheelOne.setItemsVisibleCount(9);

        //设置条目间距倍数
        wheelOne.setLineSpacingMultiplier(2.5f);

        wheelOne.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel index can be used on datasList because datastrList was filled from it
                // entry by entry; for example, position 3 maps to the fourth KuaidiBean.
                selectOpention = datasList.get(index);
            }
        });

        wheelOne.getCurrentItem();
    }



    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The popup is dismissed before the callback, so the listener runs while the popup
                // is closing.
                dismiss();
                myOnClickListener.selectedOption(selectOpention);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // Shares this layout with OneOptionPopup, so both pickers depend on the same view ids.
        return R.layout.ui_popup_one_wheel;
    }

    public interface MyOnClickListener {
        public void selectedOption(KuaidiBean kuaidi);
    }
}
