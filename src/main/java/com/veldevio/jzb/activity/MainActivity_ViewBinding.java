/*
 * Links MainActivity's three tab buttons, the tab RadioGroup and the center pager to their views,
 * and clears them again on unbind. The one-argument constructor searches the whole activity
 * window, and unbind may run only once.
 */
package com.veldevio.jzb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldevio.jzb.R;
import com.veldevio.jzb.view.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so each of the five views is looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.rb_zb = Utils.findRequiredViewAsType(source, R.id.rb_zb, "field 'rb_zb'", RadioButton.class);
    target.rb_tj = Utils.findRequiredViewAsType(source, R.id.rb_tj, "field 'rb_tj'", RadioButton.class);
    target.rb_set = Utils.findRequiredViewAsType(source, R.id.rb_set, "field 'rb_set'", RadioButton.class);
    target.rg_tab_bar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rg_tab_bar'", RadioGroup.class);
    target.vp_center = Utils.findRequiredViewAsType(source, R.id.vp_center, "field 'vp_center'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_zb = null;
    target.rb_tj = null;
    target.rb_set = null;
    target.rg_tab_bar = null;
    target.vp_center = null;
  }
}
