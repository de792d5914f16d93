/*
 * Shows a two-column grid of GoodYihuoBean items. Above it sits a header with a banner, a
 * five-column category grid and entry buttons, and a draggable floating button is placed over the
 * list. The base MySwipeRefreshFragment gets its presenter, adapter and layout from the
 * createPresenter and provide* hooks, and the header data arrives in model. initAllMembersView
 * wires the header and listeners, stores the style list in BaseApp's util and registers for
 * EventBus events that reload the page. The add, my-list and floating-button actions first check
 * whether memberId is "1" and send that user to LoginActivity instead.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.GoodYihuoInfoActivity;
import com.ixvafen.jiuxiaobao.activity.H5Activity;
import com.ixvafen.jiuxiaobao.activity.JiamengActivity;
import com.ixvafen.jiuxiaobao.activity.LoginActivity;
import com.ixvafen.jiuxiaobao.activity.MyYihuoListActivity;
import com.ixvafen.jiuxiaobao.activity.YihuoAddActivity;
import com.ixvafen.jiuxiaobao.activity.YihuoTypeGoodListActivity;
import com.ixvafen.jiuxiaobao.adapter.ShangchengFenleiAdapter;
import com.ixvafen.jiuxiaobao.adapter.YihuoGoodAdapter;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.MySwipeRefreshFragment;
import com.ixvafen.jiuxiaobao.bean.AddSuccessBean;
import com.ixvafen.jiuxiaobao.bean.GoodYihuoBean;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.bean.PaySuccessBean;
import com.ixvafen.jiuxiaobao.bean.SlideBean;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.bean.YihuoHomeBean;
import com.ixvafen.jiuxiaobao.network.HttpUtils;
import com.ixvafen.jiuxiaobao.network.SubscriberRes;
import com.ixvafen.jiuxiaobao.popup.FabuXuzhiPopup;
import com.ixvafen.jiuxiaobao.presenter.YihuoPresenter;
import com.ixvafen.jiuxiaobao.utils.BannerUtil;
import com.ixvafen.jiuxiaobao.utils.JiamiUtil;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YihuoFragment extends MySwipeRefreshFragment<YihuoPresenter, YihuoGoodAdapter, GoodYihuoBean> implements EntityArrayView<GoodYihuoBean, YihuoHomeBean> {
    /**
     * These header views are found inside headerView by hand, not by Butter Knife, because the
     * header is inflated separately and handed to the adapter.
     */
    View headerView;
    RecyclerView recycle_view_fenlei;
    TextView tv_more_shangcheng;
    LinearLayout ll_yihuo_add, ll_yihuo_added;
    ShangchengFenleiAdapter shangchengFenleiAdapter;
    Banner banner;
    /**
     * Created once in initAllMembersView and reused; onHiddenChanged relies on it already being
     * set.
     */
    ImmersionBar immersionBar;
    /**
     * Created on the first tap of the add button and reused on later taps.
     */
    FabuXuzhiPopup fabuXuzhiPopup;

    @BindView(R.id.fl_fabu_moving)
    public FrameLayout flFabuMoving;
    @BindView(R.id.fl_yihuo)
    public FrameLayout flYihuo;

    /**
     * Drag state for the floating button. The last* fields hold the previous raw touch point for
     * per-move deltas, and the startDown* fields hold the down point for telling a drag from a
     * tap. isIntercept is the value onTouch returns.
     */
    private int lastMoveX;
    private int lastMoveY;
    private boolean isIntercept = false;
    private int startDownX;
    private int startDownY;

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // When the fragment is shown again after being hidden, the status bar styling is
        // reapplied, because the status bar belongs to the host window and not to this fragment.
        if (!isHidden) {
            immersionBar.reset()
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // initListener touches flFabuMoving, so this relies on the Butter Knife bindings already
        // being in place.
        initListener();
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        shangchengFenleiAdapter = new ShangchengFenleiAdapter();
        // Inflated with a null parent, so the root's XML layout params are not applied;
        // setHeaderView below places it as the list's header row.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_fragment_yihuo_top, null);
        recycle_view_fenlei = headerView.findViewById(R.id.recycle_view_fenlei);
        tv_more_shangcheng = headerView.findViewById(R.id.tv_more_shangpin);
        ll_yihuo_add = headerView.findViewById(R.id.ll_yihuo_add);
        ll_yihuo_added = headerView.findViewById(R.id.ll_yihuo_added);
        banner = headerView.findViewById(R.id.banner);

        // adapter is the inherited list adapter, which is expected to exist once
        // super.initAllMembersView has returned.
        adapter.setHeaderView(headerView);

        recycle_view_fenlei.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recycle_view_fenlei.setAdapter(shangchengFenleiAdapter);

        ll_yihuo_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A memberId of "1" is treated as not logged in, here and in the other entry
                // points, so that user is sent to login instead.
                if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class);
                } else {
                    if (fabuXuzhiPopup == null) {
                        fabuXuzhiPopup = new FabuXuzhiPopup(getContext());
                    }
                    fabuXuzhiPopup.initPopup();
                    // Showing only when the popup is not already visible prevents a second XPopup
                    // from wrapping the same popup view.
                    if (!fabuXuzhiPopup.isShow()) {
                        new XPopup.Builder(getContext())
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(fabuXuzhiPopup)
                                .show();
                    }

                    // The listener is replaced on every tap; its click opens YihuoAddActivity.
                    fabuXuzhiPopup.setMyClickListener(new FabuXuzhiPopup.MyClickListener() {
                        @Override
                        public void click() {
                            startActivity(YihuoAddActivity.class);
                        }
                    });
                }
            }
        });
        ll_yihuo_added.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyYihuoListActivity.class);
                }
            }
        });
        tv_more_shangcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only a styleName extra with no styleId, unlike the category clicks below.
                startActivity(new Intent(getContext(), YihuoTypeGoodListActivity.class).putExtra("styleName", "商城"));
            }
        });

        shangchengFenleiAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the category adapter's current list, which model replaces with
                // data.style.
                StyleBean styleBean = shangchengFenleiAdapter.getData().get(position);
                startActivity(new Intent(getContext(), YihuoTypeGoodListActivity.class).putExtra("styleId", styleBean.styleId).putExtra("styleName", styleBean.style_name));
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // YihuoFragment.this is needed because the callback parameter named adapter
                // shadows the field.
                GoodYihuoBean goodYihuoBean = YihuoFragment.this.adapter.getData().get(position);
                startActivity(new Intent(getContext(), GoodYihuoInfoActivity.class).putExtra("productId", goodYihuoBean.productId));
            }
        });

        // The params map goes through JiamiUtil.jiami before it is sent; type 3 is passed as
        // given.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        HttpUtils.recovery_styleList(new SubscriberRes<ArrayList<StyleBean>>() {
            @Override
            public void onSuccess(ArrayList<StyleBean> styleBeans) {
                // The list is only stored in BaseApp's util here; this fragment's category grid is
                // filled by model, not by this response.
                BaseApp.getmUtil().setStyleList(styleBeans);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));

        // The isRegistered check avoids EventBus's exception for registering the same subscriber
        // twice if this setup runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Both handlers run on the main thread and only reload the page when an add or payment event
     * is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(AddSuccessBean addSuccessBean) {
        requestDataRefresh();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessBean paySuccessBean) {
        requestDataRefresh();
    }

    @Override
    public YihuoPresenter createPresenter() {
        return new YihuoPresenter();
    }

    @Override
    public void model(YihuoHomeBean data) {
        // The category grid takes data.style as its whole list, replacing any earlier one.
        shangchengFenleiAdapter.setNewInstance(data.style);
        // With null or empty slides the banner is left untouched, so it keeps whatever images and
        // click listener it had before.
        if (data.slide != null && data.slide.size() > 0) {
            // imgs keeps slide order, so a banner position maps straight back to the entry at the
            // same index in data.slide.
            List<String> imgs = new ArrayList<>();
            for (SlideBean slideBean : data.slide) {
                imgs.add(TextUtil.getImagePath(slideBean.image_path));
            }
            BannerUtil.initImg(banner, imgs);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object bannerData, int position) {
                    // href_type "1" opens H5Activity with type 4 and the slide's slideId, and "2"
                    // runs isEnterJiamengPage. Any other value ignores the click.
                    if ("1".equals(data.slide.get(position).href_type)) {
                        startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 4).putExtra("slideId", data.slide.get(position).slideId));
                    } else if ("2".equals(data.slide.get(position).href_type)) {
                        isEnterJiamengPage();
                    }
                }
            });
        }


    }

    /**
     * Fetches the current user's record and branches on agent_ok. The values "0", "1" or "3" open
     * JiamengActivity, "2" shows a success toast, and any other value does nothing.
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

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common_white_yihuo;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // The goods list uses two columns, and the header is added to the same adapter.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected YihuoGoodAdapter provideAdapter() {
        return new YihuoGoodAdapter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @OnClick({R.id.fl_fabu_moving})
    public void onBindClick(View view) {
        // Only fl_fabu_moving is handled here. The touch listener in initListener consumes the
        // release after a drag, so this runs only for a tap that did not move.
        switch (view.getId()) {
            case R.id.fl_fabu_moving:
                if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(YihuoAddActivity.class);
                }
                break;
        }
    }

    // Drags the floating button inside flYihuo; a moved touch is consumed so it does not count as a click
    private void initListener() {
        flFabuMoving.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw coordinates are screen-based, so they do not shift while the view
                        // itself moves under the finger.
                        startDownX = (int) event.getRawX();
                        startDownY = (int) event.getRawY();
                        lastMoveX = (int) event.getRawX();
                        lastMoveY = (int) event.getRawY();
                        // A new touch is not a drag yet, so the view gets its down and may click.
                        isIntercept = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The delta is taken since the last event, not since the down, because the
                        // view is moved one step at a time.
                        int moveX = (int) event.getRawX() - lastMoveX;
                        int moveY = (int) event.getRawY() - lastMoveY;
                        int left = v.getLeft() + moveX;
                        int top = v.getTop() + moveY;
                        int right = v.getRight() + moveX;
                        int bottom = v.getBottom() + moveY;
                        // Example: a view at left 10 with width 100 and a finger move of 15 to the
                        // left gives left -5, which clamps to 0 with right set to 100, keeping the
                        // width.
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();

                        }
                        // Right is checked after left, so a view wider than flYihuo ends up
                        // right-aligned with a negative left.
                        if (right > flYihuo.getWidth()) {
                            right = flYihuo.getWidth();
                            left = right - v.getWidth();
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > flYihuo.getHeight()) {
                            bottom = flYihuo.getHeight();
                            top = bottom - v.getHeight();
                        }
                        // layout moves the view without changing its layout params, so a later
                        // layout pass would put it back; startFloatAnim saves the position when it
                        // ends.
                        v.layout(left, top, right, bottom);
                        lastMoveX = (int) event.getRawX();
                        lastMoveY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int viewLeft = v.getLeft();
                        int viewRight = v.getRight();
                        // Distance is measured from the down point, so a drag that returns exactly
                        // to its start counts as a tap.
                        int distanceX = Math.abs((int) event.getRawX() - startDownX);
                        int distanceY = Math.abs((int) event.getRawY() - startDownY);
                        // An offset of even one pixel counts as a drag; returning true then
                        // consumes the release so the click listener does not fire.
                        if (distanceX != 0 || distanceY != 0) {
                            isIntercept = true;
                        } else {
                            isIntercept = false;
                        }
                        startFloatAnim(v, viewLeft);
                        break;
                }
                // On down and move isIntercept is false, so the view keeps its normal touch
                // handling; only the release of a drag is consumed.
                return isIntercept;

            }
        });
    }

    /**
     * onTouch passes the view's current left as endLeft, so the animated value stays constant for
     * 200 ms. Each update re-lays the view out at its current top and width.
     */
    private void startFloatAnim(final View view, int endLeft) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getLeft(), endLeft);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int leftNow = (int) animation.getAnimatedValue();
                view.layout(leftNow, view.getTop(), leftNow + view.getWidth(), view.getBottom());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // New FrameLayout params with a fixed pixel size and margins taken from the
                // current position keep the dragged spot through the next layout pass. Gravity is
                // left unset, so the margins count from the top-left.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
                layoutParams.leftMargin = view.getLeft();
                layoutParams.topMargin = view.getTop();
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }
}
