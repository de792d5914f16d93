/*
 * Runs the launch splash screen. On first run it holds on a privacy popup that cannot be dismissed
 * until the user agrees; otherwise it goes straight on. Going on means posting an InitBean on
 * EventBus, firing the settings and area requests, and fading in ll_qidong for two seconds. When
 * the fade ends it opens MainActivity, first fetching user info if none is stored. The guide flag
 * in BaseApp.getmUtil() decides which path runs, and a NetworkBean event reruns the same choice
 * when the network is reported connected.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.bean.InitBean;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.bean.NetworkBean;
import com.ixvafen.jiuxiaobao.bean.NewAreaBean;
import com.ixvafen.jiuxiaobao.bean.SetBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.PrivateInfoPopup;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartActivity extends AppCompatActivity {
    @BindView(R.id.ll_qidong)
    LinearLayout llQidong;

    PrivateInfoPopup privateInfoPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_start);
        // When this activity was brought to the front of an existing task, it closes at once
        // instead of running the launch flow again; ButterKnife.bind and EventBus registration are
        // skipped on that path.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        // getGuide() true means the popup has not yet been agreed to; agree() sets it false so
        // later launches take the else branch.
        if (BaseApp.getmUtil().getGuide()) {
            // The popup is created once and reused, and only shown when not already showing, so a
            // second pass here does not stack another popup.
            if (privateInfoPopup == null) {
                privateInfoPopup = new PrivateInfoPopup(this);
            }
            if (!privateInfoPopup.isShow()) {
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .dismissOnBackPressed(false)//按返回键不消失
                        .dismissOnTouchOutside(false)//点外面不消失
                        .asCustom(privateInfoPopup)
                        .show();
            }

            // The listener is set on each pass, replacing any earlier one. refuse() is empty, so
            // refusing leaves the popup up and the splash stays on hold.
            privateInfoPopup.setMyOnClickListener(new PrivateInfoPopup.MyOnClickListener() {
                @Override
                public void refuse() {

                }

                @Override
                public void agree() {
                    BaseApp.getmUtil().setGuide(false);
                    EventBus.getDefault().post(new InitBean());
                    startAnim();
                }
            });
        } else {
            EventBus.getDefault().post(new InitBean());
            startAnim();
        }

        // Registers for NetworkBean events after the flow has started; the isRegistered check
        // avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Request with an empty parameter map passed through JiamiUtil.jiami; a successful SetBean is
     * stored on BaseApp.getmUtil(), and nothing in this activity waits for the reply.
     */
    public void getSetData() {

        HashMap<String, Object> map = new HashMap<>();

        HttpUtils.set(new SubscriberRes<SetBean>() {
            @Override
            public void onSuccess(SetBean o) {
                BaseApp.getmUtil().setSetbean(o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it shows the popup and starts the animation. A connected
     * network repeats the onCreate choice; otherwise only a warning is shown and nothing moves on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkEvent(NetworkBean bean) {
        if (bean.IsNetworkConn) {

            if (BaseApp.getmUtil().getGuide()) {
                if (privateInfoPopup == null) {
                    privateInfoPopup = new PrivateInfoPopup(this);
                }
                if (!privateInfoPopup.isShow()) {
                    new XPopup.Builder(this)
                            .enableDrag(false)
                            .dismissOnBackPressed(false)//按返回键不消失
                            .dismissOnTouchOutside(false)//点外面不消失
                            .asCustom(privateInfoPopup)
                            .show();
                }

                privateInfoPopup.setMyOnClickListener(new PrivateInfoPopup.MyOnClickListener() {
                    @Override
                    public void refuse() {

                    }

                    @Override
                    public void agree() {
                        BaseApp.getmUtil().setGuide(false);
                        EventBus.getDefault().post(new InitBean());
                        startAnim();
                    }
                });
            } else {
                EventBus.getDefault().post(new InitBean());
                startAnim();
            }

        } else {
            ToolsUtils.showWarning("网络异常，请检查您的网络连接");
        }

    }


    /**
     * Same pattern as getSetData: the area list reply is stored on BaseApp.getmUtil() and nothing
     * here waits for it.
     */
    public void getAreaList() {

        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getarea(new SubscriberRes<ArrayList<NewAreaBean>>() {
            @Override
            public void onSuccess(ArrayList<NewAreaBean> o) {
                BaseApp.getmUtil().setAreaList(o);

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }


    /**
     * Both data requests start before the fade and run alongside it, so their replies may arrive
     * before or after navigation.
     */
    private void startAnim() {
        getSetData();
        getAreaList();


        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        // A 2000 ms fade from fully transparent to opaque; setFillAfter keeps the layout opaque
        // after the end instead of snapping back.
        animation.setDuration(2000);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When user info is already stored, this goes straight to MainActivity. Otherwise
                // user_index is called with memberId 1, and only a successful reply stores the
                // LoginBean and navigates. The onCompleted override adds nothing, so without a
                // success the splash stays where it is.
                if (BaseApp.getmUtil().getUserinfo() != null) {
                    startActivityForAnim(MainActivity.class);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("memberId", 1);
                    HttpUtils.user_index(new SubscriberRes<LoginBean>() {
                        @Override
                        public void onSuccess(LoginBean o) {
                            BaseApp.getmUtil().setUserInfo(o);
                            startActivityForAnim(MainActivity.class);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llQidong.startAnimation(animation);

    }

    /**
     * Starts the target, applies the right-to-left slide, and finishes this activity so back does
     * not return to the splash.
     */
    private void startActivityForAnim(Class clazz) {
        startActivity(new Intent(this, clazz));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }


}
