/*
 * Third permission step: shows the phone state request with the third step dot highlighted, and
 * leaves for the main screen once READ_PHONE_STATE is granted. initViews fills the shared
 * permission layout with this step's title, text and Glide-loaded icon, and wires the allow
 * button. onResume repeats the permission check each time the screen returns to the foreground, so
 * a grant made elsewhere moves the flow on without another tap here.
 */
package com.dorvetor.smartlockscreen.passcode.permission;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;

import kotlin.jvm.internal.Intrinsics;
import unnamed.OneKeyListener;
import unnamed.PermissionBinding;
import unnamed.PermissionRequest;
import unnamed.ViewBinding;

public final class PermissionCallActivity extends BaseActivityNew {
    public static final int INITIAL_VALUE = 0;
    public PermissionRequest permissionRequest;

    @Override
    public final void initViews() {
        ViewBinding binding0 = this.binding;
        Intrinsics.checkNotNull(binding0);
        ((PermissionBinding) binding0).ivStepOne.setImageResource(R.drawable.btn_passcode_round_normal);
        ViewBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((PermissionBinding) binding1).ivStepTwo.setImageResource(R.drawable.btn_passcode_round_normal);
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((PermissionBinding) binding2).ivStepThree.setImageResource(R.drawable.btn_passcode_round_press);
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((PermissionBinding) binding3).tvTitle.setText(getString(R.string.tv_permission_call));
        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((PermissionBinding) binding4).tvContent.setText(getString(R.string.tv_content_permission_call));
        RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.ic_permission_call);
        PermissionBinding permissionBinding = (PermissionBinding) this.binding;
        if (permissionBinding != null) {
            ImageView ivIcon = permissionBinding.ivIcon;
            if (ivIcon != null) {
                // The allow button's listener is set only inside this branch, so it is attached
                // only when binding and ivIcon are both non-null.
                request.into(ivIcon);
                ViewBinding binding6 = this.binding;
                Intrinsics.checkNotNull(binding6);
                ((PermissionBinding) binding6).btnAllow.setOnClickListener(new OneKeyListener(this, 5));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 0 is PackageManager.PERMISSION_GRANTED; the check also runs on the first resume, so a
        // permission granted before this screen opens sends the user straight to the main screen.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == 0) {
            startActivity(new Intent(this, MainActivityNew.class));
            // Finishing keeps this screen out of the back stack behind the main screen.
            finish();
        }
    }

    public PermissionCallActivity() {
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
