/*
 * Drives the home screen: a banner, a notice title, a scrolling price ticker, three recommendation
 * lists, the weather for the user's area, and a booking form that needs a time slot and an
 * address. Presenter data arrives through model(), which fills the lists and banner and ends a
 * pull-to-refresh. Separate HttpUtils calls load the time slots, price styles, addresses and
 * update info, and each fills its own view or BaseApp field. EventBus ties the screen to the rest
 * of the app: a LoginBean reloads the data, and IndexBean and ProgressEvent are posted out. The
 * time and address picked by the user are kept in fields until the booking button reads them.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.AddressActivity;
import com.ixvafen.jiuxiaobao.activity.GoodInfoActivity;
import com.ixvafen.jiuxiaobao.activity.GoodYihuoInfoActivity;
import com.ixvafen.jiuxiaobao.activity.H5Activity;
import com.ixvafen.jiuxiaobao.activity.JiamengActivity;
import com.ixvafen.jiuxiaobao.activity.JinrijiageActivity;
import com.ixvafen.jiuxiaobao.activity.LoginActivity;
import com.ixvafen.jiuxiaobao.activity.MallTypeGoodListActivity;
import com.ixvafen.jiuxiaobao.activity.YihuoTypeGoodListActivity;
import com.ixvafen.jiuxiaobao.activity.YuyueActivity;
import com.ixvafen.jiuxiaobao.adapter.HomePaihangAdapter;
import com.ixvafen.jiuxiaobao.adapter.HomeShangchengAdapter;
import com.ixvafen.jiuxiaobao.adapter.HomeYihuoAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarFragment;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.GoodBean;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.IndexBean;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.bean.MyLocationBean;
import com.ixvafen.jiuxiaobao.bean.ProgressEvent;
import com.ixvafen.jiuxiaobao.bean.RecoveryHomeBean;
import com.ixvafen.jiuxiaobao.bean.SlideBean;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.bean.TimeBean;
import com.ixvafen.jiuxiaobao.bean.UpdateBean;
import com.ixvafen.jiuxiaobao.gaode.LocationCallBack;
import com.ixvafen.jiuxiaobao.gaode.MapLocationHelper;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.PUpdatePopup;
import com.ixvafen.jiuxiaobao.popup.QuanxianPopup;
import com.ixvafen.jiuxiaobao.popup.TimeHuishouPopup;
import com.ixvafen.jiuxiaobao.presenter.HomePresenter;
import com.ixvafen.jiuxiaobao.utils.BannerUtil;
import com.ixvafen.jiuxiaobao.utils.ClickUtil;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Renders RecoveryHomeBean data pushed by HomePresenter; views are bound by ButterKnife, so they
 * are usable only after the base class has bound the layout from provideContentViewId().
 */
public class HomeFragment extends ToolBarFragment<HomePresenter> implements EntityView<RecoveryHomeBean> {

    /**
     * Tag used for the weather log lines printed in showWeather.
     */
    public static String TAG = "HomeFragment";

