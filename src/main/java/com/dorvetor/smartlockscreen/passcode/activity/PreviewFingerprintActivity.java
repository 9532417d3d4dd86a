/*
 * Shows a fingerprint lock preview: today's date, a ring image spinning forever, and fingerprint
 * authentication started on create. initCryptoObject calls createKey to generate an AES key in the
 * Android Keystore that needs user authentication. It then builds an AES/CBC/PKCS7 cipher with
 * that key and passes it as a CryptoObject to FingerprintAuthHelper. The helper's callbacks arrive
 * through PasscodeListener: startScanAnimation sweeps a flare over the finger image, and
 * startRetryCountdown repeats initCryptoObject after a wait.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvetor.smartlockscreen.passcode.BaseActivity;
import com.dorvetor.smartlockscreen.passcode.R;

import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import unnamed.FingerprintAuthHelper;
import unnamed.PasscodeListener;
import unnamed.ScanAnimationListener;
import unnamed.ToastHelper;

public class PreviewFingerprintActivity extends BaseActivity implements PasscodeListener {
    public TextView dateTextView;
    public ImageView fingerImageView;
    public ImageView scanImageView;
    /**
     * Assigned in createKey and reused by initCryptoObject, which must therefore run createKey
     * first.
     */
    public KeyStore keyStore;
    public Cipher cipher;
    public KeyGenerator keyGenerator;
    public FingerprintManager.CryptoObject cryptoObject;
    public FingerprintManager fingerprintManager;
    public CountDownTimer retryTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window may draw outside the screen limits, under the system bars.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_preview_fingerprint);
        initCryptoObject();
        dateTextView = findViewById(R.id.datetime);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format1 = new SimpleDateFormat("EEE, yyyy MMM dd");
        String formatted1 = format1.format(calendar.getTime());
        dateTextView.setText(formatted1);
        fingerImageView = findViewById(R.id.finger_img);
        scanImageView = findViewById(R.id.img_scan2);
        ImageView rImg = findViewById(R.id.rotation2);

        // Rotates around the image centre, one turn per 6000 ms at constant speed, repeating
        // without end.
        Animation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(6000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rImg.startAnimation(rotation);
    }

    @Override
    public final void startScanAnimation() {
        scanImageView.setVisibility(View.VISIBLE);

        scanImageView.setBackgroundResource(R.drawable.optical_flare);
        // Travels from half the finger image's height above to half below. One repeat in REVERSE
        // mode brings it back, so 2 × 400 = 800 ms in all. fillAfter keeps the final position.
        TranslateAnimation anim = new TranslateAnimation(0, 0, (-0.5f * fingerImageView.getHeight()), (0.5f * fingerImageView.getHeight()));
        anim.setDuration(400);
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setFillAfter(true);
        scanImageView.startAnimation(anim);
        anim.setAnimationListener(new ScanAnimationListener(this));
    }

    @Override
    public final void startRetryCountdown() {
        ToastHelper.show(getString(R.string.scan_failed_too_5));
        // 30,000 ms in total. Ticks every 1000 ms are ignored. When it finishes, a new key and
        // cipher are made and authentication starts again, unless the screen is destroyed first.
        retryTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                initCryptoObject();
                ToastHelper.show(getString(R.string.identify_ready));
            }
        }.start();
    }


    public final void initCryptoObject() {
        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            // Runs first because it assigns keyStore, which the lookup below loads.
            createKey();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        boolean cipherReady;
        try {
            // Loading with null reads the Android Keystore without an input stream.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("yourKey", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cipherReady = true;
        } catch (Exception exception) {
            // Any failure in loading, key lookup or init, including a null keyStore or cipher,
            // leaves cipherReady false, and authentication is not started.
            cipherReady = false;
        }

        if (cipherReady) {
            // Wrapping the initialised cipher ties the fingerprint authentication to this key.
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            new FingerprintAuthHelper(this).authenticate(fingerprintManager, cryptoObject);
        }
    }


    public final void createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
            keyStore.load(null);
            // Each call generates a key under the same alias, so every retry from the countdown
            // gets a freshly generated key.
            keyGenerator.init(new KeyGenParameterSpec.Builder(
                    "yourKey",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        if (retryTimer != null) {
            // retryTimer stays null until the first countdown starts.
            retryTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onAuthSucceeded() {
    }

    @Override
    public final void onAuthFailed() {
    }
}
