/*
 * A bottom-sheet popup that lists two fixed repair-category labels and reports the one the user
 * taps. initPopupContent binds the views, fills a WeixiuFenleiAdapter with the labels and installs
 * the item tap handler. A tap hands that label to the MyClickListener given through
 * setMyClickListener and then dismisses. The cancel text only dismisses. The listener has to be
 * set before any item is tapped, since the handler calls it directly.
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

public class FenleiPopup extends BottomPopupView {
    public FenleiPopup(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    WeixiuFenleiAdapter weixiuFenleiAdapter;

    /**
     * Callback that receives the tapped label string unchanged.
     */
    public interface MyClickListener {
        void click(String item);
    }
    MyClickListener myClickListener;
    public void setMyClickListener(MyClickListener listener){
        this.myClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_fenlei;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binding happens only after the layout is inflated, so the view fields are null until
        // this point.
        ButterKnife.bind(this);
        weixiuFenleiAdapter = new WeixiuFenleiAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(weixiuFenleiAdapter);
        List<String> fenleiList = new ArrayList<>();
        fenleiList.add("家电维修");
        fenleiList.add("水管维修");

        // The list becomes the adapter's data, so position 0 in the tap handler maps to the first
        // label and position 1 to the second.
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
     * Only tv_cancel is wired to this method, and it just closes the popup.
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
