/*
 * Lets the user choose between a passcode lock style and a simulated fingerprint style, and stores
 * the choice as the boolean "show_simulation_fingerprint" in the "MY_PREFS" preferences (true
 * means fingerprint). onCreate reads that flag to mark one of the two chooser images as selected.
 * Every tap is routed to onClick, which does one of three things: flips a card to swap its icon
 * for an info panel, switches the selection and saves it, or closes the screen.
 */
package com.dorvetor.smartlockscreen.passcode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class StyleLockActivity extends AppCompatActivity {
    @BindView(R.id.imvChoosePassCode)
    public ImageView imvChoosePassCode;

    @BindView(R.id.imvChooseFingerprint)
    public ImageView imvChooseFingerprint;

    @BindView(R.id.ctlPasscode)
    public ConstraintLayout ctlPasscode;

    @BindView(R.id.ctlFingerprint)
    public ConstraintLayout ctlFingerprint;
    @BindView(R.id.imvPassCode)
    public ImageView imvPassCode;
    @BindView(R.id.imvFingerprint)
    public ImageView imvFingerprint;
    @BindView(R.id.ll_info_pass)
    public LinearLayout ll_info_pass;
    @BindView(R.id.ll_info_finger)
    public LinearLayout ll_info_finger;

    /**
     * Opened in onCreate, so onClick depends on onCreate having run first.
     */
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_lock);
        // Must follow setContentView, because binding looks views up by id in the content just
        // set; it also attaches the click listeners that call onClick.
        ButterKnife.bind(this);
        prefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        // A missing key reads as false, so on first launch the passcode style starts out selected.
        boolean fingerprintStyle = prefs.getBoolean("show_simulation_fingerprint", false);
        // Exactly one of the two chooser images is selected at any time, so the pair behaves like
        // radio buttons.
        if (fingerprintStyle){
            imvChooseFingerprint.setSelected(true);
            imvChoosePassCode.setSelected(false);
        }else{
            imvChooseFingerprint.setSelected(false);
            imvChoosePassCode.setSelected(true);
        }
    }


    /**
     * ButterKnife sends clicks on these seven ids here; any new clickable id must be added both to
     * this list and to the switch below.
     */
    @OnClick({R.id.ctlPasscode, R.id.ctlFingerprint, R.id.imvChoosePassCode, R.id.imvChooseFingerprint, R.id.ivInfoPass, R.id.ivInfoFinger, R.id.tvBack})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivInfoFinger:
                // The two animators form a flip: the card's horizontal scale shrinks from 1 to 0
                // over 500 ms, then grows from 0 back to 1 over another 500 ms.
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(ctlFingerprint, "scaleX", 1f, 0f);
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(ctlFingerprint, "scaleX", 0f, 1f);
                anim1.setInterpolator(new DecelerateInterpolator());
                anim2.setInterpolator(new AccelerateDecelerateInterpolator());
                anim1.setDuration(500);
                anim2.setDuration(500);
                anim1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // isShown is true only if the panel and all its ancestors are visible.
                        // Each flip therefore alternates between the fingerprint icon and its info
                        // panel, and the swap happens while the card is edge-on.
                        if (ll_info_finger.isShown()) {
                            imvFingerprint.setVisibility(View.VISIBLE);
                            ll_info_finger.setVisibility(View.GONE);
                        } else {
                            imvFingerprint.setVisibility(View.GONE);
                            ll_info_finger.setVisibility(View.VISIBLE);
                        }
                        // The expansion starts from the end listener, so it begins only after the
                        // collapse finishes; a full flip takes about 1000 ms.
                        anim2.start();
                    }
                });
                anim1.start();
                break;
            // Same flip as the fingerprint branch, applied to the passcode card, its icon and its
            // info panel.
            case R.id.ivInfoPass:
                ObjectAnimator anim11 = ObjectAnimator.ofFloat(ctlPasscode, "scaleX", 1f, 0f);
                ObjectAnimator anim22 = ObjectAnimator.ofFloat(ctlPasscode, "scaleX", 0f, 1f);
                anim11.setInterpolator(new DecelerateInterpolator());
                anim22.setInterpolator(new AccelerateDecelerateInterpolator());
                anim11.setDuration(500);
                anim22.setDuration(500);
                anim11.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (ll_info_pass.isShown()) {
                            imvPassCode.setVisibility(View.VISIBLE);
                            ll_info_pass.setVisibility(View.GONE);
                        } else {
                            imvPassCode.setVisibility(View.GONE);
                            ll_info_pass.setVisibility(View.VISIBLE);
                        }
                        anim22.start();
                    }
                });
                anim11.start();
                break;
            // Tapping either the chooser image or the whole card selects the passcode style.
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            case R.id.imvChoosePassCode:
            case R.id.ctlPasscode:
                imvChoosePassCode.setSelected(true);
                imvChooseFingerprint.setSelected(false);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("show_simulation_fingerprint", false);
                editor.apply();
                break;
            // Mirror of the passcode branch: selects the fingerprint style and stores true.
            case R.id.imvChooseFingerprint:
            case R.id.ctlFingerprint:
                imvChoosePassCode.setSelected(false);
                imvChooseFingerprint.setSelected(true);
                SharedPreferences.Editor editor2 = prefs.edit();
                editor2.putBoolean("show_simulation_fingerprint", true);
                editor2.apply();
                break;
            case R.id.tvBack:
                finish();
                break;
        }
    }
}
