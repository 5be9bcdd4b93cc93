/*
 * Connects a LoginActivity to the views of its layout with Butter Knife: the constructor finds
 * each required view by id, casts it and stores it in a field of the activity. Nine of those views
 * also get a debouncing click listener that passes the clicked view to the activity's single
 * onViewClicked method. The class keeps its own references to those nine views so unbind can later
 * detach their listeners. Calls are meant to run in pairs: one construction, then at most one
 * unbind, which clears every field it set.
 */
package com.android.autohome.feature.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.AutoLinkStyleTextView;
import com.flyco.roundview.RoundTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, so a null value also marks the
   * bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * This field and the eight View fields below keep each clickable view so unbind can remove its
   * listener after the activity's own fields have been nulled.
   */
  private View llRightView;

  private View tvChineseView;

  private View tvEnglishView;

  private View tvForgetPwdView;

  private View tvRegisterView;

  private View rtLoginView;

  private View rlCleanPhoneView;

  private View rlCleanPwdView;

  private View rlEyePwdView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content hierarchy.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of the wrong class, makes Butter Knife throw
   * and names the field in the message, so binding stops at the first failure.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A single local variable is reused for every view that needs both a field and a listener.
    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    // The view is found first and cast afterwards, because the uncast View is what gets stored and
    // given the listener; the description names the method too, so a lookup failure shows that a
    // click handler depended on it.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, which stops a double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method with the view that was clicked, so the activity
        // must tell the sources apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chinese, "field 'tvChinese' and method 'onViewClicked'");
    target.tvChinese = Utils.castView(view, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
    tvChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_english, "field 'tvEnglish' and method 'onViewClicked'");
    target.tvEnglish = Utils.castView(view, R.id.tv_english, "field 'tvEnglish'", TextView.class);
    tvEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone and password inputs are only looked up and get no listener, so any text handling
    // has to be attached by the activity itself.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The login button is a RoundTextView from the flyco library, so the activity field must be
    // declared with that type or a supertype of it.
    view = Utils.findRequiredView(source, R.id.rt_login, "field 'rtLogin' and method 'onViewClicked'");
    target.rtLogin = Utils.castView(view, R.id.rt_login, "field 'rtLogin'", RoundTextView.class);
    rtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ivCleanPhone = Utils.findRequiredViewAsType(source, R.id.iv_clean_phone, "field 'ivCleanPhone'", ImageView.class);
    target.ivCleanPwd = Utils.findRequiredViewAsType(source, R.id.iv_clean_pwd, "field 'ivCleanPwd'", ImageView.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    // Clicks are taken on the RelativeLayout containers rather than on the icons inside them bound
    // just above, which gives a larger touch area for clearing the phone or password fields or
    // toggling password visibility.
    view = Utils.findRequiredView(source, R.id.rl_clean_phone, "field 'rlCleanPhone' and method 'onViewClicked'");
    target.rlCleanPhone = Utils.castView(view, R.id.rl_clean_phone, "field 'rlCleanPhone'", RelativeLayout.class);
    rlCleanPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_pwd, "field 'rlCleanPwd' and method 'onViewClicked'");
    target.rlCleanPwd = Utils.castView(view, R.id.rl_clean_pwd, "field 'rlCleanPwd'", RelativeLayout.class);
    rlCleanPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_eye_pwd, "field 'rlEyePwd' and method 'onViewClicked'");
    target.rlEyePwd = Utils.castView(view, R.id.rl_eye_pwd, "field 'rlEyePwd'", RelativeLayout.class);
    rlEyePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAcc = Utils.findRequiredViewAsType(source, R.id.tv_acc, "field 'tvAcc'", TextView.class);
    // There is one agreement text view for each language, and all three are bound whichever one is
    // visible.
    target.mCSSTextView = Utils.findRequiredViewAsType(source, R.id.csstv_agreement, "field 'mCSSTextView'", AutoLinkStyleTextView.class);
    target.mCSSTextViewEn = Utils.findRequiredViewAsType(source, R.id.csstv_agreement_en, "field 'mCSSTextViewEn'", AutoLinkStyleTextView.class);
    target.mCSSTextViewVi = Utils.findRequiredViewAsType(source, R.id.csstv_agreement_vi, "field 'mCSSTextViewVi'", AutoLinkStyleTextView.class);
  }

  @Override
  public void unbind() {
    // Keeps the target in a local variable so it can still be cleared after the field is set to
    // null.
    LoginActivity target = this.target;
    // A second call to unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-five fields lets the views be garbage collected even if the activity
    // outlives its layout.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.llRight = null;
    target.llTool = null;
    target.tvChinese = null;
    target.tvEnglish = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;
    target.rtLogin = null;
    target.titleBarRightImg = null;
    target.checkbox = null;
    target.ivCleanPhone = null;
    target.ivCleanPwd = null;
    target.ivEye = null;
    target.rlCleanPhone = null;
    target.rlCleanPwd = null;
    target.rlEyePwd = null;
    target.tvAcc = null;
    target.mCSSTextView = null;
    target.mCSSTextViewEn = null;
    target.mCSSTextViewVi = null;

    // Removing the listeners matters because each anonymous listener holds the final target, so a
    // view that outlived the activity would otherwise keep the activity alive.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvChineseView.setOnClickListener(null);
    tvChineseView = null;
    tvEnglishView.setOnClickListener(null);
    tvEnglishView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    rtLoginView.setOnClickListener(null);
    rtLoginView = null;
    rlCleanPhoneView.setOnClickListener(null);
    rlCleanPhoneView = null;
    rlCleanPwdView.setOnClickListener(null);
    rlCleanPwdView = null;
    rlEyePwdView.setOnClickListener(null);
    rlEyePwdView = null;
  }
}
