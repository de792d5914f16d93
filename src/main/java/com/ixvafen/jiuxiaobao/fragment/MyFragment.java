/*
 * Shows the signed-in user's profile and wallet, and sends taps on its entries to the matching
 * screens. The data path is MyPresenter.getData(), then model(LoginBean), which stores the user in
 * BaseApp's util and fills the header views. getData() runs on every onResume, on each LoginBean
 * event, and on a NetworkBean event that reports a connection. EventBus registration happens in
 * initAllMembersView() and is undone in onDestroyView(), so events are received only while the
 * view exists. onBindClick first checks the stored user, so its routing depends on the latest data
 * that model() saved.
 */
package com.ixvafen.jiuxiaobao.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ixvafen.jiuxiaobao.R;
import com.ixvafen.jiuxiaobao.activity.KefuActivity;
import com.ixvafen.jiuxiaobao.activity.LoginActivity;
import com.ixvafen.jiuxiaobao.activity.MyPaimingActivity;
import com.ixvafen.jiuxiaobao.activity.MyYihuoListActivity;
import com.ixvafen.jiuxiaobao.activity.OrderHuishouListActivity;
import com.ixvafen.jiuxiaobao.activity.OrderMallListActivity;
import com.ixvafen.jiuxiaobao.activity.OrderWeixiuListActivity;
import com.ixvafen.jiuxiaobao.activity.OrderYihuoListActivity;
import com.ixvafen.jiuxiaobao.activity.QianbaoActivity;
import com.ixvafen.jiuxiaobao.activity.SetActivity;
import com.ixvafen.jiuxiaobao.activity.TiXianActivity;
import com.ixvafen.jiuxiaobao.activity.YaoqingHaoyouActivity;
import com.ixvafen.jiuxiaobao.base.BaseApp;
import com.ixvafen.jiuxiaobao.base.ToolBarFragment;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.bean.NetworkBean;
import com.ixvafen.jiuxiaobao.presenter.MyPresenter;
import com.ixvafen.jiuxiaobao.utils.TextUtil;
import com.ixvafen.jiuxiaobao.utils.ToolsUtils;
import com.ixvafen.jiuxiaobao.view.EntityView;
import com.ixvafen.jiuxiaobao.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends ToolBarFragment<MyPresenter> implements EntityView<LoginBean> {
  /**
   * These fields are filled by ButterKnife from the layout with the matching ids. They must not be
   * private, because the binding assigns them directly.
   */
  @BindView(R.id.ll_top)
  public LinearLayout llTop;
  @BindView(R.id.iv_head)
  public CircleImageView ivHead;
  @BindView(R.id.tv_nickname)
  public TextView tvNickname;
  @BindView(R.id.tv_id)
  public TextView tvId;
  @BindView(R.id.tv_febxianghaoyou)
  public TextView tvFebxianghaoyou;
  @BindView(R.id.tv_paiming)
  public TextView tvPaiming;
  @BindView(R.id.tv_money)
  public TextView tvMoney;
  @BindView(R.id.tv_tixian)
  public TextView tvTixian;
  @BindView(R.id.tv_more_order_huishou)
  public TextView tvMoreOrderHuishou;
  @BindView(R.id.tv_huishou_jiesuanzhong)
  public TextView tvHuishouJiesuanzhong;
  @BindView(R.id.tv_more_order_weixiu)
  public TextView tvMoreOrderWeixiu;
  @BindView(R.id.tv_more_order_yigou)
  public TextView tvMoreOrderYigou;
  @BindView(R.id.tv_more_order_shangcheng)
  public TextView tvMoreOrderShangcheng;
  @BindView(R.id.tv_shangcheng_daifukuan)
  public TextView tvShangchengDaifukuan;
  @BindView(R.id.tv_shangcheng_daifahuo)
  public TextView tvShangchengDaifahuo;
  @BindView(R.id.tv_shangcheng_yifahuo)
  public TextView tvShangchengYifahuo;
  @BindView(R.id.tv_shangcheng_yiwancheng)
  public TextView tvShangchengYiwancheng;
  @BindView(R.id.tv_wodefabu)
  public TextView tvWodefabu;
  @BindView(R.id.tv_xitongshezhi)
  public TextView tvXitongshezhi;
  @BindView(R.id.tv_lianxikefu)
  public TextView tvLianxikefu;
  @BindView(R.id.tv_huishou_daishangmen)
  public TextView tvHuishouDaishangmen;
  @BindView(R.id.tv_huishou_yishangmen)
  public TextView tvHuishouYishangmen;
  @BindView(R.id.tv_huishou_yiwancheng)
  public TextView tvHuishouYiwancheng;

  /**
   * Created on first use in initAllMembersView() and then reused, including by onHiddenChanged().
   */
  ImmersionBar immersionBar;

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // On becoming visible again, reset() drops any status-bar settings applied since, and light
    // (non-dark) status-bar icons are set once more.
    if (!hidden) {
      immersionBar.reset().statusBarDarkFont(false).init();
    }
  }

  @Override
  protected void initAllMembersView(View view) {
    super.initAllMembersView(view);
    if (immersionBar == null) {
      immersionBar = ImmersionBar.with(this);
    }
    immersionBar.reset().statusBarDarkFont(false).init();
    // EventBus rejects a second register() of the same subscriber. The isRegistered check lets
    // this method run again for a recreated view without throwing.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Paired with the registration in initAllMembersView(), so events stop arriving once the views
    // they would update are gone.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Delivered on the main thread, so both the presenter call and the warning run on the UI thread.
   * A "connected" event reloads the profile; a "disconnected" event only shows the warning.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void networkEvent(NetworkBean bean) {
    if (bean.IsNetworkConn) {
      presenter.getData();
    } else {
      ToolsUtils.showWarning("网络异常，请检查您的网络连接");
    }
  }

  /**
   * The bean's contents are ignored. Any posted LoginBean only triggers a fresh fetch, and the
   * fetched result then goes through model().
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void login(LoginBean bean) {
    presenter.getData();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume, so the header and wallet show the server state each time the
    // fragment returns to the foreground.
    presenter.getData();
  }

  @Override
  public MyPresenter createPresenter() {
    return new MyPresenter();
  }

  @Override
  protected String provideTitle() {
    return null;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.ui_fragment_my;
  }

  @Override
  public void model(LoginBean data) {
    // The user is stored before the views are filled. onBindClick reads this stored user for its
    // login check, so a later tap sees the memberId just loaded.
    BaseApp.getmUtil().setUserInfo(data);
    TextUtil.getImagePath(getContext(), data.image_head, ivHead, 1);
    tvNickname.setText(data.nickName);
    // The ID text is built by prefixing the raw memberId: memberId "1024" is shown as "ID:1024".
    tvId.setText("ID:" + data.memberId);
    tvMoney.setText(data.wallet);
  }

  @OnClick({R.id.iv_head, R.id.tv_nickname, R.id.ll_qianbao, R.id.tv_tixian, R.id.rl_weixiudingdan,
      R.id.rl_yihuodingdan, R.id.rl_shangchengdingdan, R.id.rl_huishoudingdan, R.id.tv_more_order_weixiu,
      R.id.tv_more_order_yigou, R.id.tv_more_order_shangcheng, R.id.tv_wodefabu, R.id.tv_xitongshezhi,
      R.id.tv_more_order_huishou, R.id.tv_shangcheng_daifukuan, R.id.tv_shangcheng_daifahuo, R.id.tv_paiming,
      R.id.tv_shangcheng_yifahuo, R.id.tv_shangcheng_yiwancheng, R.id.tv_lianxikefu, R.id.tv_huishou_daishangmen,
      R.id.tv_huishou_yishangmen, R.id.tv_huishou_jiesuanzhong, R.id.tv_huishou_yiwancheng, R.id.tv_febxianghaoyou})
  public void onBindClick(View view) {
    // memberId "1" means nobody is logged in, so send the user to the login screen
    if ("1".equals(BaseApp.getmUtil().getUserinfo().memberId)) {
      startActivity(LoginActivity.class);
      return;
    }
    // Each order list has one screen, and the "index" extra selects the entry to open with. Both
    // the whole-list row and its "more" link pass 0; the status shortcuts pass 1 to 4 in layout
    // order. For example, tv_shangcheng_daifahuo opens OrderMallListActivity with index 2. Both
    // the head image and the nickname open the same SetActivity as tv_xitongshezhi.
    switch (view.getId()) {
      case R.id.iv_head:
      case R.id.tv_nickname:
        startActivity(SetActivity.class);
        break;
      case R.id.ll_qianbao:
        startActivity(QianbaoActivity.class);
        break;
      case R.id.tv_tixian:
        startActivity(TiXianActivity.class);
        break;
      case R.id.rl_huishoudingdan:
      case R.id.tv_more_order_huishou:
        startActivity(new Intent(getContext(), OrderHuishouListActivity.class).putExtra("index", 0));
        break;
      case R.id.rl_weixiudingdan:
      case R.id.tv_more_order_weixiu:
        startActivity(new Intent(getContext(), OrderWeixiuListActivity.class).putExtra("index", 0));
        break;
      case R.id.rl_yihuodingdan:
      case R.id.tv_more_order_yigou:
        startActivity(new Intent(getContext(), OrderYihuoListActivity.class).putExtra("index", 0));
        break;
      case R.id.rl_shangchengdingdan:
      case R.id.tv_more_order_shangcheng:
        startActivity(new Intent(getContext(), OrderMallListActivity.class).putExtra("index", 0));
        break;
      case R.id.tv_shangcheng_daifukuan:
        startActivity(new Intent(getContext(), OrderMallListActivity.class).putExtra("index", 1));
        break;
      case R.id.tv_shangcheng_daifahuo:
        startActivity(new Intent(getContext(), OrderMallListActivity.class).putExtra("index", 2));
        break;
      case R.id.tv_shangcheng_yifahuo:
        startActivity(new Intent(getContext(), OrderMallListActivity.class).putExtra("index", 3));
        break;
      case R.id.tv_shangcheng_yiwancheng:
        startActivity(new Intent(getContext(), OrderMallListActivity.class).putExtra("index", 4));
        break;
      case R.id.tv_wodefabu:
        startActivity(MyYihuoListActivity.class);
        break;
      case R.id.tv_xitongshezhi:
        startActivity(SetActivity.class);
        break;
      case R.id.tv_lianxikefu:
        startActivity(KefuActivity.class);
        break;
      case R.id.tv_paiming:
        startActivity(MyPaimingActivity.class);
        break;
      // The recycle-order status shortcuts use the same 1 to 4 scheme as the mall ones above, but
      // for OrderHuishouListActivity.
      case R.id.tv_huishou_daishangmen:
        startActivity(new Intent(getContext(), OrderHuishouListActivity.class).putExtra("index", 1));
        break;
      case R.id.tv_huishou_yishangmen:
        startActivity(new Intent(getContext(), OrderHuishouListActivity.class).putExtra("index", 2));
        break;
      case R.id.tv_huishou_jiesuanzhong:
        startActivity(new Intent(getContext(), OrderHuishouListActivity.class).putExtra("index", 3));
        break;
      case R.id.tv_huishou_yiwancheng:
        startActivity(new Intent(getContext(), OrderHuishouListActivity.class).putExtra("index", 4));
        break;
      case R.id.tv_febxianghaoyou:
        startActivity(YaoqingHaoyouActivity.class);
        break;
    }

  }
}
