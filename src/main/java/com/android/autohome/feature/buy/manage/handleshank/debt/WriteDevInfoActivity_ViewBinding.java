/*
 * Connects the views of a WriteDevInfoActivity to its fields and routes clicks on ll_left,
 * rtv_continue, rtv_save, rtv_delete and ll_choose to the activity's one onViewClicked method. The
 * constructor finds each view by id under a root view, casts it to the field's type and keeps its
 * own reference to every clickable view. unbind then nulls the activity's fields and removes those
 * click listeners. The required-view lookups throw when an id is missing or the view has another
 * type, so the layout and this binding must change together. unbind may be called only once.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class WriteDevInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WriteDevInfoActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View llLeftClick;
  private View rtvContinueClick;
  private View rtvSaveClick;
  private View rtvDeleteClick;
  private View llChooseClick;

  public WriteDevInfoActivity_ViewBinding(WriteDevInfoActivity target) {
    // The window's decor view is the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WriteDevInfoActivity_ViewBinding(final WriteDevInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // The description string is only used in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClick = view;
    // DebouncingOnClickListener drops clicks that arrive before it has re-enabled itself, so a
    // quick double tap reaches onViewClicked once. Every handler passes the clicked view on, so
    // the activity tells the five apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDevInfo = Utils.findRequiredViewAsType(source, R.id.et_dev_info, "field 'etDevInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_continue, "field 'rtvContinue' and method 'onViewClicked'");
    target.rtvContinue = Utils.castView(view, R.id.rtv_continue, "field 'rtvContinue'", RoundTextView.class);
    rtvContinueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtvSave' and method 'onViewClicked'");
    target.rtvSave = Utils.castView(view, R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
    rtvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_delete, "field 'rtvDelete' and method 'onViewClicked'");
    target.rtvDelete = Utils.castView(view, R.id.rtv_delete, "field 'rtvDelete'", RoundTextView.class);
    rtvDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    llChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine has no cast and no listener; it is bound as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    WriteDevInfoActivity target = this.target;
    // Clearing target before touching the fields makes any later call fail here instead of working
    // on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so any activity code that runs later
    // must not rely on them.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etName = null;
    target.etDevInfo = null;
    target.rtvContinue = null;
    target.rtvSave = null;
    target.tvNum = null;
    target.rtvDelete = null;
    target.tvProjectName = null;
    target.llChoose = null;
    target.viewLine = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity through its captured target.
    llLeftClick.setOnClickListener(null);
    llLeftClick = null;
    rtvContinueClick.setOnClickListener(null);
    rtvContinueClick = null;
    rtvSaveClick.setOnClickListener(null);
    rtvSaveClick = null;
    rtvDeleteClick.setOnClickListener(null);
    rtvDeleteClick = null;
    llChooseClick.setOnClickListener(null);
    llChooseClick = null;
  }
}
