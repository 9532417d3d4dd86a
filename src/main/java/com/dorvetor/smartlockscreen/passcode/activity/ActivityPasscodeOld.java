/*
 * Implements a numeric PIN screen. On create it reads the stored PIN from the "MY_PREFS"
 * preferences, and that PIN's length sets how many digits appendDigit accepts. Six dot images and
 * the back and cancel buttons mirror the digit count through updateDots. scheduleVerify posts
 * verifyPinTask. On a match, verifyPinTask opens PasswordManagementActivity. Once a full-length
 * wrong PIN is entered, it vibrates, shakes the dot row and posts clearInputTask, which resets
 * enteredPin, inputLength and the dots together.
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

import com.dorvetor.smartlockscreen.passcode.BaseActivity;
import com.dorvetor.smartlockscreen.passcode.R;

import java.util.Calendar;

import unnamed.BackLongClickListener;
import unnamed.ClickAction;
import unnamed.ClickDispatcher;
import unnamed.ClickListener;
import unnamed.DigitClickListener;
import unnamed.EightKeyListener;
import unnamed.FiveKeyListener;
import unnamed.NineKeyListener;
import unnamed.OneKeyListener;
import unnamed.SevenKeyListener;
import unnamed.BannerHelper;
import unnamed.ThreeKeyListener;
import unnamed.TwoKeyListener;

public class ActivityPasscodeOld extends BaseActivity {

    /**
     * Zero is used as the reset value for the PIN buffer length, the digit count and the dot
     * state; updateDots handles 0 in its final branch, showing all dots empty.
     */
    public static final int DEFAULT_INDEX = 0;

    /** Digits entered by the user so far. */
    public StringBuilder enteredPin;

    /** Current number of captured digits, between 0 and passcodeLength inclusive. */
    public int inputLength;

    /** Expected length of the PIN, resolved from stored preferences. */
    public int passcodeLength = 6;

    /**
     * Dot indicators in entry order. Dots 5 and 6 are only made visible in onCreate when the
     * stored PIN has at least 5 or 6 characters, and updateDots only rewrites them for counts 4 to
     * 6 and for the reset case.
     */
    public ImageView passDot1;
    public ImageView passDot2;
    public ImageView passDot3;
    public ImageView passDot4;
    public ImageView passDot5;
    public ImageView passDot6;

    /** The back button view, shown only while digits are entered. */
    public TextView backHint;

    /**
     * Receives both a click listener and a long-click listener in onCreate; the same view is also
     * held as backHint.
     */
    public TextView backButton;

    /**
     * Visible only while no digits are entered; updateDots hides it for any count from 1 to 6 and
     * shows it again on reset.
     */
    public TextView cancelButton;

    /**
     * Posted after a wrong PIN: clears all accumulated PIN digits and
     * resets the visual indicators.
     */
    public Runnable clearInputTask = new Runnable() {
        @Override
        public void run() {
            // Clearing the buffer, the dots and the counter together keeps enteredPin.length()
            // equal to inputLength for the next attempt. updateDots(0) takes its final branch: it
            // empties all six dots, hides the back view and shows cancel.
            enteredPin.setLength( DEFAULT_INDEX );
            updateDots( DEFAULT_INDEX );
            inputLength = DEFAULT_INDEX;
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView( R.layout.activity_passcode_old );

        Calendar calendar = Calendar.getInstance();

        // Must exist before appendDigit, verifyPinTask or clearInputTask run, since each of them
        // dereferences it.
        enteredPin = new StringBuilder();

        // After the banner, each of the ten digit buttons gets a separate listener instance built
        // with this activity and a small int. The int does not match the button's digit: one_btn
        // gets 0 and two_btn gets 3.
        BannerHelper.loadBanner( this,
                (FrameLayout) findViewById( R.id.adView ) );

        ((RelativeLayout) findViewById( R.id.one_btn )).setOnClickListener(
                new DigitClickListener( this, 0 ) );

        ((RelativeLayout) findViewById( R.id.two_btn )).setOnClickListener(
                new FiveKeyListener( this, 3 ) );

        ((RelativeLayout) findViewById( R.id.three_btn )).setOnClickListener(
                new ClickDispatcher( this, 4 ) );

        ((RelativeLayout) findViewById( R.id.four_btn )).setOnClickListener(
                new SevenKeyListener( this, 6 ) );

        ((RelativeLayout) findViewById( R.id.five_btn )).setOnClickListener(
                new EightKeyListener( this, 2 ) );

        ((RelativeLayout) findViewById( R.id.six_btn )).setOnClickListener(
                new ClickAction( this, 1 ) );

        ((RelativeLayout) findViewById( R.id.seven_btn )).setOnClickListener(
                new ClickListener( this, 2 ) );

        ((RelativeLayout) findViewById( R.id.eight_btn )).setOnClickListener(
                new OneKeyListener( this, 1 ) );

        ((RelativeLayout) findViewById( R.id.nine_btn )).setOnClickListener(
                new NineKeyListener( this, 0 ) );

        ((RelativeLayout) findViewById( R.id.zero_btn )).setOnClickListener(
                new DigitClickListener( this, 1 ) );

        backButton = (TextView) findViewById( R.id.back_btn );

        backButton.setOnClickListener(
                new TwoKeyListener( this, 3 ) );

        cancelButton = (TextView) findViewById( R.id.cancel_btn );

        cancelButton.setOnClickListener(
                new ThreeKeyListener( this, 3 ) );

        // The long-click handler is separate from the click listener set above on the same view.
        backButton.setOnLongClickListener(
                new BackLongClickListener( this ) );

        SharedPreferences prefs = getSharedPreferences(
                "MY_PREFS", Context.MODE_PRIVATE );

        passDot1 = (ImageView) findViewById( R.id.imgpass1 );
        passDot2 = (ImageView) findViewById( R.id.imgpass2 );
        passDot3 = (ImageView) findViewById( R.id.imgpass3 );
        passDot4 = (ImageView) findViewById( R.id.imgpass4 );
        passDot5 = (ImageView) findViewById( R.id.imgpass5 );
        passDot6 = (ImageView) findViewById( R.id.imgpass6 );

        // backHint is the same back_btn view as backButton, so the visibility changes updateDots
        // makes through backHint show and hide the back button.
        backHint = (TextView) findViewById( R.id.back_btn );

        final SharedPreferences sharedPreferences = getSharedPreferences(
                "MY_PREFS", Context.MODE_PRIVATE );

        // Returns an empty string when no PIN is stored.
        String storedPin = sharedPreferences.getString( "password", "" );

        // Sets the accepted digit count: a stored "1234" gives 4, so appendDigit takes four
        // digits. With nothing stored the count is 0 and appendDigit rejects every digit.
        passcodeLength = storedPin.length();

        // Only lengths of 5 or more change dot visibility here; shorter PINs leave dots 5 and 6 as
        // the layout defines them. A PIN longer than 6 also takes the first branch, but updateDots
        // fills at most six dots.
        if ( storedPin.length() >= 6 )
        {
            passDot5.setVisibility( View.VISIBLE );
            passDot6.setVisibility( View.VISIBLE );
        }
        else if ( storedPin.length() >= 5 )
        {
            passDot5.setVisibility( View.VISIBLE );
            passDot6.setVisibility( View.GONE );
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();

        // Closes this screen after the default back handling.
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent( intent );
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Returning false from both menu callbacks keeps the options menu from being shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * Appends a freshly tapped digit to the ongoing PIN and updates the
     * visual dots, ignoring input beyond the expected length.
     *
     * @param key digit pressed on the keypad
     */
    public final void appendDigit(String key) {
        // The count is incremented first and checked after. With passcodeLength 4 and four digits
        // entered, a fifth tap makes inputLength 5 and fails the test. The else branch then undoes
        // the increment, so the digit is dropped and the count stays at 4.
        inputLength++;

        if ( inputLength <= passcodeLength )
        {
            // Dots and buffer change only for an accepted digit, so enteredPin.length() stays
            // equal to inputLength.
            updateDots( inputLength );

            enteredPin.append( key );
        }
        else
        {
            inputLength--;
        }
    }

    /**
     * Verifies the PIN against the stored value and either navigates to
     * the management screen or signals an error.
     */
    public Runnable verifyPinTask = new Runnable() {
        @Override
        public void run() {
            Vibrator vibrator = (Vibrator) getSystemService(
                    Context.VIBRATOR_SERVICE );

            SharedPreferences prefs = getSharedPreferences(
                    "MY_PREFS", Context.MODE_PRIVATE );

            // The stored PIN is reread on every check, so a PIN changed in preferences applies to
            // the next verification. passcodeLength still holds the length read in onCreate.
            String storedPin = prefs.getString( "password", "" );

            // Requires an exact string match: stored "1234" matches only when enteredPin is
            // "1234".
            if ( enteredPin.toString().equals( storedPin ) )
            {
                startActivity( new Intent(
                        ActivityPasscodeOld.this,
                        PasswordManagementActivity.class ) );

                // finish() removes this screen from the back stack, so returning from the
                // management screen does not land on the keypad again.
                finish();
            }
            else
            {
                // A mismatch with fewer digits than passcodeLength does nothing. Verification can
                // therefore run after any digit, and only a complete wrong PIN triggers the error
                // feedback.
                if ( enteredPin.length() == passcodeLength )
                {
                    vibrator.vibrate( 200 );

                    // new Handler() binds to the calling thread's Looper. clearInputTask runs
                    // there 220 ms later, after the 200 ms vibration and the shake have started,
                    // so the dots empty at the end of the feedback.
                    Handler delayHandler = new Handler();

                    Animation shakeAnimation = AnimationUtils.loadAnimation(
                            ActivityPasscodeOld.this, R.anim.shake );

                    findViewById( R.id.lout_dot ).startAnimation(
                            shakeAnimation );

                    delayHandler.postDelayed( clearInputTask, 220 );

                    Toast.makeText( ActivityPasscodeOld.this,
                            getString( R.string.error_password ),
                            Toast.LENGTH_SHORT ).show();
                }
            }
        }
    };

    /**
     * Schedules PIN verification after a brief delay to let the UI update.
     */
    public final void scheduleVerify() {
        // Verification runs 80 ms later on the calling thread's Looper; each call posts a separate
        // run of the same verifyPinTask.
        Handler mainHandler = new Handler();
        mainHandler.postDelayed( verifyPinTask, 80 );
    }

    /**
     * Fills the dot indicators to match the number of entered digits.
     */
    public final void updateDots(final Integer index) {
        // Takes a boxed Integer, so a null argument fails at intValue(). Counts 1 to 3 rewrite
        // only dots 1 to 4 and leave dots 5 and 6 as they were; counts 4 to 6 set all six. Every
        // count from 1 to 6 shows the back view and hides cancel.
        if ( index.intValue() == 1 )
        {
            passDot1.setImageResource( R.drawable.feelpass );
            passDot2.setImageResource( R.drawable.openpass );
            passDot3.setImageResource( R.drawable.openpass );
            passDot4.setImageResource( R.drawable.openpass );

            backHint.setVisibility( View.VISIBLE );

            cancelButton.setVisibility( View.GONE );
        }
        else if ( index.intValue() == 2 )
        {
            passDot1.setImageResource( R.drawable.feelpass );
            passDot2.setImageResource( R.drawable.feelpass );
            passDot3.setImageResource( R.drawable.openpass );
            passDot4.setImageResource( R.drawable.openpass );

            backHint.setVisibility( View.VISIBLE );

            cancelButton.setVisibility( View.GONE );
        }
        else if ( index.intValue() == 3 )
        {
            passDot1.setImageResource( R.drawable.feelpass );
            passDot2.setImageResource( R.drawable.feelpass );
            passDot3.setImageResource( R.drawable.feelpass );
            passDot4.setImageResource( R.drawable.openpass );

            backHint.setVisibility( View.VISIBLE );

            cancelButton.setVisibility( View.GONE );
        }
        else if ( index.intValue() == 4 )
        {
            passDot1.setImageResource( R.drawable.feelpass );
            passDot2.setImageResource( R.drawable.feelpass );
            passDot3.setImageResource( R.drawable.feelpass );
            passDot4.setImageResource( R.drawable.feelpass );
            passDot5.setImageResource( R.drawable.openpass );
            passDot6.setImageResource( R.drawable.openpass );

            backHint.setVisibility( View.VISIBLE );

            cancelButton.setVisibility( View.GONE );
        }
        else if ( index.intValue() == 5 )
        {
            passDot1.setImageResource( R.drawable.feelpass );
            passDot2.setImageResource( R.drawable.feelpass );
            passDot3.setImageResource( R.drawable.feelpass );
            passDot4.setImageResource( R.drawable.feelpass );
            passDot5.setImageResource( R.drawable.feelpass );
            passDot6.setImageResource( R.drawable.openpass );

            backHint.setVisibility( View.VISIBLE );

            cancelButton.setVisibility( View.GONE );
        }
        else if ( index.intValue() == 6 )
        {
            passDot1.setImageResource( R.drawable.feelpass );
            passDot2.setImageResource( R.drawable.feelpass );
            passDot3.setImageResource( R.drawable.feelpass );
            passDot4.setImageResource( R.drawable.feelpass );
            passDot5.setImageResource( R.drawable.feelpass );
            passDot6.setImageResource( R.drawable.feelpass );

            backHint.setVisibility( View.VISIBLE );

            cancelButton.setVisibility( View.GONE );
        }
        else
        {
            // Any other count, including 0, negatives and values above 6, empties all six dots,
            // hides the back view and shows cancel; clearInputTask relies on this with 0.
            passDot1.setImageResource( R.drawable.openpass );
            passDot2.setImageResource( R.drawable.openpass );
            passDot3.setImageResource( R.drawable.openpass );
            passDot4.setImageResource( R.drawable.openpass );
            passDot5.setImageResource( R.drawable.openpass );
            passDot6.setImageResource( R.drawable.openpass );

            backHint.setVisibility( View.GONE );

            cancelButton.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged( hasFocus );
    }
}
