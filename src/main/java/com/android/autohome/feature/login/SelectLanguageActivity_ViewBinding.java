/*
 * Binds the language-selection screen's views, found by resource id, into the activity's fields.
 * Clicks on the back area and on the three language rows all go to the activity's single
 * onViewClicked handler, which receives the clicked view so it can tell them apart. The four View
 * fields keep the clickable views so that unbind can detach their listeners. The constructor binds
 * everything at once; unbind may run only once, and it leaves every bound field of the activity
 * null.
 */
package com.android.autohome.feature.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class SelectLanguageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private SelectLanguageActivity target;

  /**
   * Clickable ll_left view, kept only so unbind can remove its listener; the other three View
   * fields do the same for the language rows.
   */
  private View view7f090337;

  private View view7f0904f8;

  private View view7f090500;

  private View view7f090530;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set,
   * or the required lookups throw.
   */
  public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view has the wrong type;
   * the quoted string names the field in that error.
   */
  public SelectLanguageActivity_ViewBinding(final SelectLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Uses findRequiredView followed by castView because the same untyped View is needed for both
    // the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // The debouncing listener drops rapid repeat clicks; the clicked View is passed through so the
    // shared handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.imageviewZg = Utils.findRequiredViewAsType(source, R.id.imageview_zg, "field 'imageviewZg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_chinese, "field 'rlChinese' and method 'onViewClicked'");
    target.rlChinese = Utils.castView(view, R.id.rl_chinese, "field 'rlChinese'", RelativeLayout.class);
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageviewEng = Utils.findRequiredViewAsType(source, R.id.imageview_eng, "field 'imageviewEng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_eng, "field 'rlEng' and method 'onViewClicked'");
    target.rlEng = Utils.castView(view, R.id.rl_eng, "field 'rlEng'", RelativeLayout.class);
    view7f090500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.imageviewVi = Utils.findRequiredViewAsType(source, R.id.imageview_vi, "field 'imageviewVi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_vi, "field 'rlVi' and method 'onViewClicked'");
    target.rlVi = Utils.castView(view, R.id.rl_vi, "field 'rlVi'", RelativeLayout.class);
    view7f090530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLanguageActivity target = this.target;
    // Only a previous unbind leaves target null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.llRight = null;
    target.llTool = null;
    target.imageviewZg = null;
    target.rlChinese = null;
    target.imageviewEng = null;
    target.rlEng = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.imageviewVi = null;
    target.rlVi = null;

    // Removing the listeners breaks the link from the views to the activity, which each anonymous
    // listener holds through the captured target.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f090500.setOnClickListener(null);
    view7f090500 = null;
    view7f090530.setOnClickListener(null);
    view7f090530 = null;
  }
}
