/*
 * A bottom-sheet popup that lists four fixed delivery-option labels and reports the one the user
 * taps. initPopupContent binds the views, fills a WeixiuFenleiAdapter with the labels and installs
 * the item tap handler. A tap passes the tapped label to the MyClickListener given through
 * setMyClickListener, then dismisses. The cancel text only dismisses. The listener must be set
 * before an item is tapped, because the tap handler calls it directly.
 */
package com.ixvafen.jiuxiaobao.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.WeixiuFenleiAdapter;

import java.util.ArrayList;
import java.util.List;

public class FahuofangshiPopup extends BottomPopupView {
    public FahuofangshiPopup(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    WeixiuFenleiAdapter weixiuFenleiAdapter;

    /**
     * Callback that receives the chosen label exactly as it is stored in the list.
     */
    public interface MyClickListener {
        void click(String item);
    }

    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener listener) {
        this.myClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_fenlei;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Views are bound here, after the layout named by getImplLayoutId is inflated, so tvCancel
        // and recycleView are null before this call.
        ButterKnife.bind(this);
        weixiuFenleiAdapter = new WeixiuFenleiAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(weixiuFenleiAdapter);
        List<String> fenleiList = new ArrayList<>();
        fenleiList.add("包邮");
        fenleiList.add("需付运费");
        fenleiList.add("送货上门");
        fenleiList.add("自提");

        // setNewInstance makes this list the adapter's data, so getData().get(position) in the tap
        // handler returns the tapped label; for example, position 2 gives the third entry.
        weixiuFenleiAdapter.setNewInstance(fenleiList);
        weixiuFenleiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                myClickListener.click(weixiuFenleiAdapter.getData().get(position));
                dismiss();
            }
        });

    }

    /**
     * Only tv_cancel is routed here, so no other id reaches the switch.
     */
    @OnClick({R.id.tv_cancel})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
