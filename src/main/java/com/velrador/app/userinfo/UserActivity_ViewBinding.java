/*
 * Connects UserActivity's @BindView fields and its @OnClick method to the views of the layout. The
 * constructor looks up each id in the source view, casts it to the field's declared type and
 * assigns it to the target. It also gives every clickable view a debouncing listener that forwards
 * to ViewOnclik. Clickable views are kept in this object's own fields so that unbind can detach
 * their listeners after the target's fields are nulled. unbind may run once; a second call throws.
 */
package com.velrador.app.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a repeated unbind is detected that way.
   */
  private UserActivity target;

  /**
   * Each clickable view is held here because unbind must remove its listener after the target's
   * fields are already cleared. The agreement row has no target field, so this is its only
   * reference.
   */
  private View txtLookjishiView;
  private View txtInvitationTechnicianView;
  private View txtUserinfoView;
  private View txtSetingView;
  private View txtLookvView;
  private View txtFeelbackView;
  private View txtAboutusView;
  private View txtAgreementView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    target.txtname = Utils.findRequiredViewAsType(source, R.id.txtname, "field 'txtname'", TextView.class);
    target.txtusername = Utils.findRequiredViewAsType(source, R.id.txtusername, "field 'txtusername'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then castView
    // checks its type for the field. Its description names both uses, so an error points at
    // either.
    view = Utils.findRequiredView(source, R.id.txt_lookjishi, "field 'txt_lookjishi' and method 'ViewOnclik'");
    target.txt_lookjishi = Utils.castView(view, R.id.txt_lookjishi, "field 'txt_lookjishi'", TextView.class);
    txtLookjishiView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps, so a double tap does
    // not enter ViewOnclik twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    // Divider lines are only shown or hidden, so they stay plain View with no cast.
    target.view_line_lookjishi = Utils.findRequiredView(source, R.id.view_line_lookjishi, "field 'view_line_lookjishi'");
    view = Utils.findRequiredView(source, R.id.txt_InvitationTechnician, "field 'txt_InvitationTechnician' and method 'ViewOnclik'");
    target.txt_InvitationTechnician = Utils.castView(view, R.id.txt_InvitationTechnician, "field 'txt_InvitationTechnician'", TextView.class);
    txtInvitationTechnicianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    target.view_line_invitation = Utils.findRequiredView(source, R.id.view_line_invitation, "field 'view_line_invitation'");
    target.mIvUserBackground = Utils.findRequiredViewAsType(source, R.id.iv_user_background, "field 'mIvUserBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_userinfo, "field 'mTxtUserinfo' and method 'ViewOnclik'");
    target.mTxtUserinfo = Utils.castView(view, R.id.txt_userinfo, "field 'mTxtUserinfo'", LinearLayout.class);
    txtUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_seting, "field 'mTxtSeting' and method 'ViewOnclik'");
    target.mTxtSeting = Utils.castView(view, R.id.txt_seting, "field 'mTxtSeting'", TextView.class);
    txtSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_lookv, "field 'mTxtLookv' and method 'ViewOnclik'");
    target.mTxtLookv = Utils.castView(view, R.id.txt_lookv, "field 'mTxtLookv'", TextView.class);
    txtLookvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_feelback, "field 'mTxtFeelback' and method 'ViewOnclik'");
    target.mTxtFeelback = Utils.castView(view, R.id.txt_feelback, "field 'mTxtFeelback'", TextView.class);
    txtFeelbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_aboutus, "field 'mTxtAboutus' and method 'ViewOnclik'");
    target.mTxtAboutus = Utils.castView(view, R.id.txt_aboutus, "field 'mTxtAboutus'", TextView.class);
    txtAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    target.imgback = Utils.findRequiredViewAsType(source, R.id.imgback, "field 'imgback'", ImageView.class);
    target.txtvsion = Utils.findRequiredViewAsType(source, R.id.txtvsion, "field 'txtvsion'", TextView.class);
    target.txt_noedit = Utils.findRequiredViewAsType(source, R.id.txt_noedit, "field 'txt_noedit'", TextView.class);
    // The agreement row has no field in UserActivity; only its click is bound, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.txt_agreement, "method 'ViewOnclik'");
    txtAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // The first unbind already nulled the target, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they do not outlive the view hierarchy.
    target.txtname = null;
    target.txtusername = null;
    target.txt_lookjishi = null;
    target.view_line_lookjishi = null;
    target.txt_InvitationTechnician = null;
    target.view_line_invitation = null;
    target.mIvUserBackground = null;
    target.mTxtUserinfo = null;
    target.mTxtSeting = null;
    target.mTxtLookv = null;
    target.mTxtFeelback = null;
    target.mTxtAboutus = null;
    target.imgback = null;
    target.txtvsion = null;
    target.txt_noedit = null;

    // Each listener captures the target, so clearing it stops a retained view from keeping the
    // activity reachable.
    txtLookjishiView.setOnClickListener(null);
    txtLookjishiView = null;
    txtInvitationTechnicianView.setOnClickListener(null);
    txtInvitationTechnicianView = null;
    txtUserinfoView.setOnClickListener(null);
    txtUserinfoView = null;
    txtSetingView.setOnClickListener(null);
    txtSetingView = null;
    txtLookvView.setOnClickListener(null);
    txtLookvView = null;
    txtFeelbackView.setOnClickListener(null);
    txtFeelbackView = null;
    txtAboutusView.setOnClickListener(null);
    txtAboutusView = null;
    txtAgreementView.setOnClickListener(null);
    txtAgreementView = null;
  }
}
