/*
 * Confirms a passcode by having the user type it a second time and comparing it with the value
 * passed in the new_password extra. onCreate reads the extras, sizes the dot row to the expected
 * length and wires the keypad. appendDigit and updateDots build the entry and mirror it in the
 * dots, and verifyAfterDelay posts VerifyPasscodeTask. On a match the task saves the passcode in
 * MY_PREFS under a key chosen by the type extra, may open a follow-up screen, finishes and
 * restarts MainService. On a full-length mismatch it shakes the dots, and ClearInputTask then
 * empties the entry.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvetor.smartlockscreen.passcode.BaseActivity;
import com.dorvetor.smartlockscreen.passcode.MainService;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;
import com.dorvetor.smartlockscreen.passcode.wallpaper.AdCallback;

import java.util.Objects;

import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.BackLongClickListener;
import unnamed.ClickAction;
import unnamed.ClickDispatcher;
import unnamed.ClickListener;
import unnamed.DigitClickListener;
import unnamed.EightKeyListener;
import unnamed.FiveKeyListener;
import unnamed.FourKeyListener;
import unnamed.IndexedClickListener;
import unnamed.SevenKeyListener;
import unnamed.BannerHelper;
import unnamed.TwoKeyListener;

public class ActivityPasscodeConfirm extends BaseActivity {
    /**
     * Reset value meaning zero digits entered, used alike for the builder length, the dot count
     * and enteredCount.
     */
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvReenter)
    public TextView tvReenter;

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.adContainerView)
    public FrameLayout adContainerView;

    /**
     * Passcode the entry must match, read from the new_password extra in onCreate; its length
     * becomes passcodeLength.
     */
    public String newPassword;
    public ImageView imgPass1;
    public ImageView imgPass2;
    public ImageView imgPass3;
    public ImageView imgPass4;
    public ImageView imgPass5;
    public ImageView imgPass6;
    public TextView deleteButton;
    public TextView cancelBtn;
    public TextView backBtn;
    /**
     * Replaced in onCreate by the length of newPassword; the value 6 holds only until then.
     */
    public int passcodeLength = 6;
    /**
     * Number of digits accepted so far, kept equal to enteredPasscode's length by appendDigit and
     * ClearInputTask.
     */
    public int enteredCount;
    /**
     * Stays empty unless the type_pass_code extra is present; it picks the title in onCreate and
     * the storage key in VerifyPasscodeTask, where an empty type falls to the default branch.
     */
    public String passcodeType = "";
    public StringBuilder enteredPasscode;
    /**
     * Single Runnable instances, reused by every postDelayed call instead of being created per
     * attempt.
     */
    public ClearInputTask clearInputTask = new ClearInputTask();
    public VerifyPasscodeTask verifyPasscodeTask = new VerifyPasscodeTask();

    /**
     * Accepts one more digit unless the entry is already full. The count is raised first and
     * lowered again on overflow: with passcodeLength 4 and four digits entered, a fifth press
     * makes enteredCount 5, which fails the check. It then drops back to 4, and the digit is
     * neither shown nor appended.
     */
    public final void appendDigit(String str) {
        enteredCount++;
        if (enteredCount <= passcodeLength) {
            updateDots(enteredCount);
            enteredPasscode.append(str);
        } else enteredCount--;
    }

    /**
     * Runs VerifyPasscodeTask 80 ms later on a Handler tied to the calling thread's looper, so the
     * dot state set by appendDigit can be drawn before the check may finish the activity.
     */
    public final void verifyAfterDelay() {
        Handler handler = new Handler();
        handler.postDelayed(verifyPasscodeTask, 80);
    }

    /**
     * Fills the first num dots and shows the delete control in place of cancel. Counts 1 to 3 set
     * only the first four dots and leave dots 5 and 6 as they were, while counts 4 to 6 set all
     * six.
     */
    public final void updateDots(Integer num) {
        if (num == 1) {
            imgPass1.setImageResource(R.drawable.feelpass);
            imgPass2.setImageResource(R.drawable.openpass);
            imgPass3.setImageResource(R.drawable.openpass);
            imgPass4.setImageResource(R.drawable.openpass);
            deleteButton.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
        } else if (num == 2) {
            imgPass1.setImageResource(R.drawable.feelpass);
            imgPass2.setImageResource(R.drawable.feelpass);
            imgPass3.setImageResource(R.drawable.openpass);
            imgPass4.setImageResource(R.drawable.openpass);
            deleteButton.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
        } else if (num == 3) {
            imgPass1.setImageResource(R.drawable.feelpass);
            imgPass2.setImageResource(R.drawable.feelpass);
            imgPass3.setImageResource(R.drawable.feelpass);
            imgPass4.setImageResource(R.drawable.openpass);
            deleteButton.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
        } else if (num == 4) {
            imgPass1.setImageResource(R.drawable.feelpass);
            imgPass2.setImageResource(R.drawable.feelpass);
            imgPass3.setImageResource(R.drawable.feelpass);
            imgPass4.setImageResource(R.drawable.feelpass);
            imgPass5.setImageResource(R.drawable.openpass);
            imgPass6.setImageResource(R.drawable.openpass);
            deleteButton.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
        } else if (num == 5) {
            imgPass1.setImageResource(R.drawable.feelpass);
            imgPass2.setImageResource(R.drawable.feelpass);
            imgPass3.setImageResource(R.drawable.feelpass);
            imgPass4.setImageResource(R.drawable.feelpass);
            imgPass5.setImageResource(R.drawable.feelpass);
            imgPass6.setImageResource(R.drawable.openpass);
            deleteButton.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
        } else if (num == 6) {
            imgPass1.setImageResource(R.drawable.feelpass);
            imgPass2.setImageResource(R.drawable.feelpass);
            imgPass3.setImageResource(R.drawable.feelpass);
            imgPass4.setImageResource(R.drawable.feelpass);
            imgPass5.setImageResource(R.drawable.feelpass);
            imgPass6.setImageResource(R.drawable.feelpass);
            deleteButton.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
        } else {
            imgPass1.setImageResource(R.drawable.openpass);
            imgPass2.setImageResource(R.drawable.openpass);
            imgPass3.setImageResource(R.drawable.openpass);
            imgPass4.setImageResource(R.drawable.openpass);
            imgPass5.setImageResource(R.drawable.openpass);
            imgPass6.setImageResource(R.drawable.openpass);
            deleteButton.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_passcode);
        // Must follow setContentView, since binding looks up tvTitle, tvReenter, ivBack and
        // adContainerView in the inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Required: passcodeLength is taken from this string's length below, so a launch without
        // the extra fails there.
        this.newPassword = intent.getStringExtra("new_password");
        // If the extra is present but holds null, requireNonNull below throws; without the extra,
        // the type stays empty.
        if(intent.hasExtra("type_pass_code")) {
            this.passcodeType = intent.getStringExtra("type_pass_code");
        }
        BannerHelper.loadBanner(this, adContainerView);
        // Secondary passcode types get a different title; all other types, including the empty
        // default, keep the layout's title.
        switch (Objects.requireNonNull(this.passcodeType)) {
            case "type_pin_day":
            case "type_pin_current_time":
            case "type_pin_minute":
            case "type_pin_hour":
            case "type_pin_temporary":
                tvTitle.setText(getString(R.string.tv_create_secondary_password));
                break;
        }
        ivBack.setOnClickListener((view) -> finish());
        // Set before any digit can be entered, since appendDigit and VerifyPasscodeTask compare
        // against it.
        this.passcodeLength = this.newPassword.length();
        this.enteredPasscode = new StringBuilder();
        ((RelativeLayout) findViewById(R.id.one_btn)).setOnClickListener(new FourKeyListener(this, 2));
        ((RelativeLayout) findViewById(R.id.two_btn)).setOnClickListener(new FiveKeyListener(this, 2));
        ((RelativeLayout) findViewById(R.id.three_btn)).setOnClickListener(new ClickDispatcher(this, 3));
        ((RelativeLayout) findViewById(R.id.four_btn)).setOnClickListener(new SevenKeyListener(this, 5));
        ((RelativeLayout) findViewById(R.id.five_btn)).setOnClickListener(new EightKeyListener(this, 1));
        ((RelativeLayout) findViewById(R.id.six_btn)).setOnClickListener(new ClickAction(this, 0));
        ((RelativeLayout) findViewById(R.id.seven_btn)).setOnClickListener(new ClickListener(this, 1));
        ((RelativeLayout) findViewById(R.id.eight_btn)).setOnClickListener(new IndexedClickListener(this, 1));
        ((RelativeLayout) findViewById(R.id.nine_btn)).setOnClickListener(new DigitClickListener(this, 1));
        ((RelativeLayout) findViewById(R.id.zero_btn)).setOnClickListener(new DigitClickListener(this, 0));
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new BackClickListener(this, 1));
        cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new TwoKeyListener(this, 2));
        // The back_btn view carries both a click and a long-click listener.
        backBtn.setOnLongClickListener(new BackLongClickListener(this, 0));
        getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        this.imgPass1 = (ImageView) findViewById(R.id.imgpass1);
        this.imgPass2 = (ImageView) findViewById(R.id.imgpass2);
        this.imgPass3 = (ImageView) findViewById(R.id.imgpass3);
        this.imgPass4 = (ImageView) findViewById(R.id.imgpass4);
        this.imgPass5 = (ImageView) findViewById(R.id.imgpass5);
        this.imgPass6 = (ImageView) findViewById(R.id.imgpass6);
        // Same back_btn view as backBtn, so updateDots showing or hiding the delete control also
        // toggles the view that carries those listeners.
        this.deleteButton = (TextView) findViewById(R.id.back_btn);
        // Matches the dot row to the passcode length: 2 hides dots 3 to 6, 3 hides dots 4 to 6, 4
        // hides dots 5 and 6, 5 shows dot 5, and any other length, such as 6, shows dots 5 and 6.
        // Each branch returns, so only one applies, and dots it does not touch keep the visibility
        // set in the layout.
        int i = this.passcodeLength;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        this.imgPass5.setVisibility(View.VISIBLE);
                        return;
                    }
                    this.imgPass5.setVisibility(View.VISIBLE);
                    this.imgPass6.setVisibility(View.VISIBLE);
                    return;
                }
                this.imgPass5.setVisibility(View.GONE);
                this.imgPass6.setVisibility(View.GONE);
                return;
            }
            this.imgPass4.setVisibility(View.GONE);
            this.imgPass5.setVisibility(View.GONE);
            this.imgPass6.setVisibility(View.GONE);
            return;
        }
        this.imgPass3.setVisibility(View.GONE);
        this.imgPass4.setVisibility(View.GONE);
        this.imgPass5.setVisibility(View.GONE);
        this.imgPass6.setVisibility(View.GONE);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    // Clears the entered digits after a wrong attempt.
    private class ClearInputTask implements Runnable {
        /**
         * Empties the builder, the dots and the count together, so the next appendDigit starts
         * again from one. It runs 220 ms after a mismatch, once the shake has begun.
         */
        public void run() {
            enteredPasscode.setLength(DEFAULT_STATE);
            updateDots(DEFAULT_STATE);
            enteredCount = DEFAULT_STATE;
        }

    }

    // Compares the entered digits with the new password and stores it by passcode type.
    private class VerifyPasscodeTask implements Runnable {

        public void run() {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Because passcodeLength equals newPassword's length, this can only succeed once the
            // entry is full.
            if (enteredPasscode.toString().equals(newPassword)) {
                final SharedPreferences pref = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                final SharedPreferences.Editor editor = pref.edit();
                // Built up front but started only by the four time-based branches, which pass the
                // type and the passcode on as extras.
                Intent intent = new Intent(ActivityPasscodeConfirm.this, GuidePassCodeActivity.class);
                switch (passcodeType) {
                    // The first PIN is saved under the password key, and
                    // PasswordManagementActivity opens.
                    case "type_create_pin_first":
                        Intent intentPassword = new Intent(ActivityPasscodeConfirm.this, PasswordManagementActivity.class);
                        startActivity(intentPassword);
                        editor.putString("password", newPassword);
                        editor.apply();
                        break;
                    // Time-based types save under a key named after the type, then continue to
                    // GuidePassCodeActivity.
                    case "type_pin_day":
                        MyApplication.instance.getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit()
                                .putString("type_pin_day", newPassword).apply();
                        intent.putExtra("type_pass_code", passcodeType);
                        intent.putExtra("PASSCODE", newPassword);
                        startActivity(intent);
                        break;
                    case "type_pin_current_time":
                        MyApplication.instance.getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit()
                                .putString("type_pin_current_time", newPassword).apply();
                        intent.putExtra("type_pass_code", passcodeType);
                        intent.putExtra("PASSCODE", newPassword);
                        startActivity(intent);
                        break;
                    case "type_pin_hour":
                        MyApplication.instance.getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit()
                                .putString("type_pin_hour", newPassword).apply();
                        intent.putExtra("type_pass_code", passcodeType);
                        intent.putExtra("PASSCODE", newPassword);
                        startActivity(intent);
                        break;
                    case "type_pin_minute":
                        MyApplication.instance.getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit()
                                .putString("type_pin_minute", newPassword).apply();
                        intent.putExtra("type_pass_code", passcodeType);
                        intent.putExtra("PASSCODE", newPassword);
                        startActivity(intent);
                        break;
                    // Saves under pin_temporary rather than the type name, and opens no follow-up
                    // screen.
                    case "type_pin_temporary":
                        MyApplication.instance.getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit()
                                .putString("pin_temporary", newPassword).apply();
                        break;
                    // Any other type, including the empty default, overwrites the main password.
                    default:
                        editor.putString("password", newPassword);
                        editor.apply();
                        break;
                }
                // An interstitial is shown only when one is loaded. finish() only schedules
                // closing, so the service restart and flag write below still run in both branches.
                if (AdManager.getInstance().interstitialAd != null) {
                    Toast.makeText(ActivityPasscodeConfirm.this, getString(R.string.change_password_complete), Toast.LENGTH_SHORT).show();
                    AdManager.getInstance().showInterstitial(ActivityPasscodeConfirm.this, new AdCallback());
                    finish();
                } else {
                    Toast.makeText(ActivityPasscodeConfirm.this, getString(R.string.change_password_complete), Toast.LENGTH_SHORT).show();
                    finish();
                }
                // Stops and then starts MainService so that it runs again after the save, then
                // records service_enabled as true in a separate preferences file.
                stopService(new Intent(ActivityPasscodeConfirm.this, MainService.class));
                startService(new Intent(new Intent(ActivityPasscodeConfirm.this, MainService.class)));
                SharedPreferences servicePrefs = getSharedPreferences("com.smart.app.lockscreen_preferences", MODE_PRIVATE);
                SharedPreferences.Editor serviceEditor = servicePrefs.edit();
                serviceEditor.putBoolean("service_enabled", true);
                serviceEditor.apply();
            } else if (enteredPasscode.length() == passcodeLength) {
                vibrator.vibrate(200);
                Handler handler = new Handler();
                Animation animation = AnimationUtils.loadAnimation(ActivityPasscodeConfirm.this, R.anim.shake);
                findViewById(R.id.lout_dot).startAnimation(animation);
                handler.postDelayed(clearInputTask, 220);
                Toast.makeText(ActivityPasscodeConfirm.this, getString(R.string.error_password), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
