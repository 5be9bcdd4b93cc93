/*
 * Connects the views of a ServiceDetailActivity to its fields and sends clicks on ll_left and
 * tv_bind to its onViewClicked. There, ll_left closes the screen and tv_bind starts the bind
 * request. The constructor fills each field and attaches the two listeners. unbind undoes both
 * steps and can run only once per instance.
 */
package com.android.autohome.feature.mine.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CircleImageView;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks this binding as already released.
   */
  private ServiceDetailActivity target;

  private View llLeftView;

  private View tvBindView;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // Views are searched from the decor view, the top of the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // This view is both stored in a field and clickable. It is first found untyped, then cast for
    // the field, and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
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
    // The avatar is bound as CircleImageView, so the layout must use that class or binding throws
    // here.
    target.cirHead = Utils.findRequiredViewAsType(source, R.id.cir_head, "field 'cirHead'", CircleImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    // Repeat taps that come too quickly are filtered by the debouncing listener before reaching
    // onViewClicked. For this id, onViewClicked starts the bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.cirHead = null;
    target.tvServiceName = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvBind = null;

    // Detaching the listeners breaks the path from these views back to the activity through the
    // anonymous listeners.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
