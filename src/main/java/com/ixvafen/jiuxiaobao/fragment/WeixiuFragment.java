/*
 * Runs a repair booking home screen: an image banner, the user's city and address, and a form for
 * choosing a category, a visit time and an address before opening a confirmation activity. On
 * setup it styles the status bar and asks the presenter for home data, which comes back through
 * model. It also shows the user's area, stores the type-4 style list in the shared BaseApp util,
 * and fills in the address from the stored address list's default entry. Each onResume refreshes
 * the type-2 time list in the same util. The form's values live in fields set by popup callbacks
 * and onActivityResult. The booking button checks them in a fixed order and clears them one second
 * after the confirm page opens.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.AddressActivity;
import com.ixvafen.jiuxiaobao.activity.H5Activity;
import com.ixvafen.jiuxiaobao.activity.JiamengActivity;
import com.ixvafen.jiuxiaobao.activity.LoginActivity;
import com.ixvafen.jiuxiaobao.activity.WeixiuConfirmActivity;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarFragment;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.bean.MyLocationBean;
import com.ixvafen.jiuxiaobao.bean.SlideBean;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.bean.TimeBean;
import com.ixvafen.jiuxiaobao.bean.WeixiuHomeBean;
import com.ixvafen.jiuxiaobao.gaode.LocationCallBack;
import com.ixvafen.jiuxiaobao.gaode.MapLocationHelper;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.DiyTypePopup;
import com.ixvafen.jiuxiaobao.popup.FeeRulePopup;
import com.ixvafen.jiuxiaobao.popup.FenleiPopup;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.popup.TimeWeixiuPopup;
import com.ixvafen.jiuxiaobao.popup.WeixiuOptionPopup;
import com.ixvafen.jiuxiaobao.presenter.WeixiuHomePresenter;
import com.ixvafen.jiuxiaobao.utils.BannerUtil;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeixiuFragment extends ToolBarFragment<WeixiuHomePresenter> implements EntityView<WeixiuHomeBean> {

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is reapplied when the fragment becomes visible again. This relies on
        // immersionBar having been created in initAllMembersView.
        if (!hidden)
            immersionBar.reset().statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true).init();
    }

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_fenlei)
    public TextView tvFenlei;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_fee)
    public TextView tvFee;
    @BindView(R.id.ll_fee)
    public LinearLayout llFee;
    @BindView(R.id.rl_fee)
    public RelativeLayout rlFee;
    @BindView(R.id.tv_fee_desc)
    public TextView tvFeeDesc;
    @BindView(R.id.tv_yuyue)
    public TextView tvYuyue;
    /**
     * Each popup is created on its first tap and reused afterwards. Its result listener is set
     * again on every tap, so only the latest one is active.
     */
    WeixiuOptionPopup oneOptionPopup;
    DiyTypePopup diyTypePopup;
    FenleiPopup fenleiPopup;
    TimeWeixiuPopup timeWeixiuPopup;
    FeeRulePopup feeRulePopup;
    /**
     * styleName can hold free text typed for the custom category, while styleId keeps the id of
     * the style that was picked.
     */
    String styleName;
    String styleId;
    String addressId;
    /**
     * Holds the fee rule text of the selected style. It stays null until a category is chosen, and
     * FeeRulePopup shows whatever it holds.
     */
    String content;
    String apply_time;//上门时间
    String timeId;//时间段id
    AddressBean addressBean;
    QuanxianPopup quanxianPopup;
    ImmersionBar immersionBar;
    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        HttpUtils.timeList(new SubscriberRes<ArrayList<TimeBean>>() {
            @Override
            public void onSuccess(ArrayList<TimeBean> o) {
                BaseApp.getmUtil().setTimeweixiulist(o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        if (immersionBar == null)
            immersionBar = ImmersionBar.with(this);
        immersionBar.reset().statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();
        // This only starts the request. The banner is filled later when the presenter calls model.
        presenter.getData();
        // Shows the area stored in the user info. dingwei, when it runs, replaces this with the
        // located district.
        tvCity.setText(BaseApp.getmUtil().getUserinfo().area);

        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        // The type-4 style list goes into the BaseApp util, not into this fragment, and nothing
        // here waits for it.
        HttpUtils.recovery_styleList(new SubscriberRes<ArrayList<StyleBean>>() {
            @Override
            public void onSuccess(ArrayList<StyleBean> o) {
                BaseApp.getmUtil().setStyleListWeixiu(o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));


        // The loop has no break, so if two stored addresses have is_default "2", the later one
        // decides the label and addressId. If none match, the address stays empty until the user
        // picks one.
        if (BaseApp.getmUtil().getAddressList() != null && BaseApp.getmUtil().getAddressList().size() > 0) {
            for (AddressBean bean : BaseApp.getmUtil().getAddressList()) {
                if ("2".equals(bean.is_default)) {
                    addressBean = bean;
                    tvAddress.setText(addressBean.area + addressBean.address);
                    addressId = addressBean.addressId;
                }
            }
        }


    }


    /**
     * Starts a one-off location request. On success it saves a MyLocationBean with coordinates,
     * city code, province, city and address to BaseApp, and shows the district in the city label.
     */
    public void dingwei() {
        MapLocationHelper mapLocationHelper = new MapLocationHelper(getActivity());
        mapLocationHelper.setLocationCallBack(new LocationCallBack() {
            @Override
            public void onCallLocationSuccess(AMapLocation location) {
                MyLocationBean bean = new MyLocationBean(location.getLatitude(), location.getLongitude(), location.getCityCode(), location.getProvince(), location.getCity(), location.getAddress());
                BaseApp.getmUtil().setMyLocation(bean);
                tvCity.setText(location.getDistrict());
            }
        });
        mapLocationHelper.startMapLocation();
    }

    @Override
    public WeixiuHomePresenter createPresenter() {
        return new WeixiuHomePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_weixiu;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    public void model(WeixiuHomeBean data) {
        // With an empty slide list the banner stays untouched. Otherwise image URLs are built in
        // slide order so the click position maps back to data.slide.
        if (data.slide.size() > 0) {
            List<String> list = new ArrayList<>();
            for (SlideBean bean : data.slide) {
                list.add(TextUtil.getImagePath(bean.image_path));
            }
            BannerUtil.initImg(banner, list);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object bannerData, int position) {
                    // href_type "1" opens the H5 page with type 4, "2" runs the franchise check,
                    // and other values are ignored.
                    if ("1".equals(data.slide.get(position).href_type))
                        startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 4).putExtra("slideId", data.slide.get(position).slideId));
                    else if ("2".equals(data.slide.get(position).href_type)) {
                        isEnterJiamengPage();
                    }
                }
            });
        }

    }

    @OnClick({R.id.tv_yuyue, R.id.tv_time, R.id.tv_fenlei, R.id.tv_fee_desc, R.id.tv_address, R.id.tv_address_changyong})
    public void onBindClick(View v) {
        switch (v.getId()) {
            // Both address views share one branch.
            case R.id.tv_address_changyong:
            case R.id.tv_address: {
                // A memberId of "1" is sent to the login screen instead of the address picker.
                if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Request code 1001 and isXuan=true ask AddressActivity for a selection, which
                // onActivityResult reads back.
                startActivityForResult(new Intent(getContext(), AddressActivity.class).putExtra("isXuan", true), 1001);
            }
            break;
            case R.id.tv_fee_desc: {
                if (feeRulePopup == null)
                    feeRulePopup = new FeeRulePopup(getContext());
                // The rule text is set on every tap so the popup reflects the currently selected
                // category, or null before any choice.
                feeRulePopup.setRuleContent(content);
                if (!feeRulePopup.isShow())
                    new XPopup.Builder(getContext())
                            .asCustom(feeRulePopup).show();

            }
            break;
            case R.id.tv_fenlei: {
                if (oneOptionPopup == null)
                    oneOptionPopup = new WeixiuOptionPopup(getContext());
                oneOptionPopup.setType(1);
                if (!oneOptionPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(oneOptionPopup).show();
                }
                // The listener is attached after show, and it replaces any listener from an
                // earlier tap.
                oneOptionPopup.setMyOnClickListener(new WeixiuOptionPopup.MyOnClickListener() {

                    @Override
                    public void selectedOption(StyleBean bean) {
                        styleId = bean.styleId;
                        styleName = bean.style_name;
                        // Choosing any category reveals the fee row with the style's price1 and
                        // saves its rule text for the fee popup.
                        rlFee.setVisibility(View.VISIBLE);
                        tvFee.setText(bean.price1);
                        content = bean.content;
                        // The "其他" entry opens a second, unanimated popup for custom text, which
                        // then overwrites styleName and the label. styleId stays that of the "其他"
                        // style.
                        if ("其他".equals(bean.style_name)) {
                            if (diyTypePopup == null)
                                diyTypePopup = new DiyTypePopup(getContext());
                            if (!diyTypePopup.isShow())
                                new XPopup.Builder(getContext()).popupAnimation(PopupAnimation.NoAnimation).asCustom(diyTypePopup).show();
                            diyTypePopup.setMyClickListener(new DiyTypePopup.MyClickListener() {
                                @Override
                                public void click(String data) {
                                    styleName = data;
                                    tvFenlei.setText(data);
                                }
                            });
                        } else
                            tvFenlei.setText(bean.style_name);
                    }
                });

            }
            break;
            case R.id.tv_time: {
                if (timeWeixiuPopup == null)
                    timeWeixiuPopup = new TimeWeixiuPopup(getContext());
                if (!timeWeixiuPopup.isShow())
                    new XPopup.Builder(getContext()).asCustom(timeWeixiuPopup).show();
                // The picked date becomes apply_time and the label, and the slot id is kept for
                // the confirm page.
                timeWeixiuPopup.setMyOnClickListener(new TimeWeixiuPopup.MyOnClickListener() {
                    @Override
                    public void selected(String date, String timeid) {
                        apply_time = date;
                        timeId = timeid;
                        tvTime.setText(date);
                    }
                });
            }
            break;
            case R.id.tv_yuyue: {
                // Booking also requires a memberId other than "1". Otherwise the user is sent to
                // log in.
                if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class);
                    return;
                }

                // Checks run in this order: category, then address, then visit time. Only the
                // first missing item is warned about, and styleId and timeId are not checked.
                if (StringUtil.isEmpty(styleName)) {
                    ToolsUtils.showWarning("请选择分类");
                } else if (StringUtil.isEmpty(addressId)) {
                    ToolsUtils.showWarning("请选择地址");
                } else if (StringUtil.isEmpty(apply_time)) {
                    ToolsUtils.showWarning("请选择上门时间");
                } else {
                    startActivity(new Intent(getContext(), WeixiuConfirmActivity.class).
                            putExtra("addressId", addressId).putExtra("styleId", styleId).putExtra("style_name", styleName).putExtra("apply_time", apply_time).putExtra("timeId", timeId));

                    // clear the form once the confirm page has opened
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addressId = "";
                            styleId = "";
                            styleName = "";
                            apply_time = "";
                            tvTime.setText(null);
                            // The fee resets to "0" and its row is hidden until a category is
                            // chosen again.
                            tvFee.setText("0");
                            rlFee.setVisibility(View.GONE);
                            tvAddress.setText(null);
                            tvFenlei.setText(null);
                        }
                    }, 1000);
                }

            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            try {
                addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                tvAddress.setText(addressBean.area + addressBean.address);
                addressId = addressBean.addressId;
            } catch (Exception e) {
            }

        }
    }


    /**
     * Sends the encrypted memberId to user_index. An agent_ok of "0", "1" or "3" opens
     * JiamengActivity, "2" shows a success toast, and any other value does nothing.
     */
    public void isEnterJiamengPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.user_index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                if ("0".equals(data.agent_ok) || "1".equals(data.agent_ok) || "3".equals(data.agent_ok)) {//审核
                    startActivity(JiamengActivity.class);

                } else if ("2".equals(data.agent_ok)) {//加盟商
                    ToolsUtils.showSuccess("您的加盟申请已通过");
                }
            }

            @Override
            public void onCompleted() {
                // This override only delegates to the base subscriber.
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

}
