/*
 * Confirms a repair order. The screen is seeded from intent extras (addressId, styleId,
 * style_name, apply_time, timeId) and fetches style and address data through
 * WeixiuConfirmPresenter, whose result is applied in model(). The user can change the address
 * through AddressActivity (request 1001), the visit time through TimeWeixiuPopup and the category
 * through WeixiuOptionPopup, which can switch to a free-text DiyTypePopup. The user can also read
 * the fee rules. tv_yuyue_now checks these choices, sends the order to
 * HttpUtils.Maintain_addOrder, then opens YUyueSuccessHuishouActivity with type "2" and finishes.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarActivity;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.OrderidBean;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.bean.WeixiuConfirmBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.BirthdayPopup;
import com.ixvafen.jiuxiaobao.popup.DiyTypePopup;
import com.ixvafen.jiuxiaobao.popup.FeeRulePopup;
import com.ixvafen.jiuxiaobao.popup.TimeWeixiuPopup;
import com.ixvafen.jiuxiaobao.popup.WeixiuOptionPopup;
import com.ixvafen.jiuxiaobao.presenter.WeixiuConfirmPresenter;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.HashMap;
import java.util.Map;

/**
 * Every selection made on this screen lives in package-private fields that the popup callbacks
 * overwrite; submission reads them later.
 */
