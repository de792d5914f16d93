/*
 * Bottom sheet that lets the user pick one weight string from a wheel and hand it to a callback.
 * onCreate binds the views, loads the choices from the settings bean's weight_range and preselects
 * the first one. Each wheel selection overwrites weight. The confirm button closes the sheet and
 * passes the current weight to MyOnClickListener, while the close button only dismisses.
 * setMyOnClickListener must be called before the user can press confirm, because the listener is
 * invoked without a null check.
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
import com.ixvafen.jiuxiaobao.adapter.TimeAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class WeightPopup extends BottomPopupView {
    /**
     * Holds the last chosen entry of weightList; it stays null when the list is empty.
     */
    String weight;
    TimeAdapter timeAdapter;
    List<String> weightList = new ArrayList<>();

    MyOnClickListener myOnClickListener;

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.wheel_weight)
    WheelView wheelWeight;
    @BindView(R.id.tv_title)
    TextView tv_title;
    int type = 1;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public WeightPopup(Context context) {
        super(context);
    }

    /**
     * Can be called before or after the views exist. Before binding, tv_title is null, so only
     * type is stored and onCreate applies the title later.
     */
    public WeightPopup setType(int type) {
        this.type = type;
        if (tv_title != null) {
            if (type == 1) {
                tv_title.setText("废品重量");
            } else if (type == 2) {
                tv_title.setText("废品重量");
            }
        }
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        if (type == 1) {
            tv_title.setText("废品重量");
        } else if (type == 2) {
            tv_title.setText("废品重量");
        }
        weightList.clear();
        // Without a weight_range the list stays empty; the wheel then shows nothing and no weight
        // is picked.
        if (BaseApp.getmUtil().getSetBean().weight_range != null) {
            // From here on, weightList is the settings list object itself, so the wheel indexes
            // map straight into it.
            weightList = BaseApp.getmUtil().getSetBean().weight_range;
        }
        if (!weightList.isEmpty()) {
            // This matches setCurrentItem(0) below, so confirming without scrolling still returns
            // the first entry.
            weight = weightList.get(0);
        }
        timeAdapter = new TimeAdapter(getContext(), weightList);
        wheelWeight.setAdapter(timeAdapter);
        wheelWeight.setCyclic(false);//禁止循环
        wheelWeight.setCurrentItem(0);
        wheelWeight.setDividerColor(getContext().getResources().getColor(R.color.theme_lgray));
        wheelWeight.setTextColorCenter(getContext().getResources().getColor(R.color.black));
        wheelWeight.setTextSize(14);
        wheelWeight.setItemsVisibleCount(3);//设置每页item个数
        wheelWeight.setTextXOffset(0);
        wheelWeight.setTotalScrollY(0);
        wheelWeight.setLineSpacingMultiplier(3.0f);
        wheelWeight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is a position in the list the adapter shows, which is weightList.
                weight = weightList.get(index);
            }
        });
        wheelWeight.getCurrentItem();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_my_popup_zhongliang;
    }

    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The sheet is dismissed first and then the weight is reported; weight is null
                // here only when weightList was empty.
                dismiss();
                myOnClickListener.selected(weight);
                break;
        }
    }

    public interface MyOnClickListener {
        public void selected(String weight);
    }
}
