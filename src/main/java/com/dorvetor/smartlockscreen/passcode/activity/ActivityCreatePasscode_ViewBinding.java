/*
 * Fills the four annotated fields of ActivityCreatePasscode when ButterKnife.bind runs in its
 * onCreate, and fails if an id is missing or has the wrong type. The dots and keypad buttons are
 * looked up separately in onCreate, and every listener there is set directly, so nothing here
 * needs releasing.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorvetor.smartlockscreen.passcode.R;

import butterknife.internal.Utils;

public class ActivityCreatePasscode_ViewBinding implements Unbinder {
  public ActivityCreatePasscode_ViewBinding(ActivityCreatePasscode target, View source) {
    // The tvTitle field is bound to the view with id tvTitle1.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source,
            R.id.tvTitle1, "field 'tvTitle'"), R.id.tvTitle1, "field 'tvTitle'",
        TextView.class);
    target.tvCreatePassword = Utils.castView(Utils.findRequiredView(source, R.id.tvCreatePassword, "field 'tvCreatePassword'"), R.id.tvCreatePassword, "field 'tvCreatePassword'",
            TextView.class);
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'"), R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.adContainerView = Utils.castView(Utils.findRequiredView(source, R.id.adContainerView, "field 'adContainerView'"), R.id.adContainerView, "field 'adContainerView'",
            FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Only fields are bound here; there are no listeners to release.
  }
}
