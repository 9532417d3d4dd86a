/*
 * Assigns the four @BindView fields of ActivityPasscodeConfirm from a view tree, each looked up by
 * id and cast to its declared widget type; a missing view or a wrong type stops binding with an
 * exception.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorvetor.smartlockscreen.passcode.R;

import butterknife.internal.Utils;

public class ActivityPasscodeConfirm_ViewBinding implements Unbinder {
  public ActivityPasscodeConfirm_ViewBinding(ActivityPasscodeConfirm target, View source) {
    // The quoted field descriptions appear only in the error raised when a lookup or cast fails.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReenter = Utils.castView(Utils.findRequiredView(source, R.id.tvReenter, "field 'tvReenter'"), R.id.tvReenter, "field 'tvReenter'", TextView.class);
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'"), R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.adContainerView = Utils.castView(Utils.findRequiredView(source, R.id.adContainerView, "field 'adContainerView'"), R.id.adContainerView, "field 'adContainerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