public class WeixiuConfirmActivity extends ToolBarActivity<WeixiuConfirmPresenter> implements EntityView<WeixiuConfirmBean> {
    @BindView(R.id.iv_image_type)
    public ImageView ivImageType;
    @BindView(R.id.tv_weixiu_type)
    public TextView tvWeixiuType;
    @BindView(R.id.tv_weixiu_money)
    public TextView tvWeixiuMoney;
    @BindView(R.id.tv_weixiu_feiyong_desc)
    public TextView tvWeixiuFeiyongDesc;
    @BindView(R.id.tv_weixiu_genghuan)
    public TextView tvWeixiuGenghuan;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_yuyue_now)
    public TextView tvYuyueNow;
    @BindView(R.id.tv_address0)
    public TextView tvAddress0;
    @BindView(R.id.tv_address1)
    public TextView tvAddress1;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.ll_have_address)
    public LinearLayout llHaveAddress;
    @BindView(R.id.ll_no_address)
    public LinearLayout llNoAddress;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_querendingdan_weixiu;
    }

    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Any of these extras may be absent and then stays null; apply_time is shown as it is,
        // even when null.
        addressId = getIntent().getStringExtra("addressId");
        styleId = getIntent().getStringExtra("styleId");
        style_name = getIntent().getStringExtra("style_name");
        apply_time = getIntent().getStringExtra("apply_time");
        timeId = getIntent().getStringExtra("timeId");
        tvTime.setText(apply_time);
        // Asks for data for the intent's address and style; a WeixiuConfirmBean is applied to the
        // views in model().
        presenter.getData(addressId, styleId);
    }

    @Override
    public WeixiuConfirmPresenter createPresenter() {
        return new WeixiuConfirmPresenter();
    }

    WeixiuConfirmBean weixiuConfirmBean;
    /**
     * Holds the fee rule text. It starts from the loaded style and is replaced when another
     * category is picked, so FeeRulePopup always shows the current one.
     */
    String content;

    @Override
    public void model(WeixiuConfirmBean model) {
        weixiuConfirmBean = model;
        content = model.style.content;
        addressBean = model.address;
        // The no-address panel is shown when the address is missing or its id is empty. A non-null
        // address with an empty id still has its text filled into the hidden panel.
        if (addressBean == null || StringUtil.isEmpty(addressBean.addressId)) {
            llHaveAddress.setVisibility(View.GONE);
            llNoAddress.setVisibility(View.VISIBLE);
        } else {
            llHaveAddress.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
        }
        // addressId keeps its intent value here; only onActivityResult replaces it.
        if (addressBean != null) {
            tvAddress0.setText(addressBean.area);
            tvAddress1.setText(addressBean.address);
            tvNickname.setText(addressBean.trueName);
            tvTel.setText(addressBean.tel);
        }

        // The label uses style_name from the intent, not model.style. With price1 of 50,
        // tvWeixiuMoney reads "￥50起" and tvMoney reads "￥50".
        tvWeixiuType.setText(style_name);
        tvWeixiuMoney.setText("￥" + model.style.price1 + "起");
        tvMoney.setText("￥" + model.style.price1);
    }

    AddressBean addressBean;
    String addressId;
    BirthdayPopup birthdayPopup;
    FeeRulePopup feeRulePopup;
    WeixiuOptionPopup oneOptionPopup;
    DiyTypePopup diyTypePopup;
    TimeWeixiuPopup timeWeixiuPopup;

    @OnClick({R.id.tv_weixiu_feiyong_desc, R.id.tv_weixiu_genghuan, R.id.tv_time, R.id.tv_yuyue_now, R.id.ll_address})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // isXuan is set to true for AddressActivity, and 1001 is the request code that
                // onActivityResult matches.
                startActivityForResult(new Intent(getContext(), AddressActivity.class).putExtra("isXuan", true), 1001);
                break;
            // The popup is built once and reused, and it is shown only if not already visible.
            case R.id.tv_time:
                if (timeWeixiuPopup == null) {
                    timeWeixiuPopup = new TimeWeixiuPopup(getContext());
                }
                if (!timeWeixiuPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(timeWeixiuPopup)
                            .show();
                }
                // Reassigned on each open. The picked time becomes apply_time, and its id
                // becomes timeId, which is sent under the key "id".
                timeWeixiuPopup.setMyOnClickListener(new TimeWeixiuPopup.MyOnClickListener() {
                    @Override
                    public void selected(String time, String id) {
                        WeixiuConfirmActivity.this.apply_time = time;
                        timeId = id;
                        tvTime.setText(time);
                    }
                });
                break;

            case R.id.tv_weixiu_feiyong_desc:
                if (feeRulePopup == null) {
                    feeRulePopup = new FeeRulePopup(getContext());
                }
                // The text is set before every showing, so it follows the latest category choice.
                feeRulePopup.setRuleContent(content);
                if (!feeRulePopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(feeRulePopup)
                            .show();
                }
                break;
            case R.id.tv_weixiu_genghuan:
                if (oneOptionPopup == null) {
                    oneOptionPopup = new WeixiuOptionPopup(getContext());
                }
                // Type 1 is set on every tap before showing, including when the popup is reused.
                oneOptionPopup.setType(1);
                if (!oneOptionPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(oneOptionPopup)
                            .show();
                }
                oneOptionPopup.setMyOnClickListener(new WeixiuOptionPopup.MyOnClickListener() {
                    @Override
                    public void selectedOption(StyleBean selectedDaleiBean) {
                        // Choosing "其他" opens a free-text popup, and style_name changes only when
                        // that popup reports input. styleId, the prices and content still take the
                        // chosen option's values at once.
                        if ("其他".equals(selectedDaleiBean.style_name)) {
                            if (diyTypePopup == null) {
                                diyTypePopup = new DiyTypePopup(getContext());
                            }
                            if (!diyTypePopup.isShow()) {
                                new XPopup.Builder(getContext())
                                        .popupAnimation(PopupAnimation.NoAnimation)
                                        .asCustom(diyTypePopup)
                                        .show();
                            }
                            diyTypePopup.setMyClickListener(new DiyTypePopup.MyClickListener() {
                                @Override
                                public void click(String typeInput) {
                                    style_name = typeInput;
                                    tvWeixiuType.setText(typeInput);
                                }
                            });
                        } else {
                            style_name = selectedDaleiBean.style_name;
                            tvWeixiuType.setText(selectedDaleiBean.style_name);
                        }
                        styleId = selectedDaleiBean.styleId;
                        tvWeixiuMoney.setText("￥" + selectedDaleiBean.price1 + "起");
                        tvMoney.setText("￥" + selectedDaleiBean.price1);
                        content = selectedDaleiBean.content;
                    }
                });
                break;
            case R.id.tv_yuyue_now:
                // Checks run in order (category, address, time), and the first one that fails
                // shows its warning and stops the submit.
                if (StringUtil.isEmpty(styleId)) {
                    ToolsUtils.showWarning("请选择分类");
                    break;
                }
                if (StringUtil.isEmpty(addressId)) {
                    ToolsUtils.showWarning("请选择地址");
                    break;
                }
                if (StringUtil.isEmpty(apply_time)) {
                    ToolsUtils.showWarning("请选择上门时间");
                    break;
                }
                // The order sends style_name rather than styleId; styleId is only checked for
                // being non-empty. timeId goes under the key "id", and leave_word may be empty.
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                map.put("addressId", addressId);
                map.put("style_name", style_name);
                map.put("apply_time", apply_time);
                map.put("leave_word", etRemark.getText().toString());
                map.put("id", timeId);
                HttpUtils.Maintain_addOrder(new SubscriberRes<OrderidBean>() {
                    @Override
                    public void onSuccess(OrderidBean orderidBean) {
                        // Type "2" is passed to the success screen, and this screen closes so Back
                        // does not return to a submitted order.
                        startActivity(new Intent(getContext(), YUyueSuccessHuishouActivity.class).putExtra("type", "2"));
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

    String styleId, style_name, apply_time, timeId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. When the pick is cancelled, data or its addressBean is null,
        // and the exception is caught. In that case addressBean becomes null or stays unset, while
        // addressId and the shown views keep their earlier values.
        if (requestCode == 1001) {
            try {
                addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                tvAddress0.setText(addressBean.area);
                addressId = addressBean.addressId;
                tvAddress1.setText(addressBean.address);
                tvNickname.setText(addressBean.trueName);
                tvTel.setText(addressBean.tel);
                llHaveAddress.setVisibility(View.VISIBLE);
                llNoAddress.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }
}
