/*
 * Connects AddActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each view by id under the source view and assigns it to the matching field.
 * It also wraps three views' clicks in debouncing listeners that call onExit, onDelete and
 * onCommit. unbind reverses this once: it nulls every field, removes the three listeners and drops
 * the target.
 */
package com.veldevio.jzb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldevio.jzb.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewExit;

  private View viewCommit;

  private View viewDelete;

  @UiThread
  public AddActivity_ViewBinding(AddActivity target) {
    // The window's decor view is used as the lookup root, so this binding only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    target.et_income = Utils.findRequiredViewAsType(source, R.id.editText_income, "field 'et_income'", EditText.class);
    target.et_cost = Utils.findRequiredViewAsType(source, R.id.editText_cost, "field 'et_cost'", EditText.class);
    target.iv_exit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'iv_exit'", ImageView.class);
    // Views that are both a field and a click target are found once and then cast, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_exit, "field 'll_exit' and method 'onExit'");
    target.ll_exit = Utils.castView(view, R.id.ll_exit, "field 'll_exit'", LinearLayout.class);
    viewExit = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the click to
    // the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onDelete'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", ConstraintLayout.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDelete(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onCommit'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", QMUIRoundButton.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommit(clicked);
      }
    });
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.editText_desc, "field 'et_desc'", EditText.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.fl_type_list = Utils.findRequiredViewAsType(source, R.id.fl_type_list, "field 'fl_type_list'", QMUIFloatLayout.class);
    target.fl_num_list = Utils.findRequiredViewAsType(source, R.id.fl_num_list, "field 'fl_num_list'", QMUIFloatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_income = null;
    target.et_cost = null;
    target.iv_exit = null;
    target.ll_exit = null;
    target.ll_delete = null;
    target.bt_ok = null;
    target.et_desc = null;
    target.tv_delete = null;
    target.iv_delete = null;
    target.fl_type_list = null;
    target.fl_num_list = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
