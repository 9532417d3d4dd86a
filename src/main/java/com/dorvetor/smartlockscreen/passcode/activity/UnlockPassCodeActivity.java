/*
 * Runs a full-screen passcode lock. onCreate first checks the settings-write, overlay and
 * phone-state permissions. It then adds an inflated layout to the WindowManager as an overlay
 * window, replaces the system screen-off timeout with its own value, and wires up the keypad, the
 * fingerprint prompt, an optional banner ad and a call-state listener. Digits collect in
 * passcodeBuilder through appendDigit, and the dots mirror the count. scheduleCheck runs
 * checkPassword 80 ms later, which accepts the stored PIN or one of several time-based or
 * temporary codes kept in the MY_PREFS preferences. Three paths end the lock: a correct code, the
 * PasscodeListener success callback, or a ringing or off-hook call. Each restores the saved screen
 * timeout, finishes the activity and calls releaseResources, which removes the receiver, phone
 * listener, dialog and overlay view.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.dorvetor.smartlockscreen.passcode.BaseActivity;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import java.io.File;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import unnamed.AdConsentChecker;
import kotlin.collections.IntIterator;
import unnamed.ClickListener;
import kotlin.ranges.IntRange;
import unnamed.MyDatabaseHelper;
import unnamed.ThreeKeyListener;
import unnamed.FingerprintSupport;
import unnamed.SevenKeyListener;
import unnamed.ClickDispatcher;
import unnamed.ActionClickListener;
import unnamed.ToastHelper;
import unnamed.AdRequest;
import unnamed.BackLongClickListener;
import unnamed.DialogHelper;
import unnamed.GarbageCollectAction;
import unnamed.ReceiverRegistrar;
import unnamed.HomeKeyCallback;
import unnamed.ImageLoader;
import unnamed.CancelClickListener;
import unnamed.AdLoadListener;
import unnamed.PasscodeListener;
import unnamed.FingerprintAuthHelper;
import unnamed.OneKeyListener;
import androidx.core.content.ContextCompat;
import unnamed.PrefsUtils;
import unnamed.ClickAction;
import unnamed.TwoKeyListener;
import unnamed.EightKeyListener;
import unnamed.FiveKeyListener;
import unnamed.LockScreenRelauncher;
import unnamed.FourKeyListener;

/**
 * Lock activity whose visible UI is rootView, added straight to the WindowManager. Because of
 * this, every view lookup goes through rootView rather than the activity's own content view, and
 * the view must be removed explicitly before the activity goes away.
 */
public class UnlockPassCodeActivity extends BaseActivity implements PasscodeListener {

    /**
     * Fallback passed to Settings.System.getInt, so a timeout that cannot be read is told apart
     * from any real value.
     */
    public static final int NO_VALUE = -1;
    public ImageView backgroundImage, dot1, dot2, dot3, dot4, dot5, dot6, fingerprintIcon;
    public TextView dateText, backHint, titleText;
    /**
     * Digits accepted so far. It is kept in step with passcodeBuilder's length and reset to 0 by
     * resetRunnable.
     */
    public int enteredCount;
    public TextClock clock;
    public PhoneCallListener phoneListener;
    public TelephonyManager telephonyManager;
    /**
     * prefs is reassigned several times but always to the MY_PREFS file. configPrefs is the file
     * named by prefsName, which is also where saveUnlockState writes.
     */
    public SharedPreferences configPrefs, prefs;
    public String prefsName = "com.smart.app.lockscreen_preferences";
    public UnlockPassCodeActivity self;
    /**
     * active turns false when onCreate redirects for missing permissions, and the whole setup
     * block is skipped. finishing is set on every path that finishes the activity.
     */
    public boolean active = true, finishing;
    /**
     * Created near the end of onCreate, so digits can only be appended once onCreate has returned.
     */
    public StringBuilder passcodeBuilder;
    public WindowManager windowManager;
    public View rootView;
    /**
     * Loaded from count_unlock in initializeViews before the ad check reads it. saveUnlockState
     * stores this value plus one.
     */
    public int unlockCount = 0;
    /**
     * Number of stored unlocks needed before a banner may show. It is overwritten from
     * COUNT_UNLOCK_SHOW_ADS in onCreate.
     */
    public int adsThreshold = 300;
    /**
     * Current wallpaper bitmap. initializeViews recycles the previous one before loading a new
     * one, while onResume replaces it without recycling.
     */
    public Bitmap background = null;
    public RelativeLayout passwordGroup, fingerprintGroup;
    public FingerprintManager fingerprintManager;
    public KeyStore keyStore;
    public Cipher cipher;
    public FingerprintManager.CryptoObject cryptoObject;
    public KeyGenerator keyGenerator;
    public ReceiverRegistrar receiverHelper;
    /**
     * Non-null only while the 30-second fingerprint cool-down runs. onRefreshFingerprint uses it
     * as a guard against starting a second timer.
     */
    public CountDownTimer fingerprintTimer;
    public DialogHelper dialogHelper;
    /**
     * Number of digits the keypad accepts. setupKeypad replaces the default 4 with the longest
     * configured code.
     */
    public int passwordLength = 4;
    public TextView cancelButton;
    public TextView backButton;

