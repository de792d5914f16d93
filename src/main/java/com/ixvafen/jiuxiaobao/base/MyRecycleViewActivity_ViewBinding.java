package com.ixvafen.jiuxiaobao.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Base binding of the MySwipeRefreshActivity screens' bindings. The base finds its own views with
 * findViewById, so there is nothing to bind here.
 */
public class MyRecycleViewActivity_ViewBinding<T extends MySwipeRefreshActivity> implements Unbinder {
  private T target;

  @UiThread
  public MyRecycleViewActivity_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
