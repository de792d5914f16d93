/*
 * Connects a FahuoActivity to its layout. The constructor looks up eleven views by id under a root
 * view and writes them into the activity's fields, and unbind() reverses that. Four of those views
 * (rl_ziti, rl_kuaidi, et_wuliugongsi and tv_tijiao) also get a DebouncingOnClickListener that
 * passes the tapped view to target.onBindClick, so the activity tells them apart by id. The
 * clickable views are also kept in this class's own fields, because unbind() must still reach them
 * after the target's fields are nulled. Build this once the layout is set, and call unbind() at
 * most once.
 */
package com.ixvafen.jiuxiaobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.jiuxiaobao.R;

public class FahuoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is what makes a second unbind() fail.
   */
  private FahuoActivity target;

  private View rlZitiClick;

  private View rlKuaidiClick;

  private View etWuliugongsiClick;

  private View tvTijiaoClick;

  public FahuoActivity_ViewBinding(FahuoActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the activity's window is
    // found. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public FahuoActivity_ViewBinding(final FahuoActivity target, View source) {
    this.target = target;

    View view;
    target.ivZiti = Utils.findRequiredViewAsType(source, R.id.iv_ziti, "field 'ivZiti'", ImageView.class);
    // findRequiredView throws if the id is absent, and its message quotes the description string.
    // castView on the next line throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.rl_ziti, "field 'rlZiti' and method 'onBindClick'");
    target.rlZiti = Utils.castView(view, R.id.rl_ziti, "field 'rlZiti'", RelativeLayout.class);
    rlZitiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivKuaidi = Utils.findRequiredViewAsType(source, R.id.iv_kuaidi, "field 'ivKuaidi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_kuaidi, "field 'rlKuaidi' and method 'onBindClick'");
    target.rlKuaidi = Utils.castView(view, R.id.rl_kuaidi, "field 'rlKuaidi'", RelativeLayout.class);
    rlKuaidiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etWuliudanhao = Utils.findRequiredViewAsType(source, R.id.et_wuliudanhao, "field 'etWuliudanhao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_wuliugongsi, "field 'etWuliugongsi' and method 'onBindClick'");
    target.etWuliugongsi = Utils.castView(view, R.id.et_wuliugongsi, "field 'etWuliugongsi'", EditText.class);
    etWuliugongsiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llKuaidiInfo = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_info, "field 'llKuaidiInfo'", LinearLayout.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'etMiaoshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onBindClick'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FahuoActivity target = this.target;
    // A second call throws instead of doing nothing, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its references to the views.
    target.ivZiti = null;
    target.rlZiti = null;
    target.ivKuaidi = null;
    target.rlKuaidi = null;
    target.etWuliudanhao = null;
    target.etWuliugongsi = null;
    target.llKuaidiInfo = null;
    target.etTel = null;
    target.etMiaoshu = null;
    target.tvTijiao = null;
    target.recycleView = null;

    // The listeners capture target, so they are removed from the kept views so that those views no
    // longer hold the activity.
    rlZitiClick.setOnClickListener(null);
    rlZitiClick = null;
    rlKuaidiClick.setOnClickListener(null);
    rlKuaidiClick = null;
    etWuliugongsiClick.setOnClickListener(null);
    etWuliugongsiClick = null;
    tvTijiaoClick.setOnClickListener(null);
    tvTijiaoClick = null;
  }
}