    @BindView(R.id.tv_address)
    public TextView tvAddress;
    /**
     * Built once in initAllMembersView and reused by onHiddenChanged to restore the status bar
     * style.
     */
    ImmersionBar immersionBar;
    @BindView(R.id.recycle_view_shangcheng)
    public RecyclerView recycleViewShangcheng;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_today_price)
    public TextView tvTodayPrice;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.recycle_view_yihuo)
    public RecyclerView recycleViewYihuo;
    @BindView(R.id.smartLayout)
    public SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_yuyue)
    public TextView tvYuyue;


    HomeShangchengAdapter homeShangchengAdapter;
    HomeYihuoAdapter homeYihuoAdapter;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_wendu)
    public TextView tvWendu;
    @BindView(R.id.tv_paihang_title)
    public TextView tv_paihang_title;
    @BindView(R.id.recycle_view_paihang)
    public RecyclerView recycleViewPaihang;

    HomePaihangAdapter homePaihangAdapter;
    @BindView(R.id.ll_paihangbang)
    public LinearLayout llPaihangbang;
    @BindView(R.id.ll_yihuo_tuijian)
    public LinearLayout llYihuoTuijian;
    @BindView(R.id.ll_shangcheng_tuijian)
    public LinearLayout llShangchengTuijian;
    @BindView(R.id.tv_more_paihang)
    public TextView tvMorePaihang;
    @BindView(R.id.tv_more_yihuo)
    public TextView tvMoreYihuo;
    @BindView(R.id.tv_more_shangcheng)
    public TextView tvMoreShangcheng;
    /**
     * Declared but not set by any method here.
     */
    QuanxianPopup quanxianPopup;
    /**
     * Created on the first tap on the time field and reused afterwards, so later taps show the
     * same popup instance.
     */
    TimeHuishouPopup timeHuishouPopup;
    /**
     * Latest presenter result, kept so a tap on the notice title can open the notice content; it
     * is null until model() has run once.
     */
    RecoveryHomeBean recoveryHomeBean;
    /**
     * Slot text and its id, both set together by the time popup's listener; booking is refused
     * while time is empty.
     */
    String time, timeId;
    /**
     * Address sent with a booking; set from the default address in getAddressData or from the
     * address picker in onActivityResult.
     */
    AddressBean addressBean;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Re-applies the immersion status bar each time the fragment is shown again; the bar is shared
     * by the activity, so another fragment may have changed it while this one was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // fragment又显示了

            immersionBar.reset().statusBarColor(R.color.theme_color).fitsSystemWindows(true).statusBarDarkFont(false).init();
        }
    }

    /**
     * Refreshes area-dependent text and the weather on every resume, so a change of area made on
     * another screen shows up here. It also reloads the recycling time slots (type 1) into
     * BaseApp.
     */
    @Override
    public void onResume() {
        super.onResume();
        tv_paihang_title.setText(BaseApp.getmUtil().getUserinfo().area + "·回收排行");
        tvCity.setText(BaseApp.getmUtil().getUserinfo().area);
        showWeather(BaseApp.getmUtil().getUserinfo().area);
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        HttpUtils.timeList(new SubscriberRes<ArrayList<TimeBean>>() {
            @Override
            public void onSuccess(ArrayList<TimeBean> o) {
                // Only stores the list; nothing in this fragment reads it back directly.
                BaseApp.getmUtil().setTimehuishoulist(o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));

    }

    /**
     * Reloads the home data on the main thread whenever a LoginBean is posted, so the lists follow
     * the newly logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginBean bean) {
        presenter.getData();
    }

    /**
     * One-time view setup, run after the views are bound. It wires the refresh layout and the
     * three adapters, and starts the first data load. It then fills the area text, weather, price
     * ticker and default address, and checks for an update one second later.
     */
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // in case views are set up again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smartLayout.setEnableLoadMore(false);
        smartLayout.setEnableRefresh(true);
        // Pull-to-refresh only re-requests presenter data; the spinner is stopped in model() when
        // the result arrives.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData();
            }
        });

        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarColor(R.color.theme_color).fitsSystemWindows(true).statusBarDarkFont(false).init();


        homePaihangAdapter = new HomePaihangAdapter();
        // The ranking list scrolls vertically; the mall and barter lists below scroll
        // horizontally.
        recycleViewPaihang.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewPaihang.setAdapter(homePaihangAdapter);


        homeShangchengAdapter = new HomeShangchengAdapter();
        recycleViewShangcheng.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleViewShangcheng.setAdapter(homeShangchengAdapter);

        homeYihuoAdapter = new HomeYihuoAdapter();
        recycleViewYihuo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleViewYihuo.setAdapter(homeYihuoAdapter);
        // Requested before the click listeners are attached; results come back through model(),
        // which only replaces adapter data, so the listeners stay in place.
        presenter.getData();
        homeShangchengAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast relies on HomeShangchengAdapter holding GoodBean items; only the
                // productId is passed to the detail screen.
                GoodBean bean = (GoodBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodInfoActivity.class)
                        .putExtra("productId", bean.productId));
            }
        });

        homeYihuoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same pattern as the mall list, but with GoodYihuoBean items and the barter
                // detail activity.
                GoodYihuoBean bean = (GoodYihuoBean) adapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodYihuoInfoActivity.class)
                        .putExtra("productId", bean.productId));
            }
        });

        tv_paihang_title.setText(BaseApp.getmUtil().getUserinfo().area + "·回收排行");
        tvCity.setText(BaseApp.getmUtil().getUserinfo().area);
        showWeather(BaseApp.getmUtil().getUserinfo().area);
        getStyleList();
        getAddressData();
        // The Handler is created on the calling thread's looper, so checkUpdate runs on that
        // thread about 1000 ms after setup, not during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkUpdate();
            }
        }, 1000);
    }
    /**
     * Last update response, read later by the popup's download and browser branches.
     */
    UpdateBean updateBean;
    /**
     * Fetches update info with an empty encrypted map. A popup is shown whenever the installed
     * version name differs from android_banben as a string, whether the server value is higher or
     * lower. For example, "1.2.0" against "1.3.0" shows the popup, while equal strings show
     * nothing.
     */
    public void checkUpdate() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.checkupdate(new SubscriberRes<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean o) {
                updateBean = o;
                // The user may have left the home screen before the reply came.
                if (getActivity() == null) {
                    return;
                }
                // Concatenating with "" turns a null version name into "null" instead of throwing
                // during the compare.
                if (!(ToolsUtils.getAppVersionName(getActivity()) + "").equals(updateBean.android_banben)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The popup is created on the UI thread and cannot be dismissed by
                            // touching outside or pressing back, so the user must act on it.
                            PUpdatePopup pUpdatePopup = new PUpdatePopup(getActivity(), updateBean,
                                    1);
                            pUpdatePopup.setUpdateListener(new PUpdatePopup.UpdateListener() {
                                @Override
                                public void update() {
                                    // A URL containing ".apk" is downloaded and installed in-app
                                    // by AppUpdater; any other URL is handed to a browser through
                                    // ACTION_VIEW.
                                    if (updateBean.android_url.contains(".apk")) {
                                        try {
                                            AppUpdater appUpdater = new AppUpdater.Builder()
                                                    .setUrl(updateBean.android_url)
                                                    .setInstallApk(true)
                                                    .setShowPercentage(true)
                                                    .setVibrate(true)
                                                    .setSound(true)
                                                    .build(getActivity());
                                            appUpdater.setUpdateCallback(new UpdateCallback() {
                                                @Override
                                                public void onDownloading(boolean isDownloading) {

                                                }

                                                @Override
                                                public void onStart(String url) {

                                                }

                                                @Override
                                                public void onProgress(long progress, long total, boolean isChange) {
                                                    // Download progress is posted on EventBus as a
                                                    // ProgressEvent, for whichever subscriber shows it;
                                                    // the byte counts go through a string to become
                                                    // Integers.
                                                    ProgressEvent progressEvent = new ProgressEvent();
                                                    progressEvent.setChange(isChange);
                                                    progressEvent.setProgress(Integer.valueOf(progress+""));
                                                    progressEvent.setTotal(Integer.valueOf(total+""));
                                                    EventBus.getDefault().post(progressEvent);
                                                }


                                                @Override
                                                public void onFinish(File file) {

                                                    // Kept so that installApk() can install the
                                                    // downloaded file later.
                                                    apkFile = file;
                                                }

                                                @Override
                                                public void onError(Exception e) {

                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                            appUpdater.start();
                                        } catch (Exception e) {
                                            // Shown only when building or starting the updater
                                            // throws; download errors go to onError above, which
                                            // does nothing.
                                            ToolsUtils.showError("更新失败，稍后再试！");
                                        }
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(updateBean.android_url);
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void installApk() {
                                    // Installs the file saved by onFinish; it reads apkFile, so a
                                    // download must have finished first.
                                    AppUtils.installApp(apkFile.getPath());
                                }
                            });
                            new XPopup.Builder(getActivity())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(pUpdatePopup).show();

                        }
                    });
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * Downloaded APK, set in the AppUpdater onFinish callback.
     */
    File apkFile;

    /**
     * Loads the member's addresses into BaseApp and shows the default one in tvAddress. Every
     * entry whose is_default is "2" is applied in turn, so the last such entry wins; with entries
     * ["1","2","2"], the third one is kept. If none match, addressBean and the text stay as they
     * were.
     */
    public void getAddressData() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.addressList(new SubscriberRes<ArrayList<AddressBean>>() {
            @Override
            public void onSuccess(ArrayList<AddressBean> o) {
                BaseApp.getmUtil().setAddressList(o);
                // Reads back the list just stored, so an empty reply skips the loop and leaves the
                // shown address unchanged.
                if (null != BaseApp.getmUtil().getAddressList() && BaseApp.getmUtil().getAddressList().size() > 0) {
                    for (AddressBean item : o) {
                        if ("2".equals(item.is_default)) {
                            addressBean = item;
                            tvAddress.setText(addressBean.area + addressBean.address);
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * Loads price styles (type 1) into the marquee ticker. Each line is style_name, price1 and
     * price2 joined as "name + price1 元/斤- price2 元/斤". For example, name "A" with 1.5 and 2.0
     * gives "A1.5元/斤-2.0元/斤".
     */
    public void getStyleList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        HttpUtils.recovery_styleList(new SubscriberRes<ArrayList<StyleBean>>() {
            @Override
            public void onSuccess(ArrayList<StyleBean> o) {
                List<String> info = new ArrayList<>();
                for (StyleBean item : o) {
                    info.add(item.style_name + item.price1 + "元/斤-" + item.price2 + "元/斤");
                }
                marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
                // Any ticker line opens the same today's-price screen; the position is ignored.
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        startActivity(JinrijiageActivity.class);
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * Starts an AMap location request. On success it stores the position in BaseApp as a
     * MyLocationBean, then titles the ranking and loads the weather for the located city rather
     * than the saved area.
     */
    public void dingwei() {
        MapLocationHelper mMapLocationHelper = new MapLocationHelper(getActivity());
        mMapLocationHelper.setLocationCallBack(new LocationCallBack() {
            @Override
            public void onCallLocationSuccess(AMapLocation location) {
                MyLocationBean locationBean = new MyLocationBean(location.getLatitude(), location.getLongitude(),
                        location.getCityCode(), location.getProvince(), location.getCity(), location.getAddress());
                BaseApp.getmUtil().setMyLocation(locationBean);
                tv_paihang_title.setText(location.getCity() + "·回收排行");
                showWeather(location.getCity());
            }
        });
        mMapLocationHelper.startMapLocation();
    }

    /**
     * Runs an asynchronous live-weather query for the given city name. The result arrives in the
     * listener, not as a return value.
     */
    public void showWeather(String city) {
        WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch = new WeatherSearch(getActivity());
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                // A result is used only when the code equals CODE_AMAP_SUCCESS and a live result
                // is present; every other case is just logged.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        ToolsUtils.print(TAG, "\n" + weatherlive.getReportTime() + "发布\n" +
                                "" + weatherlive.getWeather() + "\n" + weatherlive.getTemperature() + "°\n" +
                                weatherlive.getWindDirection() + "风     " + weatherlive.getWindPower() + "级\n" +
                                "湿度         " + weatherlive.getHumidity() + "°\n");
                        // The label always starts with the saved user area, whatever city was
                        // queried. Weather "晴" at 25 degrees gives "area | 晴 | 25℃".
                        tvCity.setText(BaseApp.getmUtil().getUserinfo().area + " | " + weatherlive.getWeather() + " | " + weatherlive.getTemperature() + "℃");
                    } else {
                        ToolsUtils.print(TAG, "没有天气结果");
                    }
                } else {
                    ToolsUtils.print(TAG, "出错，rCode=" + rCode);
                }
            }

            // Only live weather is requested, so the forecast callback has nothing to handle.
            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

            }
        });
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索天气
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }

    /**
     * Returning null leaves the toolbar title to ToolBarFragment's handling of a missing title.
     */
    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * Presenter callback with the home payload. It needs notice, list1..list3 and slide to be
     * non-null, since each is dereferenced without a check.
     */
    @Override
    public void model(RecoveryHomeBean data) {
        recoveryHomeBean = data;
        tvTitle.setText(data.notice.title);
        // Finishing only while the refresh header is opening avoids ending a refresh that the user
        // never started, such as the first load from setup.
        if (smartLayout.getState().isOpening) {
            smartLayout.finishRefresh();
        }
        homePaihangAdapter.setNewInstance(data.list1);
        homeShangchengAdapter.setNewInstance(data.list2);
        homeYihuoAdapter.setNewInstance(data.list3);

        // Each section is hidden when its list is empty. An empty list1 with a non-empty list2,
        // for example, hides the ranking block and shows the mall block.
        if (data.list1.size() > 0) {
            llPaihangbang.setVisibility(View.VISIBLE);
        } else {
            llPaihangbang.setVisibility(View.GONE);
        }
        if (data.list2.size() > 0) {
            llShangchengTuijian.setVisibility(View.VISIBLE);
        } else {
            llShangchengTuijian.setVisibility(View.GONE);
        }
        if (data.list3.size() > 0) {
            llYihuoTuijian.setVisibility(View.VISIBLE);
        } else {
            llYihuoTuijian.setVisibility(View.GONE);
        }
        // With no slides, the banner and its click listener are not touched, so anything set by an
        // earlier load stays.
        if (data.slide.size() > 0) {
            List<String> list = new ArrayList<>();
            for (SlideBean item : data.slide) {
                list.add(TextUtil.getImagePath(item.image_path));
            }
            BannerUtil.initImg(banner, list);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object bannerData, int position) {
                    // href_type "1" opens H5Activity in mode 4 with the slide's id; "2" runs the
                    // franchise check; any other value does nothing.
                    if ("1".equals(data.slide.get(position).href_type)) {
                        //H5页面
                        startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("type", 4)
                                .putExtra("slideId", data.slide.get(position).slideId)
                        );
                    } else if ("2".equals(data.slide.get(position).href_type)) {
                        //进入加盟页
                        isEnterJiamengPage();
                    }
                }
            });
        }
    }

    /**
     * Fetches the member's current agent_ok status before deciding. "0", "1" or "3" opens the
     * franchise application screen, and "2" only shows a message that the application was
     * approved. Any other value does nothing.
     */
    public void isEnterJiamengPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.user_index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                if ("0".equals(data.agent_ok) || "1".equals(data.agent_ok) || "3".equals(data.agent_ok)) {
                    startActivity(JiamengActivity.class);
                } else if ("2".equals(data.agent_ok)) {
                    ToolsUtils.showSuccess("您的加盟申请已通过");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * One handler for all bound header, shortcut and "more" buttons, dispatched on the view id.
     */
    @OnClick({R.id.ll_jiubaoshangcheng, R.id.ll_jiubaoyihuo, R.id.ll_shangmenweixiu,
            R.id.tv_address, R.id.ll_jinrijiage, R.id.tv_time, R.id.tv_yuyue,
            R.id.tv_title, R.id.tv_more_paihang,
            R.id.tv_more_yihuo, R.id.tv_more_shangcheng
    })
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // Needs recoveryHomeBean from an earlier model() call; the notice content is shown
                // by H5Activity in mode 5.
                startActivity(new Intent(getContext(), H5Activity.class)
                        .putExtra("type", 5)
                        .putExtra("content", recoveryHomeBean.notice.content)
                );
                break;
            case R.id.tv_more_yihuo:
                startActivity(new Intent(getContext(), YihuoTypeGoodListActivity.class)
                        .putExtra("styleName", "易货"));
                break;
            case R.id.tv_more_shangcheng:
                startActivity(new Intent(getContext(), MallTypeGoodListActivity.class)
                        .putExtra("styleName", "商城"));
                break;
            case R.id.ll_jiubaoshangcheng:
                // The three shortcuts do not open screens themselves; they post an IndexBean with
                // 0, 1 or 3 for another subscriber to act on.
                EventBus.getDefault().post(new IndexBean(0));
                break;
            case R.id.ll_jiubaoyihuo:
                EventBus.getDefault().post(new IndexBean(1));
                break;
            case R.id.ll_shangmenweixiu:
                EventBus.getDefault().post(new IndexBean(3));
                break;
            case R.id.ll_jinrijiage:
                startActivity(JinrijiageActivity.class);
                break;
            case R.id.tv_address:
                // A memberId of "1" is sent to the login screen instead of the address picker.
                if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The picker opens only when ClickUtil.canClick() allows it. Its result comes back
                // to onActivityResult under request code 1001, with isXuan set to true.
                if (ClickUtil.canClick()) {
                    startActivityForResult(new Intent(getContext(), AddressActivity.class)
                            .putExtra("isXuan", true), 1001);
                }
                break;
            case R.id.tv_time:
                if (timeHuishouPopup == null) {
                    timeHuishouPopup = new TimeHuishouPopup(getContext());
                }
                if (!timeHuishouPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(timeHuishouPopup).show();
                }
                // The listener is attached again on every tap, replacing the previous one; a
                // selection updates both time and timeId and the label.
                timeHuishouPopup.setMyOnClickListener(new TimeHuishouPopup.MyOnClickListener() {
                    @Override
                    public void selected(String date, String timeid) {
                        time = date;
                        timeId = timeid;
                        tvTime.setText(date);
                    }
                });
                break;
            case R.id.tv_yuyue:
                // Booking applies the same login gate as the address field before validating.
                if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Checks run in order: time first, then an address with a non-empty addressId.
                // Only the first failing check is reported.
                if (StringUtil.isEmpty(time)) {
                    ToolsUtils.showWarning("请选择预约时间");
                } else if (null == addressBean || StringUtil.isEmpty(addressBean.addressId)) {
                    ToolsUtils.showWarning("请选择地址");
                } else {
                    startActivity(new Intent(getContext(), YuyueActivity.class)
                            .putExtra("addressBean", addressBean)
                            .putExtra("time", time)
                            .putExtra("timeId", timeId));
                }
                break;
        }
    }

    /**
     * Applies the address returned by the picker under request code 1001; resultCode is not
     * checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // Any exception, such as a null intent or a missing extra, is swallowed, and the
            // previously chosen address stays.
            try {
                addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                tvAddress.setText(addressBean.area + addressBean.address);
            } catch (Exception e) {
            }
        }
    }
}
