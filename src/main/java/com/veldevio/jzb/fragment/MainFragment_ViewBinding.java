/*
 * Connects MainFragment's annotated fields and click handler to views in the inflated layout, in
 * ButterKnife's Unbinder form. The constructor looks up each required view by id, assigns it into
 * the fragment and attaches the add-button listener; unbind reverses this once and nulls the
 * fields.
 */
package com.veldevio.jzb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldevio.jzb.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View addButtonView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with an exception naming the field and method it was meant for.
    view = Utils.findRequiredView(source, R.id.add, "field 'mAddBt' and method 'addRecord'");
    target.mAddBt = Utils.castView(view, R.id.add, "field 'mAddBt'", QMUIRoundButton.class);
    addButtonView = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread, so a
    // rapid double tap calls addRecord once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addRecord(clicked);
      }
    });
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    target.ll_whitePaper = Utils.findRequiredViewAsType(source, R.id.ll_whitePaper, "field 'll_whitePaper'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws; after the first, the nulled TextViews make MainFragment.loadData
    // return early.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddBt = null;
    target.rv_record = null;
    target.tv_income = null;
    target.tv_profit = null;
    target.ll_whitePaper = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