    {
        new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        new Handler();
    }

    /**
     * Increments first, then rolls back if the new count exceeds passwordLength, so extra taps are
     * dropped. For example, with passwordLength 4 a fifth digit makes enteredCount 5, which is
     * over the limit, so it drops back to 4 and nothing is appended.
     */
    public final void appendDigit(String digit) {
        enteredCount++;
        if (enteredCount <= passwordLength) {
            passcodeBuilder.append(digit);
            updatePinDots(enteredCount);

        } else {
            enteredCount--;
        }
    }

    /**
     * Posts checkRunnable on a new Handler with an 80 ms delay. The check therefore runs on the
     * thread that called this, after the dot update has been queued.
     */
    public final void scheduleCheck() {
        Handler handler = new Handler();
        handler.postDelayed(checkRunnable, 80);
    }

    /**
     * Obtains the FingerprintManager, creates the keystore key, and builds an AES/CBC/PKCS7 cipher
     * initialised for encryption with that key. Only when every step succeeds does it wrap the
     * cipher in a CryptoObject and hand it to FingerprintAuthHelper. If generateKey failed before
     * keyStore was assigned, the load call below throws, init becomes false, and no authentication
     * starts.
     */
    public final void initFingerprintCipher() {
        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            generateKey();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean init;
        try {
            // The AndroidKeyStore must be loaded with a null parameter before getKey can return
            // the entry created under the same alias in generateKey.
            keyStore.load(null);

            SecretKey key = (SecretKey) keyStore.getKey("yourKey", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            init = true;
        } catch (Exception e) {
            init = false;
        }

        if (init) {
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            FingerprintAuthHelper helper = new FingerprintAuthHelper(this);
            helper.authenticate(fingerprintManager, cryptoObject);
        }
    }

    /**
     * Assigns keyStore and keyGenerator, then generates an AES key under the alias yourKey for
     * encrypt and decrypt, using CBC with PKCS7 padding. setUserAuthenticationRequired means the
     * key can only be used after the user authenticates, which is what ties the cipher to the
     * fingerprint prompt. Failures are only printed, leaving keyStore possibly null for the
     * caller.
     */
    public final void generateKey() {
        Log.d("hanv9488", "generateKey");
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            keyStore.load(null);

            keyGenerator.init(new
                    KeyGenParameterSpec.Builder("yourKey",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());

            keyGenerator.generateKey();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from checkPassword, unlockSuccess, onDestroy and the call listener, so it can run
     * more than once. Each step has its own try block, so a failure in one step still lets the
     * later ones run. The dialog reference is cleared after dismissal so a later call skips it.
     * The overlay is removed only while it still has a parent, which stops a second removeView
     * from throwing.
     */
    public final void releaseResources() {
        try {
            ReceiverRegistrar.Receiver receiver = receiverHelper.receiver;
            if (receiver != null) {
                receiverHelper.context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (phoneListener != null) {
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Dialog dialog = dialogHelper.dialog;
            if (dialog != null) {
                dialog.dismiss();
                dialogHelper.dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (windowManager != null && rootView != null && rootView.getParent() != null) {
                windowManager.removeView(rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posted by checkPassword after an unlock when free heap is low.
     */
    public GarbageCollectAction memoryRunnable = GarbageCollectAction.INSTANCE;

    /**
     * Builds the code from passcodeBuilder and compares it, in order, against these codes. The
     * first is the stored password. If type_current_time is on, the clock as HHmm or hhmm is
     * accepted. Then each configured prefix is tried followed by the current time, hour, minute or
     * day. Last is pin_temporary, accepted while its expiry type_pin_temporary is later than now.
     * The first match wins.
     */
    public final void checkPassword() {
        String password = "";
        String confirmedPassWord = "";

        prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        password = prefs.getString("password", "");

        confirmedPassWord = passcodeBuilder.toString();

        Date date = new Date();
        prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        password = prefs.getString("password", "");

        String pin_temporary = String.valueOf(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("pin_temporary", ""));

        // Milliseconds since the epoch, compared below against the temporary code's stored expiry.
        long time = date.getTime();

        Log.e("hnv1234", "checkPassWord: " + time);

        boolean isCorrect = false;
        // Exact match with the stored password. An entry shorter than it simply fails here and is
        // retried after the next digit.
        if (confirmedPassWord.equals(password)) {
            isCorrect = true;
        } else if (PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", 0, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "type_current_time", false)
                && confirmedPassWord.equals((PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", 0, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false) ?
                    new SimpleDateFormat("HHmm", Locale.getDefault()) :
                    new SimpleDateFormat("hhmm", Locale.getDefault())).format(date))) {
            isCorrect = true;
        } else if (!String.valueOf(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_current_time", "")).isEmpty()
                && confirmedPassWord.equals(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_current_time", "") +
                    ((PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", 0, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false) ?
                            new SimpleDateFormat("HHmm", Locale.getDefault()) :
                            new SimpleDateFormat("hhmm", Locale.getDefault())).format(date)))) {
            isCorrect = true;
        } else if (!String.valueOf(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_hour", "")).isEmpty()
                && confirmedPassWord.equals(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_hour", "") +
                    ((PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", 0, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false) ?
                            new SimpleDateFormat("HH", Locale.getDefault()) :
                            new SimpleDateFormat("hh", Locale.getDefault())).format(date)))) {
            isCorrect = true;
        } else if (!String.valueOf(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_minute", "")).isEmpty()
                && confirmedPassWord.equals(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_minute", "") +
                    (new SimpleDateFormat("mm", Locale.getDefault())).format(date))) {
            isCorrect = true;
        } else if (!String.valueOf(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_day", "")).isEmpty()
                && confirmedPassWord.equals(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_day", "") +
                    (new SimpleDateFormat("dd", Locale.getDefault())).format(date))) {
            isCorrect = true;
        } else if (MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getLong("type_pin_temporary", 0) > 0) {
            if (MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getLong("type_pin_temporary", 0) > time) {
                if (confirmedPassWord.equals(pin_temporary)) {
                    isCorrect = true;
                }
            }
        }

        // The success path saves state, puts the system timeout back, and stops any fingerprint
        // cool-down before tearing down the window. finishing is set so other callbacks can see
        // the activity is closing.
        if (isCorrect) {
            saveUnlockState();
            restoreScreenTimeout();

            if (fingerprintTimer != null) {
                fingerprintTimer.cancel();
            }

            finish();
            releaseResources();
            finishing = true;
            // Values are in MB, and freeMemory is the heap ceiling minus the heap reserved so far.
            // With maxMemory 512 and totalMemory 450, free is 62, which is below 512 / 5 = 102, so
            // memoryRunnable is posted after 300 ms.
            Long maxMemory = (Runtime.getRuntime().maxMemory()) / 1024 / 1024;
            Long usedMemory = (Runtime.getRuntime().totalMemory()) / 1024 / 1024;
            Long freeMemory = maxMemory - usedMemory;
            if (freeMemory < maxMemory / 5) {
                Handler handler = new Handler();
                handler.postDelayed(memoryRunnable, 300);
            }
        } else {
            // A wrong code is only reported once the full passwordLength has been typed, since
            // shorter entries may still become a match on later digits.
            if (passcodeBuilder.length() == passwordLength) {
                try {
                    // Vibrates for 200 ms. VibrationEffect is needed from API 26, and the plain
                    // millisecond overload is used below that. Errors such as a missing vibrator
                    // are swallowed.
                    Vibrator v = (Vibrator) UnlockPassCodeActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Handler handler = new Handler();
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                rootView.findViewById(R.id.lout_dot).startAnimation(shake);
                // resetRunnable runs 200 ms later, clearing the entry so the user can start over.
                handler.postDelayed(resetRunnable, 200);
            }
        }
    }

    public Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkPassword();
        }
    };

    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            passcodeBuilder.setLength(0);
            updatePinDots(0);
            enteredCount = 0;
        }
    };


    /**
     * Fills the first count dots and leaves the rest open. Counts 1 to 3 only touch dots 1 to 4
     * and make backHint visible. Counts 4 to 6 also set dots 5 and 6 but leave backHint's
     * visibility as it was. Any other count, including 0, empties all six dots, hides backHint and
     * uses the lighter delete colour. hideCancelButton needs cancelButton, so this must not run
     * before setupKeypad.
     */
    public final void updatePinDots(Integer count) {
        if (count == 1) {
            dot1.setImageResource(R.drawable.feelpass);
            dot2.setImageResource(R.drawable.openpass);
            dot3.setImageResource(R.drawable.openpass);
            dot4.setImageResource(R.drawable.openpass);

            backHint.setVisibility(View.VISIBLE);
            hideCancelButton();
            backHint.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (count == 2) {
            dot1.setImageResource(R.drawable.feelpass);
            dot2.setImageResource(R.drawable.feelpass);
            dot3.setImageResource(R.drawable.openpass);
            dot4.setImageResource(R.drawable.openpass);

            backHint.setVisibility(View.VISIBLE);
            hideCancelButton();
            backHint.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (count == 3) {
            dot1.setImageResource(R.drawable.feelpass);
            dot2.setImageResource(R.drawable.feelpass);
            dot3.setImageResource(R.drawable.feelpass);
            dot4.setImageResource(R.drawable.openpass);

            backHint.setVisibility(View.VISIBLE);
            hideCancelButton();
            backHint.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (count == 4) {
            dot1.setImageResource(R.drawable.feelpass);
            dot2.setImageResource(R.drawable.feelpass);
            dot3.setImageResource(R.drawable.feelpass);
            dot4.setImageResource(R.drawable.feelpass);
            dot5.setImageResource(R.drawable.openpass);
            dot6.setImageResource(R.drawable.openpass);

            hideCancelButton();
            backHint.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (count == 5) {
            dot1.setImageResource(R.drawable.feelpass);
            dot2.setImageResource(R.drawable.feelpass);
            dot3.setImageResource(R.drawable.feelpass);
            dot4.setImageResource(R.drawable.feelpass);
            dot5.setImageResource(R.drawable.feelpass);
            dot6.setImageResource(R.drawable.openpass);

            hideCancelButton();
            backHint.setTextColor(getResources().getColor(R.color.delete_bold));
        } else if (count == 6) {
            dot1.setImageResource(R.drawable.feelpass);
            dot2.setImageResource(R.drawable.feelpass);
            dot3.setImageResource(R.drawable.feelpass);
            dot4.setImageResource(R.drawable.feelpass);
            dot5.setImageResource(R.drawable.feelpass);
            dot6.setImageResource(R.drawable.feelpass);

            hideCancelButton();
            backHint.setTextColor(getResources().getColor(R.color.delete_bold));
        } else {
            dot1.setImageResource(R.drawable.openpass);
            dot2.setImageResource(R.drawable.openpass);
            dot3.setImageResource(R.drawable.openpass);
            dot4.setImageResource(R.drawable.openpass);
            dot5.setImageResource(R.drawable.openpass);
            dot6.setImageResource(R.drawable.openpass);

            backHint.setVisibility(View.GONE);
            hideCancelButton();
            backHint.setTextColor(getResources().getColor(R.color.delete));
        }
    }

    /**
     * Writes back the timeout saved by saveScreenTimeout. The stored value 12002 is the default
     * and is also the value this activity writes itself, so in that case nothing is written. Write
     * failures, such as a SecurityException without settings permission, are ignored.
     */
    public final void restoreScreenTimeout() {
        int defaultValue = prefs.getInt("system_turn_off_time", 12002);
        if (defaultValue != 12002) {
            try {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, defaultValue);
            } catch (Exception err) {
            }
        }
    }

    /**
     * Unlock path that does not check a code. It records the unlock, restores the timeout and
     * commits current_state before releasing the overlay and finishing.
     */
    public final void unlockSuccess() {
        saveUnlockState();

        Log.e("HNV12346", "Thời gian khóa mặc định của máy đã lưu:  " + prefs.getInt("system_turn_off_time", 12002));
        restoreScreenTimeout();

        SharedPreferences lockPrefs = getSharedPreferences("com.smart.app.lockscreen_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lockPrefs.edit();
        editor.putString("current_state", "unlock");
        finishing = true;
        editor.apply();
        releaseResources();

        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        self = this;

        // Below API 23 these permissions are granted at install, so the checks only run on M and
        // later. finish does not stop onCreate, so active=false is what keeps the setup block from
        // running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissionsGranted = true;
            if (!Settings.System.canWrite(this) || !Settings.canDrawOverlays(this)) {
                permissionsGranted = false;
            }

            if (!permissionsGranted) {
                Intent gotoIntent = new Intent(this, MainActivityNew.class);
                gotoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(gotoIntent);
                finishing = true;
                active = false;
                finish();
            }

            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                Intent gotoIntent = new Intent(this, MainActivityNew.class);
                gotoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(gotoIntent);
                finishing = true;
                active = false;
                finish();
            }
        }

        // Setup order matters. windowManager must exist before addView. rootView must be inflated
        // before any findViewById. initializeViews assigns dateText before setupClock uses it.
        // setupKeypad creates cancelButton and the dots, which updatePinDots relies on.
        if (active) {
            prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
            configPrefs = self.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            initializeWindow();
            inflateRootView();
            configureWindow();
            WindowManager.LayoutParams params = createOverlayLayoutParams();
            windowManager.addView(rootView, params);
            // Applied after addView so the flags act on the overlay view that is now attached.
            rootView.setSystemUiVisibility(5890);
            saveScreenTimeout();
            initializeViews();
            registerReceiver();
            setupFingerprintGroup();
            setupClock();
            setupKeypad();

            passcodeBuilder = new StringBuilder();

            // banner ads
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;

            prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
            adsThreshold = prefs.getInt("COUNT_UNLOCK_SHOW_ADS", 300);

            boolean enableBanner = prefs.getBoolean("ENABLE_ADS_BANNER", false);
            boolean showAds = PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", 0, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "SHOWADS", false);

            // A banner is shown only when all of these hold: the screen is larger than 720x1280
            // pixels, unlockCount has reached adsThreshold, ENABLE_ADS_BANNER and SHOWADS are both
            // true, and AdConsentChecker does not report ad-free. For example, with the default
            // threshold of 300, the 299th stored unlock shows no banner.
            if (width > 720 && height > 1280) {
                if (unlockCount >= adsThreshold) {
                    if (enableBanner) {
                        if (showAds) {
                            FrameLayout adContainerView = rootView.findViewById(R.id.adView);
                            if (!AdConsentChecker.Companion.getInstance(this).isAdFree()) {
                                BaseAdView adView = new AdView(this);
                                adView.setAdUnitId(getString(R.string.admob_banner_id));
                                adContainerView.removeAllViews();
                                adContainerView.addView(adView);
                                Display display = getWindowManager().getDefaultDisplay();
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                display.getMetrics(outMetrics);
                                // The adaptive banner width is in dp, namely pixels divided by
                                // density. A 1080-pixel-wide screen at density 2.75 gives 392.
                                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
                                AdRequest.Builder builder = new AdRequest.Builder();
                                adView.loadAd(new AdRequest(builder));
                                adView.setAdListener(new AdLoadListener(adContainerView));
                            }
                        }
                    }
                }
            }

            dialogHelper = new DialogHelper();
            try {
                // Shows an overlay dialog once. releaseResources later dismisses it and clears the
                // reference. Errors while showing it are ignored.
                if (dialogHelper.dialog == null) {
                    dialogHelper.dialog = new DialogHelper.OverlayDialog(this);
                    dialogHelper.dialog.show();
                }
            } catch (Exception e) {
            }

            new Random().nextInt(30);

            telephonyManager = (TelephonyManager)
                    this.getSystemService(Context.TELEPHONY_SERVICE);
            phoneListener = new PhoneCallListener();
            // Listens for call-state changes so that a ringing or answered call closes the lock
            // screen through PhoneCallListener.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Writes to the lockscreen preferences file, not MY_PREFS. recent_unlock is minute*60 +
     * HOUR*3600 + second, where Calendar.HOUR runs 0 to 11. At 3:25:10 PM this gives 3*3600 +
     * 25*60 + 10 = 12310. count_unlock becomes the count read at startup plus one.
     */
    public final void saveUnlockState() {
        Calendar c = Calendar.getInstance();
        int clockSeconds = c.get(Calendar.MINUTE) * 60 + c.get(Calendar.HOUR) * 3600 + c.get(Calendar.SECOND);

        SharedPreferences prefs = getSharedPreferences("com.smart.app.lockscreen_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("current_state", "unlock");
        editor.putBoolean("incomming_state", false);
        editor.putInt("recent_unlock", clockSeconds);
        editor.putInt("count_unlock", unlockCount + 1);
        editor.apply();
    }

    @Override
    public final void onDestroy() {
        Log.e("hnv12345", "onDestroy: ");
        // Cleanup runs here too, since the activity can be destroyed without passing through an
        // unlock path. Afterwards a LockScreenRelauncher is posted 500 ms later on a new Handler.
        releaseResources();
        if (fingerprintTimer != null) {
            fingerprintTimer.cancel();
        }
        new Handler().postDelayed(new LockScreenRelauncher(this, 7), 500);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            ActivityManager activityManager = (ActivityManager) getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Each time the activity pauses, it asks ActivityManager to bring its own task back to
            // the front. Any exception, such as a missing permission, is only printed.
            activityManager.moveTaskToFront(getTaskId(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("hnv1234", "onResume: ");

        prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        // Wallpaper rotation is only done when wallpaperautochange is on and the database returns
        // at least one wallpaper.
        boolean autochage = prefs.getBoolean("wallpaperautochange", false);
        if (autochage) {
            SharedPreferences sharedPref = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
            MyDatabaseHelper myDB = new MyDatabaseHelper(UnlockPassCodeActivity.this);
            ArrayList wallpapers = myDB.getWallpapers();
            if (!wallpapers.isEmpty()) {

                Log.e("hnv123456", "list: "  + wallpapers);

                int indexSelected = 0;
                int indexOld = 0;

                long changeOld = 0;

                long change = sharedPref.getLong("wallpaper_time_auto_last_change", changeOld);
                long currentTime = System.currentTimeMillis();
                // Rotation interval in milliseconds, 10 * 60 * 1000 = 600000 by default. The
                // stored index defaults to -1 when none has been saved.
                long time = sharedPref.getLong("time_auto_wallpaper", 10 * 60 * 1000);
                indexOld = sharedPref.getInt("wallpaper_index_auto_change", (0 - 1));

                // Once the interval has passed, it picks either a random index or the next one,
                // wrapping to the start, then stores both the time and the index. With 3
                // wallpapers and a stored index of 2, the next index is 0. With the stored -1 it
                // becomes 0.
                if (currentTime - change > time) {
                    if (sharedPref.getBoolean("wallpaper_random", false)) {
                        indexSelected = new Random().nextInt(wallpapers.size());
                    } else {
                        if (indexOld < wallpapers.size() - 1) {
                            indexSelected = indexOld + 1;
                        } else {
                            indexSelected = 0;
                        }
                    }

                    SharedPreferences.Editor changeEdit = sharedPref.edit();
                    changeEdit.putLong("wallpaper_time_auto_last_change", currentTime);
                    changeEdit.apply();

                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("wallpaper_index_auto_change", indexSelected);
                    editor.apply();
                } else {
                    indexSelected = indexOld;
                }

                // Clamps an index that no longer fits the list, for example after wallpapers were
                // removed or when the stored -1 is reused, back to the first wallpaper.
                if (indexSelected > wallpapers.size() - 1 || indexSelected < 0) {
                    indexSelected = 0;
                }

                String url = wallpapers.toArray()[indexSelected].toString();
                // Asset wallpapers are stored as asset URLs. The path is cut to start at
                // imagebackground so it becomes relative to the assets folder. Other entries are
                // file names under the app's external files directory, and a failed load falls
                // back to a bundled asset.
                if (url.startsWith("file:///android_asset/" + "imagebackground")) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    String filpath = url.substring(url.indexOf("imagebackground"));
                    background = ImageLoader.loadFromAsset(this, filpath, width, height);
                } else {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    File externalFilesDir = getExternalFilesDir(null);
                    String filePath = String.valueOf(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + File.separator + url;
                    try {
                        background = ImageLoader.loadFromUri(this, Uri.fromFile(new File(filePath)), width, height);
                    } catch (Exception ex) {
                        background = ImageLoader.loadFromAsset(this, "imagebackground/a1.jpg", width, height);
                    }
                }

                if (background != null) {
                    if (backgroundImage != null) {
                        backgroundImage.setImageBitmap(background);
                    }
                }
            }
        }


        if (clock != null) {
            // TextClock.refreshTime only exists from API 30. On older versions the text is set by
            // hand in the same 24-hour or 12-hour format that initializeViews configured.
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                clock.refreshTime();
            } else {
                Date date = new Date();
                String strTimeFormat;

                boolean is24h = PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", 0, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false);

                if (is24h) {
                    strTimeFormat = "HH:mm";
                } else {
                    strTimeFormat = "hh:mm a";
                }

                SimpleDateFormat sdf = new SimpleDateFormat(strTimeFormat, Locale.getDefault());
                String currentTime = sdf.format(date);

                clock.setText(currentTime);
            }
        }

        SharedPreferences prefs = getSharedPreferences("com.smart.app.lockscreen_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Calendar c = Calendar.getInstance();
        // Seconds into the current 12-hour period, computed the same way as recent_unlock in
        // saveUnlockState.
        int clockSeconds = c.get(Calendar.MINUTE) * 60 + c.get(Calendar.HOUR) * 3600 + c.get(Calendar.SECOND);
        editor.putInt("recent_resume", clockSeconds);
        editor.apply();

        // Checks the overlay permission again on every resume, since it can be revoked while the
        // lock is showing. Without it, control goes to MainActivityNew.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissionsGranted = true;
            if (!Settings.canDrawOverlays(this)) {
                permissionsGranted = false;
            }

            if (!permissionsGranted) {
                Intent gotoIntent = new Intent(this, MainActivityNew.class);
                gotoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(gotoIntent);
                finish();
                finishing = true;
            }
        }
    }


    @Override
    public final void onPasscodeCleared() {

    }

    @Override
    public final void onPasscodeReset() {

    }

    /**
     * Only hides cancelButton. updatePinDots calls it on every count.
     */
    public final void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returning true consumes the home, back and menu keys. Every other key returns false without
     * calling the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    @Override
    public final void onUserLeaveHint() {

        super.onUserLeaveHint();

    }


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus is lost, it calls StatusBarManager.collapse by reflection on the statusbar
        // service, so a pulled-down shade closes again. Any reflection failure is ignored.
        if (!hasFocus) {
            try {
                Object statusBarService = getSystemService("statusbar");
                Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
                Method collapsePane = statusbarManager.getMethod("collapse", new Class[]{});
                collapsePane.setAccessible(true);
                collapsePane.invoke(statusBarService, new Object[]{});
            } catch (Exception ex) {
            }
        }
    }

    private void initializeWindow() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    }

    @SuppressLint("InflateParams")
    private void inflateRootView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        rootView = inflater.inflate(R.layout.activity_unlock_passcode_new, null);
    }

    /**
     * Sets the activity's own window to a translucent, full-size window that does not block
     * outside touches. The overlay that users actually see is configured separately in
     * createOverlayLayoutParams.
     */
    private void configureWindow() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        getWindow().setAttributes(params);
    }

    /**
     * Builds parameters for the view added in onCreate. The window type depends on the version:
     * from Android O, TYPE_APPLICATION_OVERLAY is needed instead of TYPE_PHONE. From P, the layout
     * extends into display cutouts on the short edges.
     */
    private WindowManager.LayoutParams createOverlayLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.OPAQUE;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Assigning flags replaces any earlier ones, so FLAG_LAYOUT_IN_SCREEN is the only flag
        // set.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        return params;
    }

    /**
     * Saves the current system timeout and then sets it to 12002. The current value is not saved
     * when it is already 12002, so a stored real value is never replaced by the lock's own value.
     * For example, a current 30000 is saved and the system is set to 12002, and
     * restoreScreenTimeout later writes 30000 back.
     */
    private void saveScreenTimeout() {
        int savedTimeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, NO_VALUE);
        SharedPreferences.Editor editor = prefs.edit();
        if (savedTimeout != NO_VALUE && savedTimeout != 12002) {
            editor.putInt("system_turn_off_time", savedTimeout);
            editor.apply();
        }

        if (savedTimeout != NO_VALUE) {
            try {
                Settings.System.putInt(getContentResolver(),
                        Settings.System.SCREEN_OFF_TIMEOUT, 12002); // Thời gian mới (mili giây)
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Reads count_unlock for the ad check, sets the clock format, and loads the wallpaper.
     * Preference is given first to wallpaper_online, then the asset named by imagebackground, then
     * deviceimagebackground. A file that fails to load falls back to a bundled asset, and any
     * other error leaves the background unset.
     */
    private void initializeViews() {
        backgroundImage = rootView.findViewById(R.id.img_unlock);

        SharedPreferences lockPrefs = getSharedPreferences("com.smart.app.lockscreen_preferences", MODE_PRIVATE);
        unlockCount = lockPrefs.getInt("count_unlock", 0);

        String wallpaperOnline = prefs.getString("wallpaper_online", "");
        String wallpaperOffline = prefs.getString("imagebackground", "");
        String deviceBackground = prefs.getString("deviceimagebackground", "");
        boolean autoChange = prefs.getBoolean("wallpaperautochange", false);

        dateText = rootView.findViewById(R.id.datetime);

        clock = (TextClock) rootView.findViewById(R.id.textClock);
        // Both formats are set every time, with the other one nulled, so TextClock uses the chosen
        // pattern whatever the system 24-hour setting is.
        clock.setFormat12Hour(null);

        boolean is24h = PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", 0, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false);
        if (is24h) {
            clock.setFormat12Hour(null);
            clock.setFormat24Hour("HH:mm");
        } else {
            clock.setFormat24Hour(null);
            clock.setFormat12Hour("hh:mm a");
        }

        try {
            if (background != null) {
                background.recycle();
                background = null;
            }

            // set background
            if (!wallpaperOnline.equals("")) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                String filePath = wallpaperOnline;
                try {
                    background = ImageLoader.loadFromUri(this, Uri.fromFile(new File(filePath)), width, height);
                } catch (Exception ex) {
                    background = ImageLoader.loadFromAsset(this, "imagebackground/bg3.jpg", width, height);
                }
            } else if (!wallpaperOffline.equals("")) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                String filePath = "imagebackground/" + wallpaperOffline;
                background = ImageLoader.loadFromAsset(this, filePath, width, height);
            } else if (!deviceBackground.equals("")) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                String filePath = deviceBackground;
                try {
                    background = ImageLoader.loadFromUri(this, Uri.fromFile(new File(filePath)), width, height);
                } catch (Exception ex) {
                    background = ImageLoader.loadFromAsset(this, "imagebackground/bg3.jpg", width, height);
                }
            }

            if (background != null) {
                backgroundImage.setImageBitmap(background);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Starts the home screen through caller in a new task.
     */
    public static void goHome(UnlockPassCodeActivity activity, Activity caller) {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        caller.startActivity(homeIntent);
    }

    /**
     * The receiver object is created through the registrar instance and kept on it, so
     * releaseResources can unregister that same object.
     */
    private void registerReceiver() {
        receiverHelper = new ReceiverRegistrar(this);

        receiverHelper.callback = new HomeKeyCallback(this);
        receiverHelper.receiver = receiverHelper.new Receiver();
        receiverHelper.registerReceiver();
    }

    /**
     * Both branches hide the fingerprint group and show the password group. The fingerprint icon
     * is shown only when there is hardware, app_fingerprint_state is on and at least one
     * fingerprint is enrolled. Its listener is attached either way.
     */
    private void setupFingerprintGroup() {
        fingerprintGroup = (RelativeLayout) rootView.findViewById(R.id.group_fingerprint);
        passwordGroup = (RelativeLayout) rootView.findViewById(R.id.group_password);
        titleText = (TextView) rootView.findViewById(R.id.title_lock);
        fingerprintIcon = (ImageView) rootView.findViewById(R.id.ivBiometricLogin);

        if (FingerprintSupport.isHardwareAvailable(this) && prefs.getBoolean("app_fingerprint_state", false)
                && FingerprintSupport.hasEnrolledFingerprints(this)) {
            titleText.setText(R.string.enter_passcode_fingprint);
            fingerprintIcon.setVisibility(View.VISIBLE);

            fingerprintGroup.setVisibility(View.GONE);
            passwordGroup.setVisibility(View.VISIBLE);
        } else {
            fingerprintGroup.setVisibility(View.GONE);
            passwordGroup.setVisibility(View.VISIBLE);
            titleText.setText(R.string.enter_passcode);
            fingerprintIcon.setVisibility(View.GONE);
        }

        fingerprintIcon.setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * Attaches a listener to every key view, each built with this activity and an int. The same
     * view, back_btn, is stored in both backButton and backHint. passwordLength is then derived
     * from the stored codes so that appendDigit and checkPassword agree on when an entry is
     * complete.
     */
    private void setupKeypad() {
        ImageView oneBtn = rootView.findViewById(R.id.one_btn);
        oneBtn.setOnClickListener(new OneKeyListener(this, 4));
        ImageView twoButton = rootView.findViewById(R.id.two_btn);
        twoButton.setOnClickListener(new TwoKeyListener(this, 6));
        ImageView threeBtn = rootView.findViewById(R.id.three_btn);
        threeBtn.setOnClickListener(new ThreeKeyListener(this, 6));
        ImageView fourBtn = rootView.findViewById(R.id.four_btn);
        fourBtn.setOnClickListener(new FourKeyListener(this, 7));
        ImageView fiveBtn = rootView.findViewById(R.id.five_btn);
        fiveBtn.setOnClickListener(new FiveKeyListener(this, 6));
        ImageView sixBtn = rootView.findViewById(R.id.six_btn);
        sixBtn.setOnClickListener(new ClickDispatcher(this, 7));
        ImageView sevenBtn = rootView.findViewById(R.id.seven_btn);
        sevenBtn.setOnClickListener(new SevenKeyListener(this, 8));
        ImageView eightBtn = rootView.findViewById(R.id.eight_btn);
        eightBtn.setOnClickListener(new EightKeyListener(this, 5));
        ImageView nineBtn = rootView.findViewById(R.id.nine_btn);
        nineBtn.setOnClickListener(new ClickAction(this, 4));
        ImageView zeroBtn = rootView.findViewById(R.id.zero_btn);
        zeroBtn.setOnClickListener(new ClickListener(this, 5));

        backButton = rootView.findViewById(R.id.back_btn);
        backButton.setOnClickListener(new ActionClickListener(this, 0));
        backButton.setOnLongClickListener(new BackLongClickListener(this));

        cancelButton = rootView.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        dot1 = rootView.findViewById(R.id.imgpass1);
        dot2 = rootView.findViewById(R.id.imgpass2);
        dot3 = rootView.findViewById(R.id.imgpass3);
        dot4 = rootView.findViewById(R.id.imgpass4);
        dot5 = rootView.findViewById(R.id.imgpass5);
        dot6 = rootView.findViewById(R.id.imgpass6);
        backHint = rootView.findViewById(R.id.back_btn);

        // check length password
        prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        prefs.getString("password", "");
        String password = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("password", "");
        Integer lengthPass = password != null ? Integer.valueOf(password.length()) : null;
        // Time-based codes are their prefix plus the digits added by checkPassword: 4 for the full
        // time, 2 for hour, day or minute. Because the full-time length is at least 4,
        // passwordLength always ends up at least 4.
        int lengthPinCurrentTime = String.valueOf(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_current_time", "")).length() + 4;
        int lengthPinHour = String.valueOf(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_hour", "")).length() + 2;
        int lengthPinDay = String.valueOf(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_day", "")).length() + 2;
        int lengthPinMinute = String.valueOf(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("type_pin_minute", "")).length() + 2;
        int lengthPinTemporary = String.valueOf(MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("pin_temporary", "")).length();

        Integer[] arr = new Integer[]{lengthPass, lengthPinCurrentTime, lengthPinHour, lengthPinDay, lengthPinMinute, lengthPinTemporary};

        // longest of the configured codes; a missing value counts as 0
        Integer max = arr[0];
        int maxValue = max != null ? max : 0;
        // IntRange(1, 5) includes both ends, so it visits indices 1 to 5 and covers every entry
        // after the first. For example, password 1234 (length 4) with type_pin_current_time 12 (2
        // + 4 = 6) gives a maximum of 6, and both extra dots are shown.
        IntIterator iterator = new IntRange(1, 5).iterator();
        while (iterator.hasNext()) {
            Integer candidate = arr[iterator.nextInt()];
            int candidateValue = candidate != null ? candidate : 0;
            if (maxValue < candidateValue) {
                max = candidate;
                maxValue = candidateValue;
            }
        }
        if (max != null) {
            passwordLength = max;
        }

        // Only ever makes dots 5 and 6 visible, never hides them.
        if (passwordLength >= 6) {
            dot5.setVisibility(View.VISIBLE);
            dot6.setVisibility(View.VISIBLE);
        } else if (passwordLength >= 5) {
            dot5.setVisibility(View.VISIBLE);
        }
    }

    private void setupClock() {
        Calendar calendar = Calendar.getInstance();
        // Uses the default locale for the weekday and month names. It runs once in onCreate, so
        // the date is not updated later.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, yyyy MMM dd");
        String formattedDate = sdf.format(calendar.getTime());
        dateText.setText(formattedDate);
    }

    /**
     * PasscodeListener callback. When the fingerprint group is not showing, it completes the
     * unlock through unlockSuccess.
     */
    @Override
    public final void onLoginSuccess() {
        Log.e("hnv123", "onLoginSuccess: ");

        if (fingerprintGroup.isShown()) {
            throw new NullPointerException();
        }
        unlockSuccess();

    }

    @Override
    public final void onRefreshFingerprint() {
        Log.e("hnv2232323", "onRefreshFingerprint: " + fingerprintTimer);

        fingerprintGroup.setVisibility(View.GONE);
        passwordGroup.setVisibility(View.VISIBLE);

        ToastHelper.show(self.getString(R.string.scan_failed_too_5));
        if (fingerprintTimer == null) {
            fingerprintTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("hnv2232323", "onRefreshFingerprint22: " + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    initFingerprintCipher();
                    ToastHelper.show(getString(R.string.identify_ready));
                    fingerprintTimer = null;
                }
            }.start();
        }
    }

    /**
     * Inner class so it can reach the activity's state. A ringing or off-hook call releases the
     * overlay and restores the timeout before finishing, which leaves the phone app reachable.
     * Other states do nothing beyond logging.
     */
    public final class PhoneCallListener extends PhoneStateListener {
        @Override
        public final void onCallStateChanged(int state, String number) {
            super.onCallStateChanged(state, number);

            boolean incomming_state = configPrefs.getBoolean("incomming_state", false);
            Log.e("hnv1222221", "onCallStateChanged: " + state);

            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                releaseResources();
                restoreScreenTimeout();
                UnlockPassCodeActivity.this.finish();
                finishing = true;
            }
        }
    }
}
