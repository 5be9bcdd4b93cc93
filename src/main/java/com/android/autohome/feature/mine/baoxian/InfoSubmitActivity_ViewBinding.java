/*
 * Connects an InfoSubmitActivity to the views of its window. The constructor looks up each
 * required view by id, casts it to the declared widget type and stores it in the activity's field.
 * It also attaches debounced click listeners to eight of those views. Every listener forwards the
 * clicked view to the activity's single onViewClicked(View) method, so the activity must tell its
 * buttons apart from that argument. The listened-to views are kept here so that unbind(), which
 * may run only once, can detach the listeners and clear every bound field.
 */
package com.android.autohome.feature.mine.baoxian;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class InfoSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; a null value marks the binding as cleared, which unbind()
   * checks to reject a second call.
   */
  private InfoSubmitActivity target;

  /**
   * Each BoundView field keeps the exact view that received a click listener, so unbind() can
   * remove that listener after the activity's own fields are nulled.
   */
  private View llLeftBoundView;

  private View tvMoreBoundView;

  private View llCityBoundView;

  private View tvBaoxianBoundView;

  private View tvZhongyaoBoundView;

  private View tvXieyiBoundView;

  private View tvSubmitBoundView;

  private View llSelectBoundView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the content view must already be set, or the required lookups fail.
   */
  public InfoSubmitActivity_ViewBinding(InfoSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is searched under source; a missing view, or one of the wrong type, throws, and the
   * quoted description names the field or method in that error message.
   */
  public InfoSubmitActivity_ViewBinding(final InfoSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Views that get a click handler are fetched untyped first, kept in a BoundView field, then
    // cast, so the listener and the typed field refer to the same object.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftBoundView = view;
    // The debouncing listener drops clicks that arrive before the main thread runs the re-enable
    // step queued by the first click, so a quick double tap triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.tvQixian = Utils.findRequiredViewAsType(source, R.id.tv_qixian, "field 'tvQixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tvIdCard is bound as an EditText, so the layout must use an editable view for this id
    // despite the tv prefix.
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_baoxian, "field 'tvBaoxian' and method 'onViewClicked'");
    target.tvBaoxian = Utils.castView(view, R.id.tv_baoxian, "field 'tvBaoxian'", TextView.class);
    tvBaoxianBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongyao, "field 'tvZhongyao' and method 'onViewClicked'");
    target.tvZhongyao = Utils.castView(view, R.id.tv_zhongyao, "field 'tvZhongyao'", TextView.class);
    tvZhongyaoBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // tvSubmit is cast to the library's RoundTextView, so a plain TextView under this id would
    // fail the cast and throw.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", RoundTextView.class);
    tvSubmitBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.checkMin = Utils.findRequiredViewAsType(source, R.id.check_min, "field 'checkMin'", CheckBox.class);
    target.checkShang = Utils.findRequiredViewAsType(source, R.id.check_shang, "field 'checkShang'", CheckBox.class);
    target.tvMinyong = Utils.findRequiredViewAsType(source, R.id.tv_minyong, "field 'tvMinyong'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before anything else makes a second unbind() throw above instead
    // of clearing again.
    this.target = null;

    // Clearing the widget fields lets the views be collected even if the activity object outlives
    // its layout.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvOne = null;
    target.tvEdu = null;
    target.tvQixian = null;
    target.tvMore = null;
    target.etName = null;
    target.tvIdCard = null;
    target.tvCity = null;
    target.llCity = null;
    target.etAddress = null;
    target.tvBaoxian = null;
    target.tvZhongyao = null;
    target.tvXieyi = null;
    target.tvSubmit = null;
    target.llSelect = null;
    target.etMobile = null;
    target.tvSelect = null;
    target.checkMin = null;
    target.checkShang = null;
    target.tvMinyong = null;

    // Removing each listener matters because the anonymous listeners capture the activity; left
    // attached, they would keep the activity reachable from its views.
    llLeftBoundView.setOnClickListener(null);
    llLeftBoundView = null;
    tvMoreBoundView.setOnClickListener(null);
    tvMoreBoundView = null;
    llCityBoundView.setOnClickListener(null);
    llCityBoundView = null;
    tvBaoxianBoundView.setOnClickListener(null);
    tvBaoxianBoundView = null;
    tvZhongyaoBoundView.setOnClickListener(null);
    tvZhongyaoBoundView = null;
    tvXieyiBoundView.setOnClickListener(null);
    tvXieyiBoundView = null;
    tvSubmitBoundView.setOnClickListener(null);
    tvSubmitBoundView = null;
    llSelectBoundView.setOnClickListener(null);
    llSelectBoundView = null;
  }
}
