/*
 * Wires StyleLockActivity to its inflated layout: it fills the activity's view fields and routes
 * clicks on seven views to the activity's onClick. The constructor looks up each id in turn and
 * fails if an id is missing or has the wrong type. Four views serve as both fields and click
 * targets, two are fields only, and three are click targets only. The binding keeps its own
 * reference to each of the seven clickable views, so unbind can detach their listeners later.
 */
package com.dorvetor.smartlockscreen.passcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class StyleLockActivity_ViewBinding implements Unbinder {
  /**
   * Each of these seven fields holds a view that got a click listener. They are set in the
   * constructor and cleared in unbind.
   */
  public View fingerprintLayoutView;

  public View passcodeLayoutView;

  public View infoFingerView;

  public View infoPassView;

  public View choosePassCodeView;

  public View chooseFingerprintView;

  public View backView;

  /**
   * source is the root view that is searched by id; target receives the found views and handles
   * their clicks.
   */
  public StyleLockActivity_ViewBinding(final StyleLockActivity target, View source) {
    View view;
    // The description string appears in the error raised when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.imvChoosePassCode, "field 'imvChoosePassCode' and method 'onClick'");
    target.imvChoosePassCode = Utils.castView(view, R.id.imvChoosePassCode, "field 'imvChoosePassCode'", ImageView.class);
    choosePassCodeView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, then passes the clicked
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imvChooseFingerprint, "field 'imvChooseFingerprint' and method 'onClick'");
    target.imvChooseFingerprint = Utils.castView(view, R.id.imvChooseFingerprint, "field 'imvChooseFingerprint'", ImageView.class);
    chooseFingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctlPasscode, "field 'ctlPasscode' and method 'onClick'");
    target.ctlPasscode = Utils.castView(view, R.id.ctlPasscode, "field 'ctlPasscode'", ConstraintLayout.class);
    passcodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctlFingerprint, "field 'ctlFingerprint' and method 'onClick'");
    target.ctlFingerprint = Utils.castView(view, R.id.ctlFingerprint, "field 'ctlFingerprint'", ConstraintLayout.class);
    fingerprintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    // These four views are display-only: they get no listener, so the binding keeps no reference
    // to them.
    view = Utils.findRequiredView(source, R.id.imvPassCode, "field 'imvPassCode'");
    target.imvPassCode = Utils.castView(view, R.id.imvPassCode, "field 'imvPassCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imvFingerprint, "field 'imvFingerprint'");
    target.imvFingerprint = Utils.castView(view, R.id.imvFingerprint, "field 'imvFingerprint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_info_pass, "field 'll_info_pass'");
    target.ll_info_pass = Utils.castView(view, R.id.ll_info_pass, "field 'll_info_pass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_info_finger, "field 'll_info_finger'");
    target.ll_info_finger = Utils.castView(view, R.id.ll_info_finger, "field 'll_info_finger'", LinearLayout.class);
    // These three are click-only: the activity has no field for them, and only the binding holds
    // them.
    view = Utils.findRequiredView(source, R.id.ivInfoPass, "method 'onClick'");
    infoPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoFinger, "method 'onClick'");
    infoFingerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
        View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    choosePassCodeView.setOnClickListener(null);
    choosePassCodeView = null;
    chooseFingerprintView.setOnClickListener(null);
    chooseFingerprintView = null;
    passcodeLayoutView.setOnClickListener(null);
    passcodeLayoutView = null;
    fingerprintLayoutView.setOnClickListener(null);
    fingerprintLayoutView = null;
    infoPassView.setOnClickListener(null);
    infoPassView = null;
    infoFingerView.setOnClickListener(null);
    infoFingerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
