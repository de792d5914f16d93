/*
 * Shows the member's saved addresses in a list, where each row can be made default, edited or
 * deleted, or, when the screen is opened for picking, handed back to the caller. The presenter
 * fetches the list and calls model, which swaps the adapter's data. Every row action that changes
 * server state ends by calling presenter.getData again. Edits happen in AddressEditActivity, which
 * posts a SuccessBean on EventBus after a save. The success method then reloads the list on the
 * main thread, so the subscription must stay registered from setup until onDestroy.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.adapter.AddressAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.presenter.AddressPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends ToolBarActivity<AddressPresenter> implements EntityView<ArrayList<AddressBean>> {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    AddressAdapter addressAdapter;
    /**
     * Selection mode flag, read from the isXuan extra. Only when it is true does tapping a row
     * return that row to the caller, and ConfirmGoodOrderActivity opens this screen with it set.
     */
    boolean isXuan = false;
    String addressId;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        isXuan = getIntent().getBooleanExtra("isXuan", false);
        // The guard stops a repeated setup from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // model writes to addressAdapter, so the reply to this fetch must arrive after the adapter
        // is created a few lines below.
        presenter.getData();
        addressAdapter = new AddressAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(addressAdapter);
        // Child clicks are delivered only for the ids registered here, and the switch below
        // handles exactly these three.
        addressAdapter.addChildClickViewIds(R.id.ll_moren, R.id.tv_bianji, R.id.tv_shanchu);
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter adapter, @androidx.annotation.NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_moren:
                        // Set default sends nothing unless the row's is_default is "1".
                        // AddressEditActivity pairs "2" with the moren icon, so a row already at
                        // "2" is left alone. On success the whole list is fetched again rather
                        // than patched, so the flags of every row come from the server.
                        AddressBean bean = addressAdapter.getData().get(position);
                        if ("1".equals(bean.is_default)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("addressId", bean.addressId);
                            // memberId comes from the logged-in user, and the map goes through
                            // JiamiUtil.jiami before it is passed to HttpUtils.
                            map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                            HttpUtils.setaddress(new SubscriberRes() {
                                @Override
                                public void onSuccess(Object o) {
                                    presenter.getData();
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(map));
                        }
                        break;
                    case R.id.tv_bianji:
                        // Edit opens the form with this row's id. The form reports back through
                        // the SuccessBean event, not through an activity result.
                        AddressBean bean2 = addressAdapter.getData().get(position);
                        startActivity(new Intent(getContext(), AddressEditActivity.class).putExtra("addressId", bean2.addressId));
                        break;
                    case R.id.tv_shanchu:
                        // Delete asks first, with a popup built on each tap. Inside onConfirm the
                        // row is looked up again by the position captured when the tap happened.
                        // The popup is dismissed only after the server accepts the delete, so
                        // after a failed request it stays open.
                        ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext(), 0);
                        confirmPopupView.setTitleContent("提示", "确定删除吗？", "");
                        confirmPopupView.setListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                AddressBean bean = addressAdapter.getData().get(position);
                                Map<String, Object> map = new HashMap<>();
                                map.put("addressId", bean.addressId);
                                HttpUtils.deladdress(new SubscriberRes() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        presenter.getData();
                                        confirmPopupView.dismiss();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }
                                }, JiamiUtil.jiami(map));
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                confirmPopupView.dismiss();
                            }
                        });
                        new XPopup.Builder(getContext()).asCustom(confirmPopupView).show();
                        break;
                }
            }
        });
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                // Outside selection mode a plain row tap does nothing, and only the child buttons
                // act.
                if (isXuan) {
                    AddressBean bean = addressAdapter.getData().get(position);
                    // Returns the whole bean under the addressBean extra with result code 200.
                    // ConfirmGoodOrderActivity reads it back through getSerializableExtra under
                    // request code 1001, so AddressBean has to stay Serializable for the cast to
                    // work.
                    setResult(200, new Intent().putExtra("addressBean", bean));
                    finishActivity();
                }
            }
        });
    }

    /**
     * AddressEditActivity fires this after a successful add or edit, so the list is already
     * current when the user comes back to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void success(SuccessBean successBean) {
        presenter.getData();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_address;
    }

    @Override
    protected String provideTitle() {
        return "地址管理";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void model(ArrayList<AddressBean> data) {
        if (data.size() == 0) {
            addressAdapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
            // clear the rows left over from before, so the empty view shows
            addressAdapter.setNewInstance(data);
        } else {
            addressAdapter.setNewInstance(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires onViewClicked to the add button.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Opens the form without an addressId, which puts it in add mode.
        startActivity(AddressEditActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded register, so a destroyed activity stops receiving reload events.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
