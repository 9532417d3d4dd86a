/*
 * First permission step: waits for the write settings grant and then opens
 * PermissionOverlayActivity. Only the allow button's listener is set here; the step dots and texts
 * stay as the layout inflates them.
 */
package com.dorvetor.smartlockscreen.passcode.permission;

import android.content.Intent;
import android.provider.Settings;

import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;

import kotlin.jvm.internal.Intrinsics;
import unnamed.PermissionBinding;
import unnamed.ViewBinding;
import unnamed.SettingsClickListener;

public final class PermissionSettingActivity extends BaseActivityNew {
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void initViews() {
        ViewBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        ((PermissionBinding) screenBinding).btnAllow.setOnClickListener(new SettingsClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so coming back with the grant in place moves on at once.
        if (Settings.System.canWrite(this)) {
            startActivity(new Intent(this, PermissionOverlayActivity.class));
            finish();
        }
    }

    public PermissionSettingActivity() {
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
