/*
 * Connects RegisterActivity's view fields to the inflated layout and routes the layout's clickable
 * views to the activity's click handler. The constructor looks up every view by resource id, casts
 * it to the field's declared type and stores it on the target. Clickable views also get a
 * debouncing listener, and a private reference is kept so the listener can be removed later.
 * unbind() reverses all of this exactly once, so the activity keeps no view or listener after it
 * is called.
 */
package com.android.autohome.feature.login;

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
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), which is how a second unbind()
   * is detected.
   */
  private RegisterActivity target;

  /**
   * Each *ViewRef field keeps a view that had a click listener attached, so unbind() can detach
   * that listener even after the target's own field has been cleared.
   */
  private View llLeftViewRef;

  private View llRightViewRef;

  private View tvGeneralUserViewRef;

  private View tvInstallUserViewRef;

  private View llBirViewRef;

  private View llAddressViewRef;

  private View llHeadPicViewRef;

  private View rtRegisterViewRef;

  private View tvGetcodeViewRef;

  private View rlLanguageViewRef;

  private View tvGetAddressViewRef;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole content tree. The
   * content view must already be set, or the required lookups below fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom, and the first required view that is missing or of the wrong type
   * aborts the constructor with an exception. Any fields assigned before that point stay set.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused scratch variable that holds each clickable view between the lookup, the cast, the
    // saved reference and the listener setup.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted text only
    // appears in the exception message when R.id.titleBar_btn_back is absent or is not an
    // ImageView.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views are looked up first as a plain View, so the same object can be cast for the
    // field and also kept untyped for its listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    // Cast check: if ll_left is not a LinearLayout in the layout, binding fails here with the
    // given description instead of a ClassCastException later.
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Saved so unbind() can call setOnClickListener(null) on this exact view.
    llLeftViewRef = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not start
    // the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same onViewClicked(View) and passes
        // itself, so the activity has to branch on the view's id to tell ll_left, ll_right, the
        // user-type tabs, the register button and the others apart.
        target.onViewClicked(p0);
      }
    });
    // Plain display views get a field only and no listener, so they have no *ViewRef entry and are
    // only cleared on the target in unbind().
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // tv_general_user and the tv_install_user binding that follows are separate click targets with
    // the same handler, so their ids are the only way the activity can tell the two apart.
    view = Utils.findRequiredView(source, R.id.tv_general_user, "field 'tvGeneralUser' and method 'onViewClicked'");
    target.tvGeneralUser = Utils.castView(view, R.id.tv_general_user, "field 'tvGeneralUser'", TextView.class);
    tvGeneralUserViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_install_user, "field 'tvInstallUser' and method 'onViewClicked'");
    target.tvInstallUser = Utils.castView(view, R.id.tv_install_user, "field 'tvInstallUser'", TextView.class);
    tvInstallUserViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields such as et_phone, et_nick and the two password fields are bound as EditText, so
    // the activity can read their text directly from these fields.
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConf = Utils.findRequiredViewAsType(source, R.id.et_password_conf, "field 'etPasswordConf'", EditText.class);
    target.tvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'tvBir'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bir, "field 'llBir' and method 'onViewClicked'");
    target.llBir = Utils.castView(view, R.id.ll_bir, "field 'llBir'", LinearLayout.class);
    llBirViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is bound without a listener. Taps on the picture area are handled through the
    // enclosing ll_head_pic below.
    target.imageviewUserHead = Utils.findRequiredViewAsType(source, R.id.imageview_user_head, "field 'imageviewUserHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_pic, "field 'llHeadPic' and method 'onViewClicked'");
    target.llHeadPic = Utils.castView(view, R.id.ll_head_pic, "field 'llHeadPic'", LinearLayout.class);
    llHeadPicViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_register, "field 'rtRegister' and method 'onViewClicked'");
    // The register button is cast to RoundTextView, a TextView subclass from the roundview
    // library, so the layout must declare that exact class or a subclass of it.
    target.rtRegister = Utils.castView(view, R.id.rt_register, "field 'rtRegister'", RoundTextView.class);
    rtRegisterViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_getcode is clickable and is bound to the same shared handler as the register button,
    // separate from the et_code input above.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_language, "field 'rlLanguage' and method 'onViewClicked'");
    // rl_language must be a RoundLinearLayout, although its name starts with rl. The cast uses the
    // declared class, not the id prefix.
    target.rlLanguage = Utils.castView(view, R.id.rl_language, "field 'rlLanguage'", RoundLinearLayout.class);
    rlLanguageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressInstaller = Utils.findRequiredViewAsType(source, R.id.tv_address_installer, "field 'tvAddressInstaller'", TextView.class);
    // tv_get_address is clickable, while tv_address_installer just above is display-only, so only
    // the first gets a saved reference.
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'onViewClicked'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    tvGetAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInstallerAddress = Utils.findRequiredViewAsType(source, R.id.ll_installer_address, "field 'llInstallerAddress'", LinearLayout.class);
    // Divider-style views such as line_dizhi are bound as plain View with findRequiredView, so no
    // type cast is checked for them.
    target.lineDizhi = Utils.findRequiredView(source, R.id.line_dizhi, "field 'lineDizhi'");
    target.etYears = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'etYears'", EditText.class);
    target.llInstallerExperience = Utils.findRequiredViewAsType(source, R.id.ll_installer_experience, "field 'llInstallerExperience'", LinearLayout.class);
    target.lineJingyan = Utils.findRequiredView(source, R.id.line_jingyan, "field 'lineJingyan'");
    // Both check boxes are bound separately, with no listener here. Any coordination between them
    // has to come from the activity.
    target.checkboxYes = Utils.findRequiredViewAsType(source, R.id.checkbox_yes, "field 'checkboxYes'", CheckBox.class);
    target.checkboxFalse = Utils.findRequiredViewAsType(source, R.id.checkbox_false, "field 'checkboxFalse'", CheckBox.class);
    target.llInstallerWeixiu = Utils.findRequiredViewAsType(source, R.id.ll_installer_weixiu, "field 'llInstallerWeixiu'", LinearLayout.class);
    target.lineWeixiu = Utils.findRequiredView(source, R.id.line_weixiu, "field 'lineWeixiu'");
    target.etService = Utils.findRequiredViewAsType(source, R.id.et_service, "field 'etService'", EditText.class);
    target.llInstallerFuwudian = Utils.findRequiredViewAsType(source, R.id.ll_installer_fuwudian, "field 'llInstallerFuwudian'", LinearLayout.class);
    target.lineFuwudian = Utils.findRequiredView(source, R.id.line_fuwudian, "field 'lineFuwudian'");
    target.linePutongAddress = Utils.findRequiredView(source, R.id.line_putong_address, "field 'linePutongAddress'");
    target.tvAcc = Utils.findRequiredViewAsType(source, R.id.tv_acc, "field 'tvAcc'", TextView.class);
  }

  /**
   * Must be called once, after binding and before the views are discarded. A second call throws.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a double unbind: target becomes null the first time, so the second call fails
    // fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling below, so the binding itself no longer holds the activity
    // even if a later step throws.
    this.target = null;

    // Nulls every view field that the constructor set, so the activity holds no views after
    // unbind.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.llRight = null;
    target.llTool = null;
    target.tvGeneralUser = null;
    target.tvInstallUser = null;
    target.tvLanguage = null;
    target.etPhone = null;
    target.etNick = null;
    target.etPassword = null;
    target.etPasswordConf = null;
    target.tvBir = null;
    target.llBir = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.imageviewUserHead = null;
    target.llHeadPic = null;
    target.rtRegister = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.titleBarRightImg = null;
    target.rlLanguage = null;
    target.tvAddressInstaller = null;
    target.tvGetAddress = null;
    target.llInstallerAddress = null;
    target.lineDizhi = null;
    target.etYears = null;
    target.llInstallerExperience = null;
    target.lineJingyan = null;
    target.checkboxYes = null;
    target.checkboxFalse = null;
    target.llInstallerWeixiu = null;
    target.lineWeixiu = null;
    target.etService = null;
    target.llInstallerFuwudian = null;
    target.lineFuwudian = null;
    target.linePutongAddress = null;
    target.tvAcc = null;

    // Removes each listener before dropping the reference. The anonymous listeners capture target,
    // so leaving them on the views would keep the activity reachable from the view tree.
    llLeftViewRef.setOnClickListener(null);
    llLeftViewRef = null;
    llRightViewRef.setOnClickListener(null);
    llRightViewRef = null;
    tvGeneralUserViewRef.setOnClickListener(null);
    tvGeneralUserViewRef = null;
    tvInstallUserViewRef.setOnClickListener(null);
    tvInstallUserViewRef = null;
    llBirViewRef.setOnClickListener(null);
    llBirViewRef = null;
    llAddressViewRef.setOnClickListener(null);
    llAddressViewRef = null;
    llHeadPicViewRef.setOnClickListener(null);
    llHeadPicViewRef = null;
    rtRegisterViewRef.setOnClickListener(null);
    rtRegisterViewRef = null;
    tvGetcodeViewRef.setOnClickListener(null);
    tvGetcodeViewRef = null;
    rlLanguageViewRef.setOnClickListener(null);
    rlLanguageViewRef = null;
    tvGetAddressViewRef.setOnClickListener(null);
    tvGetAddressViewRef = null;
  }
}
