/*
 * Binds the activity's main screen. It looks up views under the given root by id, stores some of
 * them in fields of the activity, and attaches one click listener to each of nine clickable views.
 * Every listener calls the same activity.onClick, so that method must tell clicks apart by the
 * view it is passed. The nine clickable views are kept here so that unbind can later detach their
 * listeners.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dorvetor.smartlockscreen.passcode.R;

import butterknife.internal.Utils;

public class MainActivityNew_ViewBinding implements Unbinder {
  /**
   * Each of these nine fields holds a view that was given a listener and is kept so unbind can
   * clear it; the constructor sets them all and unbind nulls them.
   */
  public View viewGroupEnableFingerprint;
  public View viewGroupEnableLock;
  public View viewGroupPolicy;
  public View viewGroupChangeWallpaper;
  public View viewGroupPassManagement;
  public View viewGroupFakeIcon;
  public View viewGroupEnableFormatTime;
  public View viewIvVip;
  public View viewGroupLanguage;

  /**
   * Each required view is looked up and the constructor fails fast: findRequiredView throws when
   * an id is absent, castView throws when the view is not of the requested class, and the quoted
   * text names the field or method in the error. If a lookup throws partway, the listeners
   * attached before it stay attached.
   */
  public MainActivityNew_ViewBinding(MainActivityNew activity, View view) {
    // The fingerprint group is both stored on the activity and made clickable, so a single lookup
    // serves both uses and its text names both.
    View enableFingerprintView = Utils.findRequiredView(view, R.id.groupEnableFingerprint, "field 'ctl_enable_fingerprint' and method 'onClick'");
    activity.ctl_enable_fingerprint = Utils.castView(enableFingerprintView, R.id.groupEnableFingerprint, "field 'ctl_enable_fingerprint'", ConstraintLayout.class);
    this.viewGroupEnableFingerprint = enableFingerprintView;
    enableFingerprintView.setOnClickListener(new EnableFingerprintClickListener(activity));
    // These five views are only stored on the activity and get no listener, so unbind has nothing
    // to detach for them.
    activity.switch_lock = Utils.castView(Utils.findRequiredView(view, R.id.switch_lock, "field 'switch_lock'"), R.id.switch_lock, "field 'switch_lock'", Switch.class);
    activity.switch_fingerprint = Utils.castView(Utils.findRequiredView(view, R.id.switch_fingerprint, "field 'switch_fingerprint'"), R.id.switch_fingerprint, "field 'switch_fingerprint'", Switch.class);
    activity.switch_time = Utils.castView(Utils.findRequiredView(view, R.id.switch_time, "field 'switch_time'"), R.id.switch_time, "field 'switch_time'", Switch.class);
    activity.ivBgPolicy = Utils.castView(Utils.findRequiredView(view, R.id.ivBgPolicy, "field 'ivBgPolicy'"), R.id.ivBgPolicy, "field 'ivBgPolicy'", ImageView.class);
    activity.adContainerView = Utils.castView(Utils.findRequiredView(view, R.id.adContainerView, "field 'adContainerView'"), R.id.adContainerView, "field 'adContainerView'", FrameLayout.class);
    // From here on, each group is looked up only to attach a listener; the activity keeps no field
    // for it, so only this object's field lets unbind reach it.
    View enableLockView = Utils.findRequiredView(view, R.id.groupEnableLock, "method 'onClick'");
    this.viewGroupEnableLock = enableLockView;
    enableLockView.setOnClickListener(new EnableLockClickListener(activity));
    View policyView = Utils.findRequiredView(view, R.id.groupPolicy, "method 'onClick'");
    this.viewGroupPolicy = policyView;
    policyView.setOnClickListener(new PolicyClickListener(activity));
    View changeWallpaperView = Utils.findRequiredView(view, R.id.groupChangeWallpaper, "method 'onClick'");
    this.viewGroupChangeWallpaper = changeWallpaperView;
    changeWallpaperView.setOnClickListener(new ChangeWallpaperClickListener(activity));
    View passManagementView = Utils.findRequiredView(view, R.id.groupPassManagement, "method 'onClick'");
    this.viewGroupPassManagement = passManagementView;
    passManagementView.setOnClickListener(new PassManagementClickListener(activity));
    View fakeIconView = Utils.findRequiredView(view, R.id.groupFakeIcon, "method 'onClick'");
    this.viewGroupFakeIcon = fakeIconView;
    fakeIconView.setOnClickListener(new FakeIconClickListener(activity));
    View enableFormatTimeView = Utils.findRequiredView(view, R.id.groupEnableFormatTime, "method 'onClick'");
    this.viewGroupEnableFormatTime = enableFormatTimeView;
    enableFormatTimeView.setOnClickListener(new EnableFormatTimeClickListener(activity));
    View vipView = Utils.findRequiredView(view, R.id.ivVip, "method 'onClick'");
    this.viewIvVip = vipView;
    vipView.setOnClickListener(new VipClickListener(activity));
    View languageView = Utils.findRequiredView(view, R.id.groupLanguage, "method 'onClick'");
    this.viewGroupLanguage = languageView;
    languageView.setOnClickListener(new LanguageClickListener(activity));
  }
  /**
   * Detaches the nine click listeners and drops the kept views. Call it once only, because a
   * second call dereferences the nulled fields.
   */
  @Override
  public void unbind() {
    // Each listener is removed before its field is cleared, because the field is the only handle
    // this class has to that view.
    viewGroupEnableFingerprint.setOnClickListener(null);
    viewGroupEnableFingerprint = null;
    viewGroupEnableLock.setOnClickListener(null);
    viewGroupEnableLock = null;
    viewGroupPolicy.setOnClickListener(null);
    viewGroupPolicy = null;
    viewGroupChangeWallpaper.setOnClickListener(null);
    viewGroupChangeWallpaper = null;
    viewGroupPassManagement.setOnClickListener(null);
    viewGroupPassManagement = null;
    viewGroupFakeIcon.setOnClickListener(null);
    viewGroupFakeIcon = null;
    viewGroupEnableFormatTime.setOnClickListener(null);
    viewGroupEnableFormatTime = null;
    viewIvVip.setOnClickListener(null);
    viewIvVip = null;
    viewGroupLanguage.setOnClickListener(null);
    viewGroupLanguage = null;
  }
}
