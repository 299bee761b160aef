/*
 * Links GoodsAddActivity's top bar and goods RecyclerView fields to their views, and clears them
 * again on unbind. The one-argument constructor searches the activity window, and unbind may run
 * only once.
 */
package com.veldevio.jzb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldevio.jzb.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GoodsAddActivity_ViewBinding implements Unbinder {
  private GoodsAddActivity target;

  @UiThread
  public GoodsAddActivity_ViewBinding(GoodsAddActivity target) {
    // The decor view is the window's root, so both views are looked up anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAddActivity_ViewBinding(GoodsAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.rv_goods_add = Utils.findRequiredViewAsType(source, R.id.rv_goods_add, "field 'rv_goods_add'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAddActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rv_goods_add = null;
  }
}
