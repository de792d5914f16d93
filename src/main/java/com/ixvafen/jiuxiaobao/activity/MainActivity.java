/*
 * Hosts the app's five bottom tabs, keeping one fragment per tab inside fl_content and switching
 * between them by hiding every known fragment and showing the chosen one in a single transaction.
 * A tab can be chosen by tapping its layout, by the "index" intent extra when the activity is
 * created, or by an IndexBean posted on EventBus. Each path calls resetUi() and then, for a
 * recognised index, select() and a highlight of that tab. The back key is counted against a
 * 2-second handler timer, so only a second press inside that window sends the task to the
 * background. When user info is present a JPush alias is set, and a timeout result schedules a
 * retry a minute later through a second handler.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.arialyy.aria.core.Aria;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.bean.IndexBean;
import com.ixvafen.jiuxiaobao.fragment.HomeFragment;
import com.ixvafen.jiuxiaobao.fragment.MyFragment;
import com.ixvafen.jiuxiaobao.fragment.ShangchengFragment;
import com.ixvafen.jiuxiaobao.fragment.WeixiuFragment;
import com.ixvafen.jiuxiaobao.fragment.YihuoFragment;
import com.ixvafen.jiuxiaobao.utils.StringUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {
    /**
     * Set to each newly created instance in onCreate, giving static access to the activity and its
     * public views.
     */
    public static MainActivity mainActivity;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.iv_tab3)
    ImageView ivTab3;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    @BindView(R.id.iv_tab4)
    ImageView ivTab4;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.ll_tab4)
    LinearLayout llTab4;
    @BindView(R.id.iv_tab5)
    ImageView ivTab5;
    @BindView(R.id.tv_tab5)
    TextView tvTab5;
    @BindView(R.id.ll_tab5)
    LinearLayout llTab5;
    @BindView(R.id.rg_tab)
    LinearLayout rgTab;
    /**
     * These update views are public, unlike the tab views; within this class only ll_update and
     * tvShengji are referenced, and only so that their clicks are ignored.
     */
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_shengji)
    public TextView tvShengji;
    @BindView(R.id.pb_main_download)
    public ProgressBar pbMainDownload;
    @BindView(R.id.ll_progress)
    public LinearLayout llProgress;
    @BindView(R.id.tv_bl)
    public TextView tvBl;
    @BindView(R.id.ll_update)
    public LinearLayout ll_update;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back fall through to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // backPressCount holds the back presses still inside their 2-second window. The event is
        // always consumed, so back never finishes the activity directly.
        backPressCount++;
        exit();
        return true;

    }

    /**
     * 退出程序
     */
    private void exit() {
        // 判断 是否需要退出程序
        if (backPressCount < 2) {
            //第一次点击返回键，提示再按一次
            ToolsUtils.showWarning("再按一次退出应用");
            // After 2000 ms the handler decrements backPressCount. A second press only exits if it lands
            // within those 2 seconds.
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Trace: the first press makes the count 1 and schedules a decrement, and a second
            // press within 2000 ms makes it 2 and lands here. A press after 2000 ms finds the
            // count back at 0, so it is treated as a first press again.
            backPressCount = 0;
            //点击第二次执行 退出程序
            moveTaskToBack(true);
        }


    }

    /**
     * Only touched on the main thread, by key events and by the handler below, which is created on
     * the main thread while the activity is constructed.
     */
    private int backPressCount = 0;

    /**
     * Each delayed message undoes one back press. The check keeps backPressCount from going below zero.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (backPressCount > 0) {
                backPressCount--;
            }
        }
    };

    private void getScreenSize() {
        // 确定设备上的屏幕尺寸
        // -----------------------------------------------------------------
        // 获取对屏幕显示的抽象DisplayMetrics（显示磁）类包括其众多属性
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // 从默认显示中检索度量信息考虑到应该使用的度量信息，默认的屏幕尺寸是减去。
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 屏幕宽（像素，如：480px）
        int screenWidth = displayMetrics.widthPixels;
        // 屏幕高（像素，如：800px）
        int screenHeight = displayMetrics.heightPixels;
        // 屏幕像素密度DPI（120 / 160 / 240）
        int densityDpi = displayMetrics.densityDpi;
        // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        float screenDensity = displayMetrics.density;


        ToolsUtils.print("okhttp", "宽度:" + screenWidth + " 高度:" + screenHeight + " 屏幕密度:" + screenDensity
                + " 像素密度DPI:" + densityDpi + "\r\n"
                + "屏幕dp宽度：" + (int) (screenWidth / screenDensity)
                + " 屏幕dp高度：" + (int) (screenHeight / screenDensity)
        );

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before anything else because select(), reached through the performClick calls
        // below, reads it to decide whether to look up restored fragments by tag.
        mysavedInstanceState = savedInstanceState;
        // super.onCreate is where the fragment manager re-creates the fragments saved in the
        // bundle, which is what lets the tag lookups in select() find them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding fills the @BindView fields and attaches the click listeners, so it must come
        // before the performClick calls below, which run onViewClicked.
        ButterKnife.bind(this);
        // Registers this activity with Aria's download component.
        Aria.download(this)
                .register();
        mainActivity = this;
        // The extra maps onto the tabs out of order: 2, which is also the default when the extra
        // is absent, opens tab 1; 0 opens tab 2; 1 opens tab 3; 3 and 4 open tabs 4 and 5. Any
        // other value clicks nothing, so no fragment is added and no tab is highlighted.
        // performClick goes through the bound listener into onViewClicked, so start-up takes the
        // same path as a tap.
        final int index = getIntent().getIntExtra("index", 2);
        if (index == 2) {
            llTab1.performClick();
        } else if (index == 0) {
            llTab2.performClick();
        } else if (index == 1) {
            llTab3.performClick();
        } else if (index == 3) {
            llTab4.performClick();
        } else if (index == 4) {
            llTab5.performClick();
        }
        // The alias is "alias_" plus the member id; for example, memberId 1024 gives "alias_1024".
        // Without user info no alias is set. The result arrives in mAliasCallback.
        if (BaseApp.getmUtil().getUserinfo() != null) {
            JPushInterface.setAlias(MainActivity.this, "alias_" + BaseApp.getmUtil().getUserinfo().memberId, mAliasCallback);
        }
        // The guard avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ToolsUtils.print("isExit0", backPressCount + "");
        // Labels from getSetBean() replace the layout's tab titles one by one. The mapping is
        // name3 to tab 1, name1 to tab 2 and name2 to tab 3, matching the numbering of the index
        // extra above. A name that StringUtil.isEmpty reports as empty keeps the label from the
        // layout.
        if (BaseApp.getmUtil().getSetBean() != null) {
            if (!StringUtil.isEmpty(BaseApp.getmUtil().getSetBean().name3)) {
                tvTab1.setText(BaseApp.getmUtil().getSetBean().name3);
            }
            if (!StringUtil.isEmpty(BaseApp.getmUtil().getSetBean().name1)) {
                tvTab2.setText(BaseApp.getmUtil().getSetBean().name1);
            }
            if (!StringUtil.isEmpty(BaseApp.getmUtil().getSetBean().name2)) {
                tvTab3.setText(BaseApp.getmUtil().getSetBean().name2);
            }
            if (!StringUtil.isEmpty(BaseApp.getmUtil().getSetBean().name4)) {
                tvTab4.setText(BaseApp.getmUtil().getSetBean().name4);
            }
            if (!StringUtil.isEmpty(BaseApp.getmUtil().getSetBean().name5)) {
                tvTab5.setText(BaseApp.getmUtil().getSetBean().name5);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Ending the process here means that destroying this activity, for whatever reason, stops
        // the whole app, including any messages still pending in both handlers.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Receives IndexBean events on the main thread, using the same numbering as the intent extra:
     * 0, 1 and 3 select tabs 2, 3 and 4. Other values only run resetUi(), leaving the current
     * fragment on screen with no tab highlighted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBottom(IndexBean indexBean) {
        int index = indexBean.index;
        resetUi();
        if (index == 0) {
            select(1);
            ivTab2.setImageResource(R.drawable.shangcheng2);
            tvTab2.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (index == 1) {
            select(2);
            ivTab3.setImageResource(R.drawable.yihuo2);
            tvTab3.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (index == 3) {
            select(3);
            ivTab4.setImageResource(R.drawable.weixiu2);
            tvTab4.setTextColor(getResources().getColor(R.color.theme_color));
        }

    }

    /**
     * ll_update and tv_shengji also arrive here. They match no case and leave the tabs as they are.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5, R.id.ll_update, R.id.tv_shengji})
    public void onViewClicked(View view) {
        if (view == ll_update || view == tvShengji) return;
        // Clearing every tab first means each case only has to highlight its own icon and text.
        resetUi();
        switch (view.getId()) {
            case R.id.ll_tab1:
                // select() takes the zero-based tab position, which differs from the numbering of
                // the intent extra and IndexBean.
                select(0);
                ivTab1.setImageResource(R.drawable.home2);
                tvTab1.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.ll_tab2:
                select(1);
                ivTab2.setImageResource(R.drawable.shangcheng2);
                tvTab2.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.ll_tab3:
                select(2);
                ivTab3.setImageResource(R.drawable.yihuo2);
                tvTab3.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.ll_tab4:
                select(3);
                ivTab4.setImageResource(R.drawable.weixiu2);
                tvTab4.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.ll_tab5:
                select(4);
                ivTab5.setImageResource(R.drawable.wode2);
                tvTab5.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }

    /**
     * Each is created on the tab's first selection and then kept, so returning to a tab shows the
     * same fragment instance with its state. Each stays null until that first selection or until a
     * tag lookup after a restore fills it.
     */
    Fragment tab1;
    Fragment tab2;
    Fragment tab3;
    Fragment tab4;
    Fragment tab5;
    public static String TAG = "MainActivity";
    /**
     * Non-null only when the activity was recreated from saved state. It is never cleared, so in
     * that case every select() call repeats the tag lookup, and hiddenFragment() hides every
     * fragment the manager holds.
     */
    Bundle mysavedInstanceState;

    /**
     * Runs as one transaction: it hides every known fragment, adds the chosen tab's fragment if it
     * does not exist yet, and shows it. Example: select(3) on a fresh start with tab 1 open hides
     * HomeFragment, adds WeixiuFragment under the tag "WeixiuFragment" and shows it. The tag
     * passed to add must match the one used in findFragmentByTag.
     */
    public void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hiddenFragment(transaction);
        switch (index) {
            case 0:
                // After a restore, the fragment manager has already re-added the fragments that
                // were open under these tags. Looking them up avoids adding duplicates on top of
                // them; a tab that was never opened is still created.
                if (mysavedInstanceState != null) {
                    tab1 = getSupportFragmentManager().findFragmentByTag("HomeFragment");
                }
                if (tab1 == null) {

                    tab1 = new HomeFragment();
                    transaction.add(R.id.fl_content, tab1, "HomeFragment");
                }
                transaction.show(tab1);
                break;
            case 1:
                if (mysavedInstanceState != null) {
                    tab2 = getSupportFragmentManager().findFragmentByTag("ShangchengFragment");
                }
                if (tab2 == null) {
                    tab2 = new ShangchengFragment();
                    transaction.add(R.id.fl_content, tab2, "ShangchengFragment");
                }
                transaction.show(tab2);
                break;
            case 2:
                if (mysavedInstanceState != null) {
                    tab3 = getSupportFragmentManager().findFragmentByTag("YihuoFragment");
                }
                if (tab3 == null) {
                    tab3 = new YihuoFragment();
                    transaction.add(R.id.fl_content, tab3, "YihuoFragment");
                }
                transaction.show(tab3);
                break;
            case 3:
                if (mysavedInstanceState != null) {
                    tab4 = getSupportFragmentManager().findFragmentByTag("WeixiuFragment");
                }
                if (tab4 == null) {
                    tab4 = new WeixiuFragment();
                    transaction.add(R.id.fl_content, tab4, "WeixiuFragment");
                }
                transaction.show(tab4);
                break;
            case 4:
                if (mysavedInstanceState != null) {
                    tab5 = getSupportFragmentManager().findFragmentByTag("MyFragment");
                }
                if (tab5 == null) {
                    tab5 = new MyFragment();
                    transaction.add(R.id.fl_content, tab5, "MyFragment");
                }
                transaction.show(tab5);
                break;
        }
        // commit() schedules the change instead of applying it at once, and it throws if the
        // activity has already saved its state, so select() has to be called while the activity is
        // active.
        transaction.commit();
    }

    /**
     * Works only through the given transaction, so nothing changes until the caller commits.
     * Hiding the fragment the caller then shows is harmless, because the later show in the same
     * transaction wins.
     */
    public void hiddenFragment(FragmentTransaction ft) {
        // After a restore the fields are still empty, so the restored fragments are hidden here.
        if (mysavedInstanceState != null) for (Fragment f : getSupportFragmentManager().getFragments()) ft.hide(f);
        if (tab1 != null) ft.hide(tab1);
        if (tab2 != null) ft.hide(tab2);
        if (tab3 != null) ft.hide(tab3);
        if (tab4 != null) ft.hide(tab4);
        if (tab5 != null) ft.hide(tab5);
    }

    public static boolean isCanStartWorkService = false; //标记是否开启服务

    //调用极光推送
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        // Code 0 is success and 6002 is the timeout case, which is retried; every other code is
        // only logged.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // The alias travels in the message's obj, and 1000 * 60 = 60000 ms. If the
                    // retry times out again, this callback schedules another, so retries repeat
                    // every minute until a different code comes back.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };
    private static final int MSG_SET_ALIAS = 1;
    /**
     * Created on the main thread during construction, so each retry calls setAlias on the main
     * thread with the same callback. Messages with any other what value are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String alias = (String) msg.obj;
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(MainActivity.this, alias, mAliasCallback);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Puts every tab back to its unselected look, with the home1-style icons and theme_black9
     * text. Callers then set the chosen tab's home2-style icon and theme_color.
     */
    public void resetUi() {
        ivTab1.setImageResource(R.drawable.home1);
        ivTab2.setImageResource(R.drawable.shangcheng1);
        ivTab3.setImageResource(R.drawable.yihuo1);
        ivTab4.setImageResource(R.drawable.weixiu1);
        ivTab5.setImageResource(R.drawable.wode1);
        tvTab1.setTextColor(getResources().getColor(R.color.theme_black9));
        tvTab2.setTextColor(getResources().getColor(R.color.theme_black9));
        tvTab3.setTextColor(getResources().getColor(R.color.theme_black9));
        tvTab4.setTextColor(getResources().getColor(R.color.theme_black9));
        tvTab5.setTextColor(getResources().getColor(R.color.theme_black9));
    }
}
