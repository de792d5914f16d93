/*
 * One form serves both adding and editing a delivery address, and the mode depends on whether an
 * addressId extra arrives. In edit mode the presenter loads the stored address and model fills the
 * fields. The region comes from an AddressServerPopup picker that also records city and area ids.
 * Submitting checks four fields in order, builds a single request map for HttpUtils.addaddress and
 * adds addressId only when editing. After success it posts a SuccessBean, which AddressActivity
 * listens for to reload its list, and then closes.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.SuccessBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.AddressServerPopup;
import com.ixvafen.jiuxiaobao.presenter.AddressEditPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressEditActivity extends ToolBarActivity<AddressEditPresenter> implements EntityView<AddressBean> {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_menpaihao)
    EditText etMenpaihao;
    @BindView(R.id.iv_moren)
    ImageView ivMoren;
    @BindView(R.id.rl_moren)
    RelativeLayout rlMoren;
    @BindView(R.id.tv_tianjia)
    TextView tvTianjia;
    /**
     * Null or empty means add mode. Otherwise this is the id of the address being edited, and it
     * is sent back on save.
     */
    String addressId;
    /**
     * Set only by the region picker. Both ids stay null until a region is picked, even in edit
     * mode.
     */
    String city_id, area_id;
    /**
     * The loaded address in edit mode, whose ids are the fallback when no new region is picked. It
     * stays null in add mode.
     */
    AddressBean addressBean;
    String sex = "1";
    /**
     * Value sent as is_default. "2" goes with the moren icon and "1" with feimoren, and a new
     * address starts at "2".
     */
    String is_default = "2";
    /**
     * Created on the first tap of the region field and reused afterwards.
     */
    AddressServerPopup addressPopup;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        addressId = getIntent().getStringExtra("addressId");
        // The mode chosen here also decides, at submit, where the region ids come from and whether
        // addressId is sent.
        if (StringUtil.isEmpty(addressId)) {
            tv_head.setText("新增地址");
            tvTianjia.setText("立即添加");
        } else {
            tv_head.setText("编辑地址");
            tvTianjia.setText("立即修改");
            // Only edit mode loads. model arrives later and overwrites whatever the fields hold.
            presenter.getData(addressId);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_address_add;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    public void model(AddressBean data) {
        addressBean = data;
        etName.setText(data.trueName);
        etTel.setText(data.tel);
        etAddress.setText(data.area);
        etMenpaihao.setText(data.address);
        // Any is_default other than "2", null included, becomes "1" with the feimoren icon.
        if ("2".equals(data.is_default)) {
            is_default = "2";
            ivMoren.setImageResource(R.drawable.moren);
        } else {
            ivMoren.setImageResource(R.drawable.feimoren);
            is_default = "1";

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.et_address, R.id.iv_moren, R.id.tv_tianjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_address:
                if (addressPopup == null) addressPopup = new AddressServerPopup(getContext());
                // The isShow check keeps the popup from being shown again while it is already
                // open.
                if (!addressPopup.isShow())
                    new XPopup.Builder(getContext()).asCustom(addressPopup).show();
                // The listener is replaced on every tap. A selection writes the province, city and
                // area names joined together into the field and keeps the two ids for submit.
                addressPopup.setMyOnClickListener(new AddressServerPopup.MyOnClickListener() {
                    @Override
                    public void selected(String province, String city, String area, String cityId, String areaId) {
                        etAddress.setText(province + city + area);
                        city_id = cityId;
                        area_id = areaId;
                    }
                });
                break;
            case R.id.iv_moren:
                // Toggles between the two values. Starting from "2", one tap gives "1" with
                // feimoren, and a second tap gives "2" with moren again.
                if ("1".equals(is_default)) {
                    is_default = "2";
                    ivMoren.setImageResource(R.drawable.moren);
                } else {
                    ivMoren.setImageResource(R.drawable.feimoren);
                    is_default = "1";

                }
                break;
            case R.id.tv_tianjia:
                // Fields are checked in this order. The first empty one shows its warning and ends
                // the submit, so nothing is sent until all four have text.
                String name = etName.getText().toString();
                String tel = etTel.getText().toString();
                String address = etAddress.getText().toString();
                String menpaihao = etMenpaihao.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.showWarning("请输入昵称");
                    return;
                }
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.showWarning("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(address)) {
                    ToolsUtils.showWarning("请选择地址");
                    return;
                }
                if (StringUtil.isEmpty(menpaihao)) {
                    ToolsUtils.showWarning("请输入门牌号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                map.put("trueName", name);
                map.put("tel", tel);
                // area carries the displayed region text, and address carries the house-number
                // field.
                map.put("area", address);
                map.put("address", menpaihao);
                if (!StringUtil.isEmpty(addressId)) {
                    // When editing without picking a new region, the ids come from the loaded
                    // address, so the server keeps the old region. A picked city without
                    // districts has no area id.
                    if (!StringUtil.isEmpty(city_id)) {
                        map.put("city_id", city_id);
                        map.put("area_id", area_id);
                    } else {
                        map.put("city_id", addressBean.city_id);
                        map.put("area_id", addressBean.area_id);
                    }
                } else {
                    // In add mode there is no loaded address to fall back on, so the picker's ids
                    // are sent as they are.
                    map.put("city_id", city_id);
                    map.put("area_id", area_id);
                }
                map.put("is_default", is_default);
                // Add and edit use the same endpoint, and the addressId key is the only extra key
                // an edit request carries.
                if (!StringUtil.isEmpty(addressId)) {
                    map.put("addressId", addressId);
                }
                HttpUtils.addaddress(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object o) {
                        // Posting before finishing lets AddressActivity, subscribed on the main
                        // thread, reload its list.
                        EventBus.getDefault().post(new SuccessBean());
                        ToolsUtils.showSuccess("操作成功");
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
                break;
        }
    }
}
