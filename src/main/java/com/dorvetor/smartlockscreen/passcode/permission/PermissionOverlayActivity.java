/*
 * Second permission step: asks to draw over other apps with the middle step dot highlighted, and
 * moves on to PermissionCallActivity once OverlayPermission.isGranted reports the grant. initViews
 * sets the shared permission layout's texts and icon and wires the allow button. onResume repeats
 * the check on every return to the foreground, including the first show.
 */
package com.dorvetor.smartlockscreen.passcode.permission;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;
import com.dorvetor.smartlockscreen.passcode.R;

import kotlin.jvm.internal.Intrinsics;
import unnamed.OverlayButtonListener;
import unnamed.OverlayPermission;
import unnamed.PermissionBinding;
import unnamed.ViewBinding;

public final class PermissionOverlayActivity extends BaseActivityNew {
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void initViews() {
        ViewBinding binding0 = this.binding;
        Intrinsics.checkNotNull(binding0);
        ((PermissionBinding) binding0).ivStepOne.setImageResource(R.drawable.btn_passcode_round_normal);
        ViewBinding binding1 = this.binding;
        // Only the middle dot uses the pressed drawable, marking the second of three steps.
        Intrinsics.checkNotNull(binding1);
        ((PermissionBinding) binding1).ivStepTwo.setImageResource(R.drawable.btn_passcode_round_press);
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((PermissionBinding) binding2).ivStepThree.setImageResource(R.drawable.btn_passcode_round_normal);
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((PermissionBinding) binding3).tvTitle.setText(getString(R.string.permision_overlay));
        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((PermissionBinding) binding4).tvContent.setText(getString(R.string.content_permission_overplay));
        RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.ic_permission_overlay);
        PermissionBinding permissionBinding = (PermissionBinding) this.binding;
        if (permissionBinding != null) {
            ImageView ivIcon = permissionBinding.ivIcon;
            if (ivIcon != null) {
                request.into(ivIcon);
                ViewBinding binding6 = this.binding;
                Intrinsics.checkNotNull(binding6);
                ((PermissionBinding) binding6).btnAllow.setOnClickListener(new OverlayButtonListener(this, 3));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Moving on to the call screen, not the main screen, keeps the phone state step in the
        // flow; that screen opens the main screen once its own permission is present.
        if (OverlayPermission.isGranted(this)) {
            startActivity(new Intent(this, PermissionCallActivity.class));
            // Finishing keeps the chain from stacking earlier steps behind the next one.
            finish();
        }
    }

    public PermissionOverlayActivity() {
        super();
    }

    @Override
    public final ViewBinding createBinding() {
        return PermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void handleBack() {
        finish();
    }
}
