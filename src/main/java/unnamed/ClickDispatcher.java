/*
 * One click listener class serves several screens: the constructor's actionType chooses what
 * onClick does, and host is cast to the matching screen type, so the pair must agree or the cast
 * fails at click time. The branches open a search view, give a five-star rating, enter a fixed
 * digit on passcode screens and then start their delayed check, close the password management
 * screen, or toggle automatic wallpaper changing. The wallpaper branch keeps the stored flag, the
 * stored background keys and the on-screen switch in step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;
import com.dorvetor.smartlockscreen.passcode.databinding.ActivityAutoChangeWallpaperBinding;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityCreatePasscode;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeConfirm;
import com.dorvetor.smartlockscreen.passcode.activity.ActivityPasscodeOld;
import com.dorvetor.smartlockscreen.passcode.activity.PasswordManagementActivity;
import com.dorvetor.smartlockscreen.passcode.activity.PreviewPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.activity.UnlockPassCodeActivity;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;
import com.dorvetor.smartlockscreen.passcode.wallpaper.AutoChangeWallpaperActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // Each digit-entry case hard-codes its digit, so a keypad needs one dispatcher per key;
        // for example, actionType 7 on an unlock screen enters "6".
        switch (this.actionType) {
            case 0: {
                ((SearchView) this.host).show();
                }
            return;
            // Case 1 always gives the maximum of five stars, whatever the current rating is.
            case 1:
                ((RateDialog) this.host).selectStars(5);
                return;
            // Appending comes before scheduling the check, so the check sees the new digit; the
            // other passcode cases follow the same order.
            case 2:
                final ActivityCreatePasscode createActivity =
                        (ActivityCreatePasscode) this.host;
                createActivity.appendDigit("5");
                createActivity.scheduleCheck();
                return;
            case 3:
                final ActivityPasscodeConfirm confirmActivity =
                        (ActivityPasscodeConfirm) this.host;
                confirmActivity.appendDigit("3");
                confirmActivity.verifyAfterDelay();
                return;
            case 4:
                final ActivityPasscodeOld oldPasscodeActivity =
                        (ActivityPasscodeOld) this.host;
                oldPasscodeActivity.appendDigit("3");
                oldPasscodeActivity.scheduleVerify();
                return;
            case 5:
                // The host is held only as an Activity because finish() is all this case needs.
                Activity passwordManagementActivity = (PasswordManagementActivity) this.host;
                Intrinsics.checkNotNullParameter(passwordManagementActivity, "");
                passwordManagementActivity.finish();
                return;
            case 6:
                PreviewPassCodeActivity previewPassCodeActivity = (PreviewPassCodeActivity) this.host;
                Intrinsics.checkNotNullParameter(previewPassCodeActivity, "");
                previewPassCodeActivity.appendDigit("3");
                previewPassCodeActivity.scheduleCheck();
                return;
            case 7:
                UnlockPassCodeActivity unlockPassCodeActivity = (UnlockPassCodeActivity) this.host;
                unlockPassCodeActivity.appendDigit("6");
                unlockPassCodeActivity.scheduleCheck();
                return;
            // Any actionType from 8 upward lands here, so host must be an
            // AutoChangeWallpaperActivity.
            default:
                BaseActivityNew autoChangeWallpaperActivity = (AutoChangeWallpaperActivity) this.host;
                Intrinsics.checkNotNullParameter(autoChangeWallpaperActivity, "");
                // The branch depends on the stored "wallpaperautochange" flag. When it is on, this
                // click turns it off; otherwise the code after this block turns it on.
                if (PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", Context.MODE_PRIVATE, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "wallpaperautochange", false)) {
                    SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "sharedPref.edit()");
                    // Turning auto-change off writes false through its own editor and applies it
                    // before the background keys are touched.
                    edit.putBoolean("wallpaperautochange", false);
                    edit.apply();
                    SharedPreferences sharedPreferences2 = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    Intrinsics.checkNotNullExpressionValue(edit2, "sharedPref.edit()");
                    // Each background key is set to empty in a separate editor and apply, so
                    // wallpaper_online, imagebackground and deviceimagebackground are all cleared
                    // on switch-off.
                    edit2.putString("wallpaper_online", "");
                    edit2.apply();
                    SharedPreferences.Editor edit3 = sharedPreferences2.edit();
                    Intrinsics.checkNotNullExpressionValue(edit3, "sharedPref.edit()");
                    edit3.putString("imagebackground", "");
                    edit3.apply();
                    SharedPreferences.Editor edit4 = sharedPreferences2.edit();
                    Intrinsics.checkNotNullExpressionValue(edit4, "sharedPref.edit()");
                    edit4.putString("deviceimagebackground", "");
                    edit4.apply();
                    // Unchecking the switch last keeps the UI consistent with the flag that has
                    // just been written; binding must be non-null here, which means the activity's
                    // views are already bound.
                    ActivityAutoChangeWallpaperBinding autoChangeWallpaperBinding = (ActivityAutoChangeWallpaperBinding) autoChangeWallpaperActivity.binding;
                    Intrinsics.checkNotNull(autoChangeWallpaperBinding);
                    autoChangeWallpaperBinding.switchAuto.setChecked(false);
                    return;
                }
                // The switch-on path writes the flag directly but clears the background keys
                // through a PrefsBatch instead of separate editors.
                PrefsBatch prefsBatch = new PrefsBatch();
                SharedPreferences sharedPreferences3 = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit5 = sharedPreferences3.edit();
                Intrinsics.checkNotNullExpressionValue(edit5, "sharedPref.edit()");
                edit5.putBoolean("wallpaperautochange", true);
                edit5.apply();
                prefsBatch.putString("wallpaper_online", "");
                prefsBatch.putString("imagebackground", "");
                prefsBatch.putString("deviceimagebackground", "");
                ActivityAutoChangeWallpaperBinding autoChangeWallpaperBinding2 = (ActivityAutoChangeWallpaperBinding) autoChangeWallpaperActivity.binding;
                Intrinsics.checkNotNull(autoChangeWallpaperBinding2);
                // The switch is checked only after the flag has been saved as true.
                autoChangeWallpaperBinding2.switchAuto.setChecked(true);
                // Dropping the stored index and setting the last-change time to 0 means automatic
                // changing starts afresh instead of resuming an old cycle.
                prefsBatch.remove("wallpaper_index_auto_change");
                prefsBatch.putLong("wallpaper_time_auto_last_change", 0L);
                return;
        }
    }

    public ClickDispatcher(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
